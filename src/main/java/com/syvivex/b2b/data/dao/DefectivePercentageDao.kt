/*
 * Replaces the whole defective_percentage table with a fresh list and reads it back in full.
 */
package com.syvivex.b2b.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.DefectivePercentage

@Dao
abstract class DefectivePercentageDao {

    /**
     * Delete and insert share one transaction, so a failed insert restores the previous rows.
     */
    @Transaction
    open fun clearInsert(defectivePercentageList: List<DefectivePercentage>) {
        clear()
        insert(defectivePercentageList)
    }

    @Query("DELETE FROM defective_percentage")
    abstract fun clear()

    @Query("SELECT * FROM defective_percentage")
    abstract fun getDefectivePercentage(): ArrayList<DefectivePercentage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(defectivePercentageList: List<DefectivePercentage>)

}
