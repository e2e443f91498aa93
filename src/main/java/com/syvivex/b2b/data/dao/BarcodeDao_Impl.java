/*
 * Implements the barcode DAO over two tables, product_barcode and barcode, on top of one
 * RoomDatabase. Writes go through insertion adapters and clears go through shared DELETE
 * statements, each wrapped in its own transaction so that a failure rolls back the whole call.
 * Reads take a caller-built SimpleSQLiteQuery, map only the first row, and tolerate columns the
 * query did not select. One TypeConverter instance is shared by the write and read paths to turn
 * the barcodes list into a single text column and back.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.TypeConverter;
import com.syvivex.b2b.data.model.barcode.Barcode;
import com.syvivex.b2b.data.model.barcode.ProductBarcode;

import java.util.List;

public final class BarcodeDao_Impl extends BarcodeDao {
  /**
   * Used both when binding ProductBarcode.barcodes for insert and when rebuilding that list from a
   * cursor, so both directions use the same encoding.
   */
  public final TypeConverter __typeConverter = new TypeConverter();

  public final RoomDatabase __db;

  /**
   * Built inline in the constructor because its bind step needs __typeConverter; the plain Barcode
   * adapter lives in its own class.
   */
  public final EntityInsertionAdapter<ProductBarcode> __insertionAdapterOfProductBarcode;

  public final EntityInsertionAdapter<Barcode> __insertionAdapterOfBarcode;

  /**
   * Shared DELETE statements; acquire() hands out a compiled statement and release() must return
   * it after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearProductsBarcode;

  public final SharedSQLiteStatement __preparedStmtOfClearBarcodes;

  public BarcodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductBarcode = new EntityInsertionAdapter<ProductBarcode>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key or constraint conflict throw, and nullif(?, 0) stores a bound id of
        // 0 as NULL: id 0 becomes NULL, while id 42 stays 42.
        return "INSERT OR ABORT INTO `product_barcode` (`id`,`ref`,`art`,`barcodes`,`description`,`sku`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductBarcode value) {
        stmt.bindLong(1, value.getId());
        if (value.getRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRef());
        }
        if (value.getArt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArt());
        }
        final String _tmp;
        // The barcodes list is flattened to one string by refsToValue and bound with bindString,
        // unlike the nullable text columns, which bind NULL when empty.
        _tmp = __typeConverter.refsToValue(value.getBarcodes());
        stmt.bindString(4, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
      }
    };
    this.__insertionAdapterOfBarcode = new BarcodeInsertionAdapter(__db);
    this.__preparedStmtOfClearProductsBarcode = new ClearProductsBarcodeStatement(__db);
    this.__preparedStmtOfClearBarcodes = new ClearBarcodesStatement(__db);
  }

  @Override
  public void insertProductsBarcode(final List<ProductBarcode> productBarcodes) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict on any row throws here and skips setTransactionSuccessful, so endTransaction
      // rolls back every row of the list, not just the failing one.
      __insertionAdapterOfProductBarcode.insert(productBarcodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearProductsBarcode() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally only after
    // endTransaction, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProductsBarcode.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearProductsBarcode.release(_stmt);
    }
  }

  @Override
  public void clearBarcodes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBarcodes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBarcodes.release(_stmt);
    }
  }

  @Override
  public Barcode queryBarcode(SimpleSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query without copying the cursor and without a cancellation signal.
    Cursor __cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      Barcode _result = null;
      // Only the first row is mapped; an empty result returns null, and any extra rows are
      // ignored.
      if(__cursor.moveToFirst()) {
        // getColumnIndex returns -1 for a column the query did not select, so each field below
        // falls back to 0 or null instead of failing; for example, SELECT ref, barcode yields id
        // 0.
        final int columnIndexOrThrow_id = __cursor.getColumnIndex("id");
        final int columnIndexOrThrow_ref = __cursor.getColumnIndex("ref");
        final int columnIndexOrThrow_barcode = __cursor.getColumnIndex("barcode");
        final int _tmpId;
        if (columnIndexOrThrow_id == -1) {
          _tmpId = 0;
        } else {
          _tmpId = __cursor.getInt(columnIndexOrThrow_id);
        }
        final String _tmpRef;
        if (columnIndexOrThrow_ref == -1) {
          _tmpRef = null;
        } else if (__cursor.isNull(columnIndexOrThrow_ref)) {
          _tmpRef = null;
        } else {
          _tmpRef = __cursor.getString(columnIndexOrThrow_ref);
        }
        final String _tmpBarcode;
        if (columnIndexOrThrow_barcode == -1) {
          _tmpBarcode = null;
        } else if (__cursor.isNull(columnIndexOrThrow_barcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = __cursor.getString(columnIndexOrThrow_barcode);
        }
        _result = new Barcode(_tmpId,_tmpRef,_tmpBarcode);
      }
      return _result;
    } finally {
      __cursor.close();
    }
  }

  @Override
  public ProductBarcode queryProductBarcode(SimpleSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    Cursor __cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      ProductBarcode _result = null;
      if(__cursor.moveToFirst()) {
        final ProductBarcode _entity;
        // Mapping is delegated to the converter method below, which handles absent columns the
        // same way.
        _entity = __entityCursorConverter_comSyvivexB2bDataModelBarcodeProductBarcode(__cursor);
        _result = _entity;
      }
      return _result;
    } finally {
      __cursor.close();
    }
  }

  /**
   * Builds one ProductBarcode from the cursor's current row; the caller must already have
   * positioned the cursor on a row.
   */
  public ProductBarcode __entityCursorConverter_comSyvivexB2bDataModelBarcodeProductBarcode(
      Cursor cursor) {
    final int columnIndexOrThrow_id = cursor.getColumnIndex("id");
    final int columnIndexOrThrow_ref = cursor.getColumnIndex("ref");
    final int columnIndexOrThrow_art = cursor.getColumnIndex("art");
    final int columnIndexOrThrow_barcodes = cursor.getColumnIndex("barcodes");
    final int columnIndexOrThrow_description = cursor.getColumnIndex("description");
    final int columnIndexOrThrow_sku = cursor.getColumnIndex("sku");
    final ProductBarcode _entity;
    final int _tmpId;
    if (columnIndexOrThrow_id == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(columnIndexOrThrow_id);
    }
    final String _tmpRef;
    if (columnIndexOrThrow_ref == -1) {
      _tmpRef = null;
    } else if (cursor.isNull(columnIndexOrThrow_ref)) {
      _tmpRef = null;
    } else {
      _tmpRef = cursor.getString(columnIndexOrThrow_ref);
    }
    final String _tmpArt;
    if (columnIndexOrThrow_art == -1) {
      _tmpArt = null;
    } else if (cursor.isNull(columnIndexOrThrow_art)) {
      _tmpArt = null;
    } else {
      _tmpArt = cursor.getString(columnIndexOrThrow_art);
    }
    final List<String> _tmpBarcodes;
    if (columnIndexOrThrow_barcodes == -1) {
      _tmpBarcodes = null;
    } else {
      final String _tmp;
      if (cursor.isNull(columnIndexOrThrow_barcodes)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(columnIndexOrThrow_barcodes);
      }
      // A NULL column still goes through valueToRefs as null, so the resulting list is whatever
      // the converter makes of null; only an absent column gives a null list directly.
      _tmpBarcodes = __typeConverter.valueToRefs(_tmp);
    }
    final String _tmpDescription;
    if (columnIndexOrThrow_description == -1) {
      _tmpDescription = null;
    } else if (cursor.isNull(columnIndexOrThrow_description)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(columnIndexOrThrow_description);
    }
    final String _tmpSku;
    if (columnIndexOrThrow_sku == -1) {
      _tmpSku = null;
    } else if (cursor.isNull(columnIndexOrThrow_sku)) {
      _tmpSku = null;
    } else {
      _tmpSku = cursor.getString(columnIndexOrThrow_sku);
    }
    _entity = new ProductBarcode(_tmpId,_tmpRef,_tmpArt,_tmpBarcodes,_tmpDescription,_tmpSku);
    return _entity;
  }

  @Override
  public void insertBarcodes(final List<Barcode> barcodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch rule as insertProductsBarcode: one conflicting Barcode rolls
      // back the whole list.
      __insertionAdapterOfBarcode.insert(barcodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
