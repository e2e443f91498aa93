/*
 * Turns products, cart lines and order lines into Google Analytics 4 e-commerce events, sent
 * through the inherited firebaseAnalytics. Each public method maps its input to item bundles with
 * item and passes them to logItems. logItems wraps them in one event bundle with a fixed currency
 * and a value summed from those items. The single-product events always use quantity 1.0, and only
 * purchase adds a transaction id through the extra block.
 */
package com.syvivex.b2b.util.analytics

import android.content.Context
import android.os.Bundle
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Product

/**
 * The e-commerce events of Google Analytics 4 (view_item, add_to_cart, remove_from_cart,
 * view_cart, purchase), logged through Firebase Analytics.
 */
class GoogleAnalyticsHandler(context: Context) : FirebaseAnalyticsHandler(context) {

    fun viewItem(product: Product, category: Category, brand: Brand?, price: Double) =
        logItems("view_item", listOf(item(product.ref, product.name, category, brand, price, 1.0)))

    fun addToCart(product: Product, category: Category, brand: Brand?, price: Double) =
        logItems("add_to_cart", listOf(item(product.ref, product.name, category, brand, price, 1.0)))

    fun removeFromCart(product: Product, category: Category, brand: Brand?, price: Double) =
        logItems("remove_from_cart", listOf(item(product.ref, product.name, category, brand, price, 1.0)))

    fun viewCart(list: List<AnalyticContainer>) =
        logItems("view_cart", list.map {
            // The quantity comes from the cart product's product, not from the container.
            item(it.cartProduct.product.ref, it.cartProduct.product.name, it.category, it.brand, it.price,
                it.cartProduct.product.quantity.toDouble())
        })

    fun purchase(orderId: String, list: List<AnalyticPurchaseContainer>) =
        logItems("purchase", list.map {
            // proceeds is the line total, so the unit price is proceeds per unit.
            val quantity = it.item.quantity.toDouble()
            val proceeds = it.item.proceeds.toDouble()
            // Example: proceeds 300 for quantity 4 give a price of 75.0. With quantity 0 the price
            // stays 300, and the line adds 0 to value.
            item(it.product.ref, it.product.name, it.category, it.brand,
                if (quantity > 0) proceeds / quantity else proceeds, quantity)
        }) { putString("transaction_id", orderId) }

    private fun item(ref: String, name: String, category: Category, brand: Brand?, price: Double, quantity: Double) =
        Bundle().apply {
            putString("item_id", ref)
            putString("item_name", name)
            putString("item_category", category.name)
            // A null brand is stored as a null item_brand string.
            putString("item_brand", brand?.name)
            putDouble("price", price)
            putDouble("quantity", quantity)
        }

    private fun logItems(event: String, items: List<Bundle>, extra: Bundle.() -> Unit = {}) {
        firebaseAnalytics.logEvent(event, Bundle().apply {
            // Every event gets the same currency, whatever the products are.
            putString("currency", "UAH")
            // The sum reads price and quantity back from the item bundles. For example, items
            // (75.0, 4) and (20.0, 1) give 320.0.
            putDouble("value", items.sumOf { it.getDouble("price") * it.getDouble("quantity") })
            putParcelableArrayList("items", ArrayList(items))
            // extra runs last, so a key it writes replaces any of the keys set above.
            extra()
        })
    }
}
