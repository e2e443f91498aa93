/*
 * Holds a success flag and the list of regions, each a RegionResponse.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class RegionListResponse(
    val success: Boolean,
    val regions: List<RegionResponse>
)
