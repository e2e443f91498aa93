/*
 * Holds one fact row. Its properties are renamed from their JSON keys, and all four, including
 * proceeds and quantity, are typed as String.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NewFactResponse(
    @SerializedName("nomenclature_ref") val productRef: String,
    @SerializedName("partner_ref") val clientRef: String,
    @SerializedName("proceedsUSD") val proceeds: String,
    @SerializedName("qty_in_realizations") val quantity: String
)
