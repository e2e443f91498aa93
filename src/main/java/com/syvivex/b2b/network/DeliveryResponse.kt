/*
 * Describes one delivery way parsed by Gson; the JSON key regionIdToCompareBalances fills
 * warehouseId, which may be null.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryResponse(
    val wayId: Long,
    val name: String,
    val logo: String,
    val form: FormResponse,
    @SerializedName("regionIdToCompareBalances")
    val warehouseId: Long?
)
