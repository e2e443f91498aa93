/*
 * Supplies the SQL text for a reusable statement that deletes every row of return_invoice, with no
 * filter.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class ClearReturnInvoicesQuery(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String {
    val _query: String = "DELETE FROM return_invoice"
    return _query
  }
}
