/*
 * Describes one priced line item that Gson fills from JSON, binding each field to its snake_case
 * key.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class ProductItem (
    @SerializedName("old_code")
    val oldCode: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("price")
    val price: BigDecimal,
    @SerializedName("sum")
    val sum: BigDecimal,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("canceled")
    val canceled: Boolean
)
