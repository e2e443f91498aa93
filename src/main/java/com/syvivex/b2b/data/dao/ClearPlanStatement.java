/*
 * Supplies Room with a reusable DELETE that empties the plan table; each execution removes every
 * row, with no filter.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearPlanStatement extends SharedSQLiteStatement {
  public ClearPlanStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM plan";
    return _query;
  }
}
