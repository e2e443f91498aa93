/*
 * Shared delete with no WHERE clause, so each execution empties the whole delivery_cart_item
 * table.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDeliveryCartItemsStatement extends SharedSQLiteStatement {
  public DeleteDeliveryCartItemsStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM delivery_cart_item";
  }
}
