/*
 * Wraps a response whose shipments field holds a list of ShipmentResponse records.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class ShipmentListResponse(
    val shipments: List<ShipmentResponse>
)
