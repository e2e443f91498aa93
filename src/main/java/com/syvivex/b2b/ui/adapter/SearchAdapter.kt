/*
 * Shows paged search results in a RecyclerView, turning each SearchResult into a product card or
 * an empty row. Holders are recycled, so every full bind clears the old listeners and markers. It
 * then recomputes regular and sale prices from the exchange rate and attaches new click handlers
 * that pass refs, types or brand refs to callbacks the host assigns. Oddment refresh requests are
 * recorded in a shared set of refs, and every bind reads that set to choose the refresh button and
 * progress bar visibility. A payload bind carrying a SearchResult updates the card's observable
 * state, and then the full bind runs.
 */
package com.syvivex.b2b.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.model.getPlanFactData
import com.syvivex.b2b.data.model.productImageUrl
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.extensions.formatWholesalePrice
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.ui.setImageUrl
import com.syvivex.b2b.extensions.setTextColorRes
import com.syvivex.b2b.extensions.setTextWithSpannable
import com.syvivex.b2b.prices.wholesalePrice
import com.syvivex.b2b.prices.getDifference
import com.syvivex.b2b.prices.getRetailSalePercent
import com.syvivex.b2b.prices.wholesalePriceUAH
import com.syvivex.b2b.ui.view.MarkerView
import java.math.BigDecimal
import com.syvivex.b2b.prices.retailPriceUAH
import com.syvivex.b2b.prices.wholesaleBnPriceUAH
import ua.com.evnotia.databinding.ItemEmptyBinding
import ua.com.evnotia.databinding.ItemProductBinding
import ua.com.evnotia.demo.R

/**
 * _exchangeRate feeds every price calculation, urls supplies the image root for thumbnails, and
 * warehouses is handed to each product binding.
 */
