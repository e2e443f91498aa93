/*
 * Blocked brand entry; the JSON key "brand_ref" is read into the ref property.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlockedBrandResponse(
        @SerializedName("brand_ref") val ref: String,
        @SerializedName("description") val description: String
)
