/*
 * Describes one sale record from the network; Gson binds its snake_case JSON keys to camelCase
 * properties.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Keys named purchase fill the wholesale properties and keys named sale fill the retail ones;
 * amounts parse as BigDecimal, and all fields after nomenclatureRef are declared nullable.
 */
@Keep
data class SaleResponse(
    val customer: String,
    @SerializedName("date_start") val dateStart: String,
    @SerializedName("date_end") val dateEnd: String,
    @SerializedName("nomenclature_ref") val nomenclatureRef: String,
    @SerializedName("price_type_purchase") val wholesalePriceTypeRef: String?,
    @SerializedName("perc_purchase") val wholesaleDiscount: BigDecimal?,
    @SerializedName("purchase_price") val wholesalePrice: BigDecimal?,
    @SerializedName("price_type_sale") val retailPriceTypeRef: String?,
    @SerializedName("perc_sale") val retailDiscount: BigDecimal?,
    @SerializedName("sale_price") val retailPrice: BigDecimal?,
    @SerializedName("quantity") val quantity: BigDecimal?,
    @SerializedName("client_only") val clientOnly: String?,
)
