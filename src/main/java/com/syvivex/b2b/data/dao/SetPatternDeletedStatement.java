/*
 * Soft-deletes a pattern. It binds sync, then deletedAt, then id, and the row stays in
 * cart_pattern along with its items.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetPatternDeletedStatement extends SharedSQLiteStatement {
  public SetPatternDeletedStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE cart_pattern SET sync=?, deletedAt=? WHERE id=?";
  }
}
