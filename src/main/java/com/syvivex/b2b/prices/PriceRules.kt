package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ComplimentaryPolicy
import com.syvivex.b2b.data.preference.ExchangeRate
import java.math.BigDecimal
import java.math.RoundingMode

private val HUNDRED = BigDecimal(100)

/**
 * value less discount per cent: 200 with 10 gives 180.
 */
fun discount(value: BigDecimal, discount: BigDecimal): BigDecimal =
    value.multiply(HUNDRED.subtract(discount)).divide(HUNDRED)

/**
 * value plus markup per cent: 200 with 10 gives 220.
 */
fun markup(value: BigDecimal, markup: BigDecimal): BigDecimal =
    value.multiply(HUNDRED.add(markup)).divide(HUNDRED)

/**
 * Price of the complimentary items that come with a product, in currency; none costs nothing.
 * Rates give the UAH value of one unit of each currency.
 */
fun calculatePrice(
    complimentaryPolicy: ComplimentaryPolicy?,
    currency: Currency,
    exchangeRate: ExchangeRate
): BigDecimal {
    if (complimentaryPolicy == null) return BigDecimal.ZERO
    val amount = complimentaryPolicy.price.multiply(complimentaryPolicy.quantity)
    if (complimentaryPolicy.currency == currency) return amount
    val amountUAH = if (complimentaryPolicy.currency == Currency.UAH) amount
    else amount.multiply(exchangeRate.rate[complimentaryPolicy.currency]
        ?: throw IllegalStateException("Failed to exchange rate for ${complimentaryPolicy.currency.currencyName}"))
    return if (currency == Currency.UAH) amountUAH
    else amountUAH.divide(exchangeRate.rate[currency]
        ?: throw IllegalStateException("Failed to exchange rate for ${currency.currencyName}"), 3, RoundingMode.HALF_UP)
}
