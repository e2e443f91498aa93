/*
 * Reads product groups from the product_group table through a Room database and turns each row's
 * ref, parentRef and name columns into a ProductGroup. getProductGroups reads the whole table at
 * once on the calling thread. The other two methods return LiveData whose Callable runs the query
 * again whenever the invalidation tracker reports a change to the tables it names. In every path
 * SQL NULL becomes a null field, and in the raw-query path a column the query did not select also
 * becomes null.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.syvivex.b2b.data.model.ProductGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ProductGroupDao_Impl extends ProductGroupDao {
  /**
   * Every query here runs against this database, and the LiveData reloads are driven by its
   * invalidation tracker.
   */
  public final RoomDatabase __db;

  public ProductGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  @Override
  public ArrayList<ProductGroup> getProductGroups() {
    // Runs synchronously on the caller's thread. The statement comes from Room's pool and goes
    // back through release in the finally block, even when a column lookup throws.
    final String _sql = "SELECT * FROM product_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if this thread is inside a suspending transaction, where a blocking query is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. A missing column throws instead of
      // quietly yielding nulls.
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfParentRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRef");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The row count only presizes the list, so an empty table yields an empty list and never
      // null.
      final ArrayList<ProductGroup> _result = new ArrayList<ProductGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductGroup _item;
        final String _tmpRef;
        // Each column is checked before getString, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null;
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef);
        }
        final String _tmpParentRef;
        if (_cursor.isNull(_cursorIndexOfParentRef)) {
          _tmpParentRef = null;
        } else {
          _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new ProductGroup(_tmpRef,_tmpParentRef,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  @Override
  public LiveData<List<ProductGroup>> queryProductGroupSelection(
      @NonNull final SimpleSQLiteQuery query) {
    // The query is used exactly as the caller built it, so its SQL and bound arguments decide
    // which rows and columns come back.
    final SupportSQLiteQuery _internalQuery = query;
    // A write to either product_group or product runs the query again. Passing false means the
    // Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"product_group","product"}, false, new Callable<List<ProductGroup>>() {
      @Override
      @NonNull
      public List<ProductGroup> call() throws Exception {
        final List<ProductGroup> __result = new ArrayList<>();
        // No pooled RoomSQLiteQuery is involved here, so only the cursor needs closing.
        Cursor cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          while (cursor.moveToNext()) {
            // Columns are optional in a raw query, so they are looked up without throwing
            int _cursorIndexOfRef = cursor.getColumnIndex("ref");
            int _cursorIndexOfParentRef = cursor.getColumnIndex("parentRef");
            int _cursorIndexOfName = cursor.getColumnIndex("name");

            final ProductGroup item;
            final String _tmpRef;
            // A column absent from the result (-1) is treated like SQL NULL. For example, SELECT
            // ref FROM product_group gives groups whose parentRef and name are both null.
            if (_cursorIndexOfRef == -1 || cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = cursor.getString(_cursorIndexOfRef);
            }
            final String _tmpParentRef;
            if (_cursorIndexOfParentRef == -1 || cursor.isNull(_cursorIndexOfParentRef)) {
              _tmpParentRef = null;
            } else {
              _tmpParentRef = cursor.getString(_cursorIndexOfParentRef);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = cursor.getString(_cursorIndexOfName);
            }
            item = new ProductGroup(_tmpRef, _tmpParentRef, _tmpName);
            __result.add(item);
          }
        } finally {
          cursor.close();
        }
        return __result;
      }
    });
  }

  @NonNull
  @Override
  public LiveData<ProductGroup> getProductGroupByRef(@Nullable final String ref) {
    // The statement is built and bound once, outside the Callable, and every reload reuses it.
    final String _sql = "SELECT * FROM product_group WHERE ref=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes ref=? never true in SQL, so a null ref yields a LiveData holding null.
    if (ref == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ref);
    }
    // Only product_group is watched, so changes to other tables do not trigger a reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"product_group"}, false, new Callable<ProductGroup>() {
      @Override
      public ProductGroup call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ProductGroup _result;
          final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfParentRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRef");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Only the first matching row is read. With no match, the LiveData value is null.
          if (_cursor.moveToFirst()) {
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            final String _tmpParentRef;
            if (_cursor.isNull(_cursorIndexOfParentRef)) {
              _tmpParentRef = null;
            } else {
              _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new ProductGroup(_tmpRef,_tmpParentRef,_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement lives as long as this Callable and returns to Room's pool only when
      // the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
