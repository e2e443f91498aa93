/*
 * Pairs a region id with a double value, read by Gson under the property names themselves.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class OddmentsResponse(
    val regionId: Long,
    val value: Double
)
