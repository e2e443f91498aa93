/*
 * Renders one row per price policy. Each row has a label line and four prices: wholesale in the
 * product currency, wholesale in UAH, the Bn wholesale price in UAH, and retail in UAH. Callers
 * fill pricePolicies and set the configuration fields, which onBindViewHolder reads only when a
 * row binds, so changes appear after a rebind. Holder creates the two visibility flags once, and
 * each bind updates them. For sale items, an old price is computed next to each current price and
 * handed to the same view.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.extensions.formatWholesalePrice
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.prices.wholesalePrice
import com.syvivex.b2b.prices.retailPriceUAH
import com.syvivex.b2b.prices.wholesalePriceUAH
import java.math.BigDecimal
import ua.com.evnotia.databinding.ItemProductPriceBinding
import ua.com.evnotia.demo.R
import com.syvivex.b2b.prices.wholesaleBnPriceUAH

class PricePolicyAdapter(private val exchangeRate: ExchangeRate) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read by position. The adapter never notifies itself of changes, so callers that
     * mutate this list must call the notify methods.
     */
    val pricePolicies = arrayListOf<PricePolicy>()
    /**
     * Passed to every wholesale calculation, and its currencyName labels the wholesale column.
     */
    var productCurrency = Currency.UAH
    /**
     * When true, the label shows the policy's own priceName plus any positive discount; otherwise
     * it shows a generic label with no discount.
     */
    var userHasManagerPermissions = false
    /**
     * Must be assigned before the first bind, or reading it throws
     * UninitializedPropertyAccessException. Its discount flag and rate tables feed every price
     * calculation below.
     */
    lateinit var brand: Brand
    /**
     * Forwarded to both the current and the old Bn price calculation.
     */
    var bnMarkupPercent = BigDecimal.ZERO
    /**
     * Reaches only the UAH wholesale and Bn calculations, not wholesalePrice or the retail price.
     */
    var isIgnoreWholesaleRate = false
    /**
     * These two flags are copied into each holder's observable flags on every bind.
     */
    var viewBnPrice = false
    var viewRetailPrice = false
    override fun getItemCount(): Int = pricePolicies.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(parent.bindWith(R.layout.item_product_price))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as Holder)) {
            val item = pricePolicies[position]
            // The ?. guards the nullable binding variable, which Holder's init always assigns, so
            // set is reached.
            binding.viewBnPrice?.set(viewBnPrice)
            binding.viewRetailPrice?.set(viewRetailPrice)
            // Defective takes precedence over sale, and only a regular policy gets the name,
            // discount and unit parts. For example, a manager viewing a policy with discount 5 and
            // packCount 12 sees priceName, " - 5% ", then packingName.
            binding.labelPrice.text = buildString {
                if (item.isDefective) {
                    append(binding.labelPrice.context.getString(R.string.defective_label))
                } else if (item.isSale) {
                    append(binding.labelPrice.context.getString(R.string.label_sale))
                } else {
                    append(
                        if (userHasManagerPermissions) item.priceName
                        else binding.labelPrice.context.getString(R.string.label_price)
                    )
                    append(" - ")
                    if (item.discount > BigDecimal(0) && userHasManagerPermissions) {
                        append(item.discount)
                        append("%")
                        append(" ")
                    }
                    // A positive pack count selects the packing name; zero or negative falls back
                    // to the unit name.
                    if (item.packCount > 0) {
                        append(item.packingName)
                    } else {
                        append(item.unitName)
                    }
                }
            }
            binding.run {
                textCurrencyWholesale.setText(productCurrency.currencyName)
                val priceWholesale = wholesalePrice(
                    item,
                    brand.policyDiscountEnabled,
                    productCurrency,
                    exchangeRate,
                    false
                )
                // isOld = false selects the current value; the identical call with true below
                // yields the pre-sale value.
                val priceWholesaleUAH = item.wholesalePriceUAH(
                    productCurrency,
                    brand.wholesaleRates,
                    brand.policyDiscountEnabled,
                    isIgnoreWholesaleRate,
                    exchangeRate,
                    isOld = false
                )

                // Retail is converted from the policy's own retail currency, not productCurrency.
                // The old retail price uses retailPriceOldCurrency instead.
                val retailCurrency = item.retailPriceCurrency

                val priceRetailUAH = item.retailPriceUAH(
                    retailCurrency,
                    brand.retailRates,
                    exchangeRate,
                    false
                )

                // Takes the same wholesale inputs as the UAH price plus bnMarkupPercent.
                val priceBNUAH = wholesaleBnPriceUAH(
                    item,
                    productCurrency,
                    brand.wholesaleRates,
                    isIgnoreWholesaleRate,
                    brand.policyDiscountEnabled,
                    exchangeRate,
                    bnMarkupPercent = bnMarkupPercent,
                )

                // Old (pre-sale) prices are shown only for sale items and hidden when zero
                val oldPriceWholesale: BigDecimal?
                val oldPriceWholesaleUAH: BigDecimal?
                val bnOldPriceUAH: BigDecimal?
                val oldPriceRetailUAH: BigDecimal?
                if (item.isSale) {
                    // takeUnless maps a zero result to null, and the ?. format calls below pass
                    // that null on as the old-price argument.
                    oldPriceWholesale = wholesalePrice(
                        item,
                        brand.policyDiscountEnabled,
                        productCurrency,
                        exchangeRate,
                        true
                    ).takeUnless { it.isZero() }
                    oldPriceWholesaleUAH = item.wholesalePriceUAH(
                        productCurrency,
                        brand.wholesaleRates,
                        brand.policyDiscountEnabled,
                        isIgnoreWholesaleRate,
                        exchangeRate,
                        isOld = true
                    ).takeUnless { it.isZero() }
                    oldPriceRetailUAH = item.retailPriceUAH(
                        item.retailPriceOldCurrency,
                        brand.retailRates,
                        exchangeRate,
                        true
                    ).takeUnless { it.isZero() }
                    bnOldPriceUAH = wholesaleBnPriceUAH(
                        item,
                        productCurrency,
                        brand.wholesaleRates,
                        isIgnoreWholesaleRate,
                        brand.policyDiscountEnabled,
                        exchangeRate,
                        bnMarkupPercent = bnMarkupPercent,
                        isOldPrice = true
                    ).takeUnless { it.isZero() }

                } else {
                    // Non-sale rows never get an old price, whatever the policy holds.
                    oldPriceWholesale = null
                    oldPriceWholesaleUAH = null
                    oldPriceRetailUAH = null
                    bnOldPriceUAH = null
                }
                // Each price view receives the formatted current price and the formatted old
                // price, or null when there is none.
                textPriceWholesale.setText(priceWholesale.formatWholesalePrice(), oldPriceWholesale?.formatWholesalePrice())
                textPriceWholesaleUAH.setText(priceWholesaleUAH.formatWholesalePriceUAH(false), oldPriceWholesaleUAH?.formatWholesalePriceUAH(false))
                textBnPrice.setText(priceBNUAH.formatWholesalePriceUAH(false), bnOldPriceUAH?.formatWholesalePriceUAH(false))
                textPriceRetailUAH.setText(priceRetailUAH.formatRetailPrice(false), oldPriceRetailUAH?.formatRetailPrice(false))
            }
        }
    }


    /**
     * Both flags start false and are created once per holder, so binds only call set on the
     * existing objects.
     */
    class Holder(val binding: ItemProductPriceBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.viewBnPrice = ObservableBoolean(false)
            binding.viewRetailPrice = ObservableBoolean(false)
        }
    }

}
