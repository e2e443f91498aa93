/*
 * Wraps one attribute value, carried only as its name string.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class AttributesValuesResponse(
    val name: String
)
