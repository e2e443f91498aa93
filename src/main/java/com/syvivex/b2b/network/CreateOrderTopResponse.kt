/*
 * Wrapper whose checkout_response JSON object is parsed into a CreateOrderResponse.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateOrderTopResponse(@SerializedName("checkout_response") val checkout: CreateOrderResponse)
