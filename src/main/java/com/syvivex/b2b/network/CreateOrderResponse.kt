/*
 * Order result: an orderId string and the Long read from the JSON key time.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateOrderResponse(val orderId: String, @SerializedName("time") val timeSeconds: Long)
