/*
 * Implements the pattern DAO over Room. cart_pattern rows carry a clientRef, and pattern_item rows
 * point to them through patternId. Writes go through adapters and shared statements built once in
 * the constructor; each is acquired, bound, run inside a transaction, then released. Reads either
 * return LiveData that reruns its query whenever the named tables change, or run once on the
 * calling thread and return plain objects or lists. getPatternProducts joins items to reserved
 * product, oddments and brand data, then fills each row's price policies with a second, chunked
 * query on price_policy. All BigDecimal, enum, list and map columns pass through the single
 * TypeConverter field.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.TypeConverter;
import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.Analog;
import com.syvivex.b2b.data.model.CartPattern;
import com.syvivex.b2b.data.model.CartPatternWithCount;
import com.syvivex.b2b.data.model.ComplimentaryPolicy;
import com.syvivex.b2b.data.model.CompositionProduct;
import com.syvivex.b2b.data.model.Packing;
import com.syvivex.b2b.data.model.PatternItem;
import com.syvivex.b2b.data.model.PatternProduct;
import com.syvivex.b2b.data.model.PatternProductWithPolicies;
import com.syvivex.b2b.data.model.Price;
import com.syvivex.b2b.data.model.PricePolicy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every public method works through __db for transactions, queries or invalidation tracking, and
 * all writers below are bound to that same database. One instance therefore serves exactly one
 * RoomDatabase.
 */
public final class PatternsDao_Impl implements PatternsDao {
  public final RoomDatabase __db;

  /**
   * Used by insertCartPattern. Its insertAndReturnId gives back the row id, which is how a caller
   * learns the key SQLite assigned when the pattern's id was 0.
   */
  public final CartPatternInsertionAdapter __insertionAdapterOfCartPattern;

  /**
   * Inserts pattern_item rows for insertCartPatternItems. It is defined inline in the constructor.
   */
  public final EntityInsertionAdapter<PatternItem> __insertionAdapterOfPatternItem;

  /**
   * Each shared statement below wraps one fixed UPDATE or DELETE. The methods acquire it, bind its
   * parameters, execute it and release it in a finally block, so the compiled statement is reused
   * by the next call even after an exception.
   */
  public final ClearPatternsForClientStatement __preparedStmtOfClearPatternsForClient;

  public final SetPatternDeletedStatement __preparedStmtOfSetPatternDeleted;

  public final SetPatternUpdatedStatement __preparedStmtOfSetPatternUpdated;

  public final RemoveItemFromPatternStatement __preparedStmtOfRemoveItemFromPattern;

  public final UpdatePatternStatement __preparedStmtOfUpdatePattern;

  /**
   * One converter instance serves every BigDecimal, currency, list and map column. Amounts written
   * with bigDecimalToLong are read back with longToBigDecimal, so those two have to stay inverse
   * for stored amounts to round-trip.
   */
  public final TypeConverter __typeConverter = new TypeConverter();

