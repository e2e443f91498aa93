/*
 * Holds a cart pattern and its PatternItemBody items; @SerializedName maps clientRef, updatedAt
 * and deletedAt to snake_case JSON keys.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * guid and deletedAt are nullable, so either key may be null.
 */
@Keep
data class CartPatternBody(
    val guid: String?,
    val name: String,
    val description: String?,
    @SerializedName("client_ref") val clientRef: String,
    @SerializedName("updated_at") val updatedAt: Long,
    @SerializedName("deleted_at") val deletedAt: Long?,
    val data: List<PatternItemBody>,
)
