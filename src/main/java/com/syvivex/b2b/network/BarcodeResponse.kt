/*
 * One barcode string with the reference read from JSON key "nomenclature_ref".
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BarcodeResponse(
        @SerializedName("nomenclature_ref") val ref: String,
        val barcode: String
)
