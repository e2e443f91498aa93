/*
 * Shows a flat list of catalog items for one section. setData copies the input, keeps only the
 * items available for the section under the show-all flag, sorts them by name or sort order and
 * redraws every row. Each bound row gets its item, the section and an optional colored plan text,
 * and a tap on a row passes that item to onItemClick.
 */
package com.syvivex.b2b.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.CatalogItem
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.setTextColorRes
import ua.com.evnotia.databinding.ItemCatalogItemBinding
import ua.com.evnotia.demo.R

class CatalogItemAdapter(
    val section: Section
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * _data keeps the whole list from the last setData call, while _visibleData holds the
     * filtered, sorted subset that adapter positions index into.
     */
    private val _data = mutableListOf<CatalogItem>()
    private val _visibleData = mutableListOf<CatalogItem>()

    var onItemClick: ((CatalogItem) -> Unit)? = null
    /**
     * Passed to getPlanFactData on every bind, and setData redraws all rows, so set this before
     * calling setData.
     */
    var clientRef: String? = null
    var isShowAll: Boolean = false

    /**
     * Chooses the sort key in setData: BRAND sorts by name() and CATEGORY by sortOrder().
     */
    enum class Type {
        BRAND,
        CATEGORY
    }

    override fun getItemCount() = _visibleData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as Holder) {
            val item = _visibleData[position]

            with(binding) {
                setItem(item)
                setSection(this@CatalogItemAdapter.section)
                setIsShowAll()

                // A null pair leaves planText untouched. Otherwise a null text hides it, and a
                // non-null text is shown in its color resource.
                item.getPlanFactData(this@CatalogItemAdapter.clientRef)?.let { (text, textColorRes) ->
                    if (text == null) {
                        binding.planText.visibility = View.GONE
                    } else {
                        binding.planText.visibility = View.VISIBLE
                        binding.planText.text = text
                        binding.planText.setTextColorRes(textColorRes!!)
                    }
                }

                root.setOnClickListener {
                    // The item is looked up again at tap time, using the position captured at
                    // bind.
                    onItemClick?.invoke(_visibleData[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            parent.bindWith(R.layout.item_catalog_item)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<CatalogItem>, isShowAll: Boolean, type: Type) {
        _data.clear()
        _data.addAll(data)

        this.isShowAll = isShowAll

        _visibleData.clear()
        _visibleData.addAll(_data.filter { it.isAvailableForSection(section, this.isShowAll) })

        when (type) {
            Type.BRAND -> { // sortBrand
                if (_visibleData.size > 1) _visibleData.sortBy { it.name() }
            }
            Type.CATEGORY -> { // sortCategory
                if (_visibleData.size > 1) _visibleData.sortBy { it.sortOrder() }
            }
        }

        notifyDataSetChanged()
    }

    class Holder(val binding: ItemCatalogItemBinding) : RecyclerView.ViewHolder(binding.root)
}
