/*
 * Groups a product's retail and wholesale BigDecimal prices with its reference and vendor code.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * currency and wholesaleRate default to null when a constructor call omits them.
 */
@Keep
data class ProductPrices (
    val productRef: String,
    val vendorCode: Long,
    val isComposition: Boolean,
    val retailPrice: BigDecimal,
    val wholesaleBnPrice: BigDecimal,
    val wholesaleUahPrice: BigDecimal,
    val wholesalePrice: BigDecimal,
    val currency: String? = null,
    val wholesaleRate: BigDecimal? = null
)
