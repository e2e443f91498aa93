/*
 * Reads and writes brand and brand-group rows in a Room database, mapping each SQLite row to a
 * Brand, BrandGroup, BrandWithPlanFact or ProductAttributeModel and back. Most reads run once on
 * the calling thread and return a list or a single object. Two reads return LiveData, which
 * re-runs its query whenever a tracked table changes. Columns that hold maps, lists or decimals go
 * through one shared TypeConverter: JSON text for rate maps and certificates, and a long for the
 * markup. Writes go through the two update adapters, and each batch runs inside its own
 * transaction.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.TypeConverter;
import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.Brand;
import com.syvivex.b2b.data.model.BrandGroup;
import com.syvivex.b2b.data.model.BrandWithPlanFact;
import com.syvivex.b2b.data.model.Certificate;
import com.syvivex.b2b.data.model.NewFact;
import com.syvivex.b2b.data.model.NewPlan;
import com.syvivex.b2b.data.model.ProductAttributeModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every method works against the single RoomDatabase passed to the constructor. The blocking
 * methods check assertNotSuspendingTransaction before they touch the database, so they must not be
 * called from inside a suspending transaction.
 */
public final class BrandDao_Impl extends BrandDao {
    /**
     * One converter instance serves both the Brand update adapter and every reader. JSON written
     * through its gson field is read back through its valueTo methods on the same object, so the
     * write and read formats must stay in step.
     */
    public final TypeConverter __typeConverter = new TypeConverter();

    /**
     * Set once in the constructor. Every query, transaction and adapter in this class uses this
     * database.
     */
    public final RoomDatabase __db;

    /**
     * Built once per DAO in the constructor and reused by every call to updateBrandGroups.
     */
    public final BrandGroupUpdateAdapter __updateAdapterOfBrandGroup;

    /**
     * Declared as an anonymous subclass inside the constructor because its bind step needs this
     * instance's __typeConverter, which a separate top-level class such as BrandGroupUpdateAdapter
     * could not reach.
     */
    public final EntityDeletionOrUpdateAdapter<Brand> __updateAdapterOfBrand;


    public BrandDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__updateAdapterOfBrandGroup = new BrandGroupUpdateAdapter(__db);
        // The adapter is tied to the same database as the queries, so its writes take part in the
        // transactions opened by updateBrands.
        this.__updateAdapterOfBrand = new EntityDeletionOrUpdateAdapter<Brand>(__db) {
            @Override
            public String createQuery() {
                // The statement matches the row by the old ref and also sets ref from the same
                // getter, so ref is bound twice, at positions 1 and 13. An entity whose ref is not
                // in the table changes nothing, because UPDATE never inserts. With OR REPLACE, a
                // constraint conflict deletes the conflicting row instead of aborting the
                // statement.
                return "UPDATE OR REPLACE `brand` SET `ref` = ?,`name` = ?,`sortOrder` = ?,`groupId` = ?,`wholesaleRates` = ?,`wholesaleRatesExceptions` = ?,`retailRates` = ?,`bnMarkupPercent` = ?,`policyDiscountEnabled` = ?,`available` = ?,`defectiveAvailable` = ?,`certificates` = ? WHERE `ref` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Brand value) {
                // A null ref binds NULL, and `ref` = NULL is never true in SQL, so such an entity
                // updates no row.
                if (value.getRef() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRef());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // sortOrder and groupId are primitives, so they are bound directly with no null
                // branch.
                stmt.bindLong(3, value.getSortOrder());
                stmt.bindLong(4, value.getGroupId());
                // The wholesale rate map becomes JSON text through gson. The null check comes
                // before toJson, so a null map is stored as SQL NULL rather than as JSON text.
                final String _tmp;
                final Map<Currency, BigDecimal> _tmpWholesaleRates = value.getWholesaleRates();
                if (_tmpWholesaleRates == null) {
                    _tmp = null;
                } else {
                    _tmp = __typeConverter.gson.toJson(_tmpWholesaleRates);
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                final String _tmp_1;
                // The exceptions list is turned into one string by refsToValue, and the readers
                // turn it back with valueToRefs.
                _tmp_1 = __typeConverter.refsToValue(value.getWholesaleRatesExceptions());
                stmt.bindString(6, _tmp_1);
                final String _tmp_2;
                // Retail rates take the same JSON path as wholesale rates, so both columns hold
                // the same map shape. This is why the readers can decode both with
                // valueToWholesaleRates.
                final Map<Currency, BigDecimal> _tmpRetailRates = value.getRetailRates();
                if (_tmpRetailRates == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __typeConverter.gson.toJson(_tmpRetailRates);
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                final long _tmp_3;
                // The markup decimal is stored as a long by bigDecimalToLong. Every reader
                // reverses it with longToBigDecimal, so changing one of these conversions without
                // the other would corrupt stored markups.
                _tmp_3 = TypeConverter.bigDecimalToLong(value.getBnMarkupPercent());
                stmt.bindLong(8, _tmp_3);
                final int _tmp_4;
                // Booleans are stored as 1 or 0. The readers test for != 0, so any nonzero value
                // written by other code also reads back as true.
                _tmp_4 = value.getPolicyDiscountEnabled() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.getAvailable() ? 1 : 0;
                stmt.bindLong(10, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.getDefectiveAvailable() ? 1 : 0;
                stmt.bindLong(11, _tmp_6);
                final String _tmp_7;
                // A null certificate list is stored as SQL NULL. getBrandsWithCertifications
                // filters on exactly that NULL, so a brand saved with a null list drops out of
                // that LiveData.
                final List<Certificate> _tmpCertificates = value.getCertificates();
                if (_tmpCertificates == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = __typeConverter.gson.toJson(_tmpCertificates);
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_7);
                }
                // The WHERE key is bound from the same getRef value as position 1, so a brand
                // cannot be renamed to a different ref through this adapter.
                if (value.getRef() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRef());
                }
            }
        };
    }

