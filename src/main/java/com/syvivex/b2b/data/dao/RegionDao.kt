/*
 * Room DAO for regions; clearInsert empties and refills the table in one transaction, and
 * getRegions re-emits the list to active observers when the table changes.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.Region

@Dao
interface RegionDao {
    @Transaction
    fun clearInsert(list: List<Region>) {
        clear()
        insert(list)
    }

    @Insert
    fun insert(regions: List<Region>)

    @Query("DELETE FROM region")
    fun clear()

    @Query("SELECT * FROM region")
    fun getRegions(): LiveData<List<Region>>
}
