/*
 * Holds the request body for one pattern item: it links a client to a product, with a quantity and
 * manual price settings.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * internalId defaults to the two refs joined by an underscore, so clientRef "c1" and productRef
 * "p9" give "c1_p9", sent as internal_id.
 */
@Keep
data class PatternItemBody(
    @SerializedName("client_ref") val clientRef: String,
    @SerializedName("product_ref") val productRef: String,
    val quantity: BigDecimal,
    @SerializedName("manual_price_type_ref") val manualPriceRef: String?,
    @SerializedName("manual_discount") val manualDiscount: BigDecimal,
    @SerializedName("manual_price") val manualPrice: BigDecimal,
    @SerializedName("internal_id") val internalId: String = "${clientRef}_$productRef"
)
