/*
 * Supplies Room with a reusable DELETE that empties plan_fact_rates; each execution removes every
 * stored rate row, with no filter.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearPlanFactRatesStatement extends SharedSQLiteStatement {
  public ClearPlanFactRatesStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM plan_fact_rates";
    return _query;
  }
}
