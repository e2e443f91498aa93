/*
 * Describes a return parsed by Gson, with its products, currency totals and status fields, each
 * key named explicitly so renaming a property leaves the JSON mapping unchanged.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnItem(
    @SerializedName("date")
    val date: String?,
    @SerializedName("to_work")
    val toWork: String?,
    @SerializedName("taken_away")
    val takenAway: String?,
    @SerializedName("closed")
    val closed: String?,
    @SerializedName("rejected")
    val rejected: String?,
    @SerializedName("number")
    val number: String,
    @SerializedName("products")
    val products: List<ProductItem>,
    @SerializedName("total")
    val total: List<CurrencyValue>,
)
