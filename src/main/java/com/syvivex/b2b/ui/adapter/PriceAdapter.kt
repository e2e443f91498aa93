/*
 * Binds Price rows, giving each row its price and a currency: the adapter-wide _currency, except
 * for one fixed ref that always gets Currency.UAH.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.extensions.bindWith

import ua.com.evnotia.databinding.ItemPriceBinding
import ua.com.evnotia.demo.R

class PriceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both fields are public, and changing them does not refresh any row by itself; only a rebind
     * shows the new values.
     */
    val _items: MutableList<Price> = mutableListOf()
    var _currency: Currency? = null

    override fun getItemCount() = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder
        holder.binding.price = _items[position]
        // Any ref other than the literal below gets _currency as it is, which may be null.
        holder.binding.currency = when(_items[position].ref) {
            "625cffaf-0ebd-11eb-86e0-00155d049b47" -> Currency.UAH
            else -> _currency
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(parent.bindWith(R.layout.item_price))
    }

    class Holder(val binding: ItemPriceBinding) : RecyclerView.ViewHolder(binding.root)
}
