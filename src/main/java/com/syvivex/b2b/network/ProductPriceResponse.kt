/*
 * Pairs a reference with a BigDecimal price value parsed from JSON.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ProductPriceResponse(
    val ref: String,
    val value: BigDecimal
)