    /**
     * Builds one ProductAttributeModel from the cursor's current row without moving the cursor.
     * Columns are located with getColumnIndex, which returns -1 when the query did not select that
     * column. In that case id falls back to 0 and each text field to null, so arbitrary SELECT
     * lists from queryAttributesSelection still map without throwing.
     */
    public static ProductAttributeModel __entityCursorConverter_comSyvivexB2bDataModelProductAttributeModel(Cursor cursor) {
        final ProductAttributeModel _entity;
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfProductRef = cursor.getColumnIndex("productRef");
        final int _cursorIndexOfAttribute = cursor.getColumnIndex("attribute");
        final int _cursorIndexOfValue = cursor.getColumnIndex("value");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final long _tmpId;
        // Only a missing column is guarded for id. It is a primitive long, so there is no null
        // branch to take.
        if (_cursorIndexOfId == -1) {
            _tmpId = 0;
        } else {
            _tmpId = cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpProductRef;
        // The -1 test comes first so that isNull is never called with an invalid index. SQL NULL
        // and a missing column both give null.
        if (_cursorIndexOfProductRef == -1 || cursor.isNull(_cursorIndexOfProductRef)) {
            _tmpProductRef = null;
        } else {
            _tmpProductRef = cursor.getString(_cursorIndexOfProductRef);
        }
        final String _tmpAttribute;
        if (_cursorIndexOfAttribute == -1 || cursor.isNull(_cursorIndexOfAttribute)) {
            _tmpAttribute = null;
        } else {
            _tmpAttribute = cursor.getString(_cursorIndexOfAttribute);
        }
        final String _tmpValue;
        if (_cursorIndexOfValue == -1 || cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
        } else {
            _tmpValue = cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
        } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
        }
        // The argument order must match ProductAttributeModel's constructor: id, productRef,
        // attribute, value, name.
        _entity = new ProductAttributeModel(_tmpId,_tmpProductRef,_tmpAttribute,_tmpValue,_tmpName);
        return _entity;
    }

