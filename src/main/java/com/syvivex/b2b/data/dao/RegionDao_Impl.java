/*
 * Reads and writes the region table through a Room database. Inserts use the insertion adapter and
 * deletes use the shared clear statement, each in its own transaction. clearInsert runs clear and
 * then insert inside one outer transaction, so the table is either replaced as a whole or left as
 * it was. getRegions returns LiveData that reloads the whole table whenever region changes.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.model.Region;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RegionDao_Impl implements RegionDao {
  public final RoomDatabase __db;

  public final RegionInsertionAdapter __insertionAdapterOfRegion;

  public final RegionClearStatement __preparedStmtOfClear;

  public RegionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegion = new RegionInsertionAdapter(__db);
    this.__preparedStmtOfClear = new RegionClearStatement(__db);
  }

  @Override
  public void insert(final List<Region> regions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter uses INSERT OR ABORT, so a conflicting row throws here.
      // setTransactionSuccessful is then skipped and every row of this call is rolled back.
      __insertionAdapterOfRegion.insert(regions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before and released after the transaction, so it returns for reuse
    // even if the delete throws.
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

  @NonNull
  @Override
  public LiveData<List<Region>> getRegions() {
    final String _sql = "SELECT * FROM region";
    // Acquired once and reused for every reload. The Callable's finalize returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"region"}, false, new Callable<List<Region>>() {
      @Override
      public List<Region> call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Reloading an empty table posts an empty list, not null.
          final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Region _item;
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
            _item = new Region(_tmpRef,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clearInsert(final List<Region> regions) {
    // clear and insert each open a transaction nested in this one. The delete stays uncommitted
    // until this outer transaction ends successfully, so a failed insert restores the old rows.
    // For example, with three stored regions and a new batch that fails, the three regions remain.
    __db.beginTransaction();
    try {
      clear();
      insert(regions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
