/*
 * Extends Product with one cart line's state: the client ref, the ordered quantity, manual price
 * and discount overrides, availability, a stock total, and wholesale and retail rates per
 * currency. The catalog fields go straight to the Product constructor, with null in the slot after
 * categoryRef. The two helpers compare the quantity with total and test the inherited trade
 * category.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

import com.syvivex.b2b.data.enums.Currency

import java.math.BigDecimal

@Keep
open class CartProduct(
    ref: String, id: Long, name: String, code: String?,
    currency: Currency, sortOrder: Double, rank: Int, brandRef: String,
    categoryRef: String, groupRef: String, subRef: String?, basicUnitName: String,
    basicUnitRef: String, prices: List<Price>, packings: List<Packing>,
    isNew: Boolean, isPopular: Boolean, isSpecial: Boolean, weight: BigDecimal,
    volume: BigDecimal,
    stockCount: Int?, type: String, compositions: List<CompositionProduct>?,
    analogs: List<Analog>?, description: String?, isActive: Boolean,
    val clientRef: String,
    val quantity: BigDecimal,
    var manualPriceRef: String?,
    var manualDiscount: BigDecimal,
    var manualPrice: BigDecimal,
    val available: Boolean,
    val lastUpdate: Long?,
    val total: Double,
    var oddments: Map<Long, Double>?,
    val policyDiscountEnabled: Boolean,
    val wholesaleRates: Map<Currency, BigDecimal>?,
    val retailRates: Map<Currency, BigDecimal>?,
    val bnMarkupPercent: BigDecimal
) : Product(ref, id, name, code, currency, sortOrder, rank, brandRef, subRef, categoryRef, null, groupRef,
    basicUnitName, basicUnitRef, prices, packings, isNew, isPopular, isSpecial,
    weight, volume, stockCount, type, compositions, analogs, description, isActive) {


    /**
     * Converts total from Double to BigDecimal before comparing. For example, quantity 5 with
     * total 5.0 is enough, while quantity 6 is not.
     */
    fun isOddmentsEnough(): Boolean =
        quantity <= total.toBigDecimal()

    /**
     * Returns false when tradeCategoryId is null, and true only when it equals the TOP_PRODUCTS
     * value.
     */
    fun isTop()  =
        tradeCategoryId?.equals(Product.TradeCategory.TOP_PRODUCTS.value) ?: false




}
