/*
 * Supplies the SQL text for a reusable statement that removes all rows from the shipment table.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class ClearShipmentsQuery(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String {
    val _query: String = "DELETE FROM shipment"
    return _query
  }
}
