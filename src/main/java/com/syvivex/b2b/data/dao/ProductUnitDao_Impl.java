/*
 * Writes and reads product units in the product_unit table through a Room database. Inserts go
 * through the insertion adapter and deletes through the shared clear statement, each inside its
 * own transaction. clearInsert wraps the inherited clearInsert in one outer transaction so that
 * its steps commit together. Reads are synchronous and return a freshly built list.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.ProductUnit;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class ProductUnitDao_Impl extends ProductUnitDao {
  public final RoomDatabase __db;

  public final ProductUnitInsertionAdapter __insertionAdapterOfProductUnit;

  public final ProductUnitClearStatement __preparedStmtOfClear;

  /**
   * The adapter and the clear statement are bound to the same database, so their work joins
   * whichever transaction is open on it.
   */
  public ProductUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductUnit = new ProductUnitInsertionAdapter(__db);
    this.__preparedStmtOfClear = new ProductUnitClearStatement(__db);
  }

  @Override
  public void insert(@NonNull final ArrayList<ProductUnit> units) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails, the exception skips setTransactionSuccessful, and endTransaction rolls
      // back the rows this call already inserted.
      __insertionAdapterOfProductUnit.insert(units);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, so it returns
    // for reuse whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void clearInsert(final ArrayList<ProductUnit> units) {
    // Any transaction begun inside the inherited method nests in this one. Nothing commits until
    // this outer transaction ends successfully, and a failure at any level rolls all of it back.
    __db.beginTransaction();
    try {
      super.clearInsert(units);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  @Override
  public ArrayList<ProductUnit> getProductUnits() {
    final String _sql = "SELECT * FROM product_unit";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Rows map to ProductUnit by ref and name, with SQL NULL becoming null. An empty table
      // yields an empty list.
      final ArrayList<ProductUnit> _result = new ArrayList<ProductUnit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductUnit _item;
        final String _tmpRef;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null;
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new ProductUnit(_tmpRef,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
