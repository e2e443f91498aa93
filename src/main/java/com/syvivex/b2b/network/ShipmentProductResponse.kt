package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Product row inside a shipment realization.
 */
@Keep
data class ShipmentProductResponse(
    @SerializedName("old_code") var vendorCode: Long,
    var name: String,
    var unit: String,
    var quantity: String,
    var price: String,
    @SerializedName("summ") var sum: String,
    @SerializedName("currency") var currency: String
)