@SuppressLint("NotifyDataSetChanged")
class SearchAdapter(
        val _exchangeRate: ExchangeRate,
        val urls: ProjectUrls,
        val warehouses: Warehouses
) : PagedListAdapter<SearchResult, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Rows count as the same item when their vendorCode matches. Contents are compared on only
         * six fields, so a change in any other field, such as isSale, triggers no rebind.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean =
                    oldItem.vendorCode == newItem.vendorCode

            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return oldItem.vendorCode == newItem.vendorCode &&
                        oldItem.price == newItem.price &&
                        oldItem.brandName == newItem.brandName &&
                        oldItem.name == newItem.name &&
                        oldItem.sdCode == newItem.sdCode &&
                        oldItem.quantity == newItem.quantity
            }
        }
    }

    /**
     * Widened to public so callers outside the adapter can read the item at a position, which is
     * null while that page is not loaded.
     */
    public override fun getItem(position: Int): SearchResult? = super.getItem(position)

    /**
     * A null item, such as a not yet loaded placeholder, is shown as a single product. If the
     * lookup throws, 999 is returned, and onCreateViewHolder gives it an EmptyHolder unless 999
     * equals one of the four codes it checks.
     */
    override fun getItemViewType(position: Int): Int = try {
        getItem(position)?.itemViewType ?: Product.ViewType.SINGLE_PRODUCT.code
    } catch (e: Exception) {
        999
    }


    /**
     * Holds the refs whose oddments refresh is in progress; this class only adds to it. While a
     * ref is present, its row hides the refresh button and shows the progress bar, even after the
     * row is recycled and rebound.
     */
    val refreshOddmentsMap = mutableSetOf<String>()

    /**
     * Only its warehouses are read, and they are copied into each card's selected-warehouse list.
     */
    var searchParameters: SearchParameters? = null

    var userAccount: UserAccount? = null
    var onPlanFactClickListener: ((vendorCode: String) -> Unit)? = null
    var onBlockedCartClickListener: ((brandRef: String) -> Unit)? = null
    var onItemClickListener: ((ref: String, type: String) -> Unit)? = null
    var onAddToCartListener: ((ref: String, type: String) -> Unit)? = null
    var onOpenCartListener: ((ref: String) -> Unit)? = null
    var onOddmentsRefreshListener: ((ref: String) -> Unit)? = null
    var onOddmentsCompositionRefreshListener: ((ref: String) -> Unit)? = null
    var brandRefs: List<String>? = null
    var brandExchangeRate: Map<Currency, BigDecimal>? = null
    /**
     * Passed with the code, SD code and name so matching text can be highlighted.
     */
    var searchQuery: String? = null
    /**
     * Invoked by DataUpdateRunnable when that runnable is run.
     */
    var onDataUpdateCallback: (() -> Unit)? = null
    var submitCountCallback: ((count: Int) -> Unit)? = null

    /**
     * The button shows only when the ref is not already refreshing and the account allows viewing
     * oddments. For example, a null userAccount gives GONE, and a ref already in the set gives
     * GONE even with permission.
     */
    fun refreshButtonVisibility(ref: String): Int {
        val buttonDisabled = refreshOddmentsMap.contains(ref)
        if (!buttonDisabled) {
            if (userAccount?.viewOddments == true) {
                return View.VISIBLE
            }
        }

        return View.GONE
    }

    /**
     * Only a first payload that is a SearchResult, bound to a ProductHolder, is handled here.
     * Other payloads go straight to super.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            if (payloads[0] is SearchResult && holder is ProductHolder) {
                val item = payloads[0] as SearchResult
                // Rebinds the card from the payload object rather than from getItem, then resyncs
                // the observable quantity, composition flag and selected warehouses.
                holder.binding.setResult(item)
                holder.binding.setWarehouses(warehouses)
                holder.binding.mSelectedWarehouses?.clear()
                holder.binding.mSelectedWarehouses?.addAll(searchParameters?.warehouses?.toList() ?: listOf())
                holder.binding.mQuantity?.set(item.quantity?.toDouble() ?: 0.0)
                holder.binding.mIsComposition?.set(item.type == Product.ViewType.COMPOSITION.value)

                // The same refresh handler as the full bind, reattached here so it captures the
                // payload item's ref and type.
                holder.binding.buttonRefreshOddments.setOnClickListener {
                    holder.binding.buttonRefreshOddments.visibility = View.GONE
                    holder.binding.refreshOddmentsProgressBar.visibility = View.VISIBLE
                    refreshOddmentsMap.add(item.ref)

                    if (item.type != Product.ViewType.COMPOSITION.value) {
                        onOddmentsRefreshListener?.invoke(item.ref)
                    } else {
                        onOddmentsCompositionRefreshListener?.invoke(item.ref)
                    }
                }
                holder.binding.buttonRefreshOddments.visibility = refreshButtonVisibility(item.ref)
                holder.binding.refreshOddmentsProgressBar.visibility = if (!refreshOddmentsMap.contains(item.ref)) View.GONE else View.VISIBLE
            }
        }
        // By default super forwards to the two-argument onBindViewHolder, so the full bind still
        // runs after this. It sets the same fields again from getItem(position).
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Single products, compositions and defective items share the item_product layout and
        // ProductHolder. Every other code gets an EmptyHolder.
        return when {
            viewType == Product.ViewType.SINGLE_PRODUCT.code -> {
                val binding = parent.bindWith<ItemProductBinding>(R.layout.item_product)
                ProductHolder(binding)
            }
            viewType == Product.ViewType.COMPOSITION.code -> {
                val binding = parent.bindWith<ItemProductBinding>(R.layout.item_product)
                ProductHolder(binding)
            }
            viewType == Product.ViewType.DEFECTIVE.code -> {
                val binding = parent.bindWith<ItemProductBinding>(R.layout.item_product)
                ProductHolder(binding)
            }
            viewType == Product.ViewType.NOT_VALID_COMPOSITION.code -> {
                val binding = parent.bindWith<ItemEmptyBinding>(R.layout.item_empty)
                EmptyHolder(binding)
            }
            else -> {
                val binding = parent.bindWith<ItemEmptyBinding>(R.layout.item_empty)
                EmptyHolder(binding)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductHolder) {
            val result = getItem(position)

            holder.binding.setAccount(userAccount)
            holder.binding.setResult(result)
            holder.binding.setWarehouses(warehouses)
            holder.binding.mSelectedWarehouses?.clear()
            holder.binding.mSelectedWarehouses?.addAll(searchParameters?.warehouses?.toList() ?: listOf())
            holder.binding.mQuantity?.set(result?.quantity?.toDouble() ?: 0.0)
            holder.binding.mIsComposition?.set(result?.type == Product.ViewType.COMPOSITION.value)
            // Applies the binding expressions now, so the direct view writes below come after the
            // binding's own updates rather than before them.
            holder.binding.executePendingBindings()

            // For a null result, toString gives the text "null" here, while the other two fields
            // pass null on.
            holder.binding.textCode.setTextWithSpannable(result?.vendorCode.toString(), searchQuery)
            holder.binding.textSDCode.setTextWithSpannable(result?.sdCode, searchQuery)
            holder.binding.textName.setTextWithSpannable(result?.name, searchQuery)

            //prices
            val wholesalePrice: BigDecimal = result?.let { it.wholesalePrice(_exchangeRate, false) }
                    ?: BigDecimal.ZERO
            // The foreign-currency wholesale price is formatted with force = true, and the UAH
            // prices with force = false.
            val wholesale = wholesalePrice.formatWholesalePrice(force = true)

            val wholesaleUAHPrice: BigDecimal = (result?.wholesalePriceUAH(_exchangeRate, false)
                    ?: BigDecimal.ZERO)
            val wholesaleUAH = wholesaleUAHPrice.formatWholesalePriceUAH(force = false)

            val bnUAHPrice: BigDecimal = (result?.wholesaleBnPriceUAH(_exchangeRate)
                    ?: BigDecimal.ZERO)
            val bnUAH = bnUAHPrice.formatWholesalePriceUAH(force = false)

            val retailPriceUAH: BigDecimal = result?.retailPriceUAH(_exchangeRate, false)
                    ?: BigDecimal.ZERO
            val retailUAH = retailPriceUAH.formatRetailPrice(force = false)

            //sale prices
            val wholesaleSale: String?
            val wholesaleUAHSale: String?
            val bnUAHSale: String?
            val retailUAHSale: String?

            if (result?.isSale == true) {

                // Each sale price is the same calculation as its regular price above, with the
                // sale flag set to true.
                val wholesaleSalePriceUAH = result.wholesalePrice(_exchangeRate, true)
                wholesaleSale = wholesaleSalePriceUAH.formatWholesalePrice(force = true)

                val wholesaleUAHSalePrice: BigDecimal = (result.wholesalePriceUAH(_exchangeRate, true))
                wholesaleUAHSale = wholesaleUAHSalePrice.formatWholesalePriceUAH(force = false)

                val bnUAHSalePrice: BigDecimal = (result.wholesaleBnPriceUAH(_exchangeRate, true))
                bnUAHSale = bnUAHSalePrice.formatWholesalePriceUAH(force = false)

                val retailPriceUAH = result.retailPriceUAH(_exchangeRate, true)
                retailUAHSale = retailPriceUAH.formatRetailPrice(force = false)

                // The discount compares the regular wholesale price with the sale wholesale price.
                // A zero difference shows the generic sale label, and for example a difference of
                // 15 shows "- 15%".
                val percent = wholesalePrice.getDifference(salePrice = wholesaleSalePriceUAH, withCurrencySymbol = false)
                holder.binding.labelSale.text = if (percent.isZero())
                    holder.itemView.context.getString(R.string.label_sale)
                else "- $percent%"
            } else {
                wholesaleSale = null
                wholesaleUAHSale = null
                bnUAHSale = null
                retailUAHSale = null
            }

            // Each price view gets the regular text and the sale text, and the sale text is null
            // when the item is not on sale.
            holder.binding.textPriceWholesale.setText(wholesale, wholesaleSale)
            holder.binding.textPriceWholesaleUAH.setText(wholesaleUAH, wholesaleUAHSale)
            holder.binding.textBnPrice.setText(bnUAH, bnUAHSale)
            holder.binding.textPriceRetailUAHOpened.setText(retailUAH, retailUAHSale)
            holder.binding.textPriceWholesale.setColor(R.color.text_error)
            holder.binding.textPriceWholesaleUAH.setColor(R.color.text_error)
            holder.binding.textBnPrice.setColor(R.color.text_error)
            holder.binding.textPriceRetailUAHOpened.setColor(R.color.text_error)
            holder.binding.textPriceRetailUAH.setText(retailUAH, retailUAHSale)

            // hide the old retail price when the sale gives no retail discount
            val retailSalePercent = result?.getRetailSalePercent(_exchangeRate, true)
            // result?.isSale == true also excludes a null result, so this branch never runs for a
            // placeholder row.
            if (retailSalePercent != null && retailSalePercent.isZero() && result?.isSale == true) {
                holder.binding.textPriceRetailUAH.apply {
                    binding.parentOldPrice.visibility = View.GONE
                    invalidate()
                }
            }

            // A recycled holder still has the previous item's listeners and markers, so they are
            // cleared first. A null result then keeps no click behaviour, because the block below
            // is skipped.
            holder.binding.root.setOnClickListener(null)
            holder.binding.labelWarehouse.setOnClickListener(null)
            holder.binding.root.setOnLongClickListener(null)
            holder.binding.buttonAddToCartOpened.setOnClickListener(null)
            holder.binding.clickArea.setOnClickListener(null)
            holder.binding.buttonRefreshOddments.setOnClickListener(null)
            holder.binding.markersContainer.removeAllViews()
            if (result == null) {
                holder.binding.imageThumbnailContainer.setImageUrl(url = "")
            }

            // Each listener captures this bind's item, so a click acts on the item that was bound,
            // not on whatever the adapter holds at that position later.
            result?.let { item ->
                //clicks
                holder.binding.root.setOnClickListener {
                    if (item.isBlocked) {
                        onBlockedCartClickListener?.invoke(item.brandRef)
                    } else {
                        onItemClickListener?.invoke(item.ref, item.type)
                    }
                }
                holder.binding.labelWarehouse.setOnClickListener {
                    if (item.isBlocked) {
                        onBlockedCartClickListener?.invoke(item.brandRef)
                    } else {
                        onItemClickListener?.invoke(item.ref, item.type)
                    }
                }

                // A blocked item returns false, leaving the long press unconsumed. Otherwise it
                // goes through the add-to-cart rule and returns true.
                holder.binding.root.setOnLongClickListener {
                    if (item.isBlocked) {
                        onBlockedCartClickListener?.invoke(item.brandRef)
                        return@setOnLongClickListener false
                    } else {
                        handleAddToCartClick(item)
                    }
                    return@setOnLongClickListener true
                }
                holder.binding.buttonAddToCartOpened.setOnClickListener {
                    if (item.isBlocked) {
                        onBlockedCartClickListener?.invoke(item.brandRef)
                    } else {
                        handleAddToCartClick(item)
                    }
                }

                holder.binding.clickArea.setOnClickListener {
                    // The plan-fact callback is passed the item's ref.
                    onPlanFactClickListener?.invoke(item.ref)
                }

                // Recomputed on every bind, because the holder may have shown a different ref's
                // refresh state before.
                holder.binding.buttonRefreshOddments.visibility = refreshButtonVisibility(item.ref)
                holder.binding.refreshOddmentsProgressBar.visibility = if (refreshOddmentsMap.contains(item.ref)) View.VISIBLE else View.GONE

                // mark products whose brand is not among the selected brands
                holder.binding.viewOtherBrand.visibility = if ((brandRefs?.isNotEmpty() == true)) {
                    // For example, with brandRefs ["a"] an item of brand "b" shows the marker,
                    // while a null or empty brandRefs always leaves it INVISIBLE.
                    if (brandRefs?.contains(item.brandRef) == false) View.VISIBLE else View.INVISIBLE
                } else View.INVISIBLE


                // Hides the button and shows the progress bar right away, and records the ref so
                // later binds keep that state. The request then goes to the composition callback
                // for compositions and to the plain oddments callback for everything else.
                holder.binding.buttonRefreshOddments.setOnClickListener {
                    holder.binding.buttonRefreshOddments.visibility = View.GONE
                    holder.binding.refreshOddmentsProgressBar.visibility = View.VISIBLE
                    refreshOddmentsMap.add(item.ref)

                    if (item.type != Product.ViewType.COMPOSITION.value) {
                        onOddmentsRefreshListener?.invoke(item.ref)
                    } else {
                        onOddmentsCompositionRefreshListener?.invoke(item.ref)
                    }
                }

                //images
                holder.binding.imageThumbnailContainer.setImageUrl(
                        url = productImageUrl(item.vendorCode, urls._productImageRoot, Product.ImageQuality.SMALL))


                // card color
                val colorResId = if (item.isAvailable && !item.isCompositionHasNotAvailableProduct) {
                    R.color.card_product_available
                } else R.color.card_product_disabled
                holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.binding.root.context, colorResId))

                // markers
                holder.binding.markersContainer.removeAllViews()
                // Each bind creates a new MarkerView for every marker. The oval drawable gets its
                // text and fill colours from the marker itself.
                item.markerObjects.forEach { marker ->
                    val markerView = MarkerView(holder.binding.root.context)
                    markerView.binding.nameTextView.setTextColor(marker.getTextColor())
                    markerView.binding.parentContainer.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                        setColor(marker.getBackgroundColor())
                    }
                    markerView.binding.nameTextView.setText(marker.label)
                    holder.binding.markersContainer.addView(markerView)
                }

                //stats
                with(item.getPlanFactData()) {
                    holder.binding.textFactValue.text = first
                    holder.binding.textFactValue.setTextColorRes(second)
                }
            }
        }
    }

    /**
     * compareTo returns 1 only when quantity is greater than zero. So quantity 2 opens the cart
     * for this ref, while 0, a negative value or null adds it with its type.
     */
    fun handleAddToCartClick(result: SearchResult) {
        if (result.quantity?.compareTo(BigDecimal("0")) == 1) {
            onOpenCartListener?.invoke(result.ref)
        } else {
            onAddToCartListener?.invoke(result.ref, result.type)
        }
    }

    class EmptyHolder(binding: ItemEmptyBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each holder gets its own observable quantity, composition flag and selected-warehouse list
     * once. Binds then only set or refill them, so the layout keeps observing the same objects.
     */
    class ProductHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.setQuantity(ObservableDouble())
            binding.setIsComposition(ObservableBoolean())
            binding.setSelectedWarehouses(ObservableArrayList<Long>())
        }
    }


}
