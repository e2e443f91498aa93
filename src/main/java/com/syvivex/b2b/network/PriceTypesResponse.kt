/*
 * Pairs a price type ref with its name, as parsed from JSON.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class PriceTypesResponse(
    val ref: String,
    val name: String
)
