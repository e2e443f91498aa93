/*
 * Describes one product within a composition by reference, with an integer quantity plus purchase
 * and retail prices.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Both discounts default to zero and the discount map to empty, so callers may omit them.
 */
@Keep
data class CompositionProduct(
    val productRef: String,
    val quantity: Int,
    val purchasePrice: BigDecimal,
    val discountPurchase: BigDecimal = BigDecimal.ZERO,
    val retailPrice: BigDecimal,
    val discountRetail: BigDecimal = BigDecimal.ZERO,
    val discountsTypes: Map<String, BigDecimal> = emptyMap()
)
