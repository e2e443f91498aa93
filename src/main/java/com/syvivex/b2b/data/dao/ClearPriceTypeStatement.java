/*
 * Shared statement that deletes all price_type rows; it has no placeholders, so nothing is bound
 * before it runs.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearPriceTypeStatement extends SharedSQLiteStatement {
  public ClearPriceTypeStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM price_type";
  }
}
