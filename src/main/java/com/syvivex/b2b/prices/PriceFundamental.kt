@file:JvmName("PriceFundamental")

package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ComplimentaryPolicy
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.preference.ExchangeRate
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Manual price converted to UAH with brand exchange rate if exist, otherwise with client exchange rate
 */
internal fun manualPriceWholesaleUAH(
    currency: Currency,
    exchangeRate: ExchangeRate,
    manualPrice: BigDecimal,
    quantity: BigDecimal?,
    rates: Map<Currency, BigDecimal>?,
    isSuperAdmin: Boolean,
) : BigDecimal {

    // Super admins always get the client rate. Others get the brand rate only when the map holds
    // this currency. A missing rate throws instead of defaulting.
    val rate = if (!isSuperAdmin && rates != null && rates.contains(currency))
        //brand rate
        rates[currency]
            ?: throw kotlin.IllegalStateException("Failed to get brand wholesale rate for ${currency.currencyName}")
    else
        //client rate
        exchangeRate.rate[currency]
            ?: throw kotlin.IllegalStateException("Failed to exchange rate for ${currency.currencyName}")

    // quantity must be non-null here. For example, 10 × 2 × rate 41 = 820.
    return manualPrice.multiply(quantity).multiply(rate)
}


/**
 * Manual price by ref with manual discount
 */
internal fun manualRefWholesale(
    priceId: String?,
    manualDiscount: BigDecimal,
    prices: List<Price>?,
    currency: Currency,
    exchangeRate: ExchangeRate,
    quantity: BigDecimal?
): BigDecimal {

    // Throws when prices is null or no ref matches. With duplicate refs, the first match wins.
    val price = prices?.find { it.ref == priceId }
        ?: throw IllegalArgumentException("Manual price ref $priceId for was not found")
    //this price ref is stored in UAH and is converted to the requested currency
    val correctPrice =
        if (priceId == "625cffaf-0ebd-11eb-86e0-00155d049b47" && currency != Currency.UAH) {
            // Only this ref is rescaled, to 3 decimals with HALF_UP. For example, 4100 UAH at a
            // client rate of 41 gives 100.000. Every other ref is assumed to be in the requested
            // currency already.
            price.value.divide(exchangeRate.rate[currency], 3, RoundingMode.HALF_UP)
        } else {
            price.value
        }


    // Discount is applied per unit before quantity. The result stays in the requested currency.
    return discount(correctPrice, manualDiscount).multiply(quantity)

}

/**
 * Manual price by ref with manual discount converted to UAH
 * Use brand rate if exist
 */
internal fun manualRefWholesaleUAH(
    priceId: String?,
    manualDiscount: BigDecimal,
    prices: List<Price>?,
    currency: Currency,
    rates: Map<Currency, BigDecimal>?,
    isSuperAdmin: Boolean,
    exchangeRate: ExchangeRate,
    quantity: BigDecimal?
) : BigDecimal {

    val rate = if (!isSuperAdmin && rates != null && rates.contains(currency))
        //brand rate
        rates[currency]
            ?: throw kotlin.IllegalStateException("Failed to get brand wholesale rate for ${currency.currencyName}")
    else
        //client rate
        exchangeRate.rate[currency]
            ?: throw kotlin.IllegalStateException("Failed to exchange rate for ${currency.currencyName}")

    // For the UAH-stored ref, the price is divided by the client rate and then multiplied by this
    // rate. It returns to its stored value only when the two rates match, and then only up to the
    // 3-decimal rounding.
    return manualRefWholesale(priceId, manualDiscount, prices, currency, exchangeRate, quantity).multiply(rate)
}

/**
 * Retail price UAH with use brand exchange rate
 */
fun retailUAH(
    currency: Currency,
    exchangeRate: ExchangeRate,
    retailPrice: BigDecimal,
    quantity: BigDecimal = BigDecimal.ONE,
    rates: Map<Currency, BigDecimal>?,
    isSuperAdmin: Boolean = true
) : BigDecimal {

    // Unlike the wholesale variants, the brand rate is used here even for super admins.
    val rate = if (rates != null && rates.contains(currency))
        //brand rate
        rates[currency]
    else
        //client rate
        exchangeRate.rate[currency]

    //Retail price markup
    val markupPercentage = if (isSuperAdmin)
        // The markup is read under a lock on exchangeRate. Only super admins get a retail markup.
        synchronized(exchangeRate) { exchangeRate.markupPercentageRetail }
    else
        BigDecimal.ZERO

    // A missing rate falls back to 1, so the price stays unconverted instead of throwing.
    val price = retailPrice.multiply(rate ?: BigDecimal.ONE)

    //apply markup and quantity
    return markup(price, markupPercentage).multiply(quantity)
}

/**
 * Wholesale price with discount, markup and complimentary policy
 */
