/*
 * Lists Section rows and reports a tapped Section to clickListener. Data enters only through
 * setItems, which replaces the private backing list and refreshes the whole list. items gives
 * callers a read-only view of that same list.
 */
package com.syvivex.b2b.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemSectionBinding
import ua.com.evnotia.demo.R

class SectionsAdapter :
    RecyclerView.Adapter<SectionsAdapter.Holder>() {

    private val _items = arrayListOf<Section>()
    /**
     * Returns the backing list itself, typed as List, so it shows the result of later setItems
     * calls rather than a snapshot.
     */
    val items: List<Section> get() = _items
    var clickListener: ((Section) -> Unit)? = null

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setSection(_items[position])
        holder.binding.setIsDefaultSection()
        holder.binding.root.setOnClickListener {
            // The tap looks up the section by the position fixed at bind time.
            clickListener?.invoke(_items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.bindWith(R.layout.item_section))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<Section>) {
        // The list is replaced only when value differs from the current items; the same sections in
        // the same order leave the list unchanged and send no refresh.
        if (_items != value) {
            _items.clear()
            _items.addAll(value)
            notifyDataSetChanged()
        }
    }

    class Holder(val binding: ItemSectionBinding) :
            RecyclerView.ViewHolder(binding.root)

}
