/*
 * Supplies Room with the SQL and binding to delete one cart_pattern row by its id. Only the
 * entity's id is read, so the other fields of the object passed in have no effect.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.CartPattern;

public final class CartPatternDeletionAdapter extends EntityDeletionOrUpdateAdapter<CartPattern> {
  public CartPatternDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `cart_pattern` WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement stmt, CartPattern value) {
    stmt.bindLong(1, value.getId());
  }
}
