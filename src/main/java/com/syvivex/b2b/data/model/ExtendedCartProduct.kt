/*
 * Declares a cart entry that exposes its CartProduct along with price policies, and brands,
 * policies and currencies keyed by string for its composition.
 */
package com.syvivex.b2b.data.model

import com.syvivex.b2b.data.enums.Currency

interface ExtendedCartProduct {

    /**
     * The only mutable member, so implementers need writable state behind it.
     */
    var isBlocked: Boolean

    fun product(): CartProduct

    val viewType: Product.ViewType

    val policies: List<PricePolicy>

    val compositionBrands: Map<String, Brand>

    val compositionPolicies: Map<String, PricePolicy>

    val compositionCurrency: Map<String, Currency>
}
