/*
 * Turns a ProductUnit into one row of product_unit for the base insertion adapter, which reuses
 * the compiled INSERT for each entity it is given.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.ProductUnit;

public final class ProductUnitInsertionAdapter extends EntityInsertionAdapter<ProductUnit> {
  public ProductUnitInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public String createQuery() {
    // OR REPLACE means a row that clashes on a unique or primary key is deleted and replaced
    // rather than failing the insert.
    return "INSERT OR REPLACE INTO `product_unit` (`ref`,`name`) VALUES (?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final ProductUnit entity) {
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
