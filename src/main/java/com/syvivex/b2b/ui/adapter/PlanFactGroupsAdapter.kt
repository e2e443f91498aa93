/*
 * Shows a tree of GroupNodeWithPlanFactData as nested lists. Each row's Holder owns a child
 * adapter of this class, which is fed the node's children on bind. Every level shares one click
 * LiveData, one set of expanded productGroup refs and one planFactType. Binding picks the row
 * styling by depth and shows or hides the child list and connector lines from the shared set. For
 * leaves, it hides the arrow when planFactType is a client type. Tapping a node with children
 * toggles its ref in the set, and tapping a leaf posts it to the LiveData.
 */
package com.syvivex.b2b.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvivex.b2b.data.enums.PlanFactType
import com.syvivex.b2b.data.tree.GroupNodeWithPlanFactData
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.fadeGoneFast
import com.syvivex.b2b.extensions.margin

import ua.com.evnotia.databinding.ItemPlanFactGroupBinding
import ua.com.evnotia.demo.R

/**
 * planFactType is compared with PlanFactType ids and only decides whether leaf rows show an arrow.
 */
class PlanFactGroupsAdapter(
    private val clickLiveData: MutableLiveData<GroupNodeWithPlanFactData>,
    private val expandedViewsSet: MutableSet<String>,
    private val planFactType: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _items: MutableList<GroupNodeWithPlanFactData> = mutableListOf()

    override fun getItemCount() = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder
        val element = _items[position]

        //first element
        if (element.parent == null) {
            holder.binding.cardView.setBackgroundColor(Color.parseColor("#ffffff"))
            holder.binding.guidelineHorizontal.visibility = View.GONE
            holder.binding.guidelineVerticalTop.visibility = View.GONE
            holder.binding.guidelineVerticalBottom.visibility = View.GONE
            holder.binding.cardView.elevation = 30f
        }

        //group
        if (element.parent != null) {
            // Every non-root row gets this styling first. The sub-group branch below then
            // overrides the background and margins for deeper leaves, but the elevation of 15
            // stays.
            holder.binding.cardView.setBackgroundColor(Color.parseColor("#FAFAFA"))
            holder.binding.cardView.margin(marginLeft = 12f)
            holder.binding.textClientDescription.margin(marginLeft = 24f)
            holder.binding.cardView.elevation = 15f
        }

        //sub group
        if (element.parent != null && element.children.isEmpty() && element.parent?.parent != null) {
            // Only leaves at depth two or more match. A leaf directly under a root keeps the 12/24
            // indent above, while a leaf under an inner node moves to 20/32.
            holder.binding.cardView.setBackgroundColor(Color.parseColor("#F5F5F5"))
            holder.binding.cardView.margin(marginLeft = 20f)
            holder.binding.textClientDescription.margin(marginLeft = 32f)
        }

        // Hidden for root rows and for the last child of its parent, so the connector line stops
        // at the final sibling.
        if (element.parent == null || element.parent?.children?.last() == element) {
            holder.binding.guidelineVerticalBottom.visibility = View.GONE
        } else {
            holder.binding.guidelineVerticalBottom.visibility = View.VISIBLE
        }

        holder.binding.group = element
        // Refilling the child adapter here also applies its single-item rule, so a node with
        // exactly one child marks that child's productGroup ref expanded.
        holder.adapter.setItems(element.children)

        if (element.parent != null) {
            holder.binding.guidelineVerticalSub.visibility = View.GONE
        }

        if (element.children.isNotEmpty()) {
            // Set visible for every node with children, because a recycled holder may still carry
            // the hidden arrow from a client-type leaf.
            holder.binding.imageExpand.visibility = View.VISIBLE
            var isTagExpanded: String? = null
            for (str in expandedViewsSet) {
                if (str == element.productGroup.ref) {
                    isTagExpanded = str
                    break
                }
            }

            // When the ref is absent the node is collapsed, with the arrow at 0° and the list
            // hidden. When it is present the node is expanded, with the arrow at 180° and the list
            // shown, and the sub connector follows except on roots and last children.
            if (isTagExpanded == null) {
                holder.binding.imageExpand.rotation = 0f
                holder.binding.recyclerView.visibility = View.GONE
                if (element.parent != null && element.parent?.children?.last() != element) {
                    holder.binding.guidelineVerticalSub.visibility = View.GONE
                }
            } else {
                holder.binding.imageExpand.rotation = 180f
                holder.binding.recyclerView.visibility = View.VISIBLE
                if (element.parent != null && element.parent?.children?.last() != element) {
                    holder.binding.guidelineVerticalSub.visibility = View.VISIBLE
                }
            }
        } else {
            holder.binding.imageExpand.rotation = 270f
            holder.binding.recyclerView.visibility = View.GONE
            // For CLIENT and CURRENT_CLIENT ids the leaf arrow is hidden. For any other type it
            // stays visible at 270°.
            if (planFactType == PlanFactType.CLIENT.id || planFactType == PlanFactType.CURRENT_CLIENT.id) {
                holder.binding.imageExpand.visibility = View.GONE
            } else {
                holder.binding.imageExpand.visibility = View.VISIBLE
            }
        }

        holder.binding.cardView.setOnClickListener {
            if (element.children.isNotEmpty()) {
                // The set is checked again at tap time, so changes made after binding, by this row
                // or another, decide the toggle.
                var isTagExpanded: String? = null
                for (str in expandedViewsSet) {
                    if (str == element.productGroup.ref) {
                        isTagExpanded = str
                        break
                    }
                }
                if (isTagExpanded == null) {
                    holder.binding.imageExpand.rotation = 180f
                    holder.binding.recyclerView.fadeGoneFast(true)
                    // Recording the ref lets a later rebind restore the same expanded state.
                    expandedViewsSet.add(element.productGroup.ref)
                    if (element.parent != null && element.parent?.children?.last() != element) {
                        holder.binding.guidelineVerticalSub.visibility = View.VISIBLE
                    }
                } else {
                    holder.binding.imageExpand.rotation = 0f
                    holder.binding.recyclerView.fadeGoneFast(false)
                    expandedViewsSet.remove(element.productGroup.ref)
                    if (element.parent != null && element.parent?.children?.last() != element) {
                        holder.binding.guidelineVerticalSub.visibility = View.GONE
                    }
                }
            } else {
                // Only leaves are reported. postValue delivers on the main thread and keeps only
                // the last value if several arrive before delivery.
                clickLiveData.postValue(element)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(parent.bindWith(R.layout.item_plan_fact_group))
    }

    fun setItems(value: List<GroupNodeWithPlanFactData>) {
        _items.clear()
        _items.addAll(value)

        try {
            // Only a list of exactly one item changes the set, adding its ref so that item binds
            // expanded. Refs are never removed here.
            if(_items.size == 1){
                expandedViewsSet.add(_items.first().productGroup.ref)
            }
        } catch (e: Exception) {
        }

        notifyDataSetChanged()
    }

    inner class Holder(val binding: ItemPlanFactGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused; it inherits planFactType, so the leaf-arrow rule is
         * the same at every depth.
         */
        val adapter = PlanFactGroupsAdapter(
            clickLiveData = clickLiveData,
            expandedViewsSet = expandedViewsSet,
            planFactType = planFactType
        )

        init {
            //set up recycler view
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }
    }
}
