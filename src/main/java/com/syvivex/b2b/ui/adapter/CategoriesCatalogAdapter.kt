/*
 * Shows the section's first-level categories as collapsible groups. Each group holds a nested
 * CatalogItemAdapter with the categories whose parentRef equals the group's ref. Callers fill the
 * public _data and set isShowAll, then call updateVisibleData, which filters, sorts and redraws.
 * Expanded groups are remembered by position and reapplied on every bind, and taps on child rows
 * go to onCategoryClick.
 */
package com.syvivex.b2b.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.CatalogItem
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemCatalogGroupBinding
import ua.com.evnotia.demo.R

class CategoriesCatalogAdapter(
    val section: Section
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val _data = mutableListOf<Category>()
    private val _visibleData = mutableListOf<Category>()
    /**
     * Holds the positions of expanded groups. updateVisibleData clears it because a new filter can
     * move groups to other positions.
     */
    private val expandedViewsSet = mutableSetOf<Int>()

    var onCategoryClick: ((CatalogItem) -> Unit)? = null
    var isShowAll: Boolean = false

    override fun getItemCount() = _visibleData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as Holder) {
            val item = _visibleData[position]
            // Children are searched in the full _data, not _visibleData, because only first-level
            // groups are visible. A group with no children gets an empty nested list.
            val children = _data.filter { it.parentRef == item.ref }
            with(binding) {
                setItem(item)
                setSection(this@CategoriesCatalogAdapter.section)
                setIsShowAll()
                // Cleared so that getPlanFactData receives null for category rows.
                adapter.clientRef = null
                adapter.setData(children, this@CategoriesCatalogAdapter.isShowAll, CatalogItemAdapter.Type.CATEGORY)

                binding.viewBackground.setOnClickListener {
                    // Toggles this group. For example, if position 2 is not in the set, the arrow
                    // turns to 180 degrees, the child list shows and 2 is added. A second tap
                    // removes 2 and collapses the group.
                    if (expandedViewsSet.firstOrNull { it == position } == null) {
                        binding.imageExpand.rotation = 180f
                        binding.recyclerViewChild.visibility = View.VISIBLE
                        expandedViewsSet.add(position)
                    } else {
                        binding.imageExpand.rotation = 0f
                        binding.recyclerViewChild.visibility = View.GONE
                        expandedViewsSet.remove(position)
                    }
                }

                // Holders are recycled, so the stored state for this position is reapplied rather
                // than kept from the previous row.
                if (expandedViewsSet.firstOrNull { it == position } == null) {
                    binding.imageExpand.rotation = 0f
                    binding.recyclerViewChild.visibility = View.GONE
                } else {
                    binding.imageExpand.rotation = 180f
                    binding.recyclerViewChild.visibility = View.VISIBLE
                }
            }

            // Set on each bind so that child taps reach the current onCategoryClick.
            adapter.onItemClick = onCategoryClick
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            parent.bindWith(R.layout.item_catalog_group)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateVisibleData() {
        // Groups are the first-level categories available for the section, ordered by sortOrder.
        _visibleData.clear()
        _visibleData.addAll(_data.filter { it.level == Level.FIRST && it.isAvailableForSection(section, isShowAll) })
        _visibleData.sortBy { it.sortOrder }
        expandedViewsSet.clear()
        notifyDataSetChanged()
    }

    /**
     * Inner so the nested adapter can take the outer section. One child adapter is created per
     * holder and reused across binds.
     */
    inner class Holder(val binding: ItemCatalogGroupBinding) : RecyclerView.ViewHolder(binding.root) {

        val adapter = CatalogItemAdapter(section)

        init {
            binding.recyclerViewChild.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerViewChild.adapter = adapter
            binding.recyclerViewChild.isNestedScrollingEnabled = false
        }
    }
}
