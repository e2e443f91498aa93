package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.isDefectiveProduct
import com.syvivex.b2b.data.model.isSingleProduct
import com.syvivex.b2b.data.preference.ExchangeRate

import java.math.BigDecimal

import timber.log.Timber

fun wholesaleManualPrice(
    product: Product,
    manualPriceRef: String? = null,
    manualPrice: BigDecimal = BigDecimal.ZERO,
    manualDiscount: BigDecimal = BigDecimal.ZERO,
    exchangeRate: ExchangeRate,
    quantity: BigDecimal = BigDecimal.ONE
): BigDecimal =
    if (product.isSingleProduct) {
        when {
            // A price reference takes precedence even when manualPrice is also positive.
            manualPriceRef != null -> manualRefWholesale(
                manualPriceRef, manualDiscount, product.prices, product.currency, exchangeRate, quantity
            )
            // The manual price is per unit, so 12.50 × 3 = 37.50.
            manualPrice > BigDecimal.ZERO -> {
                manualPrice * quantity
            }
            else -> {
                // With no reference and a manual price of zero or less, the result is zero rather
                // than an error.
                Timber.d("Wrong arguments or function call")
                BigDecimal.ZERO
            }
        }
    } else {
        Timber.d("Wrong arguments or function call")
        BigDecimal.ZERO
    }
fun ExtendedCartProduct.wholesalePrice(exchangeRate: ExchangeRate, old: Boolean): BigDecimal {
    // When old is false the result is a unit price, because quantity stays at 1.
    val quantity = if (old) product().quantity else BigDecimal.ONE
    return if (isSingleProduct) {
        if (product().manualPriceRef != null) product().run {
            val manualPrice = manualRefWholesale(
                manualPriceRef!!, manualDiscount, prices, currency, exchangeRate, quantity)
            manualPrice
        } else if (product().manualPrice > BigDecimal.ZERO) {
            product().manualPrice * quantity
        } else {
            // The cart quantity always selects the tier; old only decides whether the result is
            // multiplied.
            policies.wholesalePrice(
                product().quantity,
                product().policyDiscountEnabled, product().currency, exchangeRate, old)
        }
    } else {
        // Non-single products use only the first policy and no customer discount. With no policies
        // the result is zero.
        policies.firstOrNull()?.priceValue?.wholesale(
            BigDecimal.ZERO, false, product().currency, exchangeRate,
            complimentaryPolicy = null, quantity = quantity,
            isDefective = product().isDefective)
        ?: BigDecimal.ZERO
    }
}
/**
 * Compositions use the current discount even for the old price, and they ignore
 * policyDiscountEnabled and the complimentary policy.
 */
fun SearchResult.wholesalePrice(exchangeRate: ExchangeRate, old: Boolean): BigDecimal =
    if (isComposition) {
        (if (old) priceOld else price).wholesale(
            discount, false, currency, exchangeRate,
            complimentaryPolicy = null, quantity = null, isDefective = false)
    } else {
        (if (old) priceOld else price).wholesale(
            if (old) discountOld else discount, policyDiscountEnabled, currency, exchangeRate,
            complimentaryPolicy = complimentaryPolicy,
            quantity = null, isDefective = isDefectiveProduct)
    }
/**
 * Uses the policy with the largest pack count that [quantity] reaches.
 *
 * @param old if true, the unit price is multiplied by [quantity]
 * */
fun List<PricePolicy>.wholesalePrice(
    quantity: BigDecimal,
    applyCustomerDiscount: Boolean,
    currency: Currency,
    exchangeRate: ExchangeRate,
    old: Boolean,
): BigDecimal {
    // An empty list yields zero, but a non-empty list with no reachable tier throws.
    if (isEmpty()) {
        Timber.d("Price policies was not set yet!")
        return BigDecimal.ZERO
    }
    // Sorting in descending order makes the first match the largest pack count not above quantity.
    // For pack counts 1, 10 and 50 with quantity 12, the tier is 10.
    val policy = this.sortedByDescending {
        it.packCount
    }.run {
        quantity.run {
            firstOrNull { toDouble() >= it.packCount }
        }
    } ?: throw IllegalArgumentException("Price policy for $quantity was not found")
    // Passing false always reads the current price and discount here.
    val result = policy.wholesalePrice(applyCustomerDiscount, currency, exchangeRate, false)
    // For example, a unit price of 2.00 × 12 = 24.00.
    return if (old) result * quantity else result
}
/**
 * @param old if true, the old price value and discount are used
 * */
fun PricePolicy.wholesalePrice(
    applyCustomerDiscount: Boolean,
    currency: Currency,
    exchangeRate: ExchangeRate,
    old: Boolean,
): BigDecimal = (if (old) priceValueOld else priceValue)
    .wholesale(if (old) discountOld else discount, applyCustomerDiscount,
        currency, exchangeRate, complimentaryPolicy, quantity = null,
        isDefective = isDefective)
