/*
 * Holds one product return invoice line parsed by Gson, where old_code and summ map to oldCode and
 * sum, and quantity stays text.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductReturnInvoiceResponse(
    val currency: String,
    val name: String,
    @SerializedName("old_code") val oldCode: String,
    val price: Double,
    val quantity: String,
    @SerializedName("summ") val sum: Double,
    val unit: String,
    val canceled: Boolean
)
