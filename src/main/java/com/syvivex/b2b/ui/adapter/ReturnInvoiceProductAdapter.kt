/*
 * Binds each return-invoice product row with its product, the product image root from ProjectUrls
 * and a tap handler. The parent adapter replaces _items and assigns clickListener on each of its
 * binds. A tap passes the product's vendorCode, as a Long, to that listener when one is set.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.ProductReturnInvoice
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemReturnInvoiceProductBinding
import ua.com.evnotia.demo.R

class ReturnInvoiceProductAdapter(
    private val urls: ProjectUrls
) :
    RecyclerView.Adapter<ReturnInvoiceProductAdapter.Holder>() {

    val _items = arrayListOf<ProductReturnInvoice>()
    var clickListener: ((Long) -> Unit)? = null

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.product = _items[position]
        holder.binding.imageRootPath = urls._productImageRoot
        // The position is fixed when the row is bound, and _items is read again only when the tap
        // happens.
        holder.binding.root.setOnClickListener {
            clickListener?.invoke(_items[position].vendorCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.bindWith(R.layout.item_return_invoice_product))
    }

    class Holder(val binding: ItemReturnInvoiceProductBinding) :
            RecyclerView.ViewHolder(binding.root)

}