  /**
   * Creates every adapter and statement against the database given here. The fields keep the ones
   * the DAO methods call.
   */
  public PatternsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartPattern = new CartPatternInsertionAdapter(__db);
    this.__insertionAdapterOfPatternItem = new EntityInsertionAdapter<PatternItem>(__db) {
      @Override
      @NonNull
      public final String createQuery() {
        // Here id is the first column. nullif(?, 0) makes an id of 0 NULL so SQLite chooses the
        // key, while a nonzero id replaces the item row with that id.
        return "INSERT OR REPLACE INTO `pattern_item` (`id`,`clientRef`,`productRef`,`quantity`,`manualPriceRef`,`manualDiscount`,`manualPrice`,`patternId`,`internalId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PatternItem entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getClientRef() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClientRef());
        }
        if (entity.getProductRef() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductRef());
        }
        final long _tmp;
        // Quantity, manualDiscount and manualPrice are stored as integer columns through the
        // converter. They go through bindLong with no null branch, unlike the string columns.
        _tmp = __typeConverter.bigDecimalToLong(entity.getQuantity());
        statement.bindLong(4, _tmp);
        if (entity.getManualPriceRef() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getManualPriceRef());
        }
        final long _tmp_1;
        _tmp_1 = __typeConverter.bigDecimalToLong(entity.getManualDiscount());
        statement.bindLong(6, _tmp_1);
        final long _tmp_2;
        _tmp_2 = __typeConverter.bigDecimalToLong(entity.getManualPrice());
        statement.bindLong(7, _tmp_2);
        // patternId is the id of the owning cart_pattern row. getPatternItemsDirectly,
        // getPatternProducts and the count subqueries all filter on it.
        statement.bindLong(8, entity.getPatternId());
        if (entity.getInternalId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInternalId());
        }
      }
    };
    new CartPatternDeletionAdapter(__db);
    new CartPatternUpdateAdapter(__db);
    new EntityDeletionOrUpdateAdapter<PatternItem>(__db) {
      @Override
      @NonNull
      public final String createQuery() {
        // The id appears in both SET and WHERE and is bound to the same value at positions 1 and
        // 10. The key stays fixed while all other item columns are overwritten.
        return "UPDATE OR REPLACE `pattern_item` SET `id` = ?,`clientRef` = ?,`productRef` = ?,`quantity` = ?,`manualPriceRef` = ?,`manualDiscount` = ?,`manualPrice` = ?,`patternId` = ?,`internalId` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PatternItem entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getClientRef() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClientRef());
        }
        if (entity.getProductRef() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductRef());
        }
        final long _tmp;
        _tmp = __typeConverter.bigDecimalToLong(entity.getQuantity());
        statement.bindLong(4, _tmp);
        if (entity.getManualPriceRef() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getManualPriceRef());
        }
        final long _tmp_1;
        _tmp_1 = __typeConverter.bigDecimalToLong(entity.getManualDiscount());
        statement.bindLong(6, _tmp_1);
        final long _tmp_2;
        _tmp_2 = __typeConverter.bigDecimalToLong(entity.getManualPrice());
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, entity.getPatternId());
        if (entity.getInternalId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInternalId());
        }
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfClearPatternsForClient = new ClearPatternsForClientStatement(__db);
    this.__preparedStmtOfSetPatternDeleted = new SetPatternDeletedStatement(__db);
    this.__preparedStmtOfSetPatternUpdated = new SetPatternUpdatedStatement(__db);
    new DeleteSyncedPatternsStatement(__db);
    this.__preparedStmtOfRemoveItemFromPattern = new RemoveItemFromPatternStatement(__db);
    this.__preparedStmtOfUpdatePattern = new UpdatePatternStatement(__db);
  }

  /**
   * Inserts or replaces one pattern inside its own transaction and returns the row id SQLite
   * reports. For a pattern with id 0 this is the newly assigned key; the adapter does not write it
   * back into the object, so the caller must keep the return value.
   */
  @Override
  public long insertCartPattern(final CartPattern cartPattern) {
    // Room's check that this blocking call is not made inside a suspending transaction. The same
    // guard opens every synchronous method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCartPattern.insertAndReturnId(cartPattern);
      // This line is reached only if the insert did not throw. endTransaction in finally then
      // commits, or rolls back if this line was skipped.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all items in one transaction, so a failure on any item rolls back the whole list. An
   * empty list opens and commits a transaction that writes no rows.
   */
  @Override
  public void insertCartPatternItems(final List<PatternItem> patternItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPatternItem.insert(patternItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Hard-deletes every pattern of a client and returns how many cart_pattern rows were removed.
   * For example, it returns 3 for a client with three patterns and 0 for an unknown clientRef.
   * Rows in pattern_item are left in place.
   */
  @Override
  public int clearPatternsForClient(final String clientRef) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPatternsForClient.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts. The statement is released only in finally,
    // after endTransaction, so it returns to reuse even when execution throws.
    _stmt.bindString(_argIndex, clientRef);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPatternsForClient.release(_stmt);
    }
  }

  /**
   * Removal is a soft delete routed through setPatternDeleted, so the row stays. getCartPatterns
   * and getCartPatternById still return it with deletedAt set, while getPatternsCount stops
   * counting it.
   */
  @Override
  public void removeCartPatternById(final long id, final long deletedAt) {
    setPatternDeleted(id, deletedAt);
  }

  /**
   * Marks one pattern deleted at the given time and resets its sync flag to 0. An unknown id
   * changes no rows and raises nothing, because the update count is discarded.
   */
  public void setPatternDeleted(final long id, final long deletedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPatternDeleted.acquire();
    int _argIndex = 1;
    // Parameter 1 is sync, fixed at 0. Parameter 2 is deletedAt and parameter 3 is the id,
    // matching the SET and WHERE order of the shared statement.
    _stmt.bindLong(_argIndex, 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deletedAt);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPatternDeleted.release(_stmt);
    }
  }

  /**
   * Same shape as setPatternDeleted, but stamps updatedAt instead; sync takes isSync, which
   * callers leave false, so it again goes to 0. An unknown id updates nothing.
   */
  @Override
  public void setPatternUpdated(final long id, final long updatedAt, final boolean isSync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPatternUpdated.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSync ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updatedAt);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The changed-row count is thrown away, so the caller cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPatternUpdated.release(_stmt);
    }
  }

  /**
   * Deletes one item by id and returns the number of rows removed: 0 when no item has that id. The
   * parent pattern and its other items are untouched.
   */
  @Override
  public int removeItemFromPattern(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItemFromPattern.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveItemFromPattern.release(_stmt);
    }
  }

  /**
   * Changes an item's quantity and manual pricing in place. patternId, productRef and the other
   * columns stay as they are, and an unknown id updates nothing.
   */
  @Override
  public void updatePattern(final long id, final BigDecimal quantity, final String manualPriceRef,
      final BigDecimal manualDiscount, final BigDecimal manualPrice) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePattern.acquire();
    int _argIndex = 1;
    final long _tmp;
    // Amounts go through the same converter as the insert adapter, so the stored values have the
    // same form as those written by insertCartPatternItems.
    _tmp = __typeConverter.bigDecimalToLong(quantity);
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // manualPriceRef is the only argument with a null branch here, and passing null clears the
    // stored reference.
    if (manualPriceRef == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, manualPriceRef);
    }
    _argIndex = 3;
    final long _tmp_1;
    _tmp_1 = __typeConverter.bigDecimalToLong(manualDiscount);
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    final long _tmp_2;
    _tmp_2 = __typeConverter.bigDecimalToLong(manualPrice);
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 5;
    // The id is bound last because it fills the WHERE placeholder that follows the four SET
    // values.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePattern.release(_stmt);
    }
  }

  /**
   * Returns observable data for one pattern. Room reruns the query whenever cart_pattern changes
   * and posts the new value, which becomes null once no row has that id.
   */
  @Override
  public LiveData<CartPattern> getCartPatternById(final long id) {
    // The parameter is bound once here, and every rerun of the query reuses this binding.
    final String _sql = "SELECT * FROM cart_pattern WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false argument means the query runs outside a transaction. Only cart_pattern is
    // observed, so item changes in pattern_item do not refresh this value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cart_pattern"}, false, new Callable<CartPattern>() {
      @Override
      @Nullable
      public CartPattern call() throws Exception {
        // Runs on every invalidation with the same bound _statement, so the statement has to live
        // as long as the LiveData does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final CartPattern _result;
          // moveToFirst fails on an empty result, which is how a missing id becomes a null value.
          if (_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpClientRef;
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmpClientRef = null;
            } else {
              _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The constructor takes only name, clientRef and updatedAt. id, deletedAt, sync,
            // description and guid are set afterwards from their columns.
            _result = new CartPattern(_tmpName,_tmpClientRef,_tmpUpdatedAt);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _result.setDeletedAt(_tmpDeletedAt);
            final boolean _tmpSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSync);
            // sync is stored as an integer, and any nonzero value reads as true.
            _tmpSync = _tmp != 0;
            _result.setSync(_tmpSync);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _result.setGuid(_tmpGuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because every
      // rerun of call() still needs it bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists all patterns of a client with their item counts. Soft-deleted rows are included, since
   * the query has no deletedAt filter. The count comes from a correlated subquery: a pattern with
   * id 5 that has three items with patternId 5 gets count 3, and a pattern with no items gets 0.
   */
  @Override
  public LiveData<List<CartPatternWithCount>> getCartPatterns(final String clientRef) {
    final String _sql = "SELECT p.*, (SELECT COUNT(*) FROM pattern_item WHERE pattern_item.patternId=p.id) AS count FROM cart_pattern p WHERE p.clientRef=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, clientRef);
    // Both tables are observed because the count depends on pattern_item, so adding or removing an
    // item re-emits the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pattern_item","cart_pattern"}, false, new Callable<List<CartPatternWithCount>>() {
      @Override
      @Nullable
      public List<CartPatternWithCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // The initial capacity is the cursor's row count. An unknown client yields an empty
          // list, never null.
          final List<CartPatternWithCount> _result = new ArrayList<CartPatternWithCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CartPatternWithCount _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpClientRef;
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmpClientRef = null;
            } else {
              _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            // CartPatternWithCount takes name, clientRef and count in its constructor. updatedAt
            // and the remaining columns come through setters.
            _item = new CartPatternWithCount(_tmpName,_tmpClientRef,_tmpCount);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _item.setDeletedAt(_tmpDeletedAt);
            final boolean _tmpSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp != 0;
            _item.setSync(_tmpSync);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmpGuid);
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

  /**
   * A blocking form of getCartPatterns: the same query and mapping, run once on the calling
   * thread. Each element is a CartPatternWithCount stored under the CartPattern element type, so a
   * caller must cast an element to read its count.
   */
  @Override
  public ArrayList<CartPattern> getCartPatternsDirectly(final String clientRef) {
    final String _sql = "SELECT p.*, (SELECT COUNT(*) FROM pattern_item WHERE pattern_item.patternId=p.id) AS count FROM cart_pattern p WHERE p.clientRef=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, clientRef);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final ArrayList<CartPattern> _result = new ArrayList<CartPattern>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartPatternWithCount _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpClientRef;
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null;
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new CartPatternWithCount(_tmpName,_tmpClientRef,_tmpCount);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _item.setDeletedAt(_tmpDeletedAt);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _item.setSync(_tmpSync);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released here, since nothing outlives this call.
      _statement.release();
    }
  }

  /**
   * Counts a client's patterns that are not soft-deleted. For three patterns where one has
   * deletedAt set, the value is 2. A null clientRef binds NULL, and clientRef=NULL matches nothing
   * in SQL, so the count is 0.
   */
  @Override
  public LiveData<Integer> getPatternsCount(final String clientRef) {
    final String _sql = "SELECT COUNT(*) FROM cart_pattern WHERE clientRef=? AND deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientRef == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientRef);
    }
    // Only cart_pattern is observed. That is enough because soft deletes are updates to that
    // table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cart_pattern"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The null branches are generic. COUNT(*) always yields one row holding an integer.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  /**
   * Reads all items of one pattern on the calling thread. The query has no ORDER BY, so they come
   * in whatever order SQLite returns. An unknown patternId yields an empty list.
   */
  @Override
  public ArrayList<PatternItem> getPatternItemsDirectly(final long patternId) {
    final String _sql = "SELECT * FROM pattern_item WHERE patternId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, patternId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
      final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfManualPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPriceRef");
      final int _cursorIndexOfManualDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiscount");
      final int _cursorIndexOfManualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPrice");
      final int _cursorIndexOfPatternId = CursorUtil.getColumnIndexOrThrow(_cursor, "patternId");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
      final ArrayList<PatternItem> _result = new ArrayList<PatternItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatternItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpClientRef;
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null;
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
        }
        final String _tmpProductRef;
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null;
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
        }
        final BigDecimal _tmpQuantity;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfQuantity);
        // Integer columns are turned back into BigDecimal by longToBigDecimal, the counterpart of
        // bigDecimalToLong in the adapters.
        _tmpQuantity = __typeConverter.longToBigDecimal(_tmp);
        final String _tmpManualPriceRef;
        if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
          _tmpManualPriceRef = null;
        } else {
          _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef);
        }
        final BigDecimal _tmpManualDiscount;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount);
        _tmpManualDiscount = __typeConverter.longToBigDecimal(_tmp_1);
        final BigDecimal _tmpManualPrice;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice);
        _tmpManualPrice = __typeConverter.longToBigDecimal(_tmp_2);
        final long _tmpPatternId;
        _tmpPatternId = _cursor.getLong(_cursorIndexOfPatternId);
        final String _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
        }
        // PatternItem is built entirely through its constructor, with arguments in the same order
        // as the insert columns.
        _item = new PatternItem(_tmpId,_tmpClientRef,_tmpProductRef,_tmpQuantity,_tmpManualPriceRef,_tmpManualDiscount,_tmpManualPrice,_tmpPatternId,_tmpInternalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one item by its id and returns null when no row matches.
   */
  @Override
  public PatternItem getPatternItemDirectly(final long id) {
    final String _sql = "SELECT * FROM pattern_item WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
      final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfManualPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPriceRef");
      final int _cursorIndexOfManualDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiscount");
      final int _cursorIndexOfManualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPrice");
      final int _cursorIndexOfPatternId = CursorUtil.getColumnIndexOrThrow(_cursor, "patternId");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
      final PatternItem _result;
      // An empty cursor gives null rather than throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpClientRef;
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null;
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
        }
        final String _tmpProductRef;
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null;
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
        }
        final BigDecimal _tmpQuantity;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfQuantity);
        _tmpQuantity = __typeConverter.longToBigDecimal(_tmp);
        final String _tmpManualPriceRef;
        if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
          _tmpManualPriceRef = null;
        } else {
          _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef);
        }
        final BigDecimal _tmpManualDiscount;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount);
        _tmpManualDiscount = __typeConverter.longToBigDecimal(_tmp_1);
        final BigDecimal _tmpManualPrice;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice);
        _tmpManualPrice = __typeConverter.longToBigDecimal(_tmp_2);
        final long _tmpPatternId;
        _tmpPatternId = _cursor.getLong(_cursorIndexOfPatternId);
        final String _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
        }
        _result = new PatternItem(_tmpId,_tmpClientRef,_tmpProductRef,_tmpQuantity,_tmpManualPriceRef,_tmpManualDiscount,_tmpManualPrice,_tmpPatternId,_tmpInternalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds an item by productRef across all patterns. When several patterns hold the same product,
   * only the first row the cursor returns is used, and without ORDER BY which row that is is not
   * fixed. A null ref binds NULL, which matches no row, so the result is null.
   */
  @Override
  public PatternItem getPatternItemDirectlyByRef(final String ref) {
    final String _sql = "SELECT * FROM pattern_item WHERE productRef=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ref == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ref);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
      final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfManualPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPriceRef");
      final int _cursorIndexOfManualDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiscount");
      final int _cursorIndexOfManualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPrice");
      final int _cursorIndexOfPatternId = CursorUtil.getColumnIndexOrThrow(_cursor, "patternId");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
      final PatternItem _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpClientRef;
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null;
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
        }
        final String _tmpProductRef;
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null;
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
        }
        final BigDecimal _tmpQuantity;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfQuantity);
        _tmpQuantity = __typeConverter.longToBigDecimal(_tmp);
        final String _tmpManualPriceRef;
        if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
          _tmpManualPriceRef = null;
        } else {
          _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef);
        }
        final BigDecimal _tmpManualDiscount;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount);
        _tmpManualDiscount = __typeConverter.longToBigDecimal(_tmp_1);
        final BigDecimal _tmpManualPrice;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice);
        _tmpManualPrice = __typeConverter.longToBigDecimal(_tmp_2);
        final long _tmpPatternId;
        _tmpPatternId = _cursor.getLong(_cursorIndexOfPatternId);
        final String _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
        }
        _result = new PatternItem(_tmpId,_tmpClientRef,_tmpProductRef,_tmpQuantity,_tmpManualPriceRef,_tmpManualDiscount,_tmpManualPrice,_tmpPatternId,_tmpInternalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * For one pattern, builds a list that pairs each item's product data with that product's price
   * policies. The main query joins items to reserved products, oddments and brands. The fetch
   * helper then loads the policies for all distinct refs at once. Both reads run inside one
   * transaction, so they see the same database state.
   */
  @Override
  public ArrayList<PatternProductWithPolicies> getPatternProducts(final long patternId) {
    // The INNER JOIN drops items whose productRef has no reserved_product row. The LEFT JOINs keep
    // items without oddments or brand, leaving those columns NULL. available counts matching
    // product rows: 2 rows read as true, 0 as false.
    final String _sql = "\n"
            + "            SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse as oddments, oddments.total AS total,\n"
            + "                (SELECT COUNT(*) FROM  product WHERE item.productRef=product.ref) AS available,\n"
            + "                brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent, \n"
            + "                brand.policyDiscountEnabled AS policyDiscountEnabled\n"
            + "                FROM pattern_item item\n"
            + "                INNER JOIN reserved_product ON reserved_product.ref=item.productRef\n"
            + "                LEFT JOIN oddments ON oddments.productRef=item.productRef\n"
            + "                LEFT JOIN brand ON reserved_product.brandRef=brand.ref\n"
            + "                WHERE item.patternId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, patternId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the single-pass reads above, this passes true so Room may copy the cursor, because
      // it is walked twice below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfManualPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPriceRef");
        final int _cursorIndexOfManualDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiscount");
        final int _cursorIndexOfManualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPrice");
        final int _cursorIndexOfPatternId = CursorUtil.getColumnIndexOrThrow(_cursor, "patternId");
        final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
        final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorCode");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sdCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfCoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "coefficient");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
        final int _cursorIndexOfBrandRef = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef");
        final int _cursorIndexOfFunctionalAttributeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "functionalAttributeRef");
        final int _cursorIndexOfCategoryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef");
        final int _cursorIndexOfParentCategoryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryRef");
        final int _cursorIndexOfGroupRef = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRef");
        final int _cursorIndexOfBasicUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitName");
        final int _cursorIndexOfBasicUnitRef = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitRef");
        final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
        final int _cursorIndexOfPackings = CursorUtil.getColumnIndexOrThrow(_cursor, "packings");
        final int _cursorIndexOfGrate = CursorUtil.getColumnIndexOrThrow(_cursor, "grate");
        final int _cursorIndexOfFragile = CursorUtil.getColumnIndexOrThrow(_cursor, "fragile");
        final int _cursorIndexOfGlass = CursorUtil.getColumnIndexOrThrow(_cursor, "glass");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
        final int _cursorIndexOfTradeCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeCategoryId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfSetComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "setComposition");
        final int _cursorIndexOfAnalogs = CursorUtil.getColumnIndexOrThrow(_cursor, "analogs");
        final int _cursorIndexOfArt = CursorUtil.getColumnIndexOrThrow(_cursor, "art");
        final int _cursorIndexOfIsIgnoreWholesaleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isIgnoreWholesaleRate");
        final int _cursorIndexOfAdditionalImages = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalImages");
        final int _cursorIndexOfNormalRef = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRef");
        final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
        final int _cursorIndexOfParentGroupRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupRef");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfMarkers = CursorUtil.getColumnIndexOrThrow(_cursor, "markers");
        final int _cursorIndexOfCharacteristicRef = CursorUtil.getColumnIndexOrThrow(_cursor, "characteristicRef");
        final int _cursorIndexOfAttributeValues = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeValues");
        final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
        final int _cursorIndexOfOddments = CursorUtil.getColumnIndexOrThrow(_cursor, "oddments");
        final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
        final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
        final int _cursorIndexOfWholesaleRates = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRates");
        final int _cursorIndexOfRetailRates = CursorUtil.getColumnIndexOrThrow(_cursor, "retailRates");
        final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bnMarkupPercent");
        final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "policyDiscountEnabled");
        // Keyed by reserved_product.ref, which equals item.productRef through the join. Each
        // distinct ref gets one list, so items that share a product share the same list object.
        final ArrayMap<String, ArrayList<PricePolicy>> _collectionpricePolicy = new ArrayMap<String, ArrayList<PricePolicy>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // There is no null check here. A NULL ref becomes a null key, which ArrayMap accepts.
          _tmpKey = _cursor.getString(_cursorIndexOfRef);
          if (_collectionpricePolicy.get(_tmpKey) == null) {
            _collectionpricePolicy.put(_tmpKey, new ArrayList<PricePolicy>());
          }
        }
        // Rewinds before the second pass, since moveToNext from position -1 lands on the first
        // row.
        _cursor.moveToPosition(-1);
        // Fills the lists in place. The map keeps the same list objects, so nothing needs copying
        // back.
        __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_collectionpricePolicy);
        // There is one entry per joined row. If oddments holds two rows for a product, that item
        // appears twice.
        final ArrayList<PatternProductWithPolicies> _result = new ArrayList<PatternProductWithPolicies>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PatternProductWithPolicies _item;
          final PatternProduct _tmpPatternProduct;
          // A product is built unless every selected column is NULL. In that case product stays
          // null, but the item is still added with its policy list.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfClientRef) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfManualPriceRef) && _cursor.isNull(_cursorIndexOfManualDiscount) && _cursor.isNull(_cursorIndexOfManualPrice) && _cursor.isNull(_cursorIndexOfPatternId) && _cursor.isNull(_cursorIndexOfRef) && _cursor.isNull(_cursorIndexOfVendorCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSdCode) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfCoefficient) && _cursor.isNull(_cursorIndexOfSortOrder) && _cursor.isNull(_cursorIndexOfBrandRef) && _cursor.isNull(_cursorIndexOfFunctionalAttributeRef) && _cursor.isNull(_cursorIndexOfCategoryRef) && _cursor.isNull(_cursorIndexOfParentCategoryRef) && _cursor.isNull(_cursorIndexOfGroupRef) && _cursor.isNull(_cursorIndexOfBasicUnitName) && _cursor.isNull(_cursorIndexOfBasicUnitRef) && _cursor.isNull(_cursorIndexOfPrices) && _cursor.isNull(_cursorIndexOfPackings) && _cursor.isNull(_cursorIndexOfGrate) && _cursor.isNull(_cursorIndexOfFragile) && _cursor.isNull(_cursorIndexOfGlass) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfTradeCategoryId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSetComposition) && _cursor.isNull(_cursorIndexOfAnalogs) && _cursor.isNull(_cursorIndexOfArt) && _cursor.isNull(_cursorIndexOfIsIgnoreWholesaleRate) && _cursor.isNull(_cursorIndexOfAdditionalImages) && _cursor.isNull(_cursorIndexOfNormalRef) && _cursor.isNull(_cursorIndexOfGrade) && _cursor.isNull(_cursorIndexOfParentGroupRef) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfMarkers) && _cursor.isNull(_cursorIndexOfCharacteristicRef) && _cursor.isNull(_cursorIndexOfAttributeValues) && _cursor.isNull(_cursorIndexOfLastUpdate) && _cursor.isNull(_cursorIndexOfOddments) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfAvailable) && _cursor.isNull(_cursorIndexOfWholesaleRates) && _cursor.isNull(_cursorIndexOfRetailRates) && _cursor.isNull(_cursorIndexOfBnMarkupPercent) && _cursor.isNull(_cursorIndexOfPolicyDiscountEnabled))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpClientRef_1;
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmpClientRef_1 = null;
            } else {
              _tmpClientRef_1 = _cursor.getString(_cursorIndexOfClientRef);
            }
            final BigDecimal _tmpQuantity;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfQuantity);
            _tmpQuantity = __typeConverter.longToBigDecimal(_tmp);
            final String _tmpManualPriceRef;
            if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
              _tmpManualPriceRef = null;
            } else {
              _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef);
            }
            final BigDecimal _tmpManualDiscount;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount);
            _tmpManualDiscount = __typeConverter.longToBigDecimal(_tmp_1);
            final BigDecimal _tmpManualPrice;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice);
            _tmpManualPrice = __typeConverter.longToBigDecimal(_tmp_2);
            final long _tmpPatternId;
            _tmpPatternId = _cursor.getLong(_cursorIndexOfPatternId);
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            final long _tmpVendorCode;
            _tmpVendorCode = _cursor.getLong(_cursorIndexOfVendorCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSdCode;
            if (_cursor.isNull(_cursorIndexOfSdCode)) {
              _tmpSdCode = null;
            } else {
              _tmpSdCode = _cursor.getString(_cursorIndexOfSdCode);
            }
            final Currency _tmpCurrency;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrency);
            }
            // Currency is stored as text and mapped to the enum by the converter. A NULL column
            // passes null into it.
            _tmpCurrency = __typeConverter.valueToCurrency(_tmp_3);
            final double _tmpCoefficient;
            _tmpCoefficient = _cursor.getDouble(_cursorIndexOfCoefficient);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpBrandRef;
            if (_cursor.isNull(_cursorIndexOfBrandRef)) {
              _tmpBrandRef = null;
            } else {
              _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef);
            }
            final String _tmpFunctionalAttributeRef;
            if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) {
              _tmpFunctionalAttributeRef = null;
            } else {
              _tmpFunctionalAttributeRef = _cursor.getString(_cursorIndexOfFunctionalAttributeRef);
            }
            final String _tmpCategoryRef;
            if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
              _tmpCategoryRef = null;
            } else {
              _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef);
            }
            final String _tmpGroupRef;
            if (_cursor.isNull(_cursorIndexOfGroupRef)) {
              _tmpGroupRef = null;
            } else {
              _tmpGroupRef = _cursor.getString(_cursorIndexOfGroupRef);
            }
            final String _tmpBasicUnitName;
            if (_cursor.isNull(_cursorIndexOfBasicUnitName)) {
              _tmpBasicUnitName = null;
            } else {
              _tmpBasicUnitName = _cursor.getString(_cursorIndexOfBasicUnitName);
            }
            final String _tmpBasicUnitRef;
            if (_cursor.isNull(_cursorIndexOfBasicUnitRef)) {
              _tmpBasicUnitRef = null;
            } else {
              _tmpBasicUnitRef = _cursor.getString(_cursorIndexOfBasicUnitRef);
            }
            final List<Price> _tmpPrices;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPrices);
            }
            // Prices, packings, composition, analogs, oddments and the rate maps are read as text
            // and converted into lists or maps by their converter methods.
            _tmpPrices = __typeConverter.valueToPriceList(_tmp_4);
            final List<Packing> _tmpPackings;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPackings)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPackings);
            }
            _tmpPackings = __typeConverter.valueToPackings(_tmp_5);
            final boolean _tmpGrate;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfGrate);
            _tmpGrate = _tmp_6 != 0;
            final boolean _tmpFragile;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFragile);
            _tmpFragile = _tmp_7 != 0;
            final boolean _tmpGlass;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfGlass);
            _tmpGlass = _tmp_8 != 0;
            final BigDecimal _tmpWeight;
            final long _tmp_9;
            _tmp_9 = _cursor.getLong(_cursorIndexOfWeight);
            // Weight and volume use the same long-to-BigDecimal conversion as the item amounts.
            _tmpWeight = __typeConverter.longToBigDecimal(_tmp_9);
            final BigDecimal _tmpVolume;
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfVolume);
            _tmpVolume = __typeConverter.longToBigDecimal(_tmp_10);
            final Integer _tmpTradeCategoryId;
            if (_cursor.isNull(_cursorIndexOfTradeCategoryId)) {
              _tmpTradeCategoryId = null;
            } else {
              _tmpTradeCategoryId = _cursor.getInt(_cursorIndexOfTradeCategoryId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<CompositionProduct> _tmpSetComposition;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfSetComposition)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfSetComposition);
            }
            _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_11);
            final List<Analog> _tmpAnalogs;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAnalogs)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAnalogs);
            }
            _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_12);
            final String _tmpArt;
            if (_cursor.isNull(_cursorIndexOfArt)) {
              _tmpArt = null;
            } else {
              _tmpArt = _cursor.getString(_cursorIndexOfArt);
            }
            final boolean _tmpIsIgnoreWholesaleRate;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate);
            _tmpIsIgnoreWholesaleRate = _tmp_13 != 0;
            final Long _tmpLastUpdate;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmpLastUpdate = null;
            } else {
              _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            final Map<Long, Double> _tmpOddments;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfOddments)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfOddments);
            }
            _tmpOddments = __typeConverter.valueToWarehouses(_tmp_14);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            final boolean _tmpAvailable;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp_15 != 0;
            final Map<Currency, BigDecimal> _tmpWholesaleRates;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfWholesaleRates);
            }
            _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp_16);
            final Map<Currency, BigDecimal> _tmpRetailRates;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRetailRates)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfRetailRates);
            }
            // retailRates is decoded with the same converter method as wholesaleRates, so both
            // columns share one text format.
            _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_17);
            final BigDecimal _tmpBnMarkupPercent;
            final long _tmp_18;
            _tmp_18 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
            _tmpBnMarkupPercent = __typeConverter.longToBigDecimal(_tmp_18);
            final boolean _tmpPolicyDiscountEnabled;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
            _tmpPolicyDiscountEnabled = _tmp_19 != 0;
            // Most fields go through the constructor. parentCategoryRef, additionalImages,
            // normalRef, grade, parentGroupRef, tags, markers, characteristicRef and
            // attributeValues are set through setters after it.
            _tmpPatternProduct = new PatternProduct(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef,_tmpCategoryRef,_tmpGroupRef,_tmpFunctionalAttributeRef,_tmpQuantity,_tmpManualPriceRef,_tmpManualDiscount,_tmpManualPrice,_tmpAvailable,_tmpLastUpdate,_tmpTotal,_tmpOddments,_tmpBasicUnitName,_tmpBasicUnitRef,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWholesaleRates,_tmpRetailRates,_tmpBnMarkupPercent,_tmpWeight,_tmpVolume,_tmpClientRef_1,_tmpPolicyDiscountEnabled,_tmpTradeCategoryId,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpId,_tmpPatternId);
            final String _tmpParentCategoryRef;
            if (_cursor.isNull(_cursorIndexOfParentCategoryRef)) {
              _tmpParentCategoryRef = null;
            } else {
              _tmpParentCategoryRef = _cursor.getString(_cursorIndexOfParentCategoryRef);
            }
            _tmpPatternProduct.setParentCategoryRef(_tmpParentCategoryRef);
            final List<String> _tmpAdditionalImages;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfAdditionalImages);
            }
            _tmpAdditionalImages = __typeConverter.valueToRefs(_tmp_20);
            _tmpPatternProduct.setAdditionalImages(_tmpAdditionalImages);
            final String _tmpNormalRef;
            if (_cursor.isNull(_cursorIndexOfNormalRef)) {
              _tmpNormalRef = null;
            } else {
              _tmpNormalRef = _cursor.getString(_cursorIndexOfNormalRef);
            }
            _tmpPatternProduct.setNormalRef(_tmpNormalRef);
            final Integer _tmpGrade;
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null;
            } else {
              _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            }
            _tmpPatternProduct.setGrade(_tmpGrade);
            final String _tmpParentGroupRef;
            if (_cursor.isNull(_cursorIndexOfParentGroupRef)) {
              _tmpParentGroupRef = null;
            } else {
              _tmpParentGroupRef = _cursor.getString(_cursorIndexOfParentGroupRef);
            }
            _tmpPatternProduct.setParentGroupRef(_tmpParentGroupRef);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpPatternProduct.setTags(__typeConverter.valueToTags(_tmp_21));
            final List<String> _tmpMarkers;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfMarkers)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfMarkers);
            }
            _tmpMarkers = __typeConverter.valueToRefs(_tmp_22);
            _tmpPatternProduct.setMarkers(_tmpMarkers);
            final String _tmpCharacteristicRef;
            if (_cursor.isNull(_cursorIndexOfCharacteristicRef)) {
              _tmpCharacteristicRef = null;
            } else {
              _tmpCharacteristicRef = _cursor.getString(_cursorIndexOfCharacteristicRef);
            }
            _tmpPatternProduct.setCharacteristicRef(_tmpCharacteristicRef);
            final List<String> _tmpAttributeValues;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfAttributeValues);
            }
            _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_23);
            _tmpPatternProduct.setAttributeValues(_tmpAttributeValues);
          } else {
            _tmpPatternProduct = null;
          }
          // Looks up the policy list by the row's ref. If that ref was never a key, a fresh empty
          // list is used, so policies is non-null on every item.
          final ArrayList<PricePolicy> _tmpPolicyCollection = _collectionpricePolicy.get(_cursor.getString(_cursorIndexOfRef));
          final ArrayList<PricePolicy> _tmp_24 = _tmpPolicyCollection != null ? _tmpPolicyCollection : new ArrayList<PricePolicy>();
          _item = new PatternProductWithPolicies();
          _item.product = _tmpPatternProduct;
          _item.policies = _tmp_24;
          _result.add(_item);
        }
        // The transaction only reads. Marking it successful lets endTransaction end it normally
        // rather than as a rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map with the price_policy rows whose productRef equals that list's key,
   * using one IN query with a placeholder per key. Above 999 keys it splits the map and recurses;
   * for example, 2500 keys run as chunks of 999, 999 and 502. The chunk maps hold the same list
   * objects as _map, so results land in the caller's lists.
   */
  public final void __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(
      @NonNull final ArrayMap<String, ArrayList<PricePolicy>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query, and the lists stay empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound variables, so large key sets are queried in chunks of 999.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<PricePolicy>> _tmpInnerMap = new ArrayMap<String, ArrayList<PricePolicy>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PricePolicy>>(999);
          _tmpIndex = 0;
        }
      }
      // The leftover chunk, smaller than 999, is fetched after the loop. When the key count is an
      // exact multiple of 999, _tmpIndex is 0 and nothing extra runs.
      if (_tmpIndex > 0) {
        __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly so their positions match the fixed indices 0 to 32 read below.
    // Adding or reordering a column needs both places changed together.
    _stringBuilder.append("SELECT `internalId`,`productRef`,`isAvailable`,`isSale`,`packCount`,`unitName`,`unitRef`,`packingName`,`nomenclatureRef`,`priceName`,`priceValue`,`priceValueOld`,`discount`,`discountOld`,`supRateUsd`,`supRateEur`,`bnPriceName`,`bnPriceValue`,`bnPriceValueOld`,`bnDiscount`,`bnSupRateUsd`,`bnSupRateEur`,`retailPrice`,`retailPriceOld`,`retailPriceCurrency`,`retailPriceOldCurrency`,`retailPriceRef`,`complimentaryPolicy`,`sortedPrice`,`priceTypeRef`,`isDefective`,`currency`,`clientOnly` FROM `price_policy` WHERE `productRef` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL. Since productRef IN (NULL) matches no row, that key's list stays
      // empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This opens no transaction of its own; getPatternProducts calls it inside its transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productRef");
      // Without a productRef column, rows cannot be matched to keys, so every list is left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInternalId = 0;
      final int _cursorIndexOfProductRef = 1;
      final int _cursorIndexOfIsAvailable = 2;
      final int _cursorIndexOfIsSale = 3;
      final int _cursorIndexOfPackCount = 4;
      final int _cursorIndexOfUnitName = 5;
      final int _cursorIndexOfUnitRef = 6;
      final int _cursorIndexOfPackingName = 7;
      final int _cursorIndexOfNomenclatureRef = 8;
      final int _cursorIndexOfPriceName = 9;
      final int _cursorIndexOfPriceValue = 10;
      final int _cursorIndexOfPriceValueOld = 11;
      final int _cursorIndexOfDiscount = 12;
      final int _cursorIndexOfDiscountOld = 13;
      final int _cursorIndexOfSupRateUsd = 14;
      final int _cursorIndexOfSupRateEur = 15;
      final int _cursorIndexOfBnPriceName = 16;
      final int _cursorIndexOfBnPriceValue = 17;
      final int _cursorIndexOfBnPriceValueOld = 18;
      final int _cursorIndexOfBnDiscount = 19;
      final int _cursorIndexOfBnSupRateUsd = 20;
      final int _cursorIndexOfBnSupRateEur = 21;
      final int _cursorIndexOfRetailPrice = 22;
      final int _cursorIndexOfRetailPriceOld = 23;
      final int _cursorIndexOfRetailPriceCurrency = 24;
      final int _cursorIndexOfRetailPriceOldCurrency = 25;
      final int _cursorIndexOfRetailPriceRef = 26;
      final int _cursorIndexOfComplimentaryPolicy = 27;
      final int _cursorIndexOfSortedPrice = 28;
      final int _cursorIndexOfPriceTypeRef = 29;
      final int _cursorIndexOfIsDefective = 30;
      final int _cursorIndexOfCurrency = 31;
      final int _cursorIndexOfClientOnly = 32;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose productRef is not a key in this map are skipped. Several rows with the same
        // productRef all join that key's list, in cursor order.
        final ArrayList<PricePolicy> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PricePolicy _item_1;
          final long _tmpInternalId;
          _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
          final String _tmpProductRef;
          if (_cursor.isNull(_cursorIndexOfProductRef)) {
            _tmpProductRef = null;
          } else {
            _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
          }
          final boolean _tmpIsAvailable;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAvailable);
          _tmpIsAvailable = _tmp != 0;
          final boolean _tmpIsSale;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSale);
          _tmpIsSale = _tmp_1 != 0;
          final int _tmpPackCount;
          _tmpPackCount = _cursor.getInt(_cursorIndexOfPackCount);
          final String _tmpUnitName;
          if (_cursor.isNull(_cursorIndexOfUnitName)) {
            _tmpUnitName = null;
          } else {
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
          }
          final String _tmpUnitRef;
          if (_cursor.isNull(_cursorIndexOfUnitRef)) {
            _tmpUnitRef = null;
          } else {
            _tmpUnitRef = _cursor.getString(_cursorIndexOfUnitRef);
          }
          final String _tmpPackingName;
          if (_cursor.isNull(_cursorIndexOfPackingName)) {
            _tmpPackingName = null;
          } else {
            _tmpPackingName = _cursor.getString(_cursorIndexOfPackingName);
          }
          final String _tmpNomenclatureRef;
          if (_cursor.isNull(_cursorIndexOfNomenclatureRef)) {
            _tmpNomenclatureRef = null;
          } else {
            _tmpNomenclatureRef = _cursor.getString(_cursorIndexOfNomenclatureRef);
          }
          final String _tmpPriceName;
          if (_cursor.isNull(_cursorIndexOfPriceName)) {
            _tmpPriceName = null;
          } else {
            _tmpPriceName = _cursor.getString(_cursorIndexOfPriceName);
          }
          final BigDecimal _tmpPriceValue;
          final long _tmp_2;
          _tmp_2 = _cursor.getLong(_cursorIndexOfPriceValue);
          _tmpPriceValue = __typeConverter.longToBigDecimal(_tmp_2);
          final BigDecimal _tmpPriceValueOld;
          final long _tmp_3;
          _tmp_3 = _cursor.getLong(_cursorIndexOfPriceValueOld);
          _tmpPriceValueOld = __typeConverter.longToBigDecimal(_tmp_3);
          final BigDecimal _tmpDiscount;
          final long _tmp_4;
          _tmp_4 = _cursor.getLong(_cursorIndexOfDiscount);
          _tmpDiscount = __typeConverter.longToBigDecimal(_tmp_4);
          final BigDecimal _tmpDiscountOld;
          final long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfDiscountOld);
          _tmpDiscountOld = __typeConverter.longToBigDecimal(_tmp_5);
          final BigDecimal _tmpSupRateUsd;
          final long _tmp_6;
          _tmp_6 = _cursor.getLong(_cursorIndexOfSupRateUsd);
          _tmpSupRateUsd = __typeConverter.longToBigDecimal(_tmp_6);
          final BigDecimal _tmpSupRateEur;
          final long _tmp_7;
          _tmp_7 = _cursor.getLong(_cursorIndexOfSupRateEur);
          _tmpSupRateEur = __typeConverter.longToBigDecimal(_tmp_7);
          final String _tmpBnPriceName;
          if (_cursor.isNull(_cursorIndexOfBnPriceName)) {
            _tmpBnPriceName = null;
          } else {
            _tmpBnPriceName = _cursor.getString(_cursorIndexOfBnPriceName);
          }
          final BigDecimal _tmpBnPriceValue;
          final long _tmp_8;
          _tmp_8 = _cursor.getLong(_cursorIndexOfBnPriceValue);
          _tmpBnPriceValue = __typeConverter.longToBigDecimal(_tmp_8);
          final BigDecimal _tmpBnPriceValueOld;
          final long _tmp_9;
          _tmp_9 = _cursor.getLong(_cursorIndexOfBnPriceValueOld);
          _tmpBnPriceValueOld = __typeConverter.longToBigDecimal(_tmp_9);
          final BigDecimal _tmpBnDiscount;
          final long _tmp_10;
          _tmp_10 = _cursor.getLong(_cursorIndexOfBnDiscount);
          _tmpBnDiscount = __typeConverter.longToBigDecimal(_tmp_10);
          final BigDecimal _tmpBnSupRateUsd;
          final long _tmp_11;
          _tmp_11 = _cursor.getLong(_cursorIndexOfBnSupRateUsd);
          _tmpBnSupRateUsd = __typeConverter.longToBigDecimal(_tmp_11);
          final BigDecimal _tmpBnSupRateEur;
          final long _tmp_12;
          _tmp_12 = _cursor.getLong(_cursorIndexOfBnSupRateEur);
          _tmpBnSupRateEur = __typeConverter.longToBigDecimal(_tmp_12);
          final BigDecimal _tmpRetailPrice;
          final long _tmp_13;
          _tmp_13 = _cursor.getLong(_cursorIndexOfRetailPrice);
          _tmpRetailPrice = __typeConverter.longToBigDecimal(_tmp_13);
          final BigDecimal _tmpRetailPriceOld;
          final long _tmp_14;
          _tmp_14 = _cursor.getLong(_cursorIndexOfRetailPriceOld);
          _tmpRetailPriceOld = __typeConverter.longToBigDecimal(_tmp_14);
          final Currency _tmpRetailPriceCurrency;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfRetailPriceCurrency)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfRetailPriceCurrency);
          }
          _tmpRetailPriceCurrency = __typeConverter.valueToCurrency(_tmp_15);
          final Currency _tmpRetailPriceOldCurrency;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfRetailPriceOldCurrency)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfRetailPriceOldCurrency);
          }
          _tmpRetailPriceOldCurrency = __typeConverter.valueToCurrency(_tmp_16);
          final String _tmpRetailPriceRef;
          if (_cursor.isNull(_cursorIndexOfRetailPriceRef)) {
            _tmpRetailPriceRef = null;
          } else {
            _tmpRetailPriceRef = _cursor.getString(_cursorIndexOfRetailPriceRef);
          }
          final ComplimentaryPolicy _tmpComplimentaryPolicy;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfComplimentaryPolicy)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfComplimentaryPolicy);
          }
          // complimentaryPolicy is read as text and decoded by the converter's
          // complimentaryPolicyFromJson.
          _tmpComplimentaryPolicy = __typeConverter.complimentaryPolicyFromJson(_tmp_17);
          final BigDecimal _tmpSortedPrice;
          final long _tmp_18;
          _tmp_18 = _cursor.getLong(_cursorIndexOfSortedPrice);
          _tmpSortedPrice = __typeConverter.longToBigDecimal(_tmp_18);
          final String _tmpPriceTypeRef;
          if (_cursor.isNull(_cursorIndexOfPriceTypeRef)) {
            _tmpPriceTypeRef = null;
          } else {
            _tmpPriceTypeRef = _cursor.getString(_cursorIndexOfPriceTypeRef);
          }
          final boolean _tmpIsDefective;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfIsDefective);
          _tmpIsDefective = _tmp_19 != 0;
          final Currency _tmpCurrency;
          final String _tmp_20;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfCurrency);
          }
          _tmpCurrency = __typeConverter.valueToCurrency(_tmp_20);
          final boolean _tmpClientOnly;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfClientOnly);
          _tmpClientOnly = _tmp_21 != 0;
          // The constructor arguments follow the SELECT column order.
          _item_1 = new PricePolicy(_tmpInternalId,_tmpProductRef,_tmpIsAvailable,_tmpIsSale,_tmpPackCount,_tmpUnitName,_tmpUnitRef,_tmpPackingName,_tmpNomenclatureRef,_tmpPriceName,_tmpPriceValue,_tmpPriceValueOld,_tmpDiscount,_tmpDiscountOld,_tmpSupRateUsd,_tmpSupRateEur,_tmpBnPriceName,_tmpBnPriceValue,_tmpBnPriceValueOld,_tmpBnDiscount,_tmpBnSupRateUsd,_tmpBnSupRateEur,_tmpRetailPrice,_tmpRetailPriceOld,_tmpRetailPriceCurrency,_tmpRetailPriceOldCurrency,_tmpRetailPriceRef,_tmpComplimentaryPolicy,_tmpSortedPrice,_tmpPriceTypeRef,_tmpIsDefective,_tmpCurrency,_tmpClientOnly);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Finds a client's patterns whose name matches a LIKE pattern. The caller's string is used as
   * given, so % and _ act as wildcards, and ASCII letters match regardless of case; for example,
   * 'weekly' matches a pattern named 'Weekly'. Soft-deleted rows are included.
   */
  @Override
  public ArrayList<CartPattern> getCartPatternByNameAndClientRef(String name, String clientRef) {

    final String _sql = "SELECT * FROM cart_pattern WHERE name LIKE ? AND clientRef=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds NULL. name LIKE NULL is never true, so the list comes back empty.
    if (name == null) _statement.bindNull(_argIndex);
    else _statement.bindString(_argIndex, name);
    _argIndex = 2;
    _statement.bindString(_argIndex, clientRef);
    __db.assertNotSuspendingTransaction();

    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");

      // Plain CartPattern objects are built here, with no item count.
      final ArrayList<CartPattern> _result = new ArrayList<CartPattern>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CartPattern _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpClientRef;
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null;
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
        }
        final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);

        _item = new CartPattern(_tmpName, _tmpClientRef, _tmpUpdatedAt);
        _item.setId(_cursor.getLong(_cursorIndexOfId));

        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _item.setDeletedAt(_tmpDeletedAt);
        _item.setSync(_cursor.getInt(_cursorIndexOfSync) != 0);

        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);

        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);

        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
