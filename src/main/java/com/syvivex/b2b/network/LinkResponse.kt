/*
 * Wraps a single nullable url string, so readers must handle its absence.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class LinkResponse(
    val url : String?
)
