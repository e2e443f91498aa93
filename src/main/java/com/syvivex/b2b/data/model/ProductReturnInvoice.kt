/*
 * Gson-mapped return invoice line, with summ and old_code renamed to sum and oldCode.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

@Keep
data class ProductReturnInvoice(
        val currency: String,
        val name: String,
        @SerializedName("old_code") val oldCode: String,
        val price: BigDecimal,
        val quantity: String,
        @SerializedName("summ") val sum: BigDecimal,
        val unit: String,
        val canceled: Boolean = false
) {

    var vendorCode: Long

    init {
        // Parsed once at construction, so a non-numeric oldCode such as "A12" yields 0.
        this.vendorCode = this.oldCode.toLongOrNull() ?: 0
    }
}
