package com.syvivex.b2b.util.analytics

import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.CartProductWithPolicies
import com.syvivex.b2b.data.model.Category

/**
 * A cart line with what a view_cart item needs: its category, brand and retail price in UAH.
 */
class AnalyticContainer(
    val cartProduct: CartProductWithPolicies,
    val category: Category,
    val brand: Brand,
    val price: Double
)
