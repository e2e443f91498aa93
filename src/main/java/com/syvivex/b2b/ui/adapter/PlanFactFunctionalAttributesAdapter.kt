/*
 * Shows a tree of FunctionalAttributeNode values as nested lists. Each row's Holder owns a child
 * adapter of this same class, and binding the row hands the node's children to it, so each tree
 * level is a RecyclerView inside its parent row. All nested adapters share one click LiveData and
 * one set of expanded refs, so a node's open or closed state is found by its ref at any depth and
 * survives rebinding. Binding styles the row by position in the tree, then shows or hides its
 * child list and connector lines from that set. A tap toggles a node that has children and posts a
 * leaf to the LiveData.
 */
package com.syvivex.b2b.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvivex.b2b.data.tree.FunctionalAttributeNode
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.fadeGoneFast
import com.syvivex.b2b.extensions.margin

import ua.com.evnotia.databinding.ItemPlanFactFunctionalAttributeBinding
import ua.com.evnotia.demo.R

/**
 * expandedViewsSet is the same mutable set object at every level, so a ref added or removed by one
 * adapter changes what all the others read on their next bind.
 */
class PlanFactFunctionalAttributesAdapter(
    private val clickLiveData: MutableLiveData<FunctionalAttributeNode>,
    private val expandedViewsSet: MutableSet<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _items: MutableList<FunctionalAttributeNode> = mutableListOf()

    override fun getItemCount() = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder
        val element = _items[position]

        //first element
        if (element.parent == null) {
            // Root rows get the highest elevation and no connector lines, since nothing sits above
            // them.
            holder.binding.cardView.setBackgroundColor(Color.parseColor("#ffffff"))
            holder.binding.guidelineHorizontal.visibility = View.GONE
            holder.binding.guidelineVerticalTop.visibility = View.GONE
            holder.binding.guidelineVerticalBottom.visibility = View.GONE
            holder.binding.cardView.elevation = 30f
        }

        //group
        if (element.parent != null && element.children.isNotEmpty()) {
            // With the root and leaf branches, each row matches exactly one style: inner nodes
            // indent 12 with text at 24, and leaves indent 20 with text at 32.
            holder.binding.cardView.setBackgroundColor(Color.parseColor("#FAFAFA"))
            holder.binding.cardView.margin(marginLeft = 12f)
            holder.binding.textClientDescription.margin(marginLeft = 24f)
            holder.binding.cardView.elevation = 15f
        }

        //sub group
        if (element.parent != null && element.children.isEmpty()) {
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

        holder.binding.attribute = element
        // Refilling the child adapter on every bind also runs its single-item rule, so a node with
        // exactly one child marks that child expanded.
        holder.adapter.setItems(element.children)

        if (element.parent != null) {
            holder.binding.guidelineVerticalSub.visibility = View.GONE
        }

        if (element.children.isNotEmpty()) {
            // Collapsed means the node's ref is absent from the shared set; the matched string is
            // kept only to test it against null.
            var isTagExpanded: String? = null
            for (str in expandedViewsSet) {
                if (str == element.ref) {
                    isTagExpanded = str
                    break
                }
            }

            // A collapsed node gets the arrow at 0° and a hidden list, and an expanded node gets
            // 180° and a visible list. The sub connector follows the same state, except on roots
            // and last children.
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
            // Leaves get the arrow at 270° and never show a child list.
            holder.binding.imageExpand.rotation = 270f
            holder.binding.recyclerView.visibility = View.GONE
        }

        holder.binding.cardView.setOnClickListener {
            if (element.children.isNotEmpty()) {
                // The set is read again at tap time, so a change made after binding, by this row
                // or another, decides the toggle.
                var isTagExpanded: String? = null
                for (str in expandedViewsSet) {
                    if (str == element.ref) {
                        isTagExpanded = str
                        break
                    }
                }
                if (isTagExpanded == null) {
                    holder.binding.imageExpand.rotation = 180f
                    holder.binding.recyclerView.fadeGoneFast(true)
                    // Recording the ref lets a later rebind restore the same expanded state.
                    expandedViewsSet.add(element.ref)
                    if (element.parent != null && element.parent?.children?.last() != element) {
                        holder.binding.guidelineVerticalSub.visibility = View.VISIBLE
                    }
                } else {
                    holder.binding.imageExpand.rotation = 0f
                    holder.binding.recyclerView.fadeGoneFast(false)
                    expandedViewsSet.remove(element.ref)
                    if (element.parent != null && element.parent?.children?.last() != element) {
                        holder.binding.guidelineVerticalSub.visibility = View.GONE
                    }
                }
            } else {
                // Only leaves reach the observer. postValue delivers on the main thread and keeps
                // only the last value if several taps arrive before delivery.
                clickLiveData.postValue(element)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(parent.bindWith(R.layout.item_plan_fact_functional_attribute))
    }

    fun setItems(value: List<FunctionalAttributeNode>) {
        _items.clear()
        _items.addAll(value)

        try {
            // Only a list of exactly one item changes the set, adding its ref so that lone item
            // binds expanded. Refs are never removed here, so an auto-expanded node stays open
            // until tapped.
            if(_items.size == 1){
                expandedViewsSet.add(_items.first().ref)
            }
        } catch (e: Exception) {
        }

        notifyDataSetChanged()
    }

    inner class Holder(val binding: ItemPlanFactFunctionalAttributeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused across binds; each nested level builds its own
         * holders and adapters, as deep as the tree goes.
         */
        val adapter = PlanFactFunctionalAttributesAdapter(
            clickLiveData = clickLiveData,
            expandedViewsSet = expandedViewsSet
        )

        init {
            //set up recycler view
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }
    }
}
