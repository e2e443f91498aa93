/*
 * Shows shipments, each row holding a nested RealizationAdapter list of that shipment's
 * realizations. A bind sets the shipment, a single-price flag and text, the realizations and the
 * forwarded click listener. Open or closed state for nested rows is kept per outer position in
 * expandMap, and that position's set is handed to the inner adapter on each bind.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Shipment
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemShipmentBinding
import ua.com.evnotia.demo.R

class ShipmentAdapter(
        private val urls: ProjectUrls
) :
        RecyclerView.Adapter<ShipmentAdapter.Holder>() {

    private val _items = arrayListOf<Shipment>()
    /**
     * Exposes the mutable backing list itself, so callers that change it must notify the adapter.
     */
    val items: ArrayList<Shipment> get() = _items
    var clickListener: ((Long) -> Unit)? = null
    private val expandMap = mutableMapOf<Int, MutableSet<Int>>()

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val shipment = _items[position]
        holder.binding.shipment = shipment
        // True only when exactly one of usd, eur and uah is non-null. The amount is then shown
        // with its currency name, so usd = "12.50" alone gives "12.50 " followed by
        // Currency.USD.currencyName.
        val isSinglePrice = listOf(shipment.usd, shipment.eur, shipment.uah).count { it != null } == 1
        holder.binding.isSinglePrice?.set(isSinglePrice)
        if (isSinglePrice) {
            holder.binding.textSinglePrice.text = when {
                shipment.eur != null -> shipment.eur + " " + Currency.EUR.currencyName
                shipment.usd != null -> shipment.usd + " " + Currency.USD.currencyName
                shipment.uah != null -> shipment.uah + " " + Currency.UAH.currencyName
                else -> ""
            }
        }
        // A set is created once per outer position and reused on every later bind of that
        // position. A recycled Holder therefore gets the state of the row it now shows, not the
        // one it showed before.
        if (expandMap[position] == null) {
            expandMap[position] = mutableSetOf()
        }
        holder.adapter.expandedViewsSet = expandMap[position]!!
        holder.adapter._items.clear()
        holder.adapter._items.addAll(shipment.realizations)
        holder.adapter.notifyDataSetChanged()
        holder.adapter.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(urls, parent.bindWith(R.layout.item_shipment))
    }

    class Holder(urls: ProjectUrls, val binding: ItemShipmentBinding) :
            RecyclerView.ViewHolder(binding.root) {

        val adapter = RealizationAdapter(urls)

        init {
            binding.isSinglePrice = ObservableBoolean()
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }

    }

}
