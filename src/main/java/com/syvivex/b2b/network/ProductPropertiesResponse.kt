/*
 * Holds three integer product property values parsed from a network response.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class ProductPropertiesResponse(
    val grate: Int,
    val fragile: Int,
    val glass: Int
)
