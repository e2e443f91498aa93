/*
 * Stores and loads price policies and complementary products in a Room database. Two insertion
 * adapters write rows with INSERT OR REPLACE. Before writing they turn booleans into 1 or 0,
 * amounts into longs through TypeConverter, currencies into strings, and the complimentary policy
 * into Gson JSON. Two shared DELETE statements empty each table. The read methods look up columns
 * by name, reverse each conversion and pass the values to the positional model constructors. Each
 * write runs in its own transaction, and the LiveData query runs again whenever price_policy
 * changes.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.TypeConverter;
import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.ComplementaryProduct;
import com.syvivex.b2b.data.model.ComplimentaryPolicy;
import com.syvivex.b2b.data.model.PricePolicy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends PricePolicyDao and fills in its data-access methods over one RoomDatabase. The write
 * methods commit all their rows or none. The read methods map each row by column name into fresh
 * model objects.
 */
@SuppressWarnings("unchecked")
public final class PricePolicyDao_Impl extends PricePolicyDao {
  /**
   * This database runs every adapter, shared statement and query in this class. It also owns the
   * transactions and the invalidation tracker that the LiveData read relies on.
   */
  public final RoomDatabase __db;

  /**
   * This adapter holds one compiled INSERT for price_policy. Its insert(list) call binds and runs
   * that statement once for each element.
   */
  public final EntityInsertionAdapter __insertionAdapterOfPricePolicy;

  /**
   * The complimentary-policy JSON mapping needs an instance, because bind uses its gson field and
   * the reads call complimentaryPolicyFromJson on it. Every other conversion here is a static
   * TypeConverter call.
   */
  public final TypeConverter __typeConverter = new TypeConverter();

  /**
   * This adapter writes complementary_product rows and reuses its single compiled INSERT in the
   * same way as the price adapter.
   */
  public final EntityInsertionAdapter __insertionAdapterOfComplementaryProduct;

  /**
   * This is the shared DELETE for price_policy. Callers must pair each acquire with a release so
   * that the cached compiled statement can be handed out again.
   */
  public final ClearProductPricesStatement __preparedStmtOfClearProductPrices;

  /**
   * This is the shared DELETE for complementary_product and follows the same acquire and release
   * rule.
   */
  public final ClearComplementaryProductsStatement __preparedStmtOfClearComplementaryProducts;

