package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Realization within a shipment.
 */
@Keep
data class ShipmentRealizationResponse(
    @SerializedName("status") var status: String,
    @SerializedName("realization_code") var realizationCode: String?,
    @SerializedName("realization_date") var realizationDate: String?,
    var ttn: String?,
    var address: String?,
    var phone: String?,
    var info: String?,
    var comment: String?,
    var products: List<ShipmentProductResponse>,
    @SerializedName("realization_total_uah") var realizationTotalUah: String,
    @SerializedName("realization_total_eur") var realizationTotalEur: String,
    @SerializedName("realization_total_usd") var realizationTotalUsd: String
)
