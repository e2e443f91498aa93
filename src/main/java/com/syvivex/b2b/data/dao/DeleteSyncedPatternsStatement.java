/*
 * Permanently removes cart_pattern rows that are flagged synced and soft-deleted. A NULL deletedAt
 * fails the comparison, so live rows stay.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSyncedPatternsStatement extends SharedSQLiteStatement {
  public DeleteSyncedPatternsStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM cart_pattern WHERE sync == 1 AND deletedAt > 0";
  }
}
