/*
 * Binds PriceType entities into an INSERT OR REPLACE on price_type, so a conflicting row is
 * replaced; a null ref or name is bound as SQL NULL.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.PriceType;

public final class PriceTypeInsertionAdapter extends EntityInsertionAdapter<PriceType> {
  public PriceTypeInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // There is no id column here, so there is no nullif handling; the values are bound as given.
    return "INSERT OR REPLACE INTO `price_type` (`ref`,`name`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PriceType value) {
    if (value.getRef() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getRef());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
  }
}