  /**
   * Builds both adapters and both shared statements at once. Room only asks each one for its SQL
   * through createQuery when it first compiles that statement, so construction runs no SQL.
   */
  public PricePolicyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPricePolicy = new EntityInsertionAdapter<PricePolicy>(__db) {
      @Override
      public String createQuery() {
        // bind fills the 33 placeholders by position alone, so this column list, the bind indexes
        // and the PricePolicy mapping in the queries must change together. nullif(?, 0) writes
        // NULL when internalId is 0 and writes any other id as given. OR REPLACE means that a new
        // row clashing with an existing row on a unique key removes the old row instead of
        // failing. For example, internalId 0 is inserted as NULL, while 42 is inserted as 42 and
        // replaces an existing row with that key.
        return "INSERT OR REPLACE INTO `price_policy` (`internalId`,`productRef`,`isAvailable`,`isSale`,`packCount`,`unitName`,`unitRef`,`packingName`,`nomenclatureRef`,`priceName`,`priceValue`,`priceValueOld`,`discount`,`discountOld`,`supRateUsd`,`supRateEur`,`bnPriceName`,`bnPriceValue`,`bnPriceValueOld`,`bnDiscount`,`bnSupRateUsd`,`bnSupRateEur`,`retailPrice`,`retailPriceOld`,`retailPriceCurrency`,`retailPriceOldCurrency`,`retailPriceRef`,`complimentaryPolicy`,`sortedPrice`,`priceTypeRef`,`isDefective`,`currency`,`clientOnly`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PricePolicy value) {
        // Position 1 is always bound as a number, even 0, because the nullif in the SQL turns 0
        // into NULL.
        stmt.bindLong(1, value.getInternalId());
        // Each nullable string has its own branch so that a null field is stored as SQL NULL
        // through bindNull rather than handed to bindString.
        if (value.getProductRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductRef());
        }
        final int _tmp;
        // Flags are stored as 1 for true and 0 for false. The reads treat any nonzero value as
        // true, so a stored 2 also reads back as true.
        _tmp = value.isAvailable() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSale() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getPackCount());
        if (value.getUnitName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitName());
        }
        if (value.getUnitRef() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitRef());
        }
        if (value.getPackingName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackingName());
        }
        if (value.getNomenclatureRef() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNomenclatureRef());
        }
        if (value.getPriceName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPriceName());
        }
        final long _tmp_2;
        // Each amount, rate and discount is turned into a single long by bigDecimalToLong and
        // bound with no null branch. The reads rebuild it with longToBigDecimal, so those two
        // converters must stay exact inverses or stored prices will drift on every round trip.
        _tmp_2 = TypeConverter.bigDecimalToLong(value.getPriceValue());
        stmt.bindLong(11, _tmp_2);
        final long _tmp_3;
        _tmp_3 = TypeConverter.bigDecimalToLong(value.getPriceValueOld());
        stmt.bindLong(12, _tmp_3);
        final long _tmp_4;
        _tmp_4 = TypeConverter.bigDecimalToLong(value.getDiscount());
        stmt.bindLong(13, _tmp_4);
        final long _tmp_5;
        _tmp_5 = TypeConverter.bigDecimalToLong(value.getDiscountOld());
        stmt.bindLong(14, _tmp_5);
        final long _tmp_6;
        _tmp_6 = TypeConverter.bigDecimalToLong(value.getSupRateUsd());
        stmt.bindLong(15, _tmp_6);
        final long _tmp_7;
        _tmp_7 = TypeConverter.bigDecimalToLong(value.getSupRateEur());
        stmt.bindLong(16, _tmp_7);
        if (value.getBnPriceName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBnPriceName());
        }
        final long _tmp_8;
        _tmp_8 = TypeConverter.bigDecimalToLong(value.getBnPriceValue());
        stmt.bindLong(18, _tmp_8);
        final long _tmp_9;
        _tmp_9 = TypeConverter.bigDecimalToLong(value.getBnPriceValueOld());
        stmt.bindLong(19, _tmp_9);
        final long _tmp_10;
        _tmp_10 = TypeConverter.bigDecimalToLong(value.getBnDiscount());
        stmt.bindLong(20, _tmp_10);
        final long _tmp_11;
        _tmp_11 = TypeConverter.bigDecimalToLong(value.getBnSupRateUsd());
        stmt.bindLong(21, _tmp_11);
        final long _tmp_12;
        _tmp_12 = TypeConverter.bigDecimalToLong(value.getBnSupRateEur());
        stmt.bindLong(22, _tmp_12);
        final long _tmp_13;
        _tmp_13 = TypeConverter.bigDecimalToLong(value.getRetailPrice());
        stmt.bindLong(23, _tmp_13);
        final long _tmp_14;
        _tmp_14 = TypeConverter.bigDecimalToLong(value.getRetailPriceOld());
        stmt.bindLong(24, _tmp_14);
        final String _tmp_15;
        // The currency is turned into a string by TypeConverter. A null result is stored as SQL
        // NULL, and valueToCurrency then receives that null when the row is read.
        _tmp_15 = TypeConverter.currencyToValue(value.getRetailPriceCurrency());
        if (_tmp_15 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = TypeConverter.currencyToValue(value.getRetailPriceOldCurrency());
        if (_tmp_16 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_16);
        }
        if (value.getRetailPriceRef() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRetailPriceRef());
        }
        // The complimentary policy is stored as JSON text from the converter's Gson instance, and
        // the reads parse it back with complimentaryPolicyFromJson. A null policy skips Gson
        // entirely and becomes SQL NULL.
        final ComplimentaryPolicy _complimentaryPolicy = value.getComplimentaryPolicy();
        final String _tmp_17;
        if (_complimentaryPolicy == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = __typeConverter.gson.toJson(_complimentaryPolicy);
        }
        if (_tmp_17 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_17);
        }
        final long _tmp_18;
        // sortedPrice goes through the same long conversion as the other amounts. Indexes must
        // stay consecutive, because SQLite treats a skipped placeholder as NULL, and a repeated
        // index overwrites the earlier value.
        _tmp_18 = TypeConverter.bigDecimalToLong(value.getSortedPrice());
        stmt.bindLong(29, _tmp_18);
        if (value.getPriceTypeRef() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPriceTypeRef());
        }
        final int _tmp_19;
        _tmp_19 = value.isDefective() ? 1 : 0;
        // isDefective is stored at position 31 as 1 or 0, in the same way as the other flags.
        stmt.bindLong(31, _tmp_19);
        final String _tmp_20;
        _tmp_20 = TypeConverter.currencyToValue(value.getCurrency());
        if (_tmp_20 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_20);
        }
        final int _tmp_21;
        // Position 33 is the last placeholder and must stay aligned with clientOnly, the last
        // column named in createQuery.
        _tmp_21 = value.getClientOnly() ? 1 : 0;
        stmt.bindLong(33, _tmp_21);
      }
    };
    this.__insertionAdapterOfComplementaryProduct = new EntityInsertionAdapter<ComplementaryProduct>(__db) {
      @Override
      public String createQuery() {
        // There are seven placeholders, in this order: id, ref, description, price, currency,
        // quantity, productRef. As with prices, an id of 0 becomes NULL, and OR REPLACE turns a
        // clash with an existing row's unique key into a replacement.
        return "INSERT OR REPLACE INTO `complementary_product` (`id`,`ref`,`description`,`price`,`currency`,`quantity`,`productRef`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComplementaryProduct value) {
        // The id is bound unchanged, and the SQL's nullif decides whether it is written as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRef());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final long _tmp;
        // Price and quantity both use the long conversion, so quantity reads back as a BigDecimal
        // built by longToBigDecimal, just as the price does.
        _tmp = TypeConverter.bigDecimalToLong(value.getPrice());
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        // A currency that converts to null is stored as SQL NULL at position 5.
        _tmp_1 = TypeConverter.currencyToValue(value.getCurrency());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final long _tmp_2;
        _tmp_2 = TypeConverter.bigDecimalToLong(value.getQuantity());
        stmt.bindLong(6, _tmp_2);
        if (value.getProductRef() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductRef());
        }
      }
    };
    // There is one shared DELETE per table. Both are reused across calls through acquire and
    // release instead of being compiled on every clear.
    this.__preparedStmtOfClearProductPrices = new ClearProductPricesStatement(__db);
    this.__preparedStmtOfClearComplementaryProducts = new ClearComplementaryProductsStatement(__db);
  }

  @Override
  public void insertProductPrices(final List<PricePolicy> prices) {
    // Room uses this check to fail fast when a blocking call is made inside a suspending
    // transaction that it cannot join from this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled INSERT, binds and runs it for each element in turn, and
      // then releases it.
      __insertionAdapterOfPricePolicy.insert(prices);
      // Marking success must be the last step in try. Anything that throws after this line and
      // before endTransaction would still commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertComplementaryProducts(final ArrayList<ComplementaryProduct> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComplementaryProduct.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearInsertComplementaryProducts(final ArrayList<ComplementaryProduct> list) {
    __db.beginTransaction();
    try {
      // If the base version calls the insert or clear methods here, their begin and end pairs nest
      // inside this transaction. An inner endTransaction without success then makes the outer one
      // roll back as well.
      super.clearInsertComplementaryProducts(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearProductPrices() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction. It therefore goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProductPrices.acquire();
    __db.beginTransaction();
    try {
      // Removes every price_policy row. The affected-row count that executeUpdateDelete returns is
      // not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow each acquire exactly once. Otherwise the cached statement stays marked
      // as in use, and each later call compiles a fresh statement instead of reusing it.
      __preparedStmtOfClearProductPrices.release(_stmt);
    }
  }

  @Override
  public void clearComplementaryProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearComplementaryProducts.acquire();
    __db.beginTransaction();
    try {
      // The delete runs inside the transaction, so a failure leaves every complementary_product
      // row in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearComplementaryProducts.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PricePolicy>> getPricePolicyByProductRef(final String productRef) {
    // Passing null yields an empty list: productRef=NULL is never true in SQL, so rows whose
    // productRef is NULL are not matched.
    final String _sql = "SELECT * FROM price_policy WHERE productRef=?";
    // Takes a pooled query with room for one argument. The callable keeps this same instance for
    // every rerun, so the method does not release it here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productRef == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productRef);
    }
    // While the LiveData is active, Room runs the callable off the main thread. It runs it again
    // each time a write touches price_policy, including the inserts and deletes in this class. The
    // false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"price_policy"}, false, new Callable<List<PricePolicy>>() {
      @Override
      public List<PricePolicy> call() throws Exception {
        // Passing false for copying and no cancellation signal reads the cursor in place. The
        // finally block closes it after every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order that
          // SELECT * returns. A renamed or missing column throws here instead of misreading data.
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
          final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
          final int _cursorIndexOfIsSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isSale");
          final int _cursorIndexOfPackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "packCount");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfUnitRef = CursorUtil.getColumnIndexOrThrow(_cursor, "unitRef");
          final int _cursorIndexOfPackingName = CursorUtil.getColumnIndexOrThrow(_cursor, "packingName");
          final int _cursorIndexOfNomenclatureRef = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureRef");
          final int _cursorIndexOfPriceName = CursorUtil.getColumnIndexOrThrow(_cursor, "priceName");
          final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValue");
          final int _cursorIndexOfPriceValueOld = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValueOld");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountOld = CursorUtil.getColumnIndexOrThrow(_cursor, "discountOld");
          final int _cursorIndexOfSupRateUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "supRateUsd");
          final int _cursorIndexOfSupRateEur = CursorUtil.getColumnIndexOrThrow(_cursor, "supRateEur");
          final int _cursorIndexOfBnPriceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bnPriceName");
          final int _cursorIndexOfBnPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bnPriceValue");
          final int _cursorIndexOfBnPriceValueOld = CursorUtil.getColumnIndexOrThrow(_cursor, "bnPriceValueOld");
          final int _cursorIndexOfBnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "bnDiscount");
          final int _cursorIndexOfBnSupRateUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "bnSupRateUsd");
          final int _cursorIndexOfBnSupRateEur = CursorUtil.getColumnIndexOrThrow(_cursor, "bnSupRateEur");
          final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
          final int _cursorIndexOfRetailPriceOld = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceOld");
          final int _cursorIndexOfRetailPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceCurrency");
          final int _cursorIndexOfRetailPriceOldCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceOldCurrency");
          final int _cursorIndexOfRetailPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceRef");
          final int _cursorIndexOfComplimentaryPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "complimentaryPolicy");
          final int _cursorIndexOfSortedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedPrice");
          final int _cursorIndexOfPriceTypeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTypeRef");
          final int _cursorIndexOfIsDefective = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefective");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfClientOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "clientOnly");
          // The list is sized to the row count, so zero rows give an empty, non-null list.
          final List<PricePolicy> _result = new ArrayList<PricePolicy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PricePolicy _item;
            final long _tmpInternalId;
            // internalId has no isNull branch, unlike the string columns, because its field is a
            // primitive long.
            _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
            final String _tmpProductRef;
            // Every text column is checked with isNull first, so SQL NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfProductRef)) {
              _tmpProductRef = null;
            } else {
              _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
            }
            final boolean _tmpIsAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAvailable);
            // Any nonzero stored value counts as true.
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
            // Each amount is read as a long and rebuilt by longToBigDecimal, the reverse of
            // bigDecimalToLong in bind.
            _tmp_2 = _cursor.getLong(_cursorIndexOfPriceValue);
            _tmpPriceValue = TypeConverter.longToBigDecimal(_tmp_2);
            final BigDecimal _tmpPriceValueOld;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfPriceValueOld);
            _tmpPriceValueOld = TypeConverter.longToBigDecimal(_tmp_3);
            final BigDecimal _tmpDiscount;
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfDiscount);
            _tmpDiscount = TypeConverter.longToBigDecimal(_tmp_4);
            final BigDecimal _tmpDiscountOld;
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfDiscountOld);
            _tmpDiscountOld = TypeConverter.longToBigDecimal(_tmp_5);
            final BigDecimal _tmpSupRateUsd;
            final long _tmp_6;
            _tmp_6 = _cursor.getLong(_cursorIndexOfSupRateUsd);
            _tmpSupRateUsd = TypeConverter.longToBigDecimal(_tmp_6);
            final BigDecimal _tmpSupRateEur;
            final long _tmp_7;
            _tmp_7 = _cursor.getLong(_cursorIndexOfSupRateEur);
            _tmpSupRateEur = TypeConverter.longToBigDecimal(_tmp_7);
            final String _tmpBnPriceName;
            if (_cursor.isNull(_cursorIndexOfBnPriceName)) {
              _tmpBnPriceName = null;
            } else {
              _tmpBnPriceName = _cursor.getString(_cursorIndexOfBnPriceName);
            }
            final BigDecimal _tmpBnPriceValue;
            final long _tmp_8;
            _tmp_8 = _cursor.getLong(_cursorIndexOfBnPriceValue);
            _tmpBnPriceValue = TypeConverter.longToBigDecimal(_tmp_8);
            final BigDecimal _tmpBnPriceValueOld;
            final long _tmp_9;
            _tmp_9 = _cursor.getLong(_cursorIndexOfBnPriceValueOld);
            _tmpBnPriceValueOld = TypeConverter.longToBigDecimal(_tmp_9);
            final BigDecimal _tmpBnDiscount;
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfBnDiscount);
            _tmpBnDiscount = TypeConverter.longToBigDecimal(_tmp_10);
            final BigDecimal _tmpBnSupRateUsd;
            final long _tmp_11;
            _tmp_11 = _cursor.getLong(_cursorIndexOfBnSupRateUsd);
            _tmpBnSupRateUsd = TypeConverter.longToBigDecimal(_tmp_11);
            final BigDecimal _tmpBnSupRateEur;
            final long _tmp_12;
            _tmp_12 = _cursor.getLong(_cursorIndexOfBnSupRateEur);
            _tmpBnSupRateEur = TypeConverter.longToBigDecimal(_tmp_12);
            final BigDecimal _tmpRetailPrice;
            final long _tmp_13;
            _tmp_13 = _cursor.getLong(_cursorIndexOfRetailPrice);
            _tmpRetailPrice = TypeConverter.longToBigDecimal(_tmp_13);
            final BigDecimal _tmpRetailPriceOld;
            final long _tmp_14;
            _tmp_14 = _cursor.getLong(_cursorIndexOfRetailPriceOld);
            _tmpRetailPriceOld = TypeConverter.longToBigDecimal(_tmp_14);
            final Currency _tmpRetailPriceCurrency;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfRetailPriceCurrency)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfRetailPriceCurrency);
            }
            // A NULL currency column passes null to valueToCurrency, and what that converter
            // returns then becomes the field's value.
            _tmpRetailPriceCurrency = TypeConverter.valueToCurrency(_tmp_15);
            final Currency _tmpRetailPriceOldCurrency;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfRetailPriceOldCurrency)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfRetailPriceOldCurrency);
            }
            _tmpRetailPriceOldCurrency = TypeConverter.valueToCurrency(_tmp_16);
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
            // The JSON goes back through the same converter instance whose Gson wrote it.
            _tmpComplimentaryPolicy = __typeConverter.complimentaryPolicyFromJson(_tmp_17);
            final BigDecimal _tmpSortedPrice;
            final long _tmp_18;
            _tmp_18 = _cursor.getLong(_cursorIndexOfSortedPrice);
            _tmpSortedPrice = TypeConverter.longToBigDecimal(_tmp_18);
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
            _tmpCurrency = TypeConverter.valueToCurrency(_tmp_20);
            final boolean _tmpClientOnly;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfClientOnly);
            _tmpClientOnly = _tmp_21 != 0;
            // Arguments are positional and must follow the PricePolicy constructor's parameter
            // order. Two neighbouring values of the same type swapped here would still compile but
            // would put each value in the wrong field.
            _item = new PricePolicy(_tmpInternalId,_tmpProductRef,_tmpIsAvailable,_tmpIsSale,_tmpPackCount,_tmpUnitName,_tmpUnitRef,_tmpPackingName,_tmpNomenclatureRef,_tmpPriceName,_tmpPriceValue,_tmpPriceValueOld,_tmpDiscount,_tmpDiscountOld,_tmpSupRateUsd,_tmpSupRateEur,_tmpBnPriceName,_tmpBnPriceValue,_tmpBnPriceValueOld,_tmpBnDiscount,_tmpBnSupRateUsd,_tmpBnSupRateEur,_tmpRetailPrice,_tmpRetailPriceOld,_tmpRetailPriceCurrency,_tmpRetailPriceOldCurrency,_tmpRetailPriceRef,_tmpComplimentaryPolicy,_tmpSortedPrice,_tmpPriceTypeRef,_tmpIsDefective,_tmpCurrency,_tmpClientOnly);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The shared query goes back to the pool only when this callable is garbage-collected,
      // because until then the LiveData may run it again at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PricePolicy getPricePolicyByProductRefDirectlyNullable(final String productRef) {
    // LIMIT 1 comes with no ORDER BY. If several rows share this productRef, the query does not
    // fix which one is returned, and a null productRef matches nothing.
    final String _sql = "SELECT * FROM price_policy WHERE productRef=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productRef == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productRef);
    }
    // Binding happens before this check. Even so, the statement is only released in the finally
    // block below, which the query step reaches.
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData variant, this runs once, so the cursor and the statement are both freed
    // before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups by name throw on a missing column, in the same way as in the list query.
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
      final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfIsSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isSale");
      final int _cursorIndexOfPackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "packCount");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfUnitRef = CursorUtil.getColumnIndexOrThrow(_cursor, "unitRef");
      final int _cursorIndexOfPackingName = CursorUtil.getColumnIndexOrThrow(_cursor, "packingName");
      final int _cursorIndexOfNomenclatureRef = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureRef");
      final int _cursorIndexOfPriceName = CursorUtil.getColumnIndexOrThrow(_cursor, "priceName");
      final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValue");
      final int _cursorIndexOfPriceValueOld = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValueOld");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountOld = CursorUtil.getColumnIndexOrThrow(_cursor, "discountOld");
      final int _cursorIndexOfSupRateUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "supRateUsd");
      final int _cursorIndexOfSupRateEur = CursorUtil.getColumnIndexOrThrow(_cursor, "supRateEur");
      final int _cursorIndexOfBnPriceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bnPriceName");
      final int _cursorIndexOfBnPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bnPriceValue");
      final int _cursorIndexOfBnPriceValueOld = CursorUtil.getColumnIndexOrThrow(_cursor, "bnPriceValueOld");
      final int _cursorIndexOfBnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "bnDiscount");
      final int _cursorIndexOfBnSupRateUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "bnSupRateUsd");
      final int _cursorIndexOfBnSupRateEur = CursorUtil.getColumnIndexOrThrow(_cursor, "bnSupRateEur");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
      final int _cursorIndexOfRetailPriceOld = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceOld");
      final int _cursorIndexOfRetailPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceCurrency");
      final int _cursorIndexOfRetailPriceOldCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceOldCurrency");
      final int _cursorIndexOfRetailPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceRef");
      final int _cursorIndexOfComplimentaryPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "complimentaryPolicy");
      final int _cursorIndexOfSortedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedPrice");
      final int _cursorIndexOfPriceTypeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTypeRef");
      final int _cursorIndexOfIsDefective = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefective");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfClientOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "clientOnly");
      final PricePolicy _result;
      // moveToFirst returns false when there are no rows, and the method then returns null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpInternalId;
        // Every column after this is mapped exactly as in getPricePolicyByProductRef, so any
        // change to the conversions must be made in both places.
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
        _tmpPriceValue = TypeConverter.longToBigDecimal(_tmp_2);
        final BigDecimal _tmpPriceValueOld;
        final long _tmp_3;
        _tmp_3 = _cursor.getLong(_cursorIndexOfPriceValueOld);
        _tmpPriceValueOld = TypeConverter.longToBigDecimal(_tmp_3);
        final BigDecimal _tmpDiscount;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfDiscount);
        _tmpDiscount = TypeConverter.longToBigDecimal(_tmp_4);
        final BigDecimal _tmpDiscountOld;
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfDiscountOld);
        _tmpDiscountOld = TypeConverter.longToBigDecimal(_tmp_5);
        final BigDecimal _tmpSupRateUsd;
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfSupRateUsd);
        _tmpSupRateUsd = TypeConverter.longToBigDecimal(_tmp_6);
        final BigDecimal _tmpSupRateEur;
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfSupRateEur);
        _tmpSupRateEur = TypeConverter.longToBigDecimal(_tmp_7);
        final String _tmpBnPriceName;
        if (_cursor.isNull(_cursorIndexOfBnPriceName)) {
          _tmpBnPriceName = null;
        } else {
          _tmpBnPriceName = _cursor.getString(_cursorIndexOfBnPriceName);
        }
        final BigDecimal _tmpBnPriceValue;
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfBnPriceValue);
        _tmpBnPriceValue = TypeConverter.longToBigDecimal(_tmp_8);
        final BigDecimal _tmpBnPriceValueOld;
        final long _tmp_9;
        _tmp_9 = _cursor.getLong(_cursorIndexOfBnPriceValueOld);
        _tmpBnPriceValueOld = TypeConverter.longToBigDecimal(_tmp_9);
        final BigDecimal _tmpBnDiscount;
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfBnDiscount);
        _tmpBnDiscount = TypeConverter.longToBigDecimal(_tmp_10);
        final BigDecimal _tmpBnSupRateUsd;
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfBnSupRateUsd);
        _tmpBnSupRateUsd = TypeConverter.longToBigDecimal(_tmp_11);
        final BigDecimal _tmpBnSupRateEur;
        final long _tmp_12;
        _tmp_12 = _cursor.getLong(_cursorIndexOfBnSupRateEur);
        _tmpBnSupRateEur = TypeConverter.longToBigDecimal(_tmp_12);
        final BigDecimal _tmpRetailPrice;
        final long _tmp_13;
        _tmp_13 = _cursor.getLong(_cursorIndexOfRetailPrice);
        _tmpRetailPrice = TypeConverter.longToBigDecimal(_tmp_13);
        final BigDecimal _tmpRetailPriceOld;
        final long _tmp_14;
        _tmp_14 = _cursor.getLong(_cursorIndexOfRetailPriceOld);
        _tmpRetailPriceOld = TypeConverter.longToBigDecimal(_tmp_14);
        final Currency _tmpRetailPriceCurrency;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfRetailPriceCurrency)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfRetailPriceCurrency);
        }
        _tmpRetailPriceCurrency = TypeConverter.valueToCurrency(_tmp_15);
        final Currency _tmpRetailPriceOldCurrency;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfRetailPriceOldCurrency)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfRetailPriceOldCurrency);
        }
        _tmpRetailPriceOldCurrency = TypeConverter.valueToCurrency(_tmp_16);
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
        // A null column passes null to complimentaryPolicyFromJson, just as in the list query.
        _tmpComplimentaryPolicy = __typeConverter.complimentaryPolicyFromJson(_tmp_17);
        final BigDecimal _tmpSortedPrice;
        final long _tmp_18;
        _tmp_18 = _cursor.getLong(_cursorIndexOfSortedPrice);
        _tmpSortedPrice = TypeConverter.longToBigDecimal(_tmp_18);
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
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp_20);
        final boolean _tmpClientOnly;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfClientOnly);
        _tmpClientOnly = _tmp_21 != 0;
        // The constructor is positional and uses the same 33-argument order as the list query.
        _result = new PricePolicy(_tmpInternalId,_tmpProductRef,_tmpIsAvailable,_tmpIsSale,_tmpPackCount,_tmpUnitName,_tmpUnitRef,_tmpPackingName,_tmpNomenclatureRef,_tmpPriceName,_tmpPriceValue,_tmpPriceValueOld,_tmpDiscount,_tmpDiscountOld,_tmpSupRateUsd,_tmpSupRateEur,_tmpBnPriceName,_tmpBnPriceValue,_tmpBnPriceValueOld,_tmpBnDiscount,_tmpBnSupRateUsd,_tmpBnSupRateEur,_tmpRetailPrice,_tmpRetailPriceOld,_tmpRetailPriceCurrency,_tmpRetailPriceOldCurrency,_tmpRetailPriceRef,_tmpComplimentaryPolicy,_tmpSortedPrice,_tmpPriceTypeRef,_tmpIsDefective,_tmpCurrency,_tmpClientOnly);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanups run in finally, cursor first, so they happen even when a column lookup or a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<ComplementaryProduct> getComplementaryProducts() {
    final String _sql = "SELECT * FROM complementary_product";
    // The query has no placeholders, so zero arguments are reserved and none are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The seven lookups by name cover every column that the complementary INSERT writes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
      // Sizing the list to the row count means an empty table yields an empty list.
      final ArrayList<ComplementaryProduct> _result = new ArrayList<ComplementaryProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComplementaryProduct _item;
        final long _tmpId;
        // id is read without a null check, because its field is a primitive long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRef;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null;
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final BigDecimal _tmpPrice;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfPrice);
        _tmpPrice = TypeConverter.longToBigDecimal(_tmp);
        final Currency _tmpCurrency;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCurrency);
        }
        // A NULL currency column reaches valueToCurrency as null.
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp_1);
        final BigDecimal _tmpQuantity;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfQuantity);
        // Quantity comes back through longToBigDecimal, mirroring how bind stored it.
        _tmpQuantity = TypeConverter.longToBigDecimal(_tmp_2);
        final String _tmpProductRef;
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null;
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
        }
        // The positional arguments must follow this order: id, ref, description, price, currency,
        // quantity, productRef.
        _item = new ComplementaryProduct(_tmpId,_tmpRef,_tmpDescription,_tmpPrice,_tmpCurrency,_tmpQuantity,_tmpProductRef);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled query even
      // after a failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PricePolicy getPricePolicyByProductRefDirectly(final String productRef) {
    final String _sql = "SELECT * FROM price_policy WHERE productRef=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productRef == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productRef);
    }
    // This is the same suspending-transaction check the writes use, made before the blocking read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
      final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfIsSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isSale");
      final int _cursorIndexOfPackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "packCount");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfUnitRef = CursorUtil.getColumnIndexOrThrow(_cursor, "unitRef");
      final int _cursorIndexOfPackingName = CursorUtil.getColumnIndexOrThrow(_cursor, "packingName");
      final int _cursorIndexOfNomenclatureRef = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureRef");
      final int _cursorIndexOfPriceName = CursorUtil.getColumnIndexOrThrow(_cursor, "priceName");
      final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValue");
      final int _cursorIndexOfPriceValueOld = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValueOld");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountOld = CursorUtil.getColumnIndexOrThrow(_cursor, "discountOld");
      final int _cursorIndexOfSupRateUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "supRateUsd");
      final int _cursorIndexOfSupRateEur = CursorUtil.getColumnIndexOrThrow(_cursor, "supRateEur");
      final int _cursorIndexOfBnPriceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bnPriceName");
      final int _cursorIndexOfBnPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bnPriceValue");
      final int _cursorIndexOfBnPriceValueOld = CursorUtil.getColumnIndexOrThrow(_cursor, "bnPriceValueOld");
      final int _cursorIndexOfBnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "bnDiscount");
      final int _cursorIndexOfBnSupRateUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "bnSupRateUsd");
      final int _cursorIndexOfBnSupRateEur = CursorUtil.getColumnIndexOrThrow(_cursor, "bnSupRateEur");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
      final int _cursorIndexOfRetailPriceOld = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceOld");
      final int _cursorIndexOfRetailPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceCurrency");
      final int _cursorIndexOfRetailPriceOldCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceOldCurrency");
      final int _cursorIndexOfRetailPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPriceRef");
      final int _cursorIndexOfComplimentaryPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "complimentaryPolicy");
      final int _cursorIndexOfSortedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedPrice");
      final int _cursorIndexOfPriceTypeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTypeRef");
      final int _cursorIndexOfIsDefective = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefective");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfClientOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "clientOnly");
      final PricePolicy _result;
      // An empty result skips mapping and falls through to a null return.
      if(_cursor.moveToFirst()) {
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
        _tmpPriceValue = TypeConverter.longToBigDecimal(_tmp_2);
        final BigDecimal _tmpPriceValueOld;
        final long _tmp_3;
        _tmp_3 = _cursor.getLong(_cursorIndexOfPriceValueOld);
        _tmpPriceValueOld = TypeConverter.longToBigDecimal(_tmp_3);
        final BigDecimal _tmpDiscount;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfDiscount);
        _tmpDiscount = TypeConverter.longToBigDecimal(_tmp_4);
        final BigDecimal _tmpDiscountOld;
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfDiscountOld);
        _tmpDiscountOld = TypeConverter.longToBigDecimal(_tmp_5);
        final BigDecimal _tmpSupRateUsd;
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfSupRateUsd);
        _tmpSupRateUsd = TypeConverter.longToBigDecimal(_tmp_6);
        final BigDecimal _tmpSupRateEur;
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfSupRateEur);
        _tmpSupRateEur = TypeConverter.longToBigDecimal(_tmp_7);
        final String _tmpBnPriceName;
        if (_cursor.isNull(_cursorIndexOfBnPriceName)) {
          _tmpBnPriceName = null;
        } else {
          _tmpBnPriceName = _cursor.getString(_cursorIndexOfBnPriceName);
        }
        final BigDecimal _tmpBnPriceValue;
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfBnPriceValue);
        _tmpBnPriceValue = TypeConverter.longToBigDecimal(_tmp_8);
        final BigDecimal _tmpBnPriceValueOld;
        final long _tmp_9;
        _tmp_9 = _cursor.getLong(_cursorIndexOfBnPriceValueOld);
        _tmpBnPriceValueOld = TypeConverter.longToBigDecimal(_tmp_9);
        final BigDecimal _tmpBnDiscount;
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfBnDiscount);
        _tmpBnDiscount = TypeConverter.longToBigDecimal(_tmp_10);
        final BigDecimal _tmpBnSupRateUsd;
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfBnSupRateUsd);
        _tmpBnSupRateUsd = TypeConverter.longToBigDecimal(_tmp_11);
        final BigDecimal _tmpBnSupRateEur;
        final long _tmp_12;
        _tmp_12 = _cursor.getLong(_cursorIndexOfBnSupRateEur);
        _tmpBnSupRateEur = TypeConverter.longToBigDecimal(_tmp_12);
        final BigDecimal _tmpRetailPrice;
        final long _tmp_13;
        _tmp_13 = _cursor.getLong(_cursorIndexOfRetailPrice);
        _tmpRetailPrice = TypeConverter.longToBigDecimal(_tmp_13);
        final BigDecimal _tmpRetailPriceOld;
        final long _tmp_14;
        _tmp_14 = _cursor.getLong(_cursorIndexOfRetailPriceOld);
        _tmpRetailPriceOld = TypeConverter.longToBigDecimal(_tmp_14);
        final Currency _tmpRetailPriceCurrency;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfRetailPriceCurrency)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfRetailPriceCurrency);
        }
        _tmpRetailPriceCurrency = TypeConverter.valueToCurrency(_tmp_15);
        final Currency _tmpRetailPriceOldCurrency;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfRetailPriceOldCurrency)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfRetailPriceOldCurrency);
        }
        _tmpRetailPriceOldCurrency = TypeConverter.valueToCurrency(_tmp_16);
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
        // The JSON is parsed with the same converter instance that wrote it.
        _tmpComplimentaryPolicy = __typeConverter.complimentaryPolicyFromJson(_tmp_17);
        final BigDecimal _tmpSortedPrice;
        final long _tmp_18;
        _tmp_18 = _cursor.getLong(_cursorIndexOfSortedPrice);
        _tmpSortedPrice = TypeConverter.longToBigDecimal(_tmp_18);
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
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp_20);
        final boolean _tmpClientOnly;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfClientOnly);
        _tmpClientOnly = _tmp_21 != 0;
        // Argument order must stay identical to the other two PricePolicy reads.
        _result = new PricePolicy(_tmpInternalId,_tmpProductRef,_tmpIsAvailable,_tmpIsSale,_tmpPackCount,_tmpUnitName,_tmpUnitRef,_tmpPackingName,_tmpNomenclatureRef,_tmpPriceName,_tmpPriceValue,_tmpPriceValueOld,_tmpDiscount,_tmpDiscountOld,_tmpSupRateUsd,_tmpSupRateEur,_tmpBnPriceName,_tmpBnPriceValue,_tmpBnPriceValueOld,_tmpBnDiscount,_tmpBnSupRateUsd,_tmpBnSupRateEur,_tmpRetailPrice,_tmpRetailPriceOld,_tmpRetailPriceCurrency,_tmpRetailPriceOldCurrency,_tmpRetailPriceRef,_tmpComplimentaryPolicy,_tmpSortedPrice,_tmpPriceTypeRef,_tmpIsDefective,_tmpCurrency,_tmpClientOnly);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement goes back to Room's pool, on every path out
      // of try.
      _cursor.close();
      _statement.release();
    }
  }
}
