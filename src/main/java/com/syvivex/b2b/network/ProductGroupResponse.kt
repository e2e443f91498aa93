/*
 * Holds a product group with a name and an optional parent ref, so groups can nest. All fields are
 * mutable.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductGroupResponse(
    var ref: String,
    @SerializedName(value = "parent_ref")
    var parentRef: String?,
    var name: String,
)
