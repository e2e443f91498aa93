/*
 * Carries a document number and phone; the capitalized property names double as JSON keys.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class Document(
    val DocumentNumber: String,
    val Phone: String = ""
)
