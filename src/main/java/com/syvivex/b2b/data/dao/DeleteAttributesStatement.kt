/*
 * A reusable statement that empties the attributes table, removing every row.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAttributesStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE FROM attributes"
}
