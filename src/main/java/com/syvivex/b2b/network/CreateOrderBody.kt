/*
 * Request body sent as JSON: a list of FormBody entries under checkout_data and a client_ref that
 * may be null.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateOrderBody(
    @SerializedName("checkout_data") val data: List<FormBody>,
    @SerializedName("client_ref") val clientRef: String?
)
