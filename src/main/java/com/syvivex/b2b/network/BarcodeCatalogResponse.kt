/*
 * Wraps the JSON "products" array; the list is null when absent.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BarcodeCatalogResponse(
        @SerializedName("products") val productResponses: List<BarcodeProductResponse>?
)
