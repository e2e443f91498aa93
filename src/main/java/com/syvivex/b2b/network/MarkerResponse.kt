/*
 * Gson model for one marker from JSON, with its style held as a nested object.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarkerResponse(
    @SerializedName("id") val idRemote: String,
    val label: String?,
    @SerializedName("sort") val sortOrder: Double?,
    val name: String?,
    val description: String?,
    val style: StyleResponse
)
