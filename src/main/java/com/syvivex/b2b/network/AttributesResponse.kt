/*
 * Describes one attribute by name, is_filter flag and integer sort value.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class AttributesResponse(
    val name: String,
    val is_filter: Boolean,
    val sort: Int
)
