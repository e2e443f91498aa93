/*
 * Shows a list of analog search results as product cards, each filled through the
 * ItemAnalogProductBinding data-binding layout. updateData replaces the whole list.
 * onBindViewHolder then fills each card in two passes: first the binding variables (account,
 * result, warehouses, image root and the composition and defective flags), then the price text
 * views computed from the shared exchange rate. Taps go to one of two callbacks depending on
 * whether the result is blocked. userAccount and the listeners are read at bind time, so they
 * should be set before cards are bound.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.extensions.formatWholesalePrice
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import com.syvivex.b2b.prices.wholesalePrice
import com.syvivex.b2b.prices.retailPriceUAH
import com.syvivex.b2b.prices.wholesalePriceUAH
import java.math.BigDecimal
import ua.com.evnotia.databinding.ItemAnalogProductBinding
import ua.com.evnotia.demo.R
import com.syvivex.b2b.prices.wholesaleBnPriceUAH

/**
 * Adapter for analogs lists.
 *
 * @see SearchResult
 * @see Product
 */
class AnalogsAdapter(
    private val _exchangeRate: ExchangeRate,
    val urls: ProjectUrls,
    val warehouses: Warehouses
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region params
    val _items: ArrayList<SearchResult?> = arrayListOf()

    /**
     * Receives the brand reference of a blocked result when its card is tapped; while null, such
     * taps do nothing.
     */
    var onBlockedItemClickListener: ((String) -> Unit)? = null
    /**
     * Receives the result's ref and type when a card that is not blocked is tapped.
     */
    var onItemClickListener: ((String, String) -> Unit)? = null
    /**
     * Read on every bind, so a new value shows only on cards bound after it is set.
     */
    var userAccount: UserAccount? = null

    val refreshOddmentsMap = mutableSetOf<SearchResult>()
    // endregion params

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _items[position]
        val holder = holder as ProductHolder
        holder.binding.apply {
            account = userAccount
            result = item
            this.warehouses = this@AnalogsAdapter.warehouses
            imageRootPath = urls.productImageRoot
            // These flags are the ObservableBoolean instances created in ProductHolder, so their
            // values are set in place instead of the binding variables being replaced.
            isComposition?.set(item?.type == Product.ViewType.COMPOSITION.value)
            isDefective?.set(item?.type == Product.ViewType.DEFECTIVE.value)
        }
        // Evaluates the pending binding expressions right away instead of on the next frame, so a
        // recycled view shows the new item before it is drawn.
        holder.binding.executePendingBindings()

        // Each price falls back to zero for a null item, so every price text view is always
        // overwritten and never keeps text from the item the view showed before.
        val wholesalePrice = item?.let {
            item.wholesalePrice(_exchangeRate, false)
        } ?: BigDecimal.ZERO

        val wholesalePriceUAH = item?.let {
            item.wholesalePriceUAH(_exchangeRate, false)
        } ?: BigDecimal.ZERO


        val retailPriceUAH = item?.let {
            item.retailPriceUAH(_exchangeRate, false)
        } ?: BigDecimal.ZERO

        // wholesaleBnPriceUAH takes only the exchange rate, while the three price calls above all
        // pass false as well.
        val bnPrice = item?.let {
            item.wholesaleBnPriceUAH(_exchangeRate)
        } ?: BigDecimal.ZERO

        holder.binding.apply {
            textPriceWholesale.text = wholesalePrice.formatWholesalePrice()
            textPriceWholesaleUAH.text = wholesalePriceUAH.formatWholesalePriceUAH(false)
            textBnPrice.text = bnPrice.formatWholesalePriceUAH(false)
            textPriceRetailUAH.text = retailPriceUAH.formatRetailPrice(false)
            // The same retail price goes into both the collapsed and the opened text views, so the
            // two always match.
            textPriceRetailUAHOpened.text = retailPriceUAH.formatRetailPrice(false)
        }

        // region set click listeners

        item?.let {
            holder.binding.root.setOnClickListener {
                if (item.isBlocked) {
                    onBlockedItemClickListener?.invoke(item.brandRef)
                } else {
                    onItemClickListener?.invoke(item.ref, item.type)
                }
            }
            with(holder.binding.counter) {
                // Numbers cards from one, so position 0 shows 1 and position 4 shows 5.
                if (itemCount >= 1) {
                    text = (position + 1).toString()
                } else visibility = View.GONE
            }
            // The card colour depends on availability and is resolved against the item view's
            // context.
            val colorRes = if (item.isAvailable) R.color.card_product_available
            else R.color.card_product_disabled
            holder.binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    colorRes
                )
            )
        }
        // endregion set click listeners
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row gets the same layout, since getItemViewType is not overridden.
        return ProductHolder(parent.bindWith(R.layout.item_analog_product))
    }

    /**
     * Updates data on RecyclerView.
     */
    fun updateData(list: List<SearchResult?>) {
        // The list is replaced, so a list of another size is announced as a whole new data set.
        _items.clear()
        _items.addAll(list)
        notifyDataSetChanged()
    }
     class ProductHolder(val binding: ItemAnalogProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The observable fields are created once per holder, so each later bind only changes their
         * values.
         */
        init {
            binding.isComposition = ObservableBoolean()
            binding.isDefective = ObservableBoolean()
            binding.selectedWarehouses = ObservableArrayList()
        }

    }
}
