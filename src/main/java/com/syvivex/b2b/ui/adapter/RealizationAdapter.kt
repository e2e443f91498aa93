/*
 * Lists Realization records, and each row holds a nested product list that the user shows or hides
 * by tapping a label. Each holder owns its own ShipmentProductAdapter, and every bind refills it
 * with that realization's products. The expanded state is stored by adapter position in
 * expandedViewsSet, so a recycled holder gets the correct state back on its next bind. The row's
 * click listener is handed on to the nested adapter on each bind.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Realization
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemRealizationBinding
import ua.com.evnotia.demo.R

class RealizationAdapter(private val urls: ProjectUrls) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter positions whose product list is expanded; an entry applies to whatever
     * item sits at that position.
     */
    var expandedViewsSet: MutableSet<Int> = mutableSetOf()
    val _items = ArrayList<Realization>()

    var clickListener: ((Long) -> Unit)? = null

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(innerHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = innerHolder as Holder
        val realization = _items[position]
        holder.binding.realization = realization
        // The nested list is replaced completely on each bind, so products from the holder's
        // previous row never remain.
        holder.adapter._items.clear()
        holder.adapter._items.addAll(realization.products)
        holder.adapter.notifyDataSetChanged()

        // This toggles the row at the captured position. If the position is not in the set, the
        // arrow turns to 180 degrees, the list is shown and the position is added. Otherwise all
        // three steps are reversed.
        holder.binding.labelProducts.setOnClickListener {
            if (expandedViewsSet.find { it == position } == null) {
                holder.binding.imageExpand.rotation = 180f
                holder.binding.recyclerView.visibility = View.VISIBLE
                expandedViewsSet.add(position)
            } else {
                holder.binding.imageExpand.rotation = 0f
                holder.binding.recyclerView.visibility = View.GONE
                expandedViewsSet.remove(position)
            }
        }

        val prices = listOf(realization.realizationTotalEur, realization.realizationTotalUsd,
                realization.realizationTotalUah)

        // A single price holds when exactly one of the EUR, USD and UAH totals is non-null. For
        // example, EUR 10 with the other two null gives true and the text "10" followed by the EUR
        // name. When two or more totals are present, the flag is false and textSinglePrice is left
        // unchanged.
        val hasSinglePrice = prices.count({ it != null }) == 1
        holder.binding.isSinglePrice?.set(hasSinglePrice)
        if (hasSinglePrice) {
            holder.binding.textSinglePrice.text =
                    if (realization.realizationTotalEur != null) "${realization.realizationTotalEur} ${Currency.EUR.currencyName}"
                    else if (realization.realizationTotalUsd != null) "${realization.realizationTotalUsd} ${Currency.USD.currencyName}"
                    else if (realization.realizationTotalUah != null) "${realization.realizationTotalUah} ${Currency.UAH.currencyName}"
                    else ""
        }
        // The saved state is applied again on each bind, because a recycled holder may still show
        // the arrow and visibility of another row.
        if (expandedViewsSet.find { it == position } == null) {
            holder.binding.imageExpand.rotation = 0f
            holder.binding.recyclerView.visibility = View.GONE
        } else {
            holder.binding.imageExpand.rotation = 180f
            holder.binding.recyclerView.visibility = View.VISIBLE
        }

        holder.adapter.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            Holder(urls, parent.bindWith(R.layout.item_realization))

    private class Holder(urls: ProjectUrls, val binding: ItemRealizationBinding) : RecyclerView.ViewHolder(binding.root) {

        // Created once per holder and reused for every realization bound to it.
        val adapter = ShipmentProductAdapter(urls)

        init {
            binding.isSinglePrice = ObservableBoolean()

            // The nested list gets its layout manager and adapter once, when the holder is
            // created.
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }

    }

}
