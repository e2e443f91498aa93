/*
 * Binds DefectivePercentage entities into an insert on defective_percentage, mapping nullable text
 * fields to SQL NULL and numeric fields to integers.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.DefectivePercentage;

public final class DefectivePercentageInsertionAdapter extends EntityInsertionAdapter<DefectivePercentage> {
  public DefectivePercentageInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE deletes a conflicting row and writes this one; nullif(?, 0) stores an id of 0 as
    // NULL, so id 0 gives NULL and id 5 stays 5.
    return "INSERT OR REPLACE INTO `defective_percentage` (`id`,`functionalRef`,`grade`,`groupRef`,`percent`,`priceTypeRef`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DefectivePercentage value) {
    stmt.bindLong(1, value.getId());
    // Each reference column binds NULL when the field is null, because bindString does not accept
    // null.
    if (value.getFunctionalRef() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getFunctionalRef());
    }
    stmt.bindLong(3, value.getGrade());
    if (value.getGroupRef() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getGroupRef());
    }
    stmt.bindLong(5, value.getPercent());
    if (value.getPriceTypeRef() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPriceTypeRef());
    }
  }
}
