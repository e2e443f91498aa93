/*
 * Pairs a product reference and a reason reference with a BigDecimal quantity, which keeps
 * fractional amounts exact in the JSON.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class ReturnProductBody(
    @SerializedName("product_ref")
    val ref: String,
    val quantity: BigDecimal,
    @SerializedName("reason_ref")
    val reasonRef: String,
)
