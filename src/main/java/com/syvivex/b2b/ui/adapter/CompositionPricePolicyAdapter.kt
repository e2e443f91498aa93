/*
 * Shows one product's prices as a single RecyclerView row. The caller sets the public price,
 * currency and visibility fields, and onBindViewHolder copies them into an
 * ItemProductPriceBinding. Each price view gets a current and an old amount. Nothing here calls a
 * notify method, so after changing fields the caller must ask for a rebind before the row shows
 * the new values.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.extensions.formatWholesalePrice
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import ua.com.evnotia.databinding.ItemProductPriceBinding
import ua.com.evnotia.demo.R
import java.math.BigDecimal

class CompositionPricePolicyAdapter(
    val exchangeRate: ExchangeRate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied into the binding's observable flags on every bind; the layout decides what each flag
     * toggles.
     */
    var viewRetailPrice = true
    var viewBnPrice = false
    var userHasManagerPermissions: Boolean = false
    var productCurrency: Currency = Currency.UAH
    /**
     * Each amount starts at BigDecimal.ZERO, so every formatter call below gets a non-null value
     * even before the caller assigns anything.
     */
    var wholesalePriceUAH: BigDecimal = BigDecimal.ZERO
    var wholesaleOldPriceUAH: BigDecimal = BigDecimal.ZERO
    var retailPriceUAH: BigDecimal = BigDecimal.ZERO
    var retailOldPriceUAH: BigDecimal = BigDecimal.ZERO
    var bnPriceUAH: BigDecimal = BigDecimal.ZERO
    var bnOldPriceUAH: BigDecimal = BigDecimal.ZERO
    var wholesalePrice: BigDecimal = BigDecimal.ZERO
    var wholesaleOldPrice: BigDecimal = BigDecimal.ZERO

    class Holder(
        val binding: ItemProductPriceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Creates the observables once per holder, because the bind reaches them through safe
         * calls on mViewBnPrice and mViewRetailPrice and would silently skip the flags without
         * them.
         */
        init {
            binding.viewBnPrice = ObservableBoolean()
            binding.viewRetailPrice = ObservableBoolean()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = parent.bindWith(R.layout.item_product_price) as ItemProductPriceBinding
        return Holder(binding)
    }

    /**
     * There is always exactly one row, whatever the fields hold.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as Holder).binding.run {

            mViewBnPrice?.set(this@CompositionPricePolicyAdapter.viewBnPrice)
            mViewRetailPrice?.set(this@CompositionPricePolicyAdapter.viewRetailPrice)

            // Adds a fixed unit suffix to the localized price label.
            labelPrice.text = "${labelPrice.context.getString(R.string.label_price)} - шт"

            textPriceWholesale.setText(
                wholesalePrice.formatWholesalePrice(),
                wholesaleOldPrice.formatWholesalePrice()
            )

            textPriceWholesaleUAH.setText(
                wholesalePriceUAH.formatWholesalePriceUAH(false),
                wholesaleOldPriceUAH.formatWholesalePriceUAH(false)
            )

            textBnPrice.setText(
                bnPriceUAH.formatWholesalePriceUAH(false),
                bnOldPriceUAH.formatWholesalePriceUAH(false)
            )

            textPriceRetailUAH.setText(
                retailPriceUAH.formatRetailPrice(false),
                retailOldPriceUAH.formatRetailPrice(false)
            )

            // Only the wholesale currency label follows productCurrency; the UAH rows use fixed
            // UAH formatters.
            textCurrencyWholesale.text = productCurrency.currencyName
        }
    }
}
