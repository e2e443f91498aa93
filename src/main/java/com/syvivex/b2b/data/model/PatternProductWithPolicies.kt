/*
 * Room query result that pairs an embedded PatternProduct with the PricePolicy rows whose
 * productRef matches the product's ref, exposed as an ExtendedCartProduct.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.syvivex.b2b.data.enums.Currency
import java.util.LinkedHashMap

@Keep
class PatternProductWithPolicies : ExtendedCartProduct {
    @Embedded
    lateinit var product: PatternProduct

    /**
     * Room fills this list after loading product; it is lateinit, so reading it earlier throws.
     */
    @Relation(entity = PricePolicy::class, parentColumn = "ref", entityColumn = "productRef")
    override lateinit var policies: List<PricePolicy>

    /**
     * Room does not fill the Ignore fields, so these maps start empty and LinkedHashMap keeps the
     * order of insertion.
     */
    @Ignore
    override var compositionPolicies: MutableMap<String, PricePolicy> = LinkedHashMap()

    @Ignore
    override var compositionCurrency: MutableMap<String, Currency> = LinkedHashMap()

    @Ignore
    override var compositionBrands: MutableMap<String, Brand> = LinkedHashMap()

    @Ignore
    override var isBlocked = false

    override fun product(): CartProduct = product

    override val viewType get() = product.type.toViewType()
}
