/*
 * Pairs an embedded DeliveryProduct with its PricePolicy rows, which Room loads through the
 * relation, and serves both through the ExtendedCartProduct interface.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.syvivex.b2b.data.enums.Currency

@Keep
open class DeliveryProductWithPolicies: ExtendedCartProduct
{
    @Ignore
    override var isBlocked: Boolean = false
    
    // Room matches each policy's productRef against the embedded product's ref column.
    @Relation(
        entity = PricePolicy::class,
        parentColumn = "ref",
        entityColumn = "productRef",
    )
    // Reading this before Room fills it throws UninitializedPropertyAccessException.
    override lateinit var policies: MutableList<PricePolicy>
    
    @Embedded
    lateinit var product: DeliveryProduct
    
    // Ignored by Room, so this starts empty and is never loaded from the database.
    @Ignore
    override var compositionPolicies: MutableMap<String, PricePolicy> = mutableMapOf()
    @Ignore
    override var compositionCurrency: MutableMap<String, Currency> = mutableMapOf()
    @Ignore
    override var compositionBrands: MutableMap<String, Brand> = mutableMapOf()
    
    // Recomputed from product.type on each read, so product must already be set.
    override val viewType: Product.ViewType
        get() = product.type.toViewType()
    
    override fun product(): CartProduct =
        product
}
