/*
 * Holds one packing entry parsed from JSON; its coefficient arrives as text, and unit_ref fills
 * unitRef.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductPackingResponse(
    val ref: String,
    val description: String,
    val coefficient: String,
    @SerializedName("unit_ref")
    val unitRef: String
)
