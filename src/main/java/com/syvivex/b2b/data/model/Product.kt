/*
 * Room entity for a catalogue product keyed by ref. It holds prices, packings, physical traits
 * such as weight and volume, set composition, analogs and category, group and brand refs. Nested
 * enums give the view type, trade category and image quality codes. The class is open, so
 * subclasses can extend it. tagNameToValueList is derived from tags and is not stored.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.syvivex.b2b.data.enums.Currency

import java.math.BigDecimal

@Keep
@Entity(tableName = "product")
open class Product(

    @PrimaryKey
    var ref: String,
    var vendorCode: Long,
    var name: String,
    var sdCode: String?,
    var currency: Currency,
    val coefficient: Double,
    var sortOrder: Int = 0,
    var brandRef: String,
    var functionalAttributeRef: String? = null,
    var categoryRef: String,
    var parentCategoryRef: String? = null,
    var groupRef: String,
    var basicUnitName: String,
    var basicUnitRef: String,
    var prices: List<Price>,
    val packings: List<Packing>,
    val grate: Boolean,
    val fragile: Boolean,
    val glass: Boolean,
    val weight: BigDecimal,
    val volume: BigDecimal,

    var tradeCategoryId: Int?,
    var type: String,
    val setComposition: List<CompositionProduct>?,
    var analogs: List<Analog>?,
    var art: String?,
    var isIgnoreWholesaleRate: Boolean = false,
    var additionalImages: List<String>? = null,
    var normalRef: String? = null,
    var grade: Int? = null,
    var parentGroupRef: String? = null,
    var tags: List<Tag> = listOf(),
    var markers: List<String>? = null,
    var characteristicRef: String? = null,
    var attributeValues: List<String>? = null

) {
    @Ignore
    var tagNameToValueList = tags.map { it.tagNameToValue }

    /**
     * Pairs each string value with a numeric code, from 0 to 3.
     */
    @Keep
    enum class ViewType(val value: String, val code: Int) {
        SINGLE_PRODUCT("product", 0),
        COMPOSITION("set", 1),
        DEFECTIVE("defective", 2),
        NOT_VALID_COMPOSITION("not_valid_set", 3)
    }

    @Keep
    enum class TradeCategory(val value: Int) {
        NEW_PRODUCTS(5),
        SALE_PRODUCTS(6),
        TOP_PRODUCTS(101)
    }

    /**
     * HUGE maps to "large", while LARGE, MEDIUM and SMALL map to width-by-height strings.
     */
    @Keep
    enum class ImageQuality(val value: String) {
        HUGE("large"),
        LARGE("150x150"),
        MEDIUM("100x100"),
        SMALL("50x50")
    }
}
