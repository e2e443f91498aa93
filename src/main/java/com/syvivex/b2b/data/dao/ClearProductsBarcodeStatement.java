/*
 * Shared statement that removes every product_barcode row, with no parameters to bind before each
 * execution.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearProductsBarcodeStatement extends SharedSQLiteStatement {
  public ClearProductsBarcodeStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM product_barcode";
  }
}
