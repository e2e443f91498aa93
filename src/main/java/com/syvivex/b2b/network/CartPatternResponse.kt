/*
 * Has the same fields and JSON keys as CartPatternBody, but holds PatternItemResponse items and
 * declares name first.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CartPatternResponse(
    val name: String,
    val guid: String?,
    val description: String?,
    @SerializedName("client_ref") val clientRef: String,
    @SerializedName("updated_at") val updatedAt: Long,
    @SerializedName("deleted_at") val deletedAt: Long?,
    val data: List<PatternItemResponse>,
)
