package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class RecommendedPriceResponse(

    // Запрашиваемая номенклатура
    @SerializedName("product_ref") val productRef: String,

    // Контрагент
    @SerializedName("client_code") val clientCode: String,

    // Номенклатура
    @SerializedName("nomenclature_ref") val nomenclatureRef: String,

    // Единица измерения
    @SerializedName("unit_ref") val unitRef: String,

    // Тип цены
    @SerializedName("price_type_ref") val priceTypeRef: String,

    // Скидка
    val discount: BigDecimal,

    // Надбавка к курсу USD
    @SerializedName("sup_rate_usd") val supRateUsd: BigDecimal,

    // Надбавка к курсу EUR
    @SerializedName("sup_rate_eur") val supRateEur: BigDecimal,

    // Рекомендуемый тип цены
    @SerializedName("bn_price_type_ref") val bnPriceTypeRef: String,

    // Рекомендуемая скидка
    @SerializedName("bn_discount") val bnDiscount: BigDecimal,

    // Рекомендуемая надбавка к курсу USD
    @SerializedName("bn_sup_rate_usd") val bnSupRateUsd: BigDecimal,

    // Рекомендуемая надбавка к курсу EUR
    @SerializedName("bn_sup_rate_eur") val bnSupRateEur: BigDecimal
)
