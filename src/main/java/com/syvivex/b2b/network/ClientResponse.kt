/*
 * Holds a client's reference, description and code together with its arrears, recommended prices
 * and sales lists; Gson fills the annotated fields from snake_case JSON keys.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClientResponse (
    val ref: String,
    val description: String,
    val code: String,
    @SerializedName("arrear_data")
    val arrears: List<ArrearsResponse>,
    @SerializedName("arrear_type")
    val arrearType: Int?,
    @SerializedName("recommended_prices")
    val recommendedPrices: List<RecommendedPriceResponse>,
    val sales: List<SaleResponse>
)
