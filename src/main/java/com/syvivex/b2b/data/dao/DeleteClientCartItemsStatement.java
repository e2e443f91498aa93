/*
 * Shared delete of every cart_item row for one client, whose ref the caller binds at index 1.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteClientCartItemsStatement extends SharedSQLiteStatement {
  public DeleteClientCartItemsStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM cart_item WHERE clientRef=?";
  }
}
