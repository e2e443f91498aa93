/*
 * Lists string pairs in descending order of their first value and reports the tapped pair through
 * onItemClickListener. updateData replaces the whole list and redraws every row.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemDateRangeBinding
import ua.com.evnotia.demo.R

class DateRangeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var _items: List<Pair<String, String>> = emptyList()

    var onItemClickListener: ((Pair<String, String>) -> Unit)? = null

    class Holder(val binding: ItemDateRangeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = Holder(
        parent.bindWith(R.layout.item_date_range) as ItemDateRangeBinding
    )

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as Holder).binding.run {

            val item = _items[position]
            this.item = item
            // The lambda captures this bind's pair, so a recycled row reports the item it now
            // shows.
            root.setOnClickListener { onItemClickListener?.invoke(item) }
            // Applies the new item at once, so a recycled row does not briefly show its previous
            // pair.
            executePendingBindings()
        }
    }

    fun updateData(dates: List<Pair<String, String>>) {

        // Uses plain string comparison, so "9" sorts before "10". Values order correctly only when
        // they share one fixed-width format.
        _items = dates.sortedByDescending { it.first }

        notifyDataSetChanged()
    }
}
