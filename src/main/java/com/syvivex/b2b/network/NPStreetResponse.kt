/*
 * Holds one street record from JSON; the streets_type key maps to the property streetType.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NPStreetResponse(
    val ref: String,
    @SerializedName("city_ref") val cityRef: String,
    @SerializedName("streets_type") val streetType: String,
    val description: String
)
