/*
 * Holds one defective product parsed from JSON by Gson, mapping snake_case keys through
 * SerializedName; both descriptions may be null.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the fields Gson fills by reflection.
 */
@Keep
data class DefectiveProductResponse(
    @SerializedName("product_ref") val productRef: String,
    @SerializedName("product_sku") val productSku: Long,
    val balance: Int,
    val barcode: String,
    @SerializedName("characteristic_ref") val characteristicRef: String,
    @SerializedName("description_ru") val descriptionRu: String?,
    @SerializedName("description_uk") val descriptionUk: String?,
    val grade: Int,
    val images: List<String>,
    val prices: List<DefectivePriceResponse>
)
