/*
 * Room data access for price policies, looked up by product ref, and for the complementary product
 * list, which is replaced as a whole.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.ComplementaryProduct
import com.syvivex.b2b.data.model.PricePolicy

@Dao
abstract class PricePolicyDao {
    @Query("DELETE FROM price_policy")
    abstract fun clearProductPrices()

    @Query("DELETE FROM complementary_product")
    abstract fun clearComplementaryProducts()

    /**
     * LIMIT 1 returns one row when several policies share a productRef, and null when none is
     * stored.
     */
    @Query("SELECT * FROM price_policy WHERE productRef=:productRef LIMIT 1")
    abstract fun getPricePolicyByProductRefDirectly(productRef:String) : PricePolicy?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductPrices(items: List<PricePolicy>)

    /**
     * REPLACE overwrites any stored row that has a conflicting key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertComplementaryProducts(items: ArrayList<ComplementaryProduct>)

    /**
     * The delete and the insert share one transaction, so a failed insert rolls back the delete
     * and the old rows remain.
     */
    @Transaction
    open fun clearInsertComplementaryProducts(items: ArrayList<ComplementaryProduct>) {
        clearComplementaryProducts()
        insertComplementaryProducts(items)
    }

    @Query("SELECT * FROM price_policy WHERE productRef=:productRef LIMIT 1")
    abstract fun getPricePolicyByProductRefDirectlyNullable(productRef:String) : PricePolicy?

    @Query("SELECT * FROM price_policy WHERE productRef=:productRef")
    abstract fun getPricePolicyByProductRef(productRef:String) : LiveData<List<PricePolicy>>

    @Query("SELECT * FROM complementary_product")
    abstract fun getComplementaryProducts() : ArrayList<ComplementaryProduct>

}
