/*
 * Response model carrying a list of group strings, kept from shrinking.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class WholesaleRatesExceptionsResponse(
    val groups: List<String>
)
