/*
 * One catalog category as Gson reads it; parent_ref maps to parentRef and may be null.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryResponse(
    var ref: String,
    var name: String,
    @SerializedName("parent_ref")
    var parentRef: String?,
    var sortOrder: Double
)
