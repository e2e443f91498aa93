package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.findCorrectPolicy
import com.syvivex.b2b.data.preference.ExchangeRate

import java.math.BigDecimal

/**
 * Retail price of the policy in UAH, converted with the brand retail rate if it has one.
 * @param currency the currency of the price asked for (retailPriceOldCurrency for the old one)
 * @param isOld if true, the price before the sale
 */
fun PricePolicy.retailPriceUAH(
    currency: Currency,
    rates: Map<Currency, BigDecimal>?,
    exchangeRate: ExchangeRate,
    isOld: Boolean = false
): BigDecimal = retailUAH(currency, exchangeRate, if (isOld) retailPriceOld else retailPrice, rates = rates)

/**
 * Retail price UAH of [policy] for [quantity] (one unit when null), with the brand retail rates.
 */
fun Product.retailPriceUAH(
    brand: Brand,
    policy: PricePolicy,
    exchangeRate: ExchangeRate,
    quantity: BigDecimal? = null,
    isOld: Boolean = false
): BigDecimal = policy.retailPriceUAH(
    if (isOld) policy.retailPriceOldCurrency else policy.retailPriceCurrency,
    brand.retailRates, exchangeRate, isOld
).multiply(quantity ?: BigDecimal.ONE)

fun SearchResult.retailPriceUAH(exchangeRate: ExchangeRate, isOld: Boolean): BigDecimal =
    retailUAH(
        if (isOld) retailPriceOldCurrency else retailPriceCurrency,
        exchangeRate,
        if (isOld) retailPriceOld else retailPrice,
        rates = brandRetailRates
    )

/**
 * Retail price UAH of a cart line by the policy its quantity reaches; zero without one.
 * @param withQuantity if false, the price of one unit
 */
fun ExtendedCartProduct.retailPrice(exchangeRate: ExchangeRate, withQuantity: Boolean): BigDecimal {
    val quantity = if (withQuantity) product().quantity else BigDecimal.ONE
    val policy = findCorrectPolicy() ?: return BigDecimal.ZERO
    return policy.retailPriceUAH(policy.retailPriceCurrency, product().retailRates, exchangeRate)
        .multiply(quantity)
}

/**
 * Retail sale per cent of the policy: how much lower its retail price is than before the sale.
 */
fun PricePolicy.getRetailSalePercent(exchangeRate: ExchangeRate, brand: Brand): BigDecimal =
    retailPriceUAH(retailPriceCurrency, brand.retailRates, exchangeRate)
        .getDifference(retailPriceUAH(retailPriceOldCurrency, brand.retailRates, exchangeRate, true), false)

fun SearchResult.getRetailSalePercent(exchangeRate: ExchangeRate, withCurrencySymbol: Boolean): BigDecimal =
    retailPriceUAH(exchangeRate, false).getDifference(retailPriceUAH(exchangeRate, true), withCurrencySymbol)
