/*
 * A Room query result that embeds one CartProduct's columns and loads every PricePolicy row whose
 * productRef equals the product's ref. The @Ignore fields are never persisted. They start empty or
 * false and are filled in at runtime.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

import com.syvivex.b2b.data.enums.Currency

@Keep
class CartProductWithPolicies() : ExtendedCartProduct {

    @Embedded
    lateinit var product: CartProduct

    /**
     * The join is from the embedded product's ref column to PricePolicy.productRef. Reading the
     * lateinit property before Room assigns it throws.
     */
    @Relation(
        entity = PricePolicy::class,
        parentColumn = "ref",
        entityColumn = "productRef"
    )
    override lateinit var policies: List<PricePolicy>

    @Ignore
    override var isBlocked: Boolean = false

    /**
     * This is computed from product.type on every read, so product must already be set.
     */
    override val viewType: Product.ViewType
        get() = product.type.toViewType()

    override fun product(): CartProduct = product

    /**
     * The three composition maps are keyed by String and begin empty for every instance.
     */
    @Ignore
    override var compositionPolicies : MutableMap<String, PricePolicy> = mutableMapOf()

    @Ignore
    override var compositionBrands: MutableMap<String, Brand> = mutableMapOf()

    @Ignore
    override var compositionCurrency: MutableMap<String, Currency> = mutableMapOf()
}
