/*
 * Holds a product's stock data parsed from JSON.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The balances key fills oddments, and supplyDate alone is declared nullable.
 */
@Keep
data class ProductOddmentsResponse(
    val ref: String,
    val vendorCode: Long,
    val total: Double,
    @SerializedName("balances")
    val oddments: List<OddmentsResponse>,
    @SerializedName("incoming_timestamp")
    val supplyDate: Long?
)
