/*
 * Gson model for one city; area_ref links it to an area's ref.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NPCityResponse(
    val ref: String,
    @SerializedName("area_ref") val areaRef: String,
    val description: String
)
