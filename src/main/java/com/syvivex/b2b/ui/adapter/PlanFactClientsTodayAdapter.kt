/*
 * Shows clients with their plan/fact figures for the today layout. Each _items entry is cast to
 * ClientWithPlanFactData, and its client and data are bound to the row. The expand icon is hidden
 * only when planFactType equals PlanFactType.CATEGORY.id. A single tap listener receives the row's
 * Client.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvivex.b2b.data.enums.PlanFactType
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.tree.ClientWithPlanFactData
import com.syvivex.b2b.extensions.bindWith

import ua.com.evnotia.databinding.ItemPlanFactClientTodayBinding
import ua.com.evnotia.demo.R

class PlanFactClientsTodayAdapter(private val planFactType: Int) :
    RecyclerView.Adapter<PlanFactClientsTodayAdapter.Holder>() {

    /**
     * Callers fill this list directly; an entry of any other type throws ClassCastException in
     * onBindViewHolder.
     */
    val _items: MutableList<Any> = mutableListOf()
    var clickListener: ((Client) -> Unit)? = null

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount() = _items.size

    /**
     * Using the position as the view type means holders are never shared between positions.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pair = _items[position] as ClientWithPlanFactData
        val client = pair.client
        val planFact = pair.planFactData
        holder.binding.client = client
        holder.binding.planFact = planFact

        // For example, an adapter built with PlanFactType.CATEGORY.id hides imageExpand on every
        // row.
        if (planFactType == PlanFactType.CATEGORY.id)
            holder.binding.imageExpand.visibility = View.GONE
        else
            holder.binding.imageExpand.visibility = View.VISIBLE

        holder.binding.root.setOnClickListener { clickListener?.invoke(client) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(parent.bindWith(R.layout.item_plan_fact_client_today))

    class Holder(val binding: ItemPlanFactClientTodayBinding) : RecyclerView.ViewHolder(binding.root)
}
