/*
 * Room data-access interface for the blocked_brand table: bulk insert that replaces on conflict,
 * wipe, wipe-then-insert, and lookup of one row by ref.
 */
package com.syvivex.b2b.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvivex.b2b.data.model.BlockedBrand

@Dao
interface BlockedBrandDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlockedBrands(brands: List<BlockedBrand>)

    @Query("DELETE FROM blocked_brand")
    fun clearAll()

    /**
     * Clearing runs first, so afterwards the table holds only the given list.
     */
    fun cleanInsert(brands: List<BlockedBrand>) {
        clearAll()
        insertBlockedBrands(brands)
    }

    @Query("SELECT * FROM blocked_brand WHERE blocked_brand.ref = :ref")
    fun get(ref: String?): BlockedBrand?
}
