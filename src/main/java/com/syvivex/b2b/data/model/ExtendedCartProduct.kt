package com.syvivex.b2b.data.model

import com.syvivex.b2b.data.enums.Currency

/**
 * Every member is abstract, and isBlocked is a var, so implementers must provide a setter.
 */
interface ExtendedCartProduct {

    var isBlocked: Boolean

    fun product(): CartProduct

    fun getViewType(): Product.ViewType

    fun getPolicies(): List<PricePolicy>

    fun getCompositionBrands(): Map<String, Brand>

    fun getCompositionPolicies(): Map<String, PricePolicy>

    fun getCompositionCurrency(): Map<String, Currency>
}
