/*
 * Supplies the SQL for a shared prepared statement that deletes every row of region. It is
 * compiled once and reused through acquire and release.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RegionClearStatement extends SharedSQLiteStatement {
  public RegionClearStatement(RoomDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "DELETE FROM region";
    return _query;
  }
}
