/*
 * Supplies Room with a reusable DELETE that empties fact_today; each execution removes every row,
 * whatever its timestamp.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearFactTodayStatement extends SharedSQLiteStatement {
  public ClearFactTodayStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM fact_today";
    return _query;
  }
}
