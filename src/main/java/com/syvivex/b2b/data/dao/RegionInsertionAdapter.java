/*
 * Binds a Region's ref and name to the insert into region for the base adapter, which reuses one
 * compiled statement for every entity.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.Region;

public final class RegionInsertionAdapter extends EntityInsertionAdapter<Region> {
  public RegionInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public String createQuery() {
    // OR ABORT makes a key conflict throw and abort the statement instead of replacing the
    // existing row.
    return "INSERT OR ABORT INTO `region` (`ref`,`name`) VALUES (?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final Region entity) {
    // Parameters are 1-based and follow the column order in createQuery. Null fields are bound as
    // SQL NULL.
    if (entity.getRef() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.getRef());
    }
    if (entity.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.getName());
    }
  }
}
