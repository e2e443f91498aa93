/*
 * Writes a BrandGroup to brand_group through UPDATE OR REPLACE keyed by id, storing its booleans
 * as 1 or 0.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.BrandGroup;

public final class BrandGroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<BrandGroup> {
  public BrandGroupUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR REPLACE `brand_group` SET `id` = ?,`name` = ?,`sortOrder` = ?,`available` = ?,`defectiveAvailable` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, BrandGroup entity) {
    // id is bound twice: at position 1 as the new value and at position 6 as the WHERE key, so a
    // row keeps its own id.
    statement.bindLong(1, entity.getId());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    statement.bindLong(3, entity.getSortOrder());
    final int _tmp;
    _tmp = entity.getAvailable() ? 1 : 0;
    statement.bindLong(4, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.getDefectiveAvailable() ? 1 : 0;
    statement.bindLong(5, _tmp_1);
    statement.bindLong(6, entity.getId());
  }
}
