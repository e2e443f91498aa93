/*
 * Parses one return reason: its reference, a for_client flag and a nested name object.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnReasonResponse(
    val ref: String,
    @SerializedName(value = "for_client")
    val forClient: Boolean,
    val name: ReturnReasonResponseName,
)
