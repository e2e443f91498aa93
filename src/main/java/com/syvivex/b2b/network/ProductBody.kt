/*
 * Describes one product line sent in a request body, with Gson writing the snake_case keys.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The three manual fields are nullable and may be left unset. BigDecimal keeps quantity and
 * amounts exact.
 */
@Keep
data class ProductBody(
    @SerializedName(value = "product_ref")
    val ref: String,
    val quantity: BigDecimal,
    @SerializedName(value = "manual_price_type_ref")
    val manualPriceRef: String?,
    @SerializedName(value = "manual_discount")
    val manualDiscount: BigDecimal?,
    @SerializedName(value = "manual_price")
    val manualPrice: BigDecimal?,
)
