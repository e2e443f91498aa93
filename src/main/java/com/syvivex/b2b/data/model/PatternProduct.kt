/*
 * Holds a product as it appears in a cart pattern. Every constructor argument except id and
 * patternId goes straight to the CartProduct base, so the pricing, stock, packing and client
 * fields work as they do in the cart. id and patternId stay here to identify the pattern row and
 * the pattern that owns it.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import com.syvivex.b2b.data.enums.Currency
import java.math.BigDecimal

/**
 * The super call passes arguments in a different order from the one declared here: quantity and
 * the manual price fields move after clientRef. Several parameters share a type, such as the
 * BigDecimal weight, volume and bnMarkupPercent, so a reordering mistake would still compile.
 */
@Keep
class PatternProduct(
    ref: String,
    sourceId: Long,
    name: String,
    shortName: String?,
    currency: Currency,
    price: Double,
    stock: Int,
    brandRef: String,
    categoryRef: String,
    groupRef: String,
    groupName: String?,
    quantity: BigDecimal,
    manualPriceRef: String?,
    manualDiscount: BigDecimal,
    manualPrice: BigDecimal,
    isManual: Boolean,
    priceId: Long?,
    priceValue: Double,
    discounts: Map<Long, Double>?,
    basicUnitName: String,
    basicUnitRef: String,
    prices: List<Price>,
    packings: List<Packing>,
    isAvailable: Boolean,
    isNew: Boolean,
    isTop: Boolean,
    currencyPrices: Map<Currency, BigDecimal>?,
    currencyCosts: Map<Currency, BigDecimal>?,
    bnMarkupPercent: BigDecimal,
    weight: BigDecimal,
    volume: BigDecimal,
    clientRef: String,
    isComposite: Boolean,
    minQuantity: Int?,
    type: String,
    compositions: List<CompositionProduct>?,
    analogs: List<Analog>?,
    vendorRef: String?,
    isDeleted: Boolean,
    val id: Long,
    val patternId: Long
) : CartProduct(
    ref, sourceId, name, shortName, currency, price, stock,
    brandRef, categoryRef, groupRef, groupName,
    basicUnitName, basicUnitRef, prices, packings, isAvailable,
    isNew, isTop, weight, volume, minQuantity, type, compositions,
    analogs, vendorRef, isDeleted, clientRef, quantity, manualPriceRef, manualDiscount, manualPrice,
    isManual, priceId, priceValue, discounts, isComposite, currencyPrices, currencyCosts, bnMarkupPercent
)
