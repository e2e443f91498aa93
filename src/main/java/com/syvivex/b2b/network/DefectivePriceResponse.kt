/*
 * Holds a BigDecimal price with three reference strings, read from the keys characteristic_ref,
 * main_price_ref and nomenclature_ref.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class DefectivePriceResponse(
    @SerializedName("characteristic_ref") val characteristicRef: String,
    @SerializedName("main_price_ref") val mainPriceRef: String,
    @SerializedName("nomenclature_ref") val nomenclatureRef: String,
    val price: BigDecimal
)
