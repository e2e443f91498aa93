/*
 * Supplies the DELETE-by-id SQL for the reusable statement that removePendingOrder acquires, binds
 * with one id and releases.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class RemovePendingOrderStatement(
  db: RoomDatabase
  ) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String {
    val _query: String = "DELETE FROM pending_order WHERE id=?"
    return _query
  }
}
