/*
 * Gson model holding a list read from the JSON key Documents.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class MethodProperties(
    val Documents: List<Document>
)
