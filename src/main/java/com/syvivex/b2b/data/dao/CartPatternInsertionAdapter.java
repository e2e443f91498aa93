/*
 * Writes a CartPattern into cart_pattern as an insert that replaces any row with a conflicting
 * key. Room takes the SQL from createQuery and calls bind once per entity, filling the eight
 * placeholders in the column order written there.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.CartPattern;

public final class CartPatternInsertionAdapter extends EntityInsertionAdapter<CartPattern> {
  public CartPatternInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif turns an id of 0 into NULL, so SQLite gives an unsaved pattern a new key, while a
    // nonzero id overwrites the row that has that id.
    return "INSERT OR REPLACE INTO `cart_pattern` (`name`,`clientRef`,`updatedAt`,`id`,`deletedAt`,`sync`,`description`,`guid`) VALUES (?,?,?,nullif(?, 0),?,?,?,?)";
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
    // sync is stored as 1 or 0, and the nullable strings and deletedAt are stored as SQL NULL when
    // absent.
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
  }
}
