/*
 * Describes the operational data response that Gson maps from JSON: the user, checksums for the
 * product catalog and the Nova Poshta catalog, flags for which price views and features are on,
 * exchange rates, balances, wholesale and retail markup percentages, the root URL for product
 * images and brand blocking rules. Nullable fields can be absent from the payload.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class OperationalDataResponse(
    @SerializedName("user") val user: User?,
    @SerializedName("catalog_checksum") val catalogChecksum: String,
    @SerializedName("novaposhta_catalog_checksum") val npCatalogChecksum: String,
    @SerializedName("view_purchase_price") val viewPurchasePrice: Boolean,
    @SerializedName("currencies") val exchangeRates: List<CurrencyResponse>,
    val balance: List<BalanceResponse>?,
    @SerializedName("view_ir_price") val viewIrPrice: Boolean,
    @SerializedName("view_oddments") val viewOddments: Boolean,
    @SerializedName("delivery_to_customer") val deliveryToCustomer: Boolean,
    @SerializedName("view_bn_price") val viewBnPrice: Boolean,
    @SerializedName("markup_percentage_for_purchase") val markupPercentageWholesale: BigDecimal,
    @SerializedName("markup_percentage_for_retail") val markupPercentageRetail: BigDecimal,
    @SerializedName("image_url") val productImageRootUrl: String,
    @SerializedName("blocking_rules") val blockedBrands: List<BlockedBrandResponse>?,
    @SerializedName("enable_defective_products") val isDefectiveAvailable: Boolean?,
    @SerializedName("catalog_update_dialog_interval_sec") val catalogUpdateDialogIntervalSec: Long?
)
