/*
 * Implements the price-type DAO over the price_type table: batch insert and full clear each run in
 * their own transaction, and clearInsert wraps the inherited implementation in one. Reads are
 * exposed as LiveData that Room's invalidation tracker re-runs whenever price_type changes, so
 * observers get a fresh list after each insert or clear.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.PriceType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class PriceTypeDao_Impl extends PriceTypeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PriceType> __insertionAdapterOfPriceType;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public PriceTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceType = new PriceTypeInsertionAdapter(__db);
    this.__preparedStmtOfClear = new ClearPriceTypeStatement(__db);
  }

  @Override
  public void insert(final ArrayList<PriceType> priceTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter uses INSERT OR REPLACE, so a price type whose key already exists overwrites
      // the stored row.
      __insertionAdapterOfPriceType.insert(priceTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearInsert(final ArrayList<PriceType> priceTypes) {
    // Any transactions opened by the inherited clearInsert nest inside this one, so an exception
    // commits nothing.
    __db.beginTransaction();
    try {
      super.clearInsert(priceTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after endTransaction, so the shared statement goes back to its pool even
    // when the delete fails.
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
  public LiveData<List<PriceType>> getProductPrices() {
    final String _sql = "SELECT * FROM price_type";
    final int _argCount = 0;
    // The same query object is reused for every re-run of the callable below, so it is not
    // released after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Observes only price_type and runs the callable outside a transaction each time the table is
    // invalidated while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"price_type"}, false, new Callable<List<PriceType>>() {
      @Override
      public List<PriceType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing ref or name column throws, and an empty table gives an empty list.
          final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<PriceType> _result = new ArrayList<PriceType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PriceType _item;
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
            _item = new PriceType(_tmpRef,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage-collected, since the
        // LiveData may query again at any time.
        _statement.release();
      }
    });
  }
}
