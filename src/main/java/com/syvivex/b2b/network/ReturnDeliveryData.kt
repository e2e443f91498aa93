/*
 * Return request body; orderId is sent under the JSON key order_id, alongside the comment and
 * products.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnDeliveryData(
    @SerializedName("order_id") val orderId: Int,
    val comment: String,
    val products: List<ReturnProductBody>
)
