/*
 * Shows catalog groups as expandable rows, each with a nested list of its brands and an optional
 * plan/fact label. Callers fill _data, set isShowAll and clientRef, then call updateVisibleData,
 * which builds the filtered, sorted list the adapter actually displays. Each Holder owns a
 * CatalogItemAdapter for its brands that is refilled on every bind, while expandedViewsSet keeps
 * which rows are open across recycling.
 */
package com.syvivex.b2b.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvivex.b2b.data.model.CatalogItem
import com.syvivex.b2b.data.model.GroupWithBrandsWithPlanFact
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.setTextColorRes

import ua.com.evnotia.databinding.ItemCatalogGroupBinding
import ua.com.evnotia.demo.R

class BrandGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Full list filled by callers; changes here reach the screen only after updateVisibleData
     * copies them into _visibleData.
     */
    val _data: ArrayList<GroupWithBrandsWithPlanFact> = arrayListOf()
    private val _visibleData: ArrayList<GroupWithBrandsWithPlanFact> = arrayListOf()
    /**
     * Holds adapter positions, not group identities, so its entries stay valid only until
     * updateVisibleData reorders the list and clears the set.
     */
    private val expandedViewsSet = mutableSetOf<Int>()

    var onBrandClick: ((data: CatalogItem) -> Unit)? = null
    var clientRef: String? = null
        set(value) {
            field = value
        }
    /**
     * Chooses whether unavailable groups are listed and is also handed to each child adapter on
     * bind.
     */
    var isShowAll: Boolean = false

    override fun getItemCount(): Int = _visibleData.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder comes from onCreateViewHolder, which creates only Holder, so this cast
        // holds.
        holder as Holder
        holder.binding.setItem(_visibleData[position].group)
        holder.adapter.also {
            it.clientRef = clientRef
            // The holder's child adapter is reused across binds, so it gets this position's brands
            // every time instead of keeping the previous group's.
            it.setData(
                _visibleData[position].brands,
                isShowAll,
                CatalogItemAdapter.Type.BRAND
            )
        }

        // if view has plan_fact, then plan_fact is visible
        with(_visibleData[position].getPlanFactText(clientRef)) {
            // getPlanFactText returns a pair of optional text and a value for setTextColorRes; a
            // null text hides the label.
            if (first == null) {
                holder.binding.planText.visibility = View.GONE
            } else {
                holder.binding.planText.apply {
                    visibility = View.VISIBLE
                    text = first
                    setTextColorRes(second)
                }
            }
        }

        // toggles the child list of this group on tap
        holder.binding.viewBackground.setOnClickListener {
            // The listener captures the position from this bind and flips that position's entry in
            // expandedViewsSet along with the arrow and child list.
            val expandedPosition = expandedViewsSet.find { it == position }
            holder.binding.apply {
                if (expandedPosition == null) {
                    imageExpand.rotation = 180f
                    recyclerViewChild.visibility = View.VISIBLE
                    expandedViewsSet.add(position)
                } else {
                    imageExpand.rotation = 0f
                    recyclerViewChild.visibility = View.GONE
                    expandedViewsSet.remove(position)
                }
            }
        }

        // restores the expanded state of the bound position
        val expandedPosition = expandedViewsSet.find { it == position }
        // A recycled holder may still show another row's state, so the stored state is always
        // reapplied; a holder that showed open row 2 and is rebound to closed row 5 gets collapsed
        // here.
        if (expandedPosition == null) {
            holder.binding.apply {
                imageExpand.rotation = 0f
                recyclerViewChild.visibility = View.GONE
            }
        } else {
            holder.binding.apply {
                imageExpand.rotation = 180f
                recyclerViewChild.visibility = View.VISIBLE
            }
        }

        holder.adapter.onItemClick = onBrandClick
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        Holder(parent.bindWith(R.layout.item_catalog_group))

    /**
     * Rebuilds the displayed list from _data and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateVisibleData() {
        _visibleData.clear()
        if (isShowAll) {
            _visibleData.addAll(_data)
        } else {
            // With isShowAll false, only groups whose available flag is set are kept.
            _visibleData.addAll(_data.filter { it.group.available })
        }

        // Sorts ascending by sortOrder, so groups with orders 3, 1, 2 are shown as 1, 2, 3.
        if (_visibleData.size > 1) {
            _visibleData.sortBy { it.group.sortOrder }
        }

        // Filtering and sorting move groups to new positions, so the old expanded positions would
        // open the wrong rows.
        expandedViewsSet.clear()

        notifyDataSetChanged()
    }

    inner class Holder(val binding: ItemCatalogGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns a separate brand adapter wired into its nested list once in init.
         */
        val adapter = CatalogItemAdapter(Section.getDefaultBrandSection())

        init {
            binding.setSection(Section.getDefaultBrandSection())
            binding.setIsShowAll()
            with(binding) {
                recyclerViewChild.apply {
                    layoutManager = LinearLayoutManager(root.context)
                    adapter = this@Holder.adapter
                }
            }
        }
    }
}
