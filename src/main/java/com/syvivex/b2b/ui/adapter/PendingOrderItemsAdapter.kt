/*
 * Lists the reserved products of a pending order. Each entry in _items is cast to ReservedProduct
 * and bound together with the product image root from urls. Tapping a row passes the product's ref
 * and type to onItemClick.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvivex.b2b.data.model.ReservedProduct
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith

import ua.com.evnotia.databinding.ItemPendingOrderItemBinding
import ua.com.evnotia.demo.R

class PendingOrderItemsAdapter(val urls: ProjectUrls) :
    RecyclerView.Adapter<PendingOrderItemsAdapter.Holder>() {

    /**
     * Callers fill this list directly and must notify the adapter themselves; any entry that is
     * not a ReservedProduct throws during binding.
     */
    val _items: MutableList<Any> = mutableListOf()
    var onItemClick: ((String, String) -> Unit)? = null

    override fun getItemCount() = _items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = _items[position] as ReservedProduct

        holder.binding.product = product
        holder.binding.imageRootPath = urls._productImageRoot
        // Applies the new variables at once rather than on the next frame, so a reused row is not
        // drawn with the previous product.
        holder.binding.executePendingBindings()

        holder.binding.root.setOnClickListener {
            onItemClick?.invoke(product.ref, product.type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(parent.bindWith(R.layout.item_pending_order_item))

    class Holder(val binding: ItemPendingOrderItemBinding) : RecyclerView.ViewHolder(binding.root)
}
