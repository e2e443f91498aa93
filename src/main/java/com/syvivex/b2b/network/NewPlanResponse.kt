/*
 * Gson maps the JSON keys of a plan entry onto these fields, renaming them through SerializedName;
 * proceeds and quantity arrive as strings and are not parsed here.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewPlanResponse(
    @SerializedName("nomenclature_ref")
    val productRef: String,
    @SerializedName("partner_ref")
    val clientRef: String,
    @SerializedName("proceedsUSD")
    val proceeds: String,
    @SerializedName("qty")
    val quantity: String
)
