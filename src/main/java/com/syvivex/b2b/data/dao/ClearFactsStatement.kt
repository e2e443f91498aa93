/*
 * Supplies Room with a shared, reusable statement that deletes every row of new_fact.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearFactsStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String = "DELETE FROM new_fact"
}
