/*
 * Room DAO for a client's saved cart patterns and their items. Patterns can be read as LiveData
 * for the UI or directly as lists. Items can be added, edited or removed, and a separate call
 * marks the parent pattern as updated and not yet synced. getPatternProducts joins each item with
 * its reserved product, stock data and brand pricing fields.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.CartPattern
import com.syvivex.b2b.data.model.CartPatternWithCount
import com.syvivex.b2b.data.model.PatternItem
import com.syvivex.b2b.data.model.PatternProductWithPolicies
import java.math.BigDecimal
import java.util.ArrayList

@Dao
interface PatternsDao {

    /**
     * The correlated subquery counts each pattern's items, so a pattern with no items gets a count
     * of 0. Rows with a deletedAt value are not filtered out here.
     */
    @Query("SELECT p.*, (SELECT COUNT(*) FROM pattern_item WHERE pattern_item.patternId=p.id) AS count FROM cart_pattern p WHERE p.clientRef=:clientRef")
    fun getCartPatterns(clientRef: String): LiveData<List<CartPatternWithCount>>

    /**
     * Returns the number of rows deleted: 1 if the item existed, 0 otherwise.
     */
    @Query("DELETE FROM pattern_item WHERE id=:patternItemId")
    fun removeItemFromPattern(patternItemId: Long): Int

    @Query("SELECT p.*, (SELECT COUNT(*) FROM pattern_item WHERE pattern_item.patternId=p.id) AS count FROM cart_pattern p WHERE p.clientRef=:clientRef")
    fun getCartPatternsDirectly(clientRef: String): ArrayList<CartPattern>

    fun removeCartPatternById(patternId: Long, id: Long) {}

    /**
     * Returns the row id. With REPLACE, an existing row with the same key is deleted and inserted
     * again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartPattern(cartPattern: CartPattern): Long

    @Query("SELECT * FROM cart_pattern WHERE id=:patternId")
    fun getCartPatternById(patternId: Long): LiveData<CartPattern>

    /**
     * The name is matched with LIKE, so any % or _ in it acts as a wildcard. SQLite compares ASCII
     * letters without regard to case.
     */
    @Query("SELECT * FROM cart_pattern WHERE name LIKE :name AND clientRef=:clientRef")
    fun getCartPatternByNameAndClientRef(name: String, clientRef: String): ArrayList<CartPattern>

    @Query("SELECT * FROM pattern_item WHERE patternId=:patternId")
    fun getPatternItemsDirectly(patternId: Long): ArrayList<PatternItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartPatternItems(items: List<PatternItem>)

    /**
     * The INNER JOIN drops items whose product has no reserved_product row. The LEFT JOINs keep
     * items that lack oddments or a brand, leaving those columns null. `available` counts the
     * product rows with the item's ref, so it is 0 when the product is absent.
     */
    @Query("""
            SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse as oddments, oddments.total AS total,
                (SELECT COUNT(*) FROM  product WHERE item.productRef=product.ref) AS available,
                brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent, 
                brand.policyDiscountEnabled AS policyDiscountEnabled
                FROM pattern_item item
                INNER JOIN reserved_product ON reserved_product.ref=item.productRef
                LEFT JOIN oddments ON oddments.productRef=item.productRef
                LEFT JOIN brand ON reserved_product.brandRef=brand.ref
                WHERE item.patternId=:patternId""")
    @Transaction
    fun getPatternProducts(patternId: Long): ArrayList<PatternProductWithPolicies>

    /**
     * Overwrites all four fields at once; manualPriceRef may be null, but the other values may
     * not.
     */
    @Query("""UPDATE pattern_item SET quantity=:quantity, manualPriceRef=:manualPriceRef,
            manualDiscount=:manualDiscount, manualPrice=:manualPrice WHERE id=:patternItemId""")
    fun updatePattern(patternItemId: Long, quantity: BigDecimal, manualPriceRef: String?, manualDiscount: BigDecimal, manualPrice: BigDecimal)

    /**
     * isSync defaults to false, so a plain call with a timestamp marks the pattern as needing
     * sync.
     */
    @Query("UPDATE cart_pattern SET sync=:isSync, updatedAt=:updateAt WHERE id=:patternId")
    fun setPatternUpdated(patternId: Long, updateAt: Long, isSync: Boolean = false)

    @Query("SELECT * FROM pattern_item WHERE id=:itemId")
    fun getPatternItemDirectly(itemId: Long): PatternItem?

    @Query("SELECT * FROM pattern_item WHERE productRef=:refProduct")
    fun getPatternItemDirectlyByRef(refProduct: String): PatternItem?

    @Query("DELETE FROM cart_pattern WHERE clientRef=:clientRef")
    fun clearPatternsForClient(clientRef: String): Int

    /**
     * Unlike getCartPatterns, this counts only patterns whose deletedAt is null.
     */
    @Query("SELECT COUNT(*) FROM cart_pattern WHERE clientRef=:clientRef AND deletedAt IS NULL")
    fun getPatternsCount(clientRef: String): LiveData<Int>
}
