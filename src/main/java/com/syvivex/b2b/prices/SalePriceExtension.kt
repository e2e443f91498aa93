package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.preference.ExchangeRate

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * How much lower this price is than [salePrice], the price before the sale: in whole per cent of
 * [salePrice], or as an amount when [withCurrencySymbol]. Zero when there is no price before the sale.
 */
fun BigDecimal.getDifference(salePrice: BigDecimal, withCurrencySymbol: Boolean): BigDecimal {
    if (salePrice.signum() == 0) return BigDecimal.ZERO
    val difference = salePrice.subtract(this)
    return if (withCurrencySymbol) difference
    else difference.multiply(BigDecimal(100)).divide(salePrice, 0, RoundingMode.HALF_UP)
}

fun SearchResult.getWholesaleSalePercent(withCurrencySymbol: Boolean): BigDecimal =
    price.getDifference(priceOld, withCurrencySymbol)

/**
 * The currency of the result and the rate its wholesale UAH price is converted at: the supplier
 * rate, then the brand rate unless the product ignores it, then the client rate.
 */
fun SearchResult.getWholesaleRate(exchangeRate: ExchangeRate): Pair<Currency, BigDecimal?> =
    currency to when {
        currency == Currency.USD && supRateUsd > BigDecimal.ZERO -> supRateUsd
        currency == Currency.EUR && supRateEur > BigDecimal.ZERO -> supRateEur
        !isIgnoreWholesaleRate && brandWholesaleRates?.containsKey(currency) == true -> brandWholesaleRates?.get(currency)
        else -> exchangeRate.rate[currency]
    }

/**
 * Proceeds of a cart line for plan/fact: its wholesale price UAH for the whole quantity.
 */
fun calculateProceeds(product: ExtendedCartProduct, exchangeRate: ExchangeRate): BigDecimal =
    product.wholesalePriceUAH(exchangeRate, null, true)

fun calculateProceedsUSD(product: ExtendedCartProduct, exchangeRate: ExchangeRate): BigDecimal {
    val rate = exchangeRate.rate[Currency.USD] ?: return BigDecimal.ZERO
    return calculateProceeds(product, exchangeRate).divide(rate, 2, RoundingMode.HALF_UP)
}
