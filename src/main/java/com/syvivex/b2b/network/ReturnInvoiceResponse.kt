/*
 * Holds one return invoice parsed by Gson, with its products, totals and nullable status fields
 * whose snake_case JSON keys map onto camelCase properties.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnInvoiceResponse(
    val code: String?,
    val date: String?,
    val products: List<ProductReturnInvoiceResponse>,
    val total: List<TotalResponse>,
    @SerializedName(value = "to_work")
    val toWork: String?,
    @SerializedName(value = "taken_away")
    val takenAway: String?,
    val closed: String?,
    val rejected: String?,
    val refunded: String?,
    val number: String
)
