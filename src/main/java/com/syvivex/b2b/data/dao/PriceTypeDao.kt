/*
 * Room data access for the price_type table: an observable list of all its rows and a full replace
 * of its contents.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.PriceType

@Dao
abstract class PriceTypeDao{
    @Query("DELETE FROM price_type")
    abstract fun clear()

    @Query("SELECT * FROM price_type")
    abstract fun getProductPrices(): LiveData<List<PriceType>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(ref: ArrayList<PriceType>)

    /**
     * Both steps run in one transaction, so a failed insert rolls back the delete.
     */
    @Transaction
    open fun clearInsert(items: ArrayList<PriceType>) {
        clear()
        insert(items)
    }
}
