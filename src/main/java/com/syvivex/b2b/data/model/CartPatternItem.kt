package com.syvivex.b2b.data.model

import androidx.annotation.Keep

import com.syvivex.b2b.data.enums.Currency

import java.math.BigDecimal

/**
 * A Product that also carries a pattern's quantity and row id. The stock argument becomes the
 * Product's sortOrder value. Every other argument passes through unchanged, so renaming a Product
 * parameter needs the matching change here.
 */
@Keep
class CartPatternItem(
    ref: String,
    code: Long,
    name: String,
    description: String?,
    currency: Currency,
    discount: Double,
    stock: Int,
    brandRef: String,
    categoryRef: String,
    groupRef: String,
    basicUnit: String,
    basicPackRef: String,
    prices: List<Price>,
    packings: List<Packing>,
    isActive: Boolean,
    isDefective: Boolean,
    isOnOrder: Boolean,
    weight: BigDecimal,
    volume: BigDecimal,
    warrantyDays: Int,
    type: String,
    compositions: List<CompositionProduct>?,
    analogs: List<Analog>?,
    imageUrl: String?,
    isWeighted: Boolean,
    val quantity: BigDecimal,
    val id: Long,
) : Product(
    ref = ref,
    vendorCode = code,
    name = name,
    sdCode = description,
    currency = currency,
    coefficient = discount,
    sortOrder = stock,
    brandRef = brandRef,
    categoryRef = categoryRef,
    groupRef = groupRef,
    basicUnitName = basicUnit,
    basicUnitRef = basicPackRef,
    prices = prices,
    packings = packings,
    grate = isActive,
    fragile = isDefective,
    glass = isOnOrder,
    weight = weight,
    volume = volume,
    tradeCategoryId = warrantyDays,
    type = type,
    setComposition = compositions,
    analogs = analogs,
    art = imageUrl,
    isIgnoreWholesaleRate = isWeighted
)
