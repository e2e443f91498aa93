/*
 * Rewrites every column of an existing cart_pattern row, matched by id, from a CartPattern. With
 * OR REPLACE, another row that would break a uniqueness constraint during the update is removed in
 * favour of this one.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.CartPattern;

public final class CartPatternUpdateAdapter extends EntityDeletionOrUpdateAdapter<CartPattern> {
  public CartPatternUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // The same id fills both the SET list and the WHERE clause, so the key itself never changes.
    // Placeholders 1 to 8 follow the insert's column order.
    return "UPDATE OR REPLACE `cart_pattern` SET `name` = ?,`clientRef` = ?,`updatedAt` = ?,`id` = ?,`deletedAt` = ?,`sync` = ?,`description` = ?,`guid` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement stmt, CartPattern value) {
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    if (value.getClientRef() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getClientRef());
    }
    stmt.bindLong(3, value.getUpdatedAt());
    stmt.bindLong(4, value.getId());
    if (value.getDeletedAt() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getDeletedAt());
    }
    stmt.bindLong(6, value.getSync() ? 1L : 0L);
    if (value.getDescription() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getDescription());
    }
    if (value.getGuid() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getGuid());
    }
    // Placeholder 9 is the WHERE id, so an id with no matching row updates nothing.
    stmt.bindLong(9, value.getId());
  }
}
