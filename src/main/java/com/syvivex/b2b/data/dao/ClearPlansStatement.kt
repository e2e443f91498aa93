/*
 * Supplies Room with a shared, reusable statement that deletes every row of new_plan.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearPlansStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String = "DELETE FROM new_plan"
}
