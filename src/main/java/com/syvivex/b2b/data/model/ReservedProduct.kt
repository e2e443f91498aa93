/*
 * Defines a Room table of reserved products as a subclass of Product that adds only an in-memory
 * quantity, forwarding every constructor argument to Product, several under other parameter names.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore

import com.syvivex.b2b.data.enums.Currency

import java.math.BigDecimal

/**
 * Arguments pass to Product under Product's own names: isAvailable becomes grate, isPromo fragile,
 * isNew glass, warranty tradeCategoryId, compositions setComposition, note art, isHidden
 * isIgnoreWholesaleRate, images markers and tags attributeValues; sortOrder defaults to 0.
 */
@Entity(tableName = "reserved_product")
@Keep
class ReservedProduct(
    ref: String,
    id: Long,
    name: String,
    sku: String?,
    currency: Currency,
    discount: Double,
    sortOrder: Int = 0,
    brandRef: String,
    categoryRef: String,
    groupRef: String,
    brandName: String?,
    basicUnitName: String,
    basicUnitRef: String,
    prices: List<Price>,
    packings: List<Packing>,
    isAvailable: Boolean,
    isPromo: Boolean,
    isNew: Boolean,
    weight: BigDecimal,
    volume: BigDecimal,
    warranty: Int?,
    type: String,
    compositions: List<CompositionProduct>?,
    analogs: List<Analog>?,
    note: String?,
    isHidden: Boolean,
    images: List<String>?,
    tags: List<String>?
) : Product(
    ref,
    id,
    name,
    sku,
    currency,
    discount,
    sortOrder,
    brandRef,
    brandName,
    categoryRef,
    groupRef = groupRef,
    basicUnitName = basicUnitName,
    basicUnitRef = basicUnitRef,
    prices = prices,
    packings = packings,
    grate = isAvailable,
    fragile = isPromo,
    glass = isNew,
    weight = weight,
    volume = volume,
    tradeCategoryId = warranty,
    type = type,
    setComposition = compositions,
    analogs = analogs,
    art = note,
    isIgnoreWholesaleRate = isHidden,
    markers = images,
    attributeValues = tags
) {
    /**
     * Room ignores this field, so it is never stored and each loaded instance starts at 1.
     */
    @Ignore
    var quantity = 1
}
