/*
 * Ties the strings functional_ref and group_ref to an integer grade and percent; price_type_ref is
 * declared nullable.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DefectivePercentageResponse(
    @SerializedName("functional_ref") val functionalRef: String,
    val grade: Int,
    @SerializedName("group_ref") val groupRef: String,
    val percent: Int,
    @SerializedName("price_type_ref") val priceTypeRef: String?
)
