/*
 * Has no @SerializedName, so Gson matches the ref and name JSON keys by property name.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class RegionResponse(
    val ref: String,
    val name: String
)
