/*
 * Supplies the SQL for a shared prepared statement that deletes every row of product_unit. The
 * base class compiles it once and hands it out through acquire and release.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductUnitClearStatement extends SharedSQLiteStatement {
  public ProductUnitClearStatement(RoomDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "DELETE FROM product_unit";
    return _query;
  }
}
