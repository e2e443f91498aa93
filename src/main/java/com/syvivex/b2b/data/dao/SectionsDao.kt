/*
 * Room queries for the sections table; clearInsert runs clear then insert in one transaction, so a
 * failing insert leaves the old rows, and REPLACE overwrites rows with colliding keys.
 */
package com.syvivex.b2b.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.Section

@Dao
abstract class SectionsDao {
    @Query("DELETE FROM sections")
    abstract fun clear()

    @Query("SELECT * FROM sections")
    abstract fun getSections(): ArrayList<Section>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(list: List<Section>)

    @Transaction
    open fun clearInsert(list: List<Section>) {
        clear()
        insert(list)
    }
}
