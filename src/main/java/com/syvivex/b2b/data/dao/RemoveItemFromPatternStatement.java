/*
 * A reusable statement that deletes a single pattern_item row by id. The parent cart_pattern row
 * and its other items remain.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RemoveItemFromPatternStatement extends SharedSQLiteStatement {
  public RemoveItemFromPatternStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM pattern_item WHERE id=?";
  }
}
