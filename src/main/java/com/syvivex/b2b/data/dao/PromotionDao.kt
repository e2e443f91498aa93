/*
 * Declares the Room queries for the promotion table; clearInsert runs clear then insert in one
 * transaction, so a failed insert leaves the earlier rows in place.
 */
package com.syvivex.b2b.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.Promotion

@Dao
abstract class PromotionDao {
    @Query("DELETE FROM promotion")
    abstract fun clear()

    @Query("SELECT * FROM promotion")
    abstract fun getPromotions(): ArrayList<Promotion>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(list: ArrayList<Promotion>)

    @Transaction
    open fun clearInsert(list: ArrayList<Promotion>) {
        clear()
        insert(list)
    }
}
