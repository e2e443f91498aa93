/*
 * Room data access for a per-client cart and a local table of reserved products. Cart rows are
 * addressed by product ref plus client ref. The cart-product queries join each cart row to its
 * reserved product, optional oddments stock and brand rates to build CartProductWithPolicies.
 * Transactional default methods combine the basic calls: one refreshes reserved rows from fresh
 * product data, and another deletes a client's cart row by row and then checks that it is empty.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.syvivex.b2b.data.model.CartItem
import com.syvivex.b2b.data.model.CartProductWithPolicies
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ReservedProduct
import com.syvivex.b2b.ui.asReserved

@Dao
interface CartDao {

    /**
     * LiveData variant: emits null while no matching row exists and emits again when cart_item
     * changes.
     */
    @Query("SELECT * FROM cart_item WHERE productRef=:productRef AND clientRef=:clientRef")
    fun getCartItemByRef(productRef: String?, clientRef: String?): LiveData<CartItem?>

    @Query("SELECT * FROM cart_item WHERE productRef=:productRef AND clientRef=:clientRef")
    fun getCartItemByRefDirectly(productRef: String?, clientRef: String?): CartItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartItem(cartItems: List<CartItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartItem(cartItem: CartItem)

    @Update
    fun updateCartItem(cartItem: CartItem)

    /**
     * Empties delivery_cart_item, a separate table from cart_item, and returns the number of
     * deleted rows.
     */
    @Query("DELETE FROM delivery_cart_item")
    fun removeDeliveryCartItems(): Int

    @Query("DELETE FROM cart_item WHERE productRef=:productRef AND clientRef=:clientRef")
    fun removeItemFromCart(productRef: String?, clientRef: String?): Int


    @Query("SELECT COUNT(*) FROM cart_item WHERE clientRef=:clientRef")
    fun getCartItemsCount(clientRef: String?): LiveData<Int?>

    @Query("SELECT * FROM cart_item WHERE clientRef=:clientRef")
    fun getCartItemsDirectly(clientRef: String?): ArrayList<CartItem>

    @Query("SELECT * FROM reserved_product")
    fun getReservedProducts(): ArrayList<ReservedProduct?>

    /**
     * The INNER JOIN drops cart rows with no reserved_product, while the LEFT JOINs keep rows that
     * lack oddments or brand data and leave those columns null. available counts product rows with
     * the item's ref, so 0 means the product is absent from the product table.
     */
    @Query("SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse AS oddments, oddments.total AS total,\n" +
            "            (SELECT COUNT(*) FROM  product WHERE item.productRef=product.ref) AS available,\n" +
            "            brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent, \n" +
            "            brand.policyDiscountEnabled AS policyDiscountEnabled\n" +
            "            FROM cart_item item\n" +
            "            INNER JOIN reserved_product ON item.productRef=reserved_product.ref\n" +
            "            LEFT JOIN oddments ON item.productRef=oddments.productRef\n" +
            "            LEFT JOIN brand ON reserved_product.brandRef=brand.ref\n" +
            "            WHERE clientRef=:clientRef")
    @Transaction
    fun getCurrentCartProductsDirectly(clientRef: String?): ArrayList<CartProductWithPolicies>

    @Query("SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse AS oddments, oddments.total AS total,\n" +
            "            (SELECT COUNT(*) FROM product WHERE item.productRef=product.ref) AS available,\n" +
            "            brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent, \n" +
            "            brand.policyDiscountEnabled AS policyDiscountEnabled\n" +
            "            FROM cart_item item\n" +
            "            INNER JOIN reserved_product ON item.productRef=reserved_product.ref\n" +
            "            LEFT JOIN oddments ON item.productRef=oddments.productRef\n" +
            "            LEFT JOIN brand ON reserved_product.brandRef=brand.ref\n" +
            "            WHERE item.clientRef=:clientRef AND item.productRef = :productRef")
    @Transaction
    fun getSingleCartProductDirectly(clientRef: String?, productRef: String?): CartProductWithPolicies?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReservedProduct(products: ReservedProduct?)

    // Refreshes only those products that are already reserved
    @Transaction
    fun updateReservedProducts(products: List<Product?>?) {
        val reservedProducts = getReservedProducts()
        // Builds the reserved ref set once so each product check is a set lookup; a null entry in
        // the stored list or in products makes !! throw.
        val reservedRefs = reservedProducts.map { it!!.ref }.toSet()
        for (product in products!!) {
            // Products that are not already reserved are skipped, so this call never adds reserved
            // rows.
            if (product!!.ref in reservedRefs)
                updateReservedProduct(product.asReserved())
        }

    }

    @Update
    fun updateReservedProduct(product: ReservedProduct?)

    @Transaction
    // Cleans cart database
    fun clearCart(clientRef: String?): Boolean {
        // A null client is rejected with an exception instead of being treated as an empty cart.
        if (clientRef == null) throw Exception("Getting cart items failed!")
        val cartItems = getCartItemsDirectly(clientRef)
        if (cartItems.isEmpty()) {
            return true
        }
        for (e in cartItems) {
            removeItemFromCart(e.productRef, clientRef)
        }
        // Reads the cart again after the deletes and returns true only if no row is left for this
        // client.
        return getCartItemsDirectly(clientRef).isEmpty()
    }
}
