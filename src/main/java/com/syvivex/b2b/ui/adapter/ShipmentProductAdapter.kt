/*
 * Binds each shipment product row with its product, the product image root from ProjectUrls and a
 * tap handler. The tap passes the product's vendorCode, a Long, to clickListener when one is set.
 * _items is public, and nothing here changes it or sends a notify, so whoever fills it must call a
 * notify method.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.ShipmentProduct
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemShipmentProductBinding
import ua.com.evnotia.demo.R

class ShipmentProductAdapter(
    private val urls: ProjectUrls
) :
    RecyclerView.Adapter<ShipmentProductAdapter.Holder>() {

    val _items = arrayListOf<ShipmentProduct>()
    var clickListener: ((Long) -> Unit)? = null

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.product = _items[position]
        holder.binding.imageRootPath = urls._productImageRoot
        holder.binding.root.setOnClickListener {
            clickListener?.invoke(_items[position].vendorCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.bindWith(R.layout.item_shipment_product))
    }

    class Holder(val binding: ItemShipmentProductBinding) :
            RecyclerView.ViewHolder(binding.root)

}
