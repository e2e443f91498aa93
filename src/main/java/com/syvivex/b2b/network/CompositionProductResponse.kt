/*
 * Describes one product in a composition, with quantity, wholesale and retail prices, their
 * discounts and discount types; JSON key purchasePrice fills wholesalePrice.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class CompositionProductResponse(
    val productRef: String,
    val quantity: Int,
    @SerializedName("purchasePrice")
    val wholesalePrice: BigDecimal,
    val discountPurchase: BigDecimal,
    val retailPrice: BigDecimal,
    val discountRetail: BigDecimal,
    val discountsTypes: List<DiscountTypeResponse>
)
