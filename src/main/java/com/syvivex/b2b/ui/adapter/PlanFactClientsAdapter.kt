/*
 * Lists clients with their plan/fact figures. Each entry in _items must be a
 * ClientWithPlanFactData pair, whose client and data are bound to the row. The planFactType given
 * at construction hides the expand icon for CATEGORY and shows it for any other type. A tap and a
 * long tap both pass the row's Client to optional listeners.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvivex.b2b.data.enums.PlanFactType
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.tree.ClientWithPlanFactData
import com.syvivex.b2b.extensions.bindWith

import ua.com.evnotia.databinding.ItemPlanFactClientBinding
import ua.com.evnotia.demo.R

class PlanFactClientsAdapter(private val planFactType: Int) :
    RecyclerView.Adapter<PlanFactClientsAdapter.Holder>() {

    val _items: MutableList<Any> = mutableListOf()
    var clickListener: ((Client) -> Unit)? = null
    var longClickListener: ((Client) -> Unit)? = null

    /**
     * Ids are positions, so an item's id changes when it moves in the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount() = _items.size

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pair = _items[position] as ClientWithPlanFactData
        val client = pair.client
        val planFact = pair.planFactData
        holder.binding.client = client
        holder.binding.planFact = planFact

        if (planFactType == PlanFactType.CATEGORY.id)
            holder.binding.imageExpand.visibility = View.GONE
        else
            holder.binding.imageExpand.visibility = View.VISIBLE

        holder.binding.root.setOnClickListener { clickListener?.invoke(client) }
        holder.binding.root.setOnLongClickListener {
            longClickListener?.invoke(client)
            // Returns true so the long press is consumed, even when no listener is set.
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(parent.bindWith(R.layout.item_plan_fact_client))

    class Holder(val binding: ItemPlanFactClientBinding) : RecyclerView.ViewHolder(binding.root)
}
