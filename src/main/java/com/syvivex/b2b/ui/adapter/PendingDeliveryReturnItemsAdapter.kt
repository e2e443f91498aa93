/*
 * Lists the products of a pending delivery return, binding each product into its row and reporting
 * taps through onItemClick. Each holder gets the project's product image root once, when it is
 * created, so every row builds its image paths from the same root.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.DeliveryReturnReservedProduct
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemPendingDeliveryReturnItemBinding
import ua.com.evnotia.demo.R

class PendingDeliveryReturnItemsAdapter(private val urls: ProjectUrls): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly, and nothing in this class tells the view when it changes.
     */
    val _items = ArrayList<DeliveryReturnReservedProduct>()
    var onItemClick: ((productId: String, series: String) -> Unit)? = null

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as Holder
        val item = _items[position]

        holder.binding.apply {
            product = item
            // Applies the new product at once, so a recycled row never shows the previous
            // product's data.
            executePendingBindings()
            root.setOnClickListener {
                // The product ref is passed together with its type.
                onItemClick?.invoke(item.ref, item.type)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.bindWith(R.layout.item_pending_delivery_return_item) as ItemPendingDeliveryReturnItemBinding
        return Holder(binding, urls)
    }

    class Holder(val binding: ItemPendingDeliveryReturnItemBinding, urls: ProjectUrls): RecyclerView.ViewHolder(binding.root){
        init {
            binding.imageRootPath  = urls._productImageRoot
        }
    }
}
