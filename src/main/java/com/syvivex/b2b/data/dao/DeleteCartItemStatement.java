/*
 * Shared delete of a client's cart_item rows for one product; productRef binds at index 1 and
 * clientRef at index 2.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCartItemStatement extends SharedSQLiteStatement {
  public DeleteCartItemStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM cart_item WHERE productRef=? AND clientRef=?";
  }
}
