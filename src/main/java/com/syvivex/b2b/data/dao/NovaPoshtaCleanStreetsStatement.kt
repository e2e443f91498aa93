/*
 * Holds a reusable compiled statement that deletes every row of np_street when executed.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class NovaPoshtaCleanStreetsStatement(
  db: RoomDatabase
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String = "DELETE FROM np_street"
}
