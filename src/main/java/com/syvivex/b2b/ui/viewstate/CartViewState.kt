/*
 * Sums a list of cart items into observable totals for binding: wholesale sums per currency, UAH
 * totals with and without the region retail price reference, and a retail sum. setItems rebuilds
 * every total from zero on each call, and the save and restore methods keep no state.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.prices.wholesalePrice
import com.syvivex.b2b.prices.wholesalePriceUAH
import java.math.BigDecimal
import com.syvivex.b2b.prices.retailPrice
import com.syvivex.b2b.prices.wholesalePriceBnUAH

open class CartViewState(private val exchangeRate: ExchangeRate) : ViewState {

    @JvmField val account = ObservableField<UserAccount>()

    val sumUSD = ObservableDouble()

    val sumEUR = ObservableDouble()

    val sumUAH = ObservableDouble()

    @JvmField val sumTotalUAH = ObservableDouble()

    @JvmField val sumTotalBnUAH = ObservableDouble()

    @JvmField val sumRetail = ObservableDouble()

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun onSaveState(outState: Bundle?) {}

    open fun setItems(items: List<ExtendedCartProduct>) {
        var usd = BigDecimal.ZERO
        var eur = BigDecimal.ZERO
        var uah = BigDecimal.ZERO
        var totalUah = BigDecimal.ZERO
        var totalBnUah = BigDecimal.ZERO
        var retail = BigDecimal.ZERO

        for (item in items) {
            // A composition item is bucketed by its first policy's currency, or UAH if it has
            // none; its UAH amount uses the region retail price reference.
            if (item.viewType == Product.ViewType.COMPOSITION) {
                val firstPolicy = item.policies.firstOrNull()
                val currency = firstPolicy?.currency ?: Currency.UAH

                when (currency) {
                    Currency.USD -> usd += item.wholesalePrice(exchangeRate, true)
                    Currency.EUR -> eur += item.wholesalePrice(exchangeRate, true)
                    Currency.UAH -> uah += item.wholesalePriceUAH(exchangeRate, account.get()?.regionRetailPriceRef, true)
                }
            } else {
                when (item.product().currency) {
                    Currency.USD -> usd += item.wholesalePrice(exchangeRate, true)
                    Currency.EUR -> eur += item.wholesalePrice(exchangeRate, true)
                    Currency.UAH -> uah += item.wholesalePrice(exchangeRate, true)
                }
            }

            // Every item adds to the UAH totals whatever its currency, unlike the per-currency
            // sums above.
            totalUah += item.wholesalePriceUAH(exchangeRate, account.get()?.regionRetailPriceRef, true)
            totalBnUah += item.wholesalePriceBnUAH(exchangeRate, null, true)
            // Defective products add nothing to the retail sum.
            retail += if (item.product().isDefective) {
                BigDecimal.ZERO
            } else {
                item.retailPrice(exchangeRate, true)
            }
        }

        // Totals accumulate in BigDecimal and are converted to Double only once, when they are
        // published.
        sumUSD.set(usd.toDouble())
        sumEUR.set(eur.toDouble())
        sumUAH.set(uah.toDouble())

        sumTotalUAH.set(totalUah.toDouble())
        sumTotalBnUAH.set(totalBnUah.toDouble())

        sumRetail.set(retail.toDouble())
    }
}
