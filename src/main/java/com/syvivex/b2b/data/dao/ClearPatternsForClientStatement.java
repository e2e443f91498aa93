/*
 * Holds the reusable statement that deletes every cart_pattern row of one clientRef. It does not
 * touch rows in pattern_item.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearPatternsForClientStatement extends SharedSQLiteStatement {
  public ClearPatternsForClientStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM cart_pattern WHERE clientRef=?";
  }
}