internal fun wholesale(
    price: BigDecimal,
    discount: BigDecimal,
    isPermissionUseBnDiscount: Boolean,
    currency: Currency,
    exchangeRate: ExchangeRate,
    complimentaryPolicy: ComplimentaryPolicy?,
    quantity: BigDecimal = BigDecimal.ONE,
    isPermissionUseBnMarkup: Boolean = true,
    isSuperAdmin: Boolean,
): BigDecimal {

    // Complimentary is priced in the item currency here, while the UAH variants price it in UAH.
    val complimentaryPrice = calculatePrice(complimentaryPolicy, currency, exchangeRate)

    // Super admins never receive the discount.
    val bnDiscountValue =
        if (!isPermissionUseBnDiscount || isSuperAdmin)
            BigDecimal.ZERO
        else
            discount

    val markupPercentage =
        if (isPermissionUseBnMarkup)
            exchangeRate.markupPercentageWholesale
        else
            BigDecimal.ZERO

    //apply discount
    val priceDiscounted = discount(price, bnDiscountValue)

    //apply complimentary policy and self markup
    val priceDiscountedMarkup = markup(priceDiscounted, markupPercentage)
        .add(complimentaryPrice)

    //apply quantity
    return priceDiscountedMarkup.multiply(quantity)
}

/**
 * Wholesale price for brand nomenclature with its own discount, exchange rate and markup
 */
internal fun wholesaleBnUAH(
    price: BigDecimal,
    bnSupRateUsd: BigDecimal,
    bnSupRateEur: BigDecimal,
    bnDiscount: BigDecimal,
    bnMarkupPercent: BigDecimal,
    currency: Currency,
    rates: Map<Currency, BigDecimal>?,
    isSuperAdmin: Boolean,
    isPermissionUseBnSupRate: Boolean,
    exchangeRate: ExchangeRate,
    complimentaryPolicy: ComplimentaryPolicy?,
    quantity: BigDecimal = BigDecimal.ONE,
    isPermissionUseBnMarkup: Boolean = true,
): BigDecimal {

    // A positive supplier rate overrides the brand and client rates, even for super admins. Zero
    // or negative means unset.
    val bnSupplierRate =
        if (currency == Currency.USD && bnSupRateUsd > BigDecimal.ZERO) {
            bnSupRateUsd
        } else if (currency == Currency.EUR && bnSupRateEur > BigDecimal.ZERO) {
            bnSupRateEur
        } else if (!isSuperAdmin && rates != null && rates.contains(currency)) {
            //get brand rate
            rates[currency]
        } else {
            //get client rate
            exchangeRate.rate[currency]
        }

    //always use UAH currency for complimentary
    val complimentaryPrice = calculatePrice(complimentaryPolicy, Currency.UAH, exchangeRate)

    // The brand discount is gated by the supplier-rate permission, not by a discount permission.
    val bnDiscountValue =
        if (!isPermissionUseBnSupRate)
            BigDecimal.ZERO
        else
            bnDiscount

    val markupPercentage =
        if (isPermissionUseBnMarkup)
            exchangeRate.markupPercentageWholesale
        else
            BigDecimal.ZERO

    //apply discount and markup to sup price
    val priceConverted = discount(price.multiply((bnSupplierRate ?: BigDecimal.ONE)), bnDiscountValue)
    // Order matters: rate, then brand discount, brand markup, own markup, and complimentary.
    // Complimentary is added per unit, so it is multiplied by quantity.
    val bnPriceWithSelfDiscountMarkup = markup(priceConverted, bnMarkupPercent)

    //apply complimentary policy and self markup
    val priceDiscountedMarkup = markup(bnPriceWithSelfDiscountMarkup, markupPercentage)
        .add(complimentaryPrice)

    //apply quantity
    return priceDiscountedMarkup.multiply(quantity)
}

/**
 * Wholesale price UAH with supplier or brand exchange rate, discount and markup
 */
internal fun wholesaleUAH(
    price: BigDecimal,
    supRateUsd: BigDecimal,
    supRateEur: BigDecimal,
    discount: BigDecimal,
    currency: Currency,
    rates: Map<Currency, BigDecimal>?,
    isSuperAdmin: Boolean,
    isPermissionUseBnDiscount: Boolean,
    exchangeRate: ExchangeRate,
    complimentaryPolicy: ComplimentaryPolicy?,
    quantity: BigDecimal = BigDecimal.ONE,
    isPermissionUseBnMarkup: Boolean = true,
    itemCurrencyExchange: Boolean,
): BigDecimal {

    // Supplier UAH wholesale price
    val bnSupplierRate =
        if (currency == Currency.USD && supRateUsd > BigDecimal.ZERO) {
            supRateUsd
        } else if (currency == Currency.EUR && supRateEur > BigDecimal.ZERO) {
            supRateEur
        } else if (!isSuperAdmin && rates != null && rates.contains(currency)) {
            //get brand rate
            rates[currency]
        } else {
            //get client rate
            exchangeRate.rate[currency]
        }
    //always use UAH currency for complimentary
    val complimentaryPrice = calculatePrice(complimentaryPolicy, Currency.UAH, exchangeRate)

    // Items with currency exchange never get the discount.
    val bnDiscountValue =
        if (!isPermissionUseBnDiscount || itemCurrencyExchange)
            BigDecimal.ZERO
        else
            discount

    val markupPercentage =
        if (isPermissionUseBnMarkup)
            exchangeRate.markupPercentageWholesale
        else
            BigDecimal.ZERO

    // Rate, then discount, markup, complimentary per unit, then quantity. A missing rate counts as
    // 1.
    return markup(discount(price.multiply((bnSupplierRate ?: BigDecimal.ONE)), bnDiscountValue), markupPercentage)
        .add(complimentaryPrice)
        .multiply(quantity)
}
