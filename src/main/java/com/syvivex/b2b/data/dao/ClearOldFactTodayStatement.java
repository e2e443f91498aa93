/*
 * Supplies Room with a reusable DELETE that removes the fact_today rows whose timestamp is below
 * the single bound parameter.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearOldFactTodayStatement extends SharedSQLiteStatement {
  public ClearOldFactTodayStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM fact_today WHERE timestamp < ?";
    return _query;
  }
}
