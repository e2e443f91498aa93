/*
 * Computes wholesale prices, either from manual input for one single product or from a price
 * policy's current or old value and discount; both paths pass the exchange rate on to the helpers
 * manualRefWholesale or wholesale.
 */
package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.isSingleProduct
import com.syvivex.b2b.data.preference.ExchangeRate

import java.math.BigDecimal

import timber.log.Timber

/**
 * Yields zero (after a debug log) for products that are not single products, or when there is
 * neither a reference nor a positive manual price.
 */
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
            // A non-null reference wins even if manualPrice is also positive; only this path uses
            // the discount and exchange rate.
            manualPriceRef != null -> manualRefWholesale(
                manualPriceRef, manualDiscount, product.prices, product.currency, exchangeRate, quantity
            )
            manualPrice > BigDecimal.ZERO -> {
                // For example, 2.50 times quantity 4 gives 10.00, with manualDiscount ignored.
                manualPrice * quantity
            }
            else -> {
                Timber.d("Wrong arguments or function call")
                BigDecimal.ZERO
            }
        }
    } else {
        Timber.d("Wrong arguments or function call")
        BigDecimal.ZERO
    }
/**
 * @param old if true, the old price value and discount are used
 * */
fun PricePolicy.wholesalePrice(
    applyCustomerDiscount: Boolean,
    currency: Currency,
    exchangeRate: ExchangeRate,
    old: Boolean,
): BigDecimal = wholesale(if (old) priceValueOld else priceValue,
    if (old) discountOld else discount, applyCustomerDiscount,
        currency, exchangeRate, complimentaryPolicy,
        isSuperAdmin = isDefective)
