/*
 * Shared statement that deletes every row of the barcode table; callers acquire it, execute it,
 * then release it.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearBarcodesStatement extends SharedSQLiteStatement {
  public ClearBarcodesStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM barcode";
  }
}
