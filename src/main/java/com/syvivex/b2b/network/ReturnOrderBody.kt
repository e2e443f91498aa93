/*
 * Turns into JSON with the client reference under client_ref and the delivery data under
 * checkout_data.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnOrderBody(
    @SerializedName("client_ref")
    val clientRef: String?,
    @SerializedName("checkout_data")
    val data: ReturnDeliveryData
)
