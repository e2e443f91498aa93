/*
 * Describes one product as received from the network and deserialized by Gson, with SerializedName
 * mapping JSON keys such as productId, coef, basic_unit and set_composition onto Kotlin property
 * names. Nested types carry prices, packings, set composition, analogs, images and tags, and
 * properties holds a ProductPropertiesResponse. Fields such as prices, analogs and markers are
 * typed nullable, and ref is the only var, so it can be reassigned after parsing.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Keep stops shrinking from removing or renaming these fields, and Gson matches each unannotated
 * field name directly to its JSON key.
 */
@Keep
data class ProductResponse(
    var ref: String,
    @SerializedName("productId") val id: Long,
    val name: String,
    val vendorCode: Long,
    val sdCode: String?,
    val currencyId: String,
    @SerializedName("coef") val coefficient: Double?,

    val brandRef: String,
    val categoryRef: String,
    val groupRef: String,                         // ref группы

    @SerializedName("funcAttrRef") val functionalAttributeRef: String?,

    @SerializedName("basic_unit") val basicUnit: String,
    @SerializedName("basic_pack") val basicPackRef: String,

    val weight: BigDecimal,
    val volume: BigDecimal,

    @SerializedName("prices") val prices: List<ProductPriceResponse>?,
    val packings: List<ProductPackingResponse>,
    val properties: ProductPropertiesResponse,

    val tradeCategoryId: Int?,

    val type: String,                             // Тип товара

    @SerializedName("set_composition") val setComposition: List<CompositionProductResponse>?,

    // Аналоги
    val analogs: List<AnalogResponse>?,

    // Артикул
    val art: String?,

    // Изображения
    val images: Images?,

    // Родительская группа (ref)
    @SerializedName("productGroupRef") val parentGroupRef: String?,

    // Теги
    val tags: List<TagResponse>,

    // Маркеры
    val markers: List<String>?,
)
