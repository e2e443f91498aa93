/*
 * Tests the cart, pattern and pending-order DAOs on a database from openAppDatabase, each test
 * body running inside onWorker. The catalogue holds p1 and p2, and reserved rows exist for p1, p2
 * and a third ref, gone, that has no catalogue row. The cart test checks how cart items, reserved
 * products and policies join. The pattern test checks item counts and clearing. The pending-order
 * test checks that product quantities come from the stored order body.
 */
package com.syvivex.b2b.data.dao

import com.syvivex.b2b.data.model.CartItem
import com.syvivex.b2b.data.model.CartPattern
import com.syvivex.b2b.data.model.CartPatternWithCount
import com.syvivex.b2b.data.model.PatternItem
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.onWorker
import com.syvivex.b2b.data.openAppDatabase
import com.syvivex.b2b.data.product
import com.syvivex.b2b.data.putCatalog
import com.syvivex.b2b.network.CreateOrderBody
import com.syvivex.b2b.network.FormBody
import com.syvivex.b2b.network.ProductBody
import com.syvivex.b2b.ui.asReserved
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cart contents, reserved products, patterns and pending orders, on products reserved as the cart reserves them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartDaoTest {

    private val db = openAppDatabase().apply {
        putCatalog(product("p1"), product("p2"))
        // gone is reserved but never put in the catalogue; that is what lets the cart test see a
        // reserved product that is not available.
        onWorker { listOf(product("p1"), product("p2"), product("gone")).forEach { cartDao().insertReservedProduct(it.asReserved()) } }
    }
    private val cart = db.cartDao()

    /**
     * A cart row with the given quantity as a BigDecimal and zero for the two other amounts.
     */
    private fun item(client: String, ref: String, quantity: Int) =
        CartItem(client, ref, BigDecimal(quantity), null, BigDecimal.ZERO, BigDecimal.ZERO)

    @Test
    fun cartHoldsTheClientsReservedProductsWithPoliciesAndClearsOnlyThatClient() = onWorker {
        // c1 gets a catalogue product, a reserved product gone from the catalogue and a ref with
        // no reserved row. c2's item shows that clearCart leaves other clients alone.
        cart.insertCartItem(arrayListOf(item("c1", "p1", 2), item("c1", "gone", 1), item("c1", "unreserved", 1), item("c2", "p2", 3)))
        val products = cart.getCurrentCartProductsDirectly("c1").map { it!!.product }
        // items without a reserved row drop out; a product gone from the catalogue stays, not available
        assertEquals(listOf("p1" to true, "gone" to false), products.map { it.ref to it.available })
        // stripTrailingZeros makes this a value comparison: BigDecimal equals treats 2 and 2.00 as
        // different, and the stored quantity may come back with a scale.
        assertEquals(BigDecimal(2), products[0].quantity.stripTrailingZeros())
        // p1 has exactly one policy, the default one putCatalog inserted.
        assertEquals(1, cart.getSingleCartProductDirectly("c1", "p1")!!.policies.size)
        // a catalogue update refreshes only the products already reserved
        cart.updateReservedProducts(arrayListOf(product("p1").apply { name = "renamed" }, product("new")))
        // new does not appear, p1 takes the new name, and p2 and gone keep theirs.
        assertEquals(setOf("p1" to "renamed", "p2" to "Product p2", "gone" to "Product gone"),
            cart.getReservedProducts().map { it!!.ref to it.name }.toSet())
        assertTrue(cart.clearCart("c1"))
        // After c1 is cleared, c2 still has its single item.
        assertEquals(listOf("p2"), cart.getCartItemsDirectly("c2").map { it!!.productRef })
    }

    @Test
    fun patternsCountTheirItemsAndLoseThemWithThePattern() = onWorker {
        val patterns = db.patternsDao()
        // insertCartPattern returns the new pattern's id; both items carry it as their last field
        // to belong to weekly.
        val id = patterns.insertCartPattern(CartPattern("weekly", "c1"))
        patterns.insertCartPattern(CartPattern("empty", "c1"))
        patterns.insertCartPatternItems(arrayListOf(
            PatternItem(0, "c1", "p1", BigDecimal.ONE, null, BigDecimal.ZERO, BigDecimal.ZERO, id),
            PatternItem(0, "c1", "p2", BigDecimal.TEN, null, BigDecimal.ZERO, BigDecimal.ZERO, id)))
        // The cast fails with ClassCastException unless the rows are CartPatternWithCount. The
        // pattern with no items counts 0 rather than dropping out.
        assertEquals(mapOf("weekly" to 2, "empty" to 0),
            patterns.getCartPatternsDirectly("c1").associate { it.name to (it as CartPatternWithCount).count })
        assertEquals(setOf("p1", "p2"), patterns.getPatternProducts(id).map { it.product.ref }.toSet())
        // Clearing the client's patterns also removes their items, so reading by the old id gives
        // an empty list.
        patterns.clearPatternsForClient("c1")
        assertEquals(0, patterns.getPatternItemsDirectly(id).size)
    }

    @Test
    fun pendingOrderProductsTakeTheirQuantitiesFromTheOrder() = onWorker {
        // Two forms carry one product each. The pending products are gathered from both forms,
        // with the quantity of each ProductBody: 4 for p1 and 7 for p2.
        val body = CreateOrderBody(listOf(
            FormBody(1, 1, mapOf(), listOf(ProductBody("p1", BigDecimal(4), null, null, null))),
            FormBody(2, 1, mapOf(), listOf(ProductBody("p2", BigDecimal(7), null, null, null)))), "c1")
        val orders = db.pendingOrderDao()
        // insert returns the id the row was stored under, used to read the order back before
        // asking for its products.
        val order = orders.getPendingOrderByIdDirectly(orders.insert(PendingOrder(1L, "courier", PendingStatus.PENDING, 0, body)))!!
        assertEquals(mapOf("p1" to 4, "p2" to 7), orders.getPendingOrderProducts(order).associate { it.ref to it.quantity })
    }
}
