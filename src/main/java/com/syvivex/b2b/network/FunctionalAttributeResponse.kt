/*
 * Gson reads the JSON key parent_ref into parentRef, which may be null.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FunctionalAttributeResponse(
    val ref: String,
    val description: String,
    @SerializedName("parent_ref")
    val parentRef : String?
)
