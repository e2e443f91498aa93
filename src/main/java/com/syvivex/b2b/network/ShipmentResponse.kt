package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Single shipment with its realizations.
 */
@Keep
data class ShipmentResponse(
    var date: String,
    var code: String,
    @SerializedName("xls_url") var xlsUrl: String?,
    var realizations: List<ShipmentRealizationResponse>,
    var uah: String?,
    var eur: String?,
    var usd: String?
)
