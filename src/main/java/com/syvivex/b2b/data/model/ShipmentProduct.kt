/*
 * Holds one line of a shipment: a numeric vendorCode with name, unit, quantity, price, sum and
 * currency, all kept as plain strings.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
class ShipmentProduct(
    val vendorCode: Long,
    val name: String,
    val unit: String,
    val quantity: String,
    val price: String,
    val sum: String,
    val currency: String
)
