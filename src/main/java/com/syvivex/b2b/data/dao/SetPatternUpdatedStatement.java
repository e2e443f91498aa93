/*
 * Stamps a pattern's updatedAt and sync flag by id. Parameters bind as sync, updatedAt, then id,
 * and no other column changes.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetPatternUpdatedStatement extends SharedSQLiteStatement {
  public SetPatternUpdatedStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE cart_pattern SET sync=?, updatedAt=? WHERE id=?";
  }
}
