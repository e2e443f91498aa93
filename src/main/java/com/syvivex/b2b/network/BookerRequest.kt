/*
 * Request payload of three plain strings, serialized under their property names.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class BookerRequest(
        val start: String,
        val end: String,
        val text: String
)
