/*
 * Reads, clears and upserts product_unit rows; clearInsert swaps the whole table's contents for a
 * new list.
 */
package com.syvivex.b2b.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.syvivex.b2b.data.model.ProductUnit

@Dao
abstract class ProductUnitDao {
  @Query("SELECT * FROM product_unit") abstract fun getProductUnits(): ArrayList<ProductUnit>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(models: ArrayList<ProductUnit>)

  @Query("DELETE FROM product_unit") abstract fun clear()

  /**
   * Running clear and insert in one transaction means a failed insert rolls back the delete and
   * the old rows remain.
   */
  @Transaction
  open fun clearInsert(models: ArrayList<ProductUnit>) {
    clear()
    insert(models)
  }
}
