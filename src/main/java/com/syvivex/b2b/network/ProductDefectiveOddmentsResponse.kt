/*
 * Holds a product's total and its balance entries, read from the balances key, plus an optional
 * incoming_timestamp stored as supplyDate.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductDefectiveOddmentsResponse(
    val ref: String,
    val total: Double,
    @SerializedName(value = "balances")
    val oddments: List<OddmentsResponse>,
    @SerializedName(value = "incoming_timestamp")
    val supplyDate: Long?
)
