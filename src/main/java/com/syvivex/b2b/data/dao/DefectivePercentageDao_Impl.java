/*
 * Implements the defective-percentage DAO over the defective_percentage table: a batch insert
 * through an adapter, a full clear through a shared DELETE statement, and a read of all rows into
 * a list. clearInsert runs the inherited clearInsert inside one transaction, while insert and
 * clear each open their own. Each write either commits fully or rolls back, since
 * setTransactionSuccessful is reached only when no exception is thrown.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.DefectivePercentage;

import java.util.ArrayList;
import java.util.List;

public final class DefectivePercentageDao_Impl extends DefectivePercentageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DefectivePercentage> __insertionAdapterOfDefectivePercentage;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public DefectivePercentageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefectivePercentage = new DefectivePercentageInsertionAdapter(__db);
    this.__preparedStmtOfClear = new ClearDefectivePercentageStatement(__db);
  }

  @Override
  public void insert(final List<DefectivePercentage> defectivePercentages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter uses INSERT OR REPLACE, so a row whose key already exists is replaced rather
      // than failing the batch.
      __insertionAdapterOfDefectivePercentage.insert(defectivePercentages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearInsert(final List<DefectivePercentage> defectivePercentages) {
    // The inherited clearInsert runs inside this transaction, so any transactions it opens nest in
    // it and an exception leaves nothing committed.
    __db.beginTransaction();
    try {
      super.clearInsert(defectivePercentages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it, in finally, so the shared statement
    // returns to its pool even if the delete throws.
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
  public ArrayList<DefectivePercentage> getDefectivePercentage() {
    final String _sql = "SELECT * FROM defective_percentage";
    // Pooled query object with zero arguments; it is released in finally alongside the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks any of these columns, so the query must
      // keep selecting all of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFunctionalRef = CursorUtil.getColumnIndexOrThrow(_cursor, "functionalRef");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfGroupRef = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRef");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfPriceTypeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTypeRef");
      // Sized from the row count; an empty table yields an empty list, never null.
      final ArrayList<DefectivePercentage> _result = new ArrayList<DefectivePercentage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefectivePercentage _item;
        final long _tmpId;
        // id is read as a long while grade and percent are read as ints; the text columns map SQL
        // NULL to null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFunctionalRef;
        if (_cursor.isNull(_cursorIndexOfFunctionalRef)) {
          _tmpFunctionalRef = null;
        } else {
          _tmpFunctionalRef = _cursor.getString(_cursorIndexOfFunctionalRef);
        }
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        final String _tmpGroupRef;
        if (_cursor.isNull(_cursorIndexOfGroupRef)) {
          _tmpGroupRef = null;
        } else {
          _tmpGroupRef = _cursor.getString(_cursorIndexOfGroupRef);
        }
        final int _tmpPercent;
        _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        final String _tmpPriceTypeRef;
        if (_cursor.isNull(_cursorIndexOfPriceTypeRef)) {
          _tmpPriceTypeRef = null;
        } else {
          _tmpPriceTypeRef = _cursor.getString(_cursorIndexOfPriceTypeRef);
        }
        _item = new DefectivePercentage(_tmpId,_tmpFunctionalRef,_tmpGrade,_tmpGroupRef,_tmpPercent,_tmpPriceTypeRef);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