    /**
     * Blocking read of every brand_group row, mapped field by field into BrandGroup. It runs the
     * same SQL and mapping as getBrandGroups. An empty table gives an empty list, never null.
     */
    @Override
    public ArrayList<BrandGroup> getAllBrandGroup() {
        final String _sql = "SELECT * FROM brand_group";
        // The SQL has no placeholders, so 0 arguments are requested. The statement comes from
        // Room's pool and is returned by release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument asks DBUtil to return the cursor as is, which is enough for the
        // single forward pass below. The null argument means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the table lacks a column. This makes the method fail
            // fast on a schema mismatch, unlike the -1 fallbacks in queryBrandSelection.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
            final int _cursorIndexOfDefectiveAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable");
            // The list is presized from the cursor's row count, so it does not grow while rows are
            // added.
            final ArrayList<BrandGroup> _result = new ArrayList<BrandGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BrandGroup _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final boolean _tmpAvailable;
                final int _tmp;
                // The integer column becomes a boolean. For example, a stored 1 gives true and a
                // stored 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfAvailable);
                _tmpAvailable = _tmp != 0;
                final boolean _tmpDefectiveAvailable;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDefectiveAvailable);
                _tmpDefectiveAvailable = _tmp_1 != 0;
                // The argument order must match BrandGroup's constructor: id, name, sortOrder,
                // available, defectiveAvailable.
                _item = new BrandGroup(_tmpId,_tmpName,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of every brand row, decoding the JSON and long-encoded columns through
     * __typeConverter. The SQL has no ORDER BY, so the list follows whatever order SQLite returns,
     * and sortOrder is only carried as a field.
     */
    @Override
    public ArrayList<Brand> getBrands() {
        final String _sql = "SELECT * FROM brand";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This runs before the query so that a call made from inside a suspending transaction is
        // rejected before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column is required here. A missing column throws before any row is read, so
            // callers never get half-mapped brands.
            final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfWholesaleRates = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRates");
            final int _cursorIndexOfWholesaleRatesExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRatesExceptions");
            final int _cursorIndexOfRetailRates = CursorUtil.getColumnIndexOrThrow(_cursor, "retailRates");
            final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bnMarkupPercent");
            final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "policyDiscountEnabled");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
            final int _cursorIndexOfDefectiveAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable");
            final int _cursorIndexOfCertificates = CursorUtil.getColumnIndexOrThrow(_cursor, "certificates");
            final ArrayList<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Brand _item;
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
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final long _tmpGroupId;
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                // The raw text, or null for SQL NULL, is passed to valueToWholesaleRates. How that
                // converter treats null or malformed text decides what the Brand receives.
                final Map<Currency, BigDecimal> _tmpWholesaleRates;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWholesaleRates);
                }
                _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp);
                final List<String> _tmpWholesaleRatesExceptions;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfWholesaleRatesExceptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfWholesaleRatesExceptions);
                }
                // The exceptions column is decoded by valueToRefs, the counterpart of the
                // refsToValue call in the update adapter.
                _tmpWholesaleRatesExceptions = __typeConverter.valueToRefs(_tmp_1);
                final Map<Currency, BigDecimal> _tmpRetailRates;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRetailRates)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRetailRates);
                }
                // Retail rates share the wholesale decoder because the update adapter writes both
                // maps with the same gson call.
                _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_2);
                final BigDecimal _tmpBnMarkupPercent;
                final long _tmp_3;
                // The markup has no isNull check. Whatever getLong returns is turned back into a
                // BigDecimal by longToBigDecimal, the inverse of the conversion used when writing.
                _tmp_3 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
                _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_3);
                final boolean _tmpPolicyDiscountEnabled;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
                _tmpPolicyDiscountEnabled = _tmp_4 != 0;
                final boolean _tmpAvailable;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfAvailable);
                _tmpAvailable = _tmp_5 != 0;
                final boolean _tmpDefectiveAvailable;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDefectiveAvailable);
                _tmpDefectiveAvailable = _tmp_6 != 0;
                final List<Certificate> _tmpCertificates;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfCertificates)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfCertificates);
                }
                // Certificates are decoded from the same JSON that the adapter writes with
                // gson.toJson.
                _tmpCertificates = __typeConverter.valueToCertificates(_tmp_7);
                // The twelve arguments follow Brand's constructor order. The same call appears in
                // every Brand reader here, so a new column has to be added to each of them.
                _item = new Brand(_tmpRef,_tmpName,_tmpSortOrder,_tmpGroupId,_tmpWholesaleRates,_tmpWholesaleRatesExceptions,_tmpRetailRates,_tmpBnMarkupPercent,_tmpPolicyDiscountEnabled,_tmpAvailable,_tmpDefectiveAvailable,_tmpCertificates);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, on success and on
            // failure alike.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of all brand groups with the same SQL and mapping as getAllBrandGroup. Callers
     * may use either one.
     */
    @Override
    public ArrayList<BrandGroup> getBrandGroups() {
        final String _sql = "SELECT * FROM brand_group";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The same suspending-transaction check as the other blocking reads, made before the
        // cursor opens.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All five BrandGroup columns are required. A missing one throws before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
            final int _cursorIndexOfDefectiveAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable");
            final ArrayList<BrandGroup> _result = new ArrayList<BrandGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BrandGroup _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final boolean _tmpAvailable;
                final int _tmp;
                // available and defectiveAvailable are stored as integers. Any nonzero value maps
                // to true.
                _tmp = _cursor.getInt(_cursorIndexOfAvailable);
                _tmpAvailable = _tmp != 0;
                final boolean _tmpDefectiveAvailable;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDefectiveAvailable);
                _tmpDefectiveAvailable = _tmp_1 != 0;
                _item = new BrandGroup(_tmpId,_tmpName,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup mirrors getAllBrandGroup: the cursor is closed first, then the pooled
            // statement is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData rather than a list. No query runs during this call. The invalidation
     * tracker re-runs call() after each change to the brand table while the LiveData is observed,
     * so callers receive fresh lists without asking again.
     */
    @Override
    public LiveData<List<Brand>> getBrandsWithCertifications() {
        // IS NOT NULL keeps brands whose certificate list was stored. A null list is written as
        // NULL by the update adapter, while an empty list is written as gson's [] text and
        // therefore still passes this filter.
        final String _sql = "SELECT * FROM brand WHERE certificates IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array lists only brand, so changes to other tables do not refresh this
        // LiveData. The false argument means call() is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"brand"}, false, new Callable<List<Brand>>() {
            @Override
            public List<Brand> call() throws Exception {
                // call() can run many times, once per invalidation. Each run opens a new cursor on
                // the same bound statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfWholesaleRates = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRates");
                    final int _cursorIndexOfWholesaleRatesExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRatesExceptions");
                    final int _cursorIndexOfRetailRates = CursorUtil.getColumnIndexOrThrow(_cursor, "retailRates");
                    final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bnMarkupPercent");
                    final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "policyDiscountEnabled");
                    final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
                    final int _cursorIndexOfDefectiveAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable");
                    final int _cursorIndexOfCertificates = CursorUtil.getColumnIndexOrThrow(_cursor, "certificates");
                    // Each run builds a fresh list, so observers never see a list that a later run
                    // mutates.
                    final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Brand _item;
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
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpGroupId;
                        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        final Map<Currency, BigDecimal> _tmpWholesaleRates;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfWholesaleRates);
                        }
                        _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp);
                        final List<String> _tmpWholesaleRatesExceptions;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfWholesaleRatesExceptions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfWholesaleRatesExceptions);
                        }
                        _tmpWholesaleRatesExceptions = __typeConverter.valueToRefs(_tmp_1);
                        final Map<Currency, BigDecimal> _tmpRetailRates;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRetailRates)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRetailRates);
                        }
                        _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_2);
                        final BigDecimal _tmpBnMarkupPercent;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
                        _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_3);
                        final boolean _tmpPolicyDiscountEnabled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
                        _tmpPolicyDiscountEnabled = _tmp_4 != 0;
                        final boolean _tmpAvailable;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfAvailable);
                        _tmpAvailable = _tmp_5 != 0;
                        final boolean _tmpDefectiveAvailable;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfDefectiveAvailable);
                        _tmpDefectiveAvailable = _tmp_6 != 0;
                        final List<Certificate> _tmpCertificates;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCertificates)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfCertificates);
                        }
                        _tmpCertificates = __typeConverter.valueToCertificates(_tmp_7);
                        _item = new Brand(_tmpRef,_tmpName,_tmpSortOrder,_tmpGroupId,_tmpWholesaleRates,_tmpWholesaleRatesExceptions,_tmpRetailRates,_tmpBnMarkupPercent,_tmpPolicyDiscountEnabled,_tmpAvailable,_tmpDefectiveAvailable,_tmpCertificates);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The statement must survive for the
                    // next re-run, so it is not released here.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the brand whose ref equals the argument, or null when none matches. A null argument
     * binds NULL, and ref=NULL is never true in SQL, so the result is null as well. If several
     * rows matched, only the first would be mapped.
     */
    @Override
    public Brand getBrandByRef(String ref) {
        final String _sql = "SELECT * FROM brand WHERE ref=?";
        // One placeholder, so one argument slot is requested. Binding starts at index 1, as SQLite
        // requires.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ref == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ref);
        }
        // The suspending-transaction check comes after binding but before the query, matching the
        // other blocking reads.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfWholesaleRates = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRates");
            final int _cursorIndexOfWholesaleRatesExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRatesExceptions");
            final int _cursorIndexOfRetailRates = CursorUtil.getColumnIndexOrThrow(_cursor, "retailRates");
            final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bnMarkupPercent");
            final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "policyDiscountEnabled");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
            final int _cursorIndexOfDefectiveAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable");
            final int _cursorIndexOfCertificates = CursorUtil.getColumnIndexOrThrow(_cursor, "certificates");
            final Brand _result;
            // moveToFirst returns false on an empty result, which leads to the null branch below.
            // No exception is thrown for a missing brand.
            if (_cursor.moveToFirst()) {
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
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final long _tmpGroupId;
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                final Map<Currency, BigDecimal> _tmpWholesaleRates;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWholesaleRates);
                }
                _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp);
                final List<String> _tmpWholesaleRatesExceptions;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfWholesaleRatesExceptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfWholesaleRatesExceptions);
                }
                _tmpWholesaleRatesExceptions = __typeConverter.valueToRefs(_tmp_1);
                final Map<Currency, BigDecimal> _tmpRetailRates;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRetailRates)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRetailRates);
                }
                _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_2);
                final BigDecimal _tmpBnMarkupPercent;
                final long _tmp_3;
                _tmp_3 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
                _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_3);
                final boolean _tmpPolicyDiscountEnabled;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
                _tmpPolicyDiscountEnabled = _tmp_4 != 0;
                final boolean _tmpAvailable;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfAvailable);
                _tmpAvailable = _tmp_5 != 0;
                final boolean _tmpDefectiveAvailable;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDefectiveAvailable);
                _tmpDefectiveAvailable = _tmp_6 != 0;
                final List<Certificate> _tmpCertificates;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfCertificates)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfCertificates);
                }
                _tmpCertificates = __typeConverter.valueToCertificates(_tmp_7);
                // This maps the first row only. The cursor is never advanced, so any later rows
                // are ignored.
                _result = new Brand(_tmpRef,_tmpName,_tmpSortOrder,_tmpGroupId,_tmpWholesaleRates,_tmpWholesaleRatesExceptions,_tmpRetailRates,_tmpBnMarkupPercent,_tmpPolicyDiscountEnabled,_tmpAvailable,_tmpDefectiveAvailable,_tmpCertificates);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs on both the found and not-found paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a caller-built query, which may join or filter across several tables, and maps whatever
     * columns it returns onto Brand. The LiveData re-runs when product, brand, price_policy or
     * tags changes. A query that also reads some other table would not refresh when only that
     * table changes.
     */
    @Override
    public LiveData<List<Brand>> queryBrandSelection(SimpleSQLiteQuery query) {
        // The caller's SimpleSQLiteQuery is used directly. It is owned by the caller, so only the
        // cursor is closed below and the query is never released here.
        final SupportSQLiteQuery _internalQuery = query;
        return __db.getInvalidationTracker().createLiveData(new String[] {"product","brand","price_policy","tags"}, false, new Callable<List<Brand>>() {
            @Override
            public List<Brand> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    // The list is presized from the row count of this run. Each invalidation
                    // builds a new list.
                    final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Brand _item;
                        // Column positions are looked up with getColumnIndex, which gives -1 for
                        // any column the query did not select. This is what lets partial or joined
                        // SELECT lists map. The lookups sit inside the row loop, so they are
                        // repeated for every row.
                        final int _cursorIndexOfRef = _cursor.getColumnIndex("ref");
                        final int _cursorIndexOfName = _cursor.getColumnIndex("name");
                        final int _cursorIndexOfSortOrder = _cursor.getColumnIndex("sortOrder");
                        final int _cursorIndexOfGroupId = _cursor.getColumnIndex("groupId");
                        final int _cursorIndexOfWholesaleRates = _cursor.getColumnIndex("wholesaleRates");
                        final int _cursorIndexOfWholesaleRatesExceptions = _cursor.getColumnIndex("wholesaleRatesExceptions");
                        final int _cursorIndexOfRetailRates = _cursor.getColumnIndex("retailRates");
                        final int _cursorIndexOfBnMarkupPercent = _cursor.getColumnIndex("bnMarkupPercent");
                        final int _cursorIndexOfPolicyDiscountEnabled = _cursor.getColumnIndex("policyDiscountEnabled");
                        final int _cursorIndexOfAvailable = _cursor.getColumnIndex("available");
                        final int _cursorIndexOfDefectiveAvailable = _cursor.getColumnIndex("defectiveAvailable");
                        final int _cursorIndexOfCertificates = _cursor.getColumnIndex("certificates");
                        final String _tmpRef;
                        // The -1 test short-circuits before isNull, so a missing column and a NULL
                        // value both give a null ref.
                        if (_cursorIndexOfRef == -1 || _cursor.isNull(_cursorIndexOfRef)) {
                            _tmpRef = null;
                        } else {
                            _tmpRef = _cursor.getString(_cursorIndexOfRef);
                        }
                        final String _tmpName;
                        if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        // Missing primitive columns fall back to 0 or false. For example, a query
                        // that selects only ref and name yields brands with sortOrder 0, groupId
                        // 0, available false and null rates.
                        final int _tmpSortOrder;
                        if (_cursorIndexOfSortOrder == -1) {
                            _tmpSortOrder = 0;
                        } else {
                            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        }
                        final long _tmpGroupId;
                        if (_cursorIndexOfGroupId == -1) {
                            _tmpGroupId = 0;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        final Map<Currency, BigDecimal> _tmpWholesaleRates;
                        // A missing object column gives null without calling the converter. A
                        // present but NULL column is still passed to valueToWholesaleRates as
                        // null.
                        if (_cursorIndexOfWholesaleRates == -1) {
                            _tmpWholesaleRates = null;
                        } else {
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfWholesaleRates);
                            }
                            _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp);
                        }
                        final List<String> _tmpWholesaleRatesExceptions;
                        if (_cursorIndexOfWholesaleRatesExceptions == -1) {
                            _tmpWholesaleRatesExceptions = null;
                        } else {
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfWholesaleRatesExceptions)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfWholesaleRatesExceptions);
                            }
                            _tmpWholesaleRatesExceptions = __typeConverter.valueToRefs(_tmp_1);
                        }
                        final Map<Currency, BigDecimal> _tmpRetailRates;
                        if (_cursorIndexOfRetailRates == -1) {
                            _tmpRetailRates = null;
                        } else {
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfRetailRates)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfRetailRates);
                            }
                            _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_2);
                        }
                        final BigDecimal _tmpBnMarkupPercent;
                        // Only this reader can produce a null markup: when the column is absent,
                        // no BigDecimal is created at all.
                        if (_cursorIndexOfBnMarkupPercent == -1) {
                            _tmpBnMarkupPercent = null;
                        } else {
                            final long _tmp_3;
                            _tmp_3 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
                            _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_3);
                        }
                        final boolean _tmpPolicyDiscountEnabled;
                        // A missing flag column reads as false, the same result as a stored 0.
                        if (_cursorIndexOfPolicyDiscountEnabled == -1) {
                            _tmpPolicyDiscountEnabled = false;
                        } else {
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
                            _tmpPolicyDiscountEnabled = _tmp_4 != 0;
                        }
                        final boolean _tmpAvailable;
                        if (_cursorIndexOfAvailable == -1) {
                            _tmpAvailable = false;
                        } else {
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfAvailable);
                            _tmpAvailable = _tmp_5 != 0;
                        }
                        final boolean _tmpDefectiveAvailable;
                        if (_cursorIndexOfDefectiveAvailable == -1) {
                            _tmpDefectiveAvailable = false;
                        } else {
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDefectiveAvailable);
                            _tmpDefectiveAvailable = _tmp_6 != 0;
                        }
                        final List<Certificate> _tmpCertificates;
                        // A missing certificates column gives null, which is the same value the
                        // update adapter would store back as NULL if the brand were saved.
                        if (_cursorIndexOfCertificates == -1) {
                            _tmpCertificates = null;
                        } else {
                            final String _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfCertificates)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getString(_cursorIndexOfCertificates);
                            }
                            _tmpCertificates = __typeConverter.valueToCertificates(_tmp_7);
                        }
                        _item = new Brand(_tmpRef,_tmpName,_tmpSortOrder,_tmpGroupId,_tmpWholesaleRates,_tmpWholesaleRatesExceptions,_tmpRetailRates,_tmpBnMarkupPercent,_tmpPolicyDiscountEnabled,_tmpAvailable,_tmpDefectiveAvailable,_tmpCertificates);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Loads the brands of one group together with their new_plan and new_fact rows, matched on
     * brandRef equal to the brand's ref. Three kinds of query run: the brand query, then one IN
     * query per relation, split into chunks when there are many brands. All of them run in one
     * transaction, so the plan and fact lists reflect the same database state as the brands.
     */
    @Override
    public ArrayList<BrandWithPlanFact> getBrandsWithPlanFactDirectly(String groupId) {
        final String _sql = "SELECT * FROM brand WHERE groupId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            // A null groupId binds NULL, and groupId=NULL never matches, so the result is an empty
            // list.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        __db.assertNotSuspendingTransaction();
        // The transaction spans the brand query and both relation fetches.
        // setTransactionSuccessful is reached only after every row is mapped, so an exception ends
        // the transaction without marking it successful.
        __db.beginTransaction();
        try {
            // The true argument lets DBUtil copy the rows when needed, because this cursor is
            // walked twice: once to collect keys and once to build results.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                final int _cursorIndexOfWholesaleRates = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRates");
                final int _cursorIndexOfWholesaleRatesExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRatesExceptions");
                final int _cursorIndexOfRetailRates = CursorUtil.getColumnIndexOrThrow(_cursor, "retailRates");
                final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bnMarkupPercent");
                final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "policyDiscountEnabled");
                final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
                final int _cursorIndexOfDefectiveAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable");
                final int _cursorIndexOfCertificates = CursorUtil.getColumnIndexOrThrow(_cursor, "certificates");
                // Both maps are keyed by brand ref and start with one empty list per brand. The
                // fetch helpers append into these lists in place, and the same list objects end up
                // in the results.
                final ArrayMap<String, ArrayList<NewPlan>> _collectionNewPlans = new ArrayMap<String, ArrayList<NewPlan>>();
                final ArrayMap<String, ArrayList<NewFact>> _collectionNewFacts = new ArrayMap<String, ArrayList<NewFact>>();
                // The first pass only collects keys. Duplicate refs collapse onto one map entry,
                // so two rows with ref A would share one plan list and one fact list. A NULL ref
                // is read by getString and becomes a key as well.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfRef);
                    if (_collectionNewPlans.get(_tmpKey) == null) {
                        _collectionNewPlans.put(_tmpKey, new ArrayList<NewPlan>());
                    }
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfRef);
                    if (_collectionNewFacts.get(_tmpKey_1) == null) {
                        _collectionNewFacts.put(_tmpKey_1, new ArrayList<NewFact>());
                    }
                }
                // Rewinds to before the first row so that the second loop's moveToNext starts at
                // row 0. Without this, the second pass would find the cursor at the end and
                // produce no results.
                _cursor.moveToPosition(-1);
                // Both fetches must finish before the second pass, because the second pass hands
                // out the lists they fill. Their order relative to each other does not matter.
                __fetchRelationshipnewPlanAscomSyvivexB2bDataModelNewPlan(_collectionNewPlans);
                __fetchRelationshipnewFactAscomSyvivexB2bDataModelNewFact(_collectionNewFacts);
                // The result list is presized from the same cursor's row count. It gets one entry
                // per brand row, including duplicate refs.
                final ArrayList<BrandWithPlanFact> _result = new ArrayList<BrandWithPlanFact>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final BrandWithPlanFact _item;
                    final Brand _tmpBrand;
                    // Brand is null only when every column in the row is NULL. Any single non-null
                    // column, such as sortOrder alone, produces a Brand object.
                    if (! (_cursor.isNull(_cursorIndexOfRef) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSortOrder) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfWholesaleRates) && _cursor.isNull(_cursorIndexOfWholesaleRatesExceptions) && _cursor.isNull(_cursorIndexOfRetailRates) && _cursor.isNull(_cursorIndexOfBnMarkupPercent) && _cursor.isNull(_cursorIndexOfPolicyDiscountEnabled) && _cursor.isNull(_cursorIndexOfAvailable) && _cursor.isNull(_cursorIndexOfDefectiveAvailable) && _cursor.isNull(_cursorIndexOfCertificates))) {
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
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpGroupId;
                        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        final Map<Currency, BigDecimal> _tmpWholesaleRates;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfWholesaleRates);
                        }
                        // Decoding matches getBrands: JSON rate maps through
                        // valueToWholesaleRates, exceptions through valueToRefs, markup through
                        // longToBigDecimal.
                        _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp);
                        final List<String> _tmpWholesaleRatesExceptions;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfWholesaleRatesExceptions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfWholesaleRatesExceptions);
                        }
                        _tmpWholesaleRatesExceptions = __typeConverter.valueToRefs(_tmp_1);
                        final Map<Currency, BigDecimal> _tmpRetailRates;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRetailRates)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRetailRates);
                        }
                        _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_2);
                        final BigDecimal _tmpBnMarkupPercent;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
                        _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_3);
                        final boolean _tmpPolicyDiscountEnabled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
                        _tmpPolicyDiscountEnabled = _tmp_4 != 0;
                        final boolean _tmpAvailable;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfAvailable);
                        _tmpAvailable = _tmp_5 != 0;
                        final boolean _tmpDefectiveAvailable;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfDefectiveAvailable);
                        _tmpDefectiveAvailable = _tmp_6 != 0;
                        final List<Certificate> _tmpCertificates;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCertificates)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfCertificates);
                        }
                        _tmpCertificates = __typeConverter.valueToCertificates(_tmp_7);
                        _tmpBrand = new Brand(_tmpRef,_tmpName,_tmpSortOrder,_tmpGroupId,_tmpWholesaleRates,_tmpWholesaleRatesExceptions,_tmpRetailRates,_tmpBnMarkupPercent,_tmpPolicyDiscountEnabled,_tmpAvailable,_tmpDefectiveAvailable,_tmpCertificates);
                    } else {
                        _tmpBrand = null;
                    }
                    final ArrayList<NewPlan> _tmpNewPlansCollection;
                    final String _tmpKey_2;
                    // The ref is read again as the lookup key, so the row finds the same list that
                    // the first pass created for it.
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfRef);
                    _tmpNewPlansCollection = _collectionNewPlans.get(_tmpKey_2);
                    // Falls back to a new empty list so that newPlans is never null, even when no
                    // entry exists for the key.
                    final ArrayList<NewPlan> _tmpNewPlans = _tmpNewPlansCollection != null? _tmpNewPlansCollection : new ArrayList<NewPlan>();
                    final ArrayList<NewFact> _tmpNewFactsCollection;
                    final String _tmpKey_3;
                    _tmpKey_3 = _cursor.getString(_cursorIndexOfRef);
                    _tmpNewFactsCollection = _collectionNewFacts.get(_tmpKey_3);
                    // Facts use the same fallback, so both relation fields are always non-null
                    // lists, empty when a brand has no rows.
                    final ArrayList<NewFact> _tmpNewFacts = _tmpNewFactsCollection != null? _tmpNewFactsCollection : new ArrayList<NewFact>();
                    // The fields are assigned directly after construction. BrandWithPlanFact is
                    // built with its no-argument constructor and has no other setup here.
                    _item = new BrandWithPlanFact();
                    _item.brand = _tmpBrand;
                    _item.newPlans = _tmpNewPlans;
                    _item.newFacts = _tmpNewFacts;
                    _result.add(_item);
                }
                // Marked successful only after both passes finish. The endTransaction call in the
                // outer finally then commits, or rolls back if anything above threw.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and statement are released before the transaction ends, because the
                // inner finally runs before the outer one.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs a caller-supplied query on the calling thread and maps each row with the tolerant
     * ProductAttributeModel converter, so the query may select any subset of id, productRef,
     * attribute, value and name. The query object belongs to the caller and is not released here.
     */
    @Override
    public ArrayList<ProductAttributeModel> queryAttributesSelection(SimpleSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final ArrayList<ProductAttributeModel> _result = new ArrayList<ProductAttributeModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The converter reads only the current row, so this loop controls all cursor
                // movement.
                final ProductAttributeModel _tmp = __entityCursorConverter_comSyvivexB2bDataModelProductAttributeModel(_cursor);
                _result.add(_tmp);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Applies the brand_group UPDATE to each entity within one transaction, so on an exception
     * none of the batch is kept. An empty list commits an empty transaction. The updated-row count
     * returned by handleMultiple is discarded.
     */
    @Override
    public void updateBrandGroups(ArrayList<BrandGroup> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and executes the adapter's statement once per entity, in list
            // order.
            __updateAdapterOfBrandGroup.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same transactional batch as updateBrandGroups, using the Brand adapter. Rows are matched by
     * ref, so an entity whose ref is absent from the table changes nothing and raises no error.
     */
    @Override
    public void updateBrands(ArrayList<Brand> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each Brand is serialized through __typeConverter during binding. A failure while
            // converting one entity aborts the whole batch.
            __updateAdapterOfBrand.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Fills each list in _map with the new_plan rows whose brandRef equals that list's key. It
     * mutates the lists in place and returns nothing, so the caller must have put one list per key
     * beforehand.
     */
    public void __fetchRelationshipnewPlanAscomSyvivexB2bDataModelNewPlan(
            final ArrayMap<String, ArrayList<NewPlan>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map returns at once, so an empty IN () clause is never built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite limits how many ? placeholders one statement may bind. A larger map is therefore
        // cut into chunks of at most MAX_BIND_PARAMETER_CNT keys, each fetched by a recursive
        // call. With the library's limit of 999, for example, 2,500 keys become calls with 999,
        // 999 and 502 keys.
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)  {
            // recursively create new map and call again for it
            ArrayMap<String, ArrayList<NewPlan>> _tmpInnerMap = new ArrayMap<String, ArrayList<NewPlan>>(
                    RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner map holds the same list objects as _map, so rows added during a
                // recursive call land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // Each full chunk is fetched as soon as it fills, and a new map replaces it.
                    // The previous chunk's lists stay shared with _map.
                    __fetchRelationshipnewPlanAscomSyvivexB2bDataModelNewPlan(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<NewPlan>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Fetches the remainder. When the key count is an exact multiple of the limit,
            // _tmpIndex is 0 here and no extra call is made.
            if (_tmpIndex > 0) {
                __fetchRelationshipnewPlanAscomSyvivexB2bDataModelNewPlan(_tmpInnerMap);
            }
            // Returning here stops the oversized map from also being queried in one statement.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`productRef`,`clientRef`,`proceeds`,`quantity`,`brandRef`,`categoryRef` FROM `new_plan` WHERE `brandRef` IN (");
        final int _inputSize = __mapKeySet.size();
        // appendPlaceholders writes one comma-separated ? per key. For example, 3 keys give IN
        // (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The argument count equals the key count because the query has no other placeholders.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the key set's iteration order, each filling the next placeholder
        // starting at 1.
        for (String _item : __mapKeySet) {
            // A null key binds NULL, which IN never matches, so that key's list stays empty.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is found by name. If it is absent, the method returns and leaves
            // every list as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "brandRef");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed indices follow the SELECT column order above. Reordering that column
            // list would require changing these numbers to match.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfProductRef = 1;
            final int _cursorIndexOfClientRef = 2;
            final int _cursorIndexOfProceeds = 3;
            final int _cursorIndexOfQuantity = 4;
            final int _cursorIndexOfBrandRef = 5;
            final int _cursorIndexOfCategoryRef = 6;
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows whose brandRef is not a key of this map are skipped. Rows that match append
                // to the shared list for that ref.
                final ArrayList<NewPlan> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final NewPlan _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpProductRef;
                    if (_cursor.isNull(_cursorIndexOfProductRef)) {
                        _tmpProductRef = null;
                    } else {
                        _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
                    }
                    final String _tmpClientRef;
                    if (_cursor.isNull(_cursorIndexOfClientRef)) {
                        _tmpClientRef = null;
                    } else {
                        _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
                    }
                    // proceeds and quantity are read as text and passed to NewPlan as strings,
                    // with SQL NULL giving null.
                    final String _tmpProceeds;
                    if (_cursor.isNull(_cursorIndexOfProceeds)) {
                        _tmpProceeds = null;
                    } else {
                        _tmpProceeds = _cursor.getString(_cursorIndexOfProceeds);
                    }
                    final String _tmpQuantity;
                    if (_cursor.isNull(_cursorIndexOfQuantity)) {
                        _tmpQuantity = null;
                    } else {
                        _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                    }
                    final String _tmpBrandRef;
                    if (_cursor.isNull(_cursorIndexOfBrandRef)) {
                        _tmpBrandRef = null;
                    } else {
                        _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef);
                    }
                    final String _tmpCategoryRef;
                    if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
                        _tmpCategoryRef = null;
                    } else {
                        _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef);
                    }
                    _item_1 = new NewPlan(_tmpId,_tmpProductRef,_tmpClientRef,_tmpProceeds,_tmpQuantity,_tmpBrandRef,_tmpCategoryRef);
                    // Plans are appended in cursor order, after anything already in the list, so a
                    // brand's list grows across chunks only through its own key.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map with new_fact rows whose brandRef equals the key, following the same
     * rules as the plan fetch. The lists are mutated in place, empty maps return early, and large
     * maps are split into chunks by recursive calls.
     */
    public void __fetchRelationshipnewFactAscomSyvivexB2bDataModelNewFact(
            final ArrayMap<String, ArrayList<NewFact>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Maps larger than the bind limit are split into chunks of at most MAX_BIND_PARAMETER_CNT
        // keys. For example, with a limit of 999, 1,000 keys become one call with 999 keys and one
        // with 1.
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)  {
            // recursively create new map and call again for it
            ArrayMap<String, ArrayList<NewFact>> _tmpInnerMap = new ArrayMap<String, ArrayList<NewFact>>(
                    RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk shares list objects with _map, so facts found for a chunk reach the
                // caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipnewFactAscomSyvivexB2bDataModelNewFact(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<NewFact>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Fetches the partial last chunk, if one exists.
            if (_tmpIndex > 0) {
                __fetchRelationshipnewFactAscomSyvivexB2bDataModelNewFact(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`productRef`,`clientRef`,`proceeds`,`quantity`,`brandRef`,`categoryRef` FROM `new_fact` WHERE `brandRef` IN (");
        final int _inputSize = __mapKeySet.size();
        // One ? per key inside IN (...), matching the binding loop below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null key binds NULL, which matches no row, so its fact list stays empty.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "brandRef");
            // Without a brandRef column, no row can be matched to a list, so the method returns
            // early.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions follow the SELECT list order: id, productRef, clientRef, proceeds,
            // quantity, brandRef, categoryRef.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfProductRef = 1;
            final int _cursorIndexOfClientRef = 2;
            final int _cursorIndexOfProceeds = 3;
            final int _cursorIndexOfQuantity = 4;
            final int _cursorIndexOfBrandRef = 5;
            final int _cursorIndexOfCategoryRef = 6;
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // A row is added only when its brandRef is a key of this chunk's map.
                final ArrayList<NewFact> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final NewFact _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpProductRef;
                    if (_cursor.isNull(_cursorIndexOfProductRef)) {
                        _tmpProductRef = null;
                    } else {
                        _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
                    }
                    final String _tmpClientRef;
                    if (_cursor.isNull(_cursorIndexOfClientRef)) {
                        _tmpClientRef = null;
                    } else {
                        _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
                    }
                    final String _tmpProceeds;
                    if (_cursor.isNull(_cursorIndexOfProceeds)) {
                        _tmpProceeds = null;
                    } else {
                        _tmpProceeds = _cursor.getString(_cursorIndexOfProceeds);
                    }
                    final String _tmpQuantity;
                    if (_cursor.isNull(_cursorIndexOfQuantity)) {
                        _tmpQuantity = null;
                    } else {
                        _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                    }
                    final String _tmpBrandRef;
                    if (_cursor.isNull(_cursorIndexOfBrandRef)) {
                        _tmpBrandRef = null;
                    } else {
                        _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef);
                    }
                    final String _tmpCategoryRef;
                    if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
                        _tmpCategoryRef = null;
                    } else {
                        _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef);
                    }
                    _item_1 = new NewFact(_tmpId,_tmpProductRef,_tmpClientRef,_tmpProceeds,_tmpQuantity,_tmpBrandRef,_tmpCategoryRef);
                    // Facts are appended in cursor order to the list for their brand ref.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
