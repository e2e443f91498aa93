package com.syvivex.b2b.util.analytics

import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.DeliveryCartItem
import com.syvivex.b2b.data.model.Product

/**
 * An ordered line with its product, category and brand, for the purchase event.
 */
class AnalyticPurchaseContainer(
    val product: Product,
    val item: DeliveryCartItem,
    val category: Category,
    val brand: Brand
)
