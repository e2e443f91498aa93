/*
 * Holds the request body Gson serializes to submit a form: order id, way id, field entries under
 * the key form, and products.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FormBody(
  @SerializedName("order_id") val orderId: Long,
  @SerializedName("way_id") val deliveryId: Long,
  @SerializedName("form") val data: Map<String, String>,
  val products: List<ProductBody>,
)
