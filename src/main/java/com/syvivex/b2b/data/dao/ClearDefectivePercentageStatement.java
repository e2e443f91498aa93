/*
 * Shared statement that empties the defective_percentage table, reused by acquiring and releasing
 * it around each execution.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearDefectivePercentageStatement extends SharedSQLiteStatement {
  public ClearDefectivePercentageStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM defective_percentage";
  }
}
