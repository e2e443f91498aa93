/*
 * Shows delivery methods, each with an icon and a name, and passes the id of the tapped one to
 * onClickListener. Callers fill the public _items list directly and must call the notify methods
 * themselves, because this adapter never does.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Delivery
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemDeliveryBinding
import ua.com.evnotia.demo.R

class DeliveryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val _items = ArrayList<Delivery>()

    var onClickListener: ((deliveryId: Long) -> Unit)? = null

    class Holder(val binding: ItemDeliveryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = Holder(
        parent.bindWith(R.layout.item_delivery) as ItemDeliveryBinding
    )

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as Holder).binding.run {

            val delivery = _items[position]

            // Only ids 1, 2 and 3 have icons. Any other id maps to 0, which sets no drawable, so
            // that row shows the name alone.
            val imageRes = when (delivery.id) {
                1L -> R.drawable.ic_delivery_pick_up
                2L -> R.drawable.ic_delivery_to_customer
                3L -> R.drawable.ic_delivery_nova_poshta
                else -> 0
            }

            textPatternName.text = delivery.name
            imageDelivery.setImageResource(imageRes)
            // The listener gets only the id, so it must look up any other Delivery data it needs.
            root.setOnClickListener { onClickListener?.invoke(delivery.id) }
        }
    }
}
