/*
 * Maps the JSON keys type_price and discount_type onto discountName and discount, both non-null
 * strings.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DiscountTypeResponse(
    @SerializedName("type_price") val discountName: String,
    @SerializedName("discount_type") val discount: String
)
