/*
 * Binds Barcode entities into an insert on the barcode table, used by the DAO's batch insert.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.barcode.Barcode;

public final class BarcodeInsertionAdapter extends EntityInsertionAdapter<Barcode> {
  public BarcodeInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a conflict throw; nullif(?, 0) turns an id of 0 into NULL, so id 0 stores
    // NULL and id 7 stores 7.
    return "INSERT OR ABORT INTO `barcode` (`id`,`ref`,`barcode`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Barcode value) {
    stmt.bindLong(1, value.getId());
    if (value.getRef() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getRef());
    }
    if (value.getBarcode() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getBarcode());
    }
  }
}
