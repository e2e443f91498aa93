/*
 * Holds one client's recommended pricing for a nomenclature item and unit, with a second,
 * bn-prefixed set of the same values.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class RecommendedPrice(
    val clientCode: String,
    val nomenclatureRef: String,
    val unitRef: String,
    val priceTypeRef: String,
    val discount: BigDecimal,
    val supRateUsd: BigDecimal,
    val supRateEur: BigDecimal,
    val bnPriceTypeRef: String,
    val bnDiscount: BigDecimal,
    val bnSupRateUsd: BigDecimal,
    val bnSupRateEur: BigDecimal
)
