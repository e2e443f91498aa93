/*
 * Shows return invoices, each row holding a collapsible nested list of the invoice's products,
 * drawn by a ReturnInvoiceProductAdapter that the row's Holder owns. Each bind gives the row the
 * invoice, a single-price flag and text, the product list and this adapter's click listener, so a
 * product tap reports a Long vendor code. Open rows are remembered by adapter position in
 * expandedViewsSet, which both the header click and the bind read.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ReturnInvoice
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemReturnInvoiceBinding
import ua.com.evnotia.demo.R

class ReturnInvoiceAdapter(
        private val urls: ProjectUrls
) :
        RecyclerView.Adapter<ReturnInvoiceAdapter.Holder>() {

    /**
     * Public and mutable, and nothing here changes it or sends a notify, so whoever fills it must
     * also notify the adapter.
     */
    val _items = arrayListOf<ReturnInvoice>()
    var clickListener: ((Long) -> Unit)? = null
    /**
     * Holds the positions of rows whose product list is open; each position is either in the set
     * or not, so the checks are plain membership tests.
     */
    private var expandedViewsSet = mutableSetOf<Int>()

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val invoice = _items[position]
        holder.binding.invoice = invoice
        // True only when exactly one of the three amounts is non-null. For example, eur present
        // with usd and uah null counts 1.
        val isSinglePrice = listOf(
                invoice.usd(), invoice.eur(), invoice.uah()
        ).count { it != null } == 1
        holder.binding.isSinglePrice?.set(isSinglePrice)
        if (isSinglePrice) {
            // A lone amount is shown with its currency name. An EUR-only invoice shows eurText(),
            // a space, then Currency.EUR.currencyName.
            holder.binding.textSinglePrice.text = when {
                invoice.eur() != null -> invoice.eurText() + " " + Currency.EUR.currencyName
                invoice.usd() != null -> invoice.usdText() + " " + Currency.USD.currencyName
                invoice.uah() != null -> invoice.uahText() + " " + Currency.UAH.currencyName
                else -> ""
            }
        }
        // The header tap flips the arrow rotation and the list visibility together and records the
        // position, so a later bind of this position restores the same state.
        holder.binding.labelProducts.setOnClickListener {
            with(holder.binding) {
                if (expandedViewsSet.firstOrNull { it == position } == null) {
                    imageExpand.rotation = 180f
                    recyclerView.visibility = View.VISIBLE
                    expandedViewsSet.add(position)
                } else {
                    imageExpand.rotation = 0f
                    recyclerView.visibility = View.GONE
                    expandedViewsSet.remove(position)
                }
            }
        }
        // The inner list is replaced on every bind because a recycled Holder still holds the
        // previous invoice's products.
        holder.adapter._items.clear()
        holder.adapter._items.addAll(invoice.products)
        holder.adapter.notifyDataSetChanged()
        holder.adapter.clickListener = clickListener
        // Open or closed state is reapplied here because a recycled view keeps the rotation and
        // visibility its last row left.
        if (expandedViewsSet.firstOrNull { it == position } == null) {
            holder.binding.imageExpand.rotation = 0f
            holder.binding.recyclerView.visibility = View.GONE
        } else {
            holder.binding.imageExpand.rotation = 180f
            holder.binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(urls, parent.bindWith(R.layout.item_return_invoice))
    }

    /**
     * The product adapter and layout manager are created once per Holder and kept across binds.
     * The init block also gives the binding an ObservableBoolean, so the isSinglePrice?.set calls
     * have a target.
     */
    class Holder(urls: ProjectUrls, val binding: ItemReturnInvoiceBinding) :
            RecyclerView.ViewHolder(binding.root) {

        val adapter = ReturnInvoiceProductAdapter(urls)

        init {
            binding.isSinglePrice = ObservableBoolean()
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }

    }

}
