/*
 * A reusable statement that empties the product_index table of every row.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteProductIndexStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE FROM product_index"
}
