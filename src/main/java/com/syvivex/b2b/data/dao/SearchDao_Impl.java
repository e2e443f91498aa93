/*
 * Maps the rows of SQL queries passed in by the caller onto SearchResult objects, in three shapes:
 * a paging factory whose data sources are invalidated when the product table changes, a lookup
 * that keeps only the first row, and an eager list of every row. All three read the same 44
 * columns by name. Each column index is resolved once per cursor, and a column the query does not
 * return is treated as absent, which gives null, 0 or false instead of an error. Text columns
 * holding currencies, maps and lists pass through a shared TypeConverter, and integer money-like
 * columns go through its long-to-BigDecimal conversion. The two blocking methods open, read and
 * close their own cursor on the calling thread, while the paged path only converts cursors that
 * the paging data source opens and closes.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.syvivex.b2b.data.TypeConverter;
import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.Analog;
import com.syvivex.b2b.data.model.ComplimentaryPolicy;
import com.syvivex.b2b.data.model.CompositionProduct;
import com.syvivex.b2b.data.model.NewFact;
import com.syvivex.b2b.data.model.NewPlan;
import com.syvivex.b2b.data.model.SearchResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the abstract queries of SearchDao against a RoomDatabase. Every method takes a
 * SimpleSQLiteQuery, so the SQL text and its column list belong to the caller, and the row mapping
 * below must tolerate any subset of the expected columns. The deprecation warnings are silenced
 * because the paging DataSource and LimitOffsetDataSource types used by queryPaged are deprecated
 * in the libraries this class compiles against.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl extends SearchDao {
    // The database that every query here runs on. queryPaged also hands it to each
    // LimitOffsetDataSource, which uses it both to run page queries and to watch the product table
    // for changes.
    public final RoomDatabase __db;
    // One converter instance shared by all three methods and by every data source that
    // queryPaged's factory creates, because the anonymous classes read it through the enclosing
    // instance. The map and list converters are called on this instance, while valueToCurrency and
    // longToBigDecimal are called statically on the class.
    public final TypeConverter __typeConverter = new TypeConverter();

    // Only stores the database reference; no query runs and no cursor is opened until one of the
    // query methods is called.
    public SearchDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
    }

    // Returns a factory rather than rows, so nothing touches the database when this method is
    // called. SQL runs only when the paging library calls create() and then loads ranges from the
    // data source it gets back.
    @Override
    public DataSource.Factory<Integer, SearchResult> queryPaged(
            final SimpleSQLiteQuery query) {
        // Each call to create() builds a new data source around the same query object. After a
        // data source is invalidated, the paging library asks the factory for a fresh one, so this
        // SimpleSQLiteQuery instance is reused for the whole life of the factory and must not be
        // changed by the caller afterwards.
        return new DataSource.Factory<Integer, SearchResult>() {
            // Called by the paging library whenever it needs a data source: first when paging
            // starts, and again after each invalidation.
            @Override
            public DataSource create() {
                // The arguments are the database, the caller's query, false so that the count and
                // range queries are not wrapped in a transaction, true so that the invalidation
                // observer is registered at once, and the single observed table "product".
                // LimitOffsetDataSource counts rows with SELECT COUNT(*) over the query and reads
                // pages by wrapping it with LIMIT and OFFSET. For example, with 45 matching rows
                // and a page size of 20, pages start at offsets 0, 20 and 40, and the last page
                // holds 5 rows. Writes to any table other than product do not invalidate it, even
                // if the query joins that table.
                return new LimitOffsetDataSource<SearchResult>(__db, query, false, true, "product") {
                    // Receives one cursor per loaded range. The cursor belongs to
                    // LimitOffsetDataSource, which opened it and closes it after this method
                    // returns, so this method only moves forward through it and never closes it.
                    @Override
                    @SuppressWarnings("deprecation")
                    public List<SearchResult> convertRows(Cursor cursor) {
                        // Column positions are looked up once per page rather than once per row.
                        // CursorUtil.getColumnIndex returns -1 when the query's result has no
                        // column of that name, and every read below checks for -1 first, so a
                        // query that selects only some of these columns still maps without
                        // throwing. The names here are the exact labels the caller's SQL must
                        // produce, for example through AS aliases.
                        final int _cursorIndexOfRef = CursorUtil.getColumnIndex(cursor, "ref");
                        final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndex(cursor, "vendorCode");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
                        final int _cursorIndexOfSdCode = CursorUtil.getColumnIndex(cursor, "sdCode");
                        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
                        final int _cursorIndexOfBrandRef = CursorUtil.getColumnIndex(cursor, "brandRef");
                        final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(cursor, "brandName");
                        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(cursor, "sortOrder");
                        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
                        final int _cursorIndexOfOddments = CursorUtil.getColumnIndex(cursor, "oddments");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
                        final int _cursorIndexOfPriceOld = CursorUtil.getColumnIndex(cursor, "priceOld");
                        final int _cursorIndexOfSupRateUsd = CursorUtil.getColumnIndex(cursor, "supRateUsd");
                        final int _cursorIndexOfSupRateEur = CursorUtil.getColumnIndex(cursor, "supRateEur");
                        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(cursor, "discount");
                        final int _cursorIndexOfDiscountOld = CursorUtil.getColumnIndex(cursor, "discountOld");
                        final int _cursorIndexOfBnPrice = CursorUtil.getColumnIndex(cursor, "bnPrice");
                        final int _cursorIndexOfBnPriceOld = CursorUtil.getColumnIndex(cursor, "bnPriceOld");
                        final int _cursorIndexOfBnSupRateUsd = CursorUtil.getColumnIndex(cursor, "bnSupRateUsd");
                        final int _cursorIndexOfBnSupRateEur = CursorUtil.getColumnIndex(cursor, "bnSupRateEur");
                        final int _cursorIndexOfBnDiscount = CursorUtil.getColumnIndex(cursor, "bnDiscount");
                        final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndex(cursor, "bnMarkupPercent");
                        // The label read here is "isAvailable", but the value is passed on as
                        // _tmpAvailable. A query that names this column "available" would go
                        // unmatched, get -1, and leave the flag false.
                        final int _cursorIndexOfAvailable = CursorUtil.getColumnIndex(cursor, "isAvailable");
                        final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndex(cursor, "retailPrice");
                        final int _cursorIndexOfRetailPriceOld = CursorUtil.getColumnIndex(cursor, "retailPriceOld");
                        final int _cursorIndexOfRetailPriceOldCurrency = CursorUtil.getColumnIndex(cursor, "retailPriceOldCurrency");
                        final int _cursorIndexOfRetailPriceCurrency = CursorUtil.getColumnIndex(cursor, "retailPriceCurrency");
                        final int _cursorIndexOfRetailPriceRef = CursorUtil.getColumnIndex(cursor, "retailPriceRef");
                        final int _cursorIndexOfIsSale = CursorUtil.getColumnIndex(cursor, "isSale");
                        final int _cursorIndexOfComplimentaryPolicy = CursorUtil.getColumnIndex(cursor, "complimentaryPolicy");
                        final int _cursorIndexOfBrandWholesaleRates = CursorUtil.getColumnIndex(cursor, "brandWholesaleRates");
                        final int _cursorIndexOfBrandRetailRates = CursorUtil.getColumnIndex(cursor, "brandRetailRates");
                        final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndex(cursor, "policyDiscountEnabled");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
                        final int _cursorIndexOfSetComposition = CursorUtil.getColumnIndex(cursor, "setComposition");
                        final int _cursorIndexOfAnalogs = CursorUtil.getColumnIndex(cursor, "analogs");
                        // This column is looked up as "isIgnoreWholesaleRate", with the is prefix.
                        // Without it, the lookup misses and the flag defaults to false.
                        final int _cursorIndexOfIgnoreWholesaleRate = CursorUtil.getColumnIndex(cursor, "isIgnoreWholesaleRate");
                        final int _cursorIndexOfGrade = CursorUtil.getColumnIndex(cursor, "grade");
                        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndex(cursor, "isBlocked");
                        final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(cursor, "isTop");
                        final int _cursorIndexOfMarkers = CursorUtil.getColumnIndex(cursor, "markers");
                        // The labels "newPlan" and "newFact" are singular, while the values they
                        // fill are the lists _tmpPlans and _tmpFacts. A query has to use these
                        // singular labels for the lists to be read.
                        final int _cursorIndexOfNewPlan = CursorUtil.getColumnIndex(cursor, "newPlan");
                        final int _cursorIndexOfNewFact = CursorUtil.getColumnIndex(cursor, "newFact");
                        final int _cursorIndexOfClientOnly = CursorUtil.getColumnIndex(cursor, "clientOnly");
                        // The initial capacity is the number of rows in this page's cursor, so the
                        // list does not grow while it is filled. For a 20-row page, 20 slots are
                        // reserved up front.
                        final List<SearchResult> _result   = new ArrayList<SearchResult>(cursor.getCount());
                        // The cursor arrives positioned before its first row, so the first
                        // moveToNext lands on row 0, and the loop stops when moveToNext returns
                        // false after the last row. Rows are added in cursor order, which keeps
                        // whatever ORDER BY the caller's query applied.
                        while (cursor.moveToNext()) {
                            final SearchResult _item;
                            final String _tmpRef;
                            // String columns use one combined test: an absent column and a NULL
                            // cell both give null, and only a present non-NULL cell is read as
                            // text. An empty string in the cell stays an empty string and is not
                            // turned into null.
                            if (_cursorIndexOfRef == -1 || cursor.isNull(_cursorIndexOfRef)) {
                                _tmpRef = null;
                            } else {
                                _tmpRef = cursor.getString(_cursorIndexOfRef);
                            }
                            // vendorCode is a primitive long, so an absent column gives 0. A
                            // present cell is read with getLong and no isNull check, and Android's
                            // cursor returns 0 for a NULL cell. As a result, 0 here cannot tell a
                            // missing column, a NULL cell and a real zero apart.
                            final long _tmpVendorCode;
                            if (_cursorIndexOfVendorCode == -1) {
                                _tmpVendorCode = 0;
                            } else {
                                _tmpVendorCode = cursor.getLong(_cursorIndexOfVendorCode);
                            }
                            final String _tmpName;
                            if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpSdCode;
                            if (_cursorIndexOfSdCode == -1 || cursor.isNull(_cursorIndexOfSdCode)) {
                                _tmpSdCode = null;
                            } else {
                                _tmpSdCode = cursor.getString(_cursorIndexOfSdCode);
                            }
                            // Currency uses two levels of checks. An absent column gives null
                            // without calling the converter. A present column always reaches
                            // TypeConverter.valueToCurrency, with null when the cell is NULL, so
                            // how a NULL or unknown code maps to a Currency is decided inside the
                            // converter.
                            final Currency _tmpCurrency;
                            if (_cursorIndexOfCurrency == -1) {
                                _tmpCurrency = null;
                            } else {
                                // The raw text is held in a temporary so that a NULL cell is
                                // passed to the converter as null rather than skipped.
                                final String _tmp;
                                if (cursor.isNull(_cursorIndexOfCurrency)) {
                                    _tmp = null;
                                } else {
                                    _tmp = cursor.getString(_cursorIndexOfCurrency);
                                }
                                // A static converter call, unlike the map and list conversions
                                // further down, which go through the __typeConverter instance.
                                _tmpCurrency = TypeConverter.valueToCurrency(_tmp);
                            }
                            final String _tmpBrandRef;
                            if (_cursorIndexOfBrandRef == -1 || cursor.isNull(_cursorIndexOfBrandRef)) {
                                _tmpBrandRef = null;
                            } else {
                                _tmpBrandRef = cursor.getString(_cursorIndexOfBrandRef);
                            }
                            final String _tmpBrandName;
                            if (_cursorIndexOfBrandName == -1 || cursor.isNull(_cursorIndexOfBrandName)) {
                                _tmpBrandName = null;
                            } else {
                                _tmpBrandName = cursor.getString(_cursorIndexOfBrandName);
                            }
                            // sortOrder is read with getInt and defaults to 0 when the column is
                            // absent. A NULL cell also reads as 0, so rows without a sort order
                            // look the same as rows explicitly set to 0.
                            final int _tmpSortOrder;
                            if (_cursorIndexOfSortOrder == -1) {
                                _tmpSortOrder = 0;
                            } else {
                                _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder);
                            }
                            // Quantity is stored as an integer and turned into BigDecimal by
                            // TypeConverter.longToBigDecimal. An absent column gives null. A
                            // present NULL cell reads as 0 through getLong and is converted like
                            // any other value, so BigDecimal null only ever means the column was
                            // absent from the query.
                            final BigDecimal _tmpQuantity;
                            if (_cursorIndexOfQuantity == -1) {
                                _tmpQuantity = null;
                            } else {
                                final long _tmp_1 = cursor.getLong(_cursorIndexOfQuantity);
                                _tmpQuantity = TypeConverter.longToBigDecimal(_tmp_1);
                            }
                            // The oddments column holds text that valueToWarehouses turns into a
                            // map from Long keys to Double values. A present NULL cell still
                            // reaches the converter, so the converter decides what a NULL cell
                            // becomes.
                            final Map<Long, Double> _tmpOddments;
                            if (_cursorIndexOfOddments == -1) {
                                _tmpOddments = null;
                            } else {
                                final String _tmp_2;
                                if (cursor.isNull(_cursorIndexOfOddments)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = cursor.getString(_cursorIndexOfOddments);
                                }
                                // Goes through the shared instance, so every row of every page
                                // uses the same converter object.
                                _tmpOddments = __typeConverter.valueToWarehouses(_tmp_2);
                            }
                            // Price and the twelve other long-backed amount columns after it
                            // repeat the quantity pattern: absent gives null, present goes through
                            // getLong and then longToBigDecimal. If the query selects a price
                            // column under a different label, that price silently becomes null
                            // rather than raising an error.
                            final BigDecimal _tmpPrice;
                            if (_cursorIndexOfPrice == -1) {
                                _tmpPrice = null;
                            } else {
                                final long _tmp_3 = cursor.getLong(_cursorIndexOfPrice);
                                _tmpPrice = TypeConverter.longToBigDecimal(_tmp_3);
                            }
                            final BigDecimal _tmpPriceOld;
                            if (_cursorIndexOfPriceOld == -1) {
                                _tmpPriceOld = null;
                            } else {
                                final long _tmp_4 = cursor.getLong(_cursorIndexOfPriceOld);
                                _tmpPriceOld = TypeConverter.longToBigDecimal(_tmp_4);
                            }
                            // The supplier rates for USD and EUR are two separate integer columns,
                            // not one map. This differs from the brand rate columns further down,
                            // which arrive as text and are parsed into a Currency-keyed map.
                            final BigDecimal _tmpSupRateUsd;
                            if (_cursorIndexOfSupRateUsd == -1) {
                                _tmpSupRateUsd = null;
                            } else {
                                final long _tmp_5 = cursor.getLong(_cursorIndexOfSupRateUsd);
                                _tmpSupRateUsd = TypeConverter.longToBigDecimal(_tmp_5);
                            }
                            final BigDecimal _tmpSupRateEur;
                            if (_cursorIndexOfSupRateEur == -1) {
                                _tmpSupRateEur = null;
                            } else {
                                final long _tmp_6 = cursor.getLong(_cursorIndexOfSupRateEur);
                                _tmpSupRateEur = TypeConverter.longToBigDecimal(_tmp_6);
                            }
                            final BigDecimal _tmpDiscount;
                            if (_cursorIndexOfDiscount == -1) {
                                _tmpDiscount = null;
                            } else {
                                final long _tmp_7 = cursor.getLong(_cursorIndexOfDiscount);
                                _tmpDiscount = TypeConverter.longToBigDecimal(_tmp_7);
                            }
                            final BigDecimal _tmpDiscountOld;
                            if (_cursorIndexOfDiscountOld == -1) {
                                _tmpDiscountOld = null;
                            } else {
                                final long _tmp_8 = cursor.getLong(_cursorIndexOfDiscountOld);
                                _tmpDiscountOld = TypeConverter.longToBigDecimal(_tmp_8);
                            }
                            // The bn-prefixed columns mirror the plain ones (price, old price, two
                            // supplier rates, discount) and add a markup percent. They go through
                            // the same conversion and have their own null-on-absent defaults, so
                            // one group can be populated while the other is null.
                            final BigDecimal _tmpBnPrice;
                            if (_cursorIndexOfBnPrice == -1) {
                                _tmpBnPrice = null;
                            } else {
                                final long _tmp_9 = cursor.getLong(_cursorIndexOfBnPrice);
                                _tmpBnPrice = TypeConverter.longToBigDecimal(_tmp_9);
                            }
                            final BigDecimal _tmpBnPriceOld;
                            if (_cursorIndexOfBnPriceOld == -1) {
                                _tmpBnPriceOld = null;
                            } else {
                                final long _tmp_10 = cursor.getLong(_cursorIndexOfBnPriceOld);
                                _tmpBnPriceOld = TypeConverter.longToBigDecimal(_tmp_10);
                            }
                            final BigDecimal _tmpBnSupRateUsd;
                            if (_cursorIndexOfBnSupRateUsd == -1) {
                                _tmpBnSupRateUsd = null;
                            } else {
                                final long _tmp_11 = cursor.getLong(_cursorIndexOfBnSupRateUsd);
                                _tmpBnSupRateUsd = TypeConverter.longToBigDecimal(_tmp_11);
                            }
                            final BigDecimal _tmpBnSupRateEur;
                            if (_cursorIndexOfBnSupRateEur == -1) {
                                _tmpBnSupRateEur = null;
                            } else {
                                final long _tmp_12 = cursor.getLong(_cursorIndexOfBnSupRateEur);
                                _tmpBnSupRateEur = TypeConverter.longToBigDecimal(_tmp_12);
                            }
                            final BigDecimal _tmpBnDiscount;
                            if (_cursorIndexOfBnDiscount == -1) {
                                _tmpBnDiscount = null;
                            } else {
                                final long _tmp_13 = cursor.getLong(_cursorIndexOfBnDiscount);
                                _tmpBnDiscount = TypeConverter.longToBigDecimal(_tmp_13);
                            }
                            // The markup percent is stored as an integer like the amounts, and
                            // longToBigDecimal gives it the same decimal treatment; no separate
                            // scaling happens at this level.
                            final BigDecimal _tmpBnMarkupPercent;
                            if (_cursorIndexOfBnMarkupPercent == -1) {
                                _tmpBnMarkupPercent = null;
                            } else {
                                final long _tmp_14 = cursor.getLong(_cursorIndexOfBnMarkupPercent);
                                _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_14);
                            }
                            // Booleans come from integer cells: any nonzero value is true and 0 is
                            // false. A cell of 1 or 2 or -1 gives true, while a NULL cell reads as
                            // 0 and gives false, the same as an absent column.
                            final boolean _tmpAvailable;
                            if (_cursorIndexOfAvailable == -1) {
                                _tmpAvailable = false;
                            } else {
                                final int _tmp_15;
                                _tmp_15 = cursor.getInt(_cursorIndexOfAvailable);
                                _tmpAvailable = _tmp_15 != 0;
                            }
                            // The retail amounts use the integer-to-BigDecimal path. Their
                            // currencies come from separate text columns, so an amount and its
                            // currency can be absent independently of each other.
                            final BigDecimal _tmpRetailPrice;
                            if (_cursorIndexOfRetailPrice == -1) {
                                _tmpRetailPrice = null;
                            } else {
                                final long _tmp_16 = cursor.getLong(_cursorIndexOfRetailPrice);
                                _tmpRetailPrice = TypeConverter.longToBigDecimal(_tmp_16);
                            }
                            final BigDecimal _tmpRetailPriceOld;
                            if (_cursorIndexOfRetailPriceOld == -1) {
                                _tmpRetailPriceOld = null;
                            } else {
                                final long _tmp_17 = cursor.getLong(_cursorIndexOfRetailPriceOld);
                                _tmpRetailPriceOld = TypeConverter.longToBigDecimal(_tmp_17);
                            }
                            // The old retail currency and the current retail currency are
                            // converted separately, each with its own absent-versus-NULL handling.
                            // A row can therefore carry an old retail price whose currency differs
                            // from the current one.
                            final Currency _tmpRetailPriceOldCurrency;
                            if (_cursorIndexOfRetailPriceOldCurrency == -1) {
                                _tmpRetailPriceOldCurrency = null;
                            } else {
                                final String _tmp_18;
                                if (cursor.isNull(_cursorIndexOfRetailPriceOldCurrency)) {
                                    _tmp_18 = null;
                                } else {
                                    _tmp_18 = cursor.getString(_cursorIndexOfRetailPriceOldCurrency);
                                }
                                _tmpRetailPriceOldCurrency = TypeConverter.valueToCurrency(_tmp_18);
                            }
                            final Currency _tmpRetailPriceCurrency;
                            if (_cursorIndexOfRetailPriceCurrency == -1) {
                                _tmpRetailPriceCurrency = null;
                            } else {
                                final String _tmp_19;
                                if (cursor.isNull(_cursorIndexOfRetailPriceCurrency)) {
                                    _tmp_19 = null;
                                } else {
                                    _tmp_19 = cursor.getString(_cursorIndexOfRetailPriceCurrency);
                                }
                                _tmpRetailPriceCurrency = TypeConverter.valueToCurrency(_tmp_19);
                            }
                            // retailPriceRef is kept as plain text; nothing here resolves it
                            // against other tables.
                            final String _tmpRetailPriceRef;
                            if (_cursorIndexOfRetailPriceRef == -1 || cursor.isNull(_cursorIndexOfRetailPriceRef)) {
                                _tmpRetailPriceRef = null;
                            } else {
                                _tmpRetailPriceRef = cursor.getString(_cursorIndexOfRetailPriceRef);
                            }
                            // An absent isSale column gives false, as does a NULL or 0 cell.
                            final boolean _tmpIsSale;
                            if (_cursorIndexOfIsSale == -1) {
                                _tmpIsSale = false;
                            } else {
                                final int _tmp_20;
                                _tmp_20 = cursor.getInt(_cursorIndexOfIsSale);
                                _tmpIsSale = _tmp_20 != 0;
                            }
                            // The complimentary policy is stored as text and parsed by
                            // complimentaryPolicyFromJson on the shared converter. A NULL cell is
                            // passed through as null, so whether the result is null or an empty
                            // policy depends on that method.
                            final ComplimentaryPolicy _tmpComplimentaryPolicy;
                            if (_cursorIndexOfComplimentaryPolicy == -1) {
                                _tmpComplimentaryPolicy = null;
                            } else {
                                final String _tmp_21;
                                if (cursor.isNull(_cursorIndexOfComplimentaryPolicy)) {
                                    _tmp_21 = null;
                                } else {
                                    _tmp_21 = cursor.getString(_cursorIndexOfComplimentaryPolicy);
                                }
                                _tmpComplimentaryPolicy = __typeConverter.complimentaryPolicyFromJson(_tmp_21);
                            }
                            // The wholesale and retail brand rates are both parsed by
                            // valueToWholesaleRates, so both columns are expected in the same text
                            // format, which maps a Currency to a BigDecimal.
                            final Map<Currency, BigDecimal> _tmpBrandWholesaleRates;
                            if (_cursorIndexOfBrandWholesaleRates == -1) {
                                _tmpBrandWholesaleRates = null;
                            } else {
                                final String _tmp_22;
                                if (cursor.isNull(_cursorIndexOfBrandWholesaleRates)) {
                                    _tmp_22 = null;
                                } else {
                                    _tmp_22 = cursor.getString(_cursorIndexOfBrandWholesaleRates);
                                }
                                _tmpBrandWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp_22);
                            }
                            // This column reuses the wholesale-rate parser. Changing the stored
                            // format of either column means keeping valueToWholesaleRates able to
                            // read both.
                            final Map<Currency, BigDecimal> _tmpBrandRetailRates;
                            if (_cursorIndexOfBrandRetailRates == -1) {
                                _tmpBrandRetailRates = null;
                            } else {
                                final String _tmp_23;
                                if (cursor.isNull(_cursorIndexOfBrandRetailRates)) {
                                    _tmp_23 = null;
                                } else {
                                    _tmp_23 = cursor.getString(_cursorIndexOfBrandRetailRates);
                                }
                                _tmpBrandRetailRates = __typeConverter.valueToWholesaleRates(_tmp_23);
                            }
                            final boolean _tmpPolicyDiscountEnabled;
                            if (_cursorIndexOfPolicyDiscountEnabled == -1) {
                                _tmpPolicyDiscountEnabled = false;
                            } else {
                                final int _tmp_24;
                                _tmp_24 = cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
                                _tmpPolicyDiscountEnabled = _tmp_24 != 0;
                            }
                            // type is kept as raw text rather than converted to an enum, so any
                            // string value in the cell passes through unchanged.
                            final String _tmpType;
                            if (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            // setComposition and analogs are text columns parsed into object
                            // lists. Each row parses its own copy, so the parsing cost grows with
                            // both the page size and the length of each stored list.
                            final List<CompositionProduct> _tmpSetComposition;
                            if (_cursorIndexOfSetComposition == -1) {
                                _tmpSetComposition = null;
                            } else {
                                final String _tmp_25;
                                if (cursor.isNull(_cursorIndexOfSetComposition)) {
                                    _tmp_25 = null;
                                } else {
                                    _tmp_25 = cursor.getString(_cursorIndexOfSetComposition);
                                }
                                _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_25);
                            }
                            // Analogs come back as a List of Analog built by the shared converter,
                            // and follow the same absent-gives-null rule as setComposition.
                            final List<Analog> _tmpAnalogs;
                            if (_cursorIndexOfAnalogs == -1) {
                                _tmpAnalogs = null;
                            } else {
                                final String _tmp_26;
                                if (cursor.isNull(_cursorIndexOfAnalogs)) {
                                    _tmp_26 = null;
                                } else {
                                    _tmp_26 = cursor.getString(_cursorIndexOfAnalogs);
                                }
                                _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_26);
                            }
                            // The column label carries the is prefix, but the value is stored
                            // under a name without it, as the lookup above already requires.
                            final boolean _tmpIgnoreWholesaleRate;
                            if (_cursorIndexOfIgnoreWholesaleRate == -1) {
                                _tmpIgnoreWholesaleRate = false;
                            } else {
                                final int _tmp_27;
                                _tmp_27 = cursor.getInt(_cursorIndexOfIgnoreWholesaleRate);
                                _tmpIgnoreWholesaleRate = _tmp_27 != 0;
                            }
                            // grade is the only numeric column here read into a boxed type with an
                            // isNull check, so a NULL cell stays null instead of becoming 0. A
                            // stored 0 gives Integer 0, while a NULL or absent column gives null.
                            final Integer _tmpGrade;
                            if (_cursorIndexOfGrade == -1 || cursor.isNull(_cursorIndexOfGrade)) {
                                _tmpGrade = null;
                            } else {
                                _tmpGrade = cursor.getInt(_cursorIndexOfGrade);
                            }
                            final boolean _tmpIsBlocked;
                            if (_cursorIndexOfIsBlocked == -1) {
                                _tmpIsBlocked = false;
                            } else {
                                final int _tmp_28;
                                _tmp_28 = cursor.getInt(_cursorIndexOfIsBlocked);
                                _tmpIsBlocked = _tmp_28 != 0;
                            }
                            final boolean _tmpIsTop;
                            if (_cursorIndexOfIsTop == -1) {
                                _tmpIsTop = false;
                            } else {
                                final int _tmp_29;
                                _tmp_29 = cursor.getInt(_cursorIndexOfIsTop);
                                _tmpIsTop = _tmp_29 != 0;
                            }
                            // Markers are parsed by valueToRefs into a List of String. They share
                            // that converter with any other reference-list columns that use it.
                            final List<String> _tmpMarkers;
                            if (_cursorIndexOfMarkers == -1) {
                                _tmpMarkers = null;
                            } else {
                                final String _tmp_30;
                                if (cursor.isNull(_cursorIndexOfMarkers)) {
                                    _tmp_30 = null;
                                } else {
                                    _tmp_30 = cursor.getString(_cursorIndexOfMarkers);
                                }
                                _tmpMarkers = __typeConverter.valueToRefs(_tmp_30);
                            }
                            // The singular "newPlan" column is parsed by valueToPlans into a list
                            // of NewPlan objects. An absent column gives null, while a NULL cell
                            // is left to the converter.
                            final List<NewPlan> _tmpPlans;
                            if (_cursorIndexOfNewPlan == -1) {
                                _tmpPlans = null;
                            } else {
                                final String _tmp_31;
                                if (cursor.isNull(_cursorIndexOfNewPlan)) {
                                    _tmp_31 = null;
                                } else {
                                    _tmp_31 = cursor.getString(_cursorIndexOfNewPlan);
                                }
                                _tmpPlans = __typeConverter.valueToPlans(_tmp_31);
                            }
                            // The facts list is parsed the same way by valueToFacts and has the
                            // same absent-versus-NULL split as the plans.
                            final List<NewFact> _tmpFacts;
                            if (_cursorIndexOfNewFact == -1) {
                                _tmpFacts = null;
                            } else {
                                final String _tmp_32;
                                if (cursor.isNull(_cursorIndexOfNewFact)) {
                                    _tmp_32 = null;
                                } else {
                                    _tmp_32 = cursor.getString(_cursorIndexOfNewFact);
                                }
                                _tmpFacts = __typeConverter.valueToFacts(_tmp_32);
                            }
                            // clientOnly is the last of the 44 columns and follows the same
                            // nonzero-is-true rule as the other flags.
                            final boolean _tmpClientOnly;
                            if (_cursorIndexOfClientOnly == -1) {
                                _tmpClientOnly = false;
                            } else {
                                final int _tmp_33;
                                _tmp_33 = cursor.getInt(_cursorIndexOfClientOnly);
                                _tmpClientOnly = _tmp_33 != 0;
                            }
                            // The constructor takes the 44 values by position, in the same order
                            // as the column lookups above. Several neighbouring arguments share a
                            // type (many BigDecimal, several Currency, several boolean), so two
                            // swapped arguments would still compile and would quietly exchange
                            // values. Any change to SearchResult's constructor has to be matched
                            // here and in the two other methods below.
                            _item = new SearchResult(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpBrandRef,_tmpBrandName,_tmpSortOrder,_tmpQuantity,_tmpOddments,_tmpPrice,_tmpPriceOld,_tmpSupRateUsd,_tmpSupRateEur,_tmpDiscount,_tmpDiscountOld,_tmpBnPrice,_tmpBnPriceOld,_tmpBnSupRateUsd,_tmpBnSupRateEur,_tmpBnDiscount,_tmpBnMarkupPercent,_tmpAvailable,_tmpRetailPrice,_tmpRetailPriceOld,_tmpRetailPriceOldCurrency,_tmpRetailPriceCurrency,_tmpRetailPriceRef,_tmpIsSale,_tmpComplimentaryPolicy,_tmpBrandWholesaleRates,_tmpBrandRetailRates,_tmpPolicyDiscountEnabled,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpIgnoreWholesaleRate,_tmpGrade,_tmpIsBlocked,_tmpIsTop,_tmpMarkers,_tmpPlans,_tmpFacts,_tmpClientOnly);
                            // Each row becomes its own SearchResult, and none are skipped or
                            // merged, so duplicate rows in the cursor give duplicate entries.
                            _result.add(_item);
                        }
                        // The list size equals the number of rows in this range. The data source
                        // relies on that size when it places the page in the overall count.
                        return _result;
                    }
                };
            }
        };
    }

    // Runs the caller's query on the calling thread and maps at most one row. It returns null when
    // the query yields no rows, so callers must handle null rather than expect an empty
    // SearchResult.
    @Override
    public SearchResult queryProduct(final SimpleSQLiteQuery query) {
        final SearchResult _result;
        // Room raises an error here if the calling thread is inside a suspending (coroutine)
        // transaction, because a blocking read from that thread is not allowed.
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal is given. The query also passes through RoomDatabase.query, which rejects
        // main-thread calls unless the database was built to allow them.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        // The try block covers all column lookups, conversions and construction, so the cursor is
        // still closed if a converter throws on malformed stored text.
        try {
            // The same 44 labels as in the paged mapping. Because the indices come from this
            // query's result, a single-product query may select a narrower column list and accept
            // defaults for the rest.
            final int _cursorIndexOfRef = CursorUtil.getColumnIndex(_cursor, "ref");
            final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndex(_cursor, "vendorCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfSdCode = CursorUtil.getColumnIndex(_cursor, "sdCode");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "currency");
            final int _cursorIndexOfBrandRef = CursorUtil.getColumnIndex(_cursor, "brandRef");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(_cursor, "brandName");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "sortOrder");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
            final int _cursorIndexOfOddments = CursorUtil.getColumnIndex(_cursor, "oddments");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfPriceOld = CursorUtil.getColumnIndex(_cursor, "priceOld");
            final int _cursorIndexOfSupRateUsd = CursorUtil.getColumnIndex(_cursor, "supRateUsd");
            final int _cursorIndexOfSupRateEur = CursorUtil.getColumnIndex(_cursor, "supRateEur");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
            final int _cursorIndexOfDiscountOld = CursorUtil.getColumnIndex(_cursor, "discountOld");
            final int _cursorIndexOfBnPrice = CursorUtil.getColumnIndex(_cursor, "bnPrice");
            final int _cursorIndexOfBnPriceOld = CursorUtil.getColumnIndex(_cursor, "bnPriceOld");
            final int _cursorIndexOfBnSupRateUsd = CursorUtil.getColumnIndex(_cursor, "bnSupRateUsd");
            final int _cursorIndexOfBnSupRateEur = CursorUtil.getColumnIndex(_cursor, "bnSupRateEur");
            final int _cursorIndexOfBnDiscount = CursorUtil.getColumnIndex(_cursor, "bnDiscount");
            final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndex(_cursor, "bnMarkupPercent");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndex(_cursor, "isAvailable");
            final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndex(_cursor, "retailPrice");
            final int _cursorIndexOfRetailPriceOld = CursorUtil.getColumnIndex(_cursor, "retailPriceOld");
            final int _cursorIndexOfRetailPriceOldCurrency = CursorUtil.getColumnIndex(_cursor, "retailPriceOldCurrency");
            final int _cursorIndexOfRetailPriceCurrency = CursorUtil.getColumnIndex(_cursor, "retailPriceCurrency");
            final int _cursorIndexOfRetailPriceRef = CursorUtil.getColumnIndex(_cursor, "retailPriceRef");
            final int _cursorIndexOfIsSale = CursorUtil.getColumnIndex(_cursor, "isSale");
            final int _cursorIndexOfComplimentaryPolicy = CursorUtil.getColumnIndex(_cursor, "complimentaryPolicy");
            final int _cursorIndexOfBrandWholesaleRates = CursorUtil.getColumnIndex(_cursor, "brandWholesaleRates");
            final int _cursorIndexOfBrandRetailRates = CursorUtil.getColumnIndex(_cursor, "brandRetailRates");
            final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndex(_cursor, "policyDiscountEnabled");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfSetComposition = CursorUtil.getColumnIndex(_cursor, "setComposition");
            final int _cursorIndexOfAnalogs = CursorUtil.getColumnIndex(_cursor, "analogs");
            final int _cursorIndexOfIgnoreWholesaleRate = CursorUtil.getColumnIndex(_cursor, "isIgnoreWholesaleRate");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndex(_cursor, "grade");
            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndex(_cursor, "isBlocked");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
            final int _cursorIndexOfMarkers = CursorUtil.getColumnIndex(_cursor, "markers");
            final int _cursorIndexOfNewPlan = CursorUtil.getColumnIndex(_cursor, "newPlan");
            final int _cursorIndexOfNewFact = CursorUtil.getColumnIndex(_cursor, "newFact");
            final int _cursorIndexOfClientOnly = CursorUtil.getColumnIndex(_cursor, "clientOnly");
            // Only the first row is mapped, and any later rows are ignored without a warning.
            // Which row comes first depends on the ORDER BY in the caller's SQL. For example, a
            // query matching three products with no ORDER BY gives whichever row SQLite returns
            // first.
            if(_cursor.moveToFirst()) {
                // From here to the constructor call, each column follows the same per-column rules
                // as the paged mapping, applied once to the current row instead of in a loop.
                final String _tmpRef;
                if (_cursorIndexOfRef == -1 || _cursor.isNull(_cursorIndexOfRef)) {
                    _tmpRef = null;
                } else {
                    _tmpRef = _cursor.getString(_cursorIndexOfRef);
                }
                // The same absent-or-NULL-gives-0 rule as the paged mapping, so a returned product
                // with vendorCode 0 may simply come from a query that left the column out.
                final long _tmpVendorCode;
                if (_cursorIndexOfVendorCode == -1) {
                    _tmpVendorCode = 0;
                } else {
                    _tmpVendorCode = _cursor.getLong(_cursorIndexOfVendorCode);
                }
                final String _tmpName;
                if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSdCode;
                if (_cursorIndexOfSdCode == -1 || _cursor.isNull(_cursorIndexOfSdCode)) {
                    _tmpSdCode = null;
                } else {
                    _tmpSdCode = _cursor.getString(_cursorIndexOfSdCode);
                }
                final Currency _tmpCurrency;
                if (_cursorIndexOfCurrency == -1) {
                    _tmpCurrency = null;
                } else {
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCurrency)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCurrency);
                    }
                    // A single product still has its currency resolved through the static
                    // converter, with null passed on when the cell is NULL.
                    _tmpCurrency = TypeConverter.valueToCurrency(_tmp);
                }
                final String _tmpBrandRef;
                if (_cursorIndexOfBrandRef == -1 || _cursor.isNull(_cursorIndexOfBrandRef)) {
                    _tmpBrandRef = null;
                } else {
                    _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef);
                }
                final String _tmpBrandName;
                if (_cursorIndexOfBrandName == -1 || _cursor.isNull(_cursorIndexOfBrandName)) {
                    _tmpBrandName = null;
                } else {
                    _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                }
                final int _tmpSortOrder;
                if (_cursorIndexOfSortOrder == -1) {
                    _tmpSortOrder = 0;
                } else {
                    _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                }
                // Quantity, like all the amount columns, is read as a whole long before
                // conversion. Any fractional part stored in a REAL cell would be truncated by
                // getLong before longToBigDecimal sees it.
                final BigDecimal _tmpQuantity;
                if (_cursorIndexOfQuantity == -1) {
                    _tmpQuantity = null;
                } else {
                    final long _tmp_1 = _cursor.getLong(_cursorIndexOfQuantity);
                    _tmpQuantity = TypeConverter.longToBigDecimal(_tmp_1);
                }
                final Map<Long, Double> _tmpOddments;
                if (_cursorIndexOfOddments == -1) {
                    _tmpOddments = null;
                } else {
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfOddments)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfOddments);
                    }
                    // The warehouse map is parsed for this one row. The result is a fresh object
                    // from the converter, not one shared with other calls.
                    _tmpOddments = __typeConverter.valueToWarehouses(_tmp_2);
                }
                final BigDecimal _tmpPrice;
                if (_cursorIndexOfPrice == -1) {
                    _tmpPrice = null;
                } else {
                    final long _tmp_3 = _cursor.getLong(_cursorIndexOfPrice);
                    _tmpPrice = TypeConverter.longToBigDecimal(_tmp_3);
                }
                final BigDecimal _tmpPriceOld;
                if (_cursorIndexOfPriceOld == -1) {
                    _tmpPriceOld = null;
                } else {
                    final long _tmp_4 = _cursor.getLong(_cursorIndexOfPriceOld);
                    _tmpPriceOld = TypeConverter.longToBigDecimal(_tmp_4);
                }
                final BigDecimal _tmpSupRateUsd;
                if (_cursorIndexOfSupRateUsd == -1) {
                    _tmpSupRateUsd = null;
                } else {
                    final long _tmp_5 = _cursor.getLong(_cursorIndexOfSupRateUsd);
                    _tmpSupRateUsd = TypeConverter.longToBigDecimal(_tmp_5);
                }
                final BigDecimal _tmpSupRateEur;
                if (_cursorIndexOfSupRateEur == -1) {
                    _tmpSupRateEur = null;
                } else {
                    final long _tmp_6 = _cursor.getLong(_cursorIndexOfSupRateEur);
                    _tmpSupRateEur = TypeConverter.longToBigDecimal(_tmp_6);
                }
                final BigDecimal _tmpDiscount;
                if (_cursorIndexOfDiscount == -1) {
                    _tmpDiscount = null;
                } else {
                    final long _tmp_7 = _cursor.getLong(_cursorIndexOfDiscount);
                    _tmpDiscount = TypeConverter.longToBigDecimal(_tmp_7);
                }
                final BigDecimal _tmpDiscountOld;
                if (_cursorIndexOfDiscountOld == -1) {
                    _tmpDiscountOld = null;
                } else {
                    final long _tmp_8 = _cursor.getLong(_cursorIndexOfDiscountOld);
                    _tmpDiscountOld = TypeConverter.longToBigDecimal(_tmp_8);
                }
                final BigDecimal _tmpBnPrice;
                if (_cursorIndexOfBnPrice == -1) {
                    _tmpBnPrice = null;
                } else {
                    final long _tmp_9 = _cursor.getLong(_cursorIndexOfBnPrice);
                    _tmpBnPrice = TypeConverter.longToBigDecimal(_tmp_9);
                }
                final BigDecimal _tmpBnPriceOld;
                if (_cursorIndexOfBnPriceOld == -1) {
                    _tmpBnPriceOld = null;
                } else {
                    final long _tmp_10 = _cursor.getLong(_cursorIndexOfBnPriceOld);
                    _tmpBnPriceOld = TypeConverter.longToBigDecimal(_tmp_10);
                }
                final BigDecimal _tmpBnSupRateUsd;
                if (_cursorIndexOfBnSupRateUsd == -1) {
                    _tmpBnSupRateUsd = null;
                } else {
                    final long _tmp_11 = _cursor.getLong(_cursorIndexOfBnSupRateUsd);
                    _tmpBnSupRateUsd = TypeConverter.longToBigDecimal(_tmp_11);
                }
                final BigDecimal _tmpBnSupRateEur;
                if (_cursorIndexOfBnSupRateEur == -1) {
                    _tmpBnSupRateEur = null;
                } else {
                    final long _tmp_12 = _cursor.getLong(_cursorIndexOfBnSupRateEur);
                    _tmpBnSupRateEur = TypeConverter.longToBigDecimal(_tmp_12);
                }
                final BigDecimal _tmpBnDiscount;
                if (_cursorIndexOfBnDiscount == -1) {
                    _tmpBnDiscount = null;
                } else {
                    final long _tmp_13 = _cursor.getLong(_cursorIndexOfBnDiscount);
                    _tmpBnDiscount = TypeConverter.longToBigDecimal(_tmp_13);
                }
                // The last of the bn amount columns. After it come the availability flag and the
                // retail group, in the same order the constructor expects.
                final BigDecimal _tmpBnMarkupPercent;
                if (_cursorIndexOfBnMarkupPercent == -1) {
                    _tmpBnMarkupPercent = null;
                } else {
                    final long _tmp_14 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
                    _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_14);
                }
                // Availability reads 0 as false and anything else as true; a missing column also
                // gives false.
                final boolean _tmpAvailable;
                if (_cursorIndexOfAvailable == -1) {
                    _tmpAvailable = false;
                } else {
                    final int _tmp_15;
                    _tmp_15 = _cursor.getInt(_cursorIndexOfAvailable);
                    _tmpAvailable = _tmp_15 != 0;
                }
                final BigDecimal _tmpRetailPrice;
                if (_cursorIndexOfRetailPrice == -1) {
                    _tmpRetailPrice = null;
                } else {
                    final long _tmp_16 = _cursor.getLong(_cursorIndexOfRetailPrice);
                    _tmpRetailPrice = TypeConverter.longToBigDecimal(_tmp_16);
                }
                final BigDecimal _tmpRetailPriceOld;
                if (_cursorIndexOfRetailPriceOld == -1) {
                    _tmpRetailPriceOld = null;
                } else {
                    final long _tmp_17 = _cursor.getLong(_cursorIndexOfRetailPriceOld);
                    _tmpRetailPriceOld = TypeConverter.longToBigDecimal(_tmp_17);
                }
                final Currency _tmpRetailPriceOldCurrency;
                if (_cursorIndexOfRetailPriceOldCurrency == -1) {
                    _tmpRetailPriceOldCurrency = null;
                } else {
                    final String _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfRetailPriceOldCurrency)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getString(_cursorIndexOfRetailPriceOldCurrency);
                    }
                    _tmpRetailPriceOldCurrency = TypeConverter.valueToCurrency(_tmp_18);
                }
                final Currency _tmpRetailPriceCurrency;
                if (_cursorIndexOfRetailPriceCurrency == -1) {
                    _tmpRetailPriceCurrency = null;
                } else {
                    final String _tmp_19;
                    if (_cursor.isNull(_cursorIndexOfRetailPriceCurrency)) {
                        _tmp_19 = null;
                    } else {
                        _tmp_19 = _cursor.getString(_cursorIndexOfRetailPriceCurrency);
                    }
                    _tmpRetailPriceCurrency = TypeConverter.valueToCurrency(_tmp_19);
                }
                final String _tmpRetailPriceRef;
                if (_cursorIndexOfRetailPriceRef == -1 || _cursor.isNull(_cursorIndexOfRetailPriceRef)) {
                    _tmpRetailPriceRef = null;
                } else {
                    _tmpRetailPriceRef = _cursor.getString(_cursorIndexOfRetailPriceRef);
                }
                final boolean _tmpIsSale;
                if (_cursorIndexOfIsSale == -1) {
                    _tmpIsSale = false;
                } else {
                    final int _tmp_20;
                    _tmp_20 = _cursor.getInt(_cursorIndexOfIsSale);
                    _tmpIsSale = _tmp_20 != 0;
                }
                // If complimentaryPolicyFromJson throws on malformed text, the exception leaves
                // this method without a result, and the finally block still closes the cursor.
                final ComplimentaryPolicy _tmpComplimentaryPolicy;
                if (_cursorIndexOfComplimentaryPolicy == -1) {
                    _tmpComplimentaryPolicy = null;
                } else {
                    final String _tmp_21;
                    if (_cursor.isNull(_cursorIndexOfComplimentaryPolicy)) {
                        _tmp_21 = null;
                    } else {
                        _tmp_21 = _cursor.getString(_cursorIndexOfComplimentaryPolicy);
                    }
                    _tmpComplimentaryPolicy = __typeConverter.complimentaryPolicyFromJson(_tmp_21);
                }
                final Map<Currency, BigDecimal> _tmpBrandWholesaleRates;
                if (_cursorIndexOfBrandWholesaleRates == -1) {
                    _tmpBrandWholesaleRates = null;
                } else {
                    final String _tmp_22;
                    if (_cursor.isNull(_cursorIndexOfBrandWholesaleRates)) {
                        _tmp_22 = null;
                    } else {
                        _tmp_22 = _cursor.getString(_cursorIndexOfBrandWholesaleRates);
                    }
                    // The wholesale brand rates are parsed here, and the retail rates below go
                    // through the same parser.
                    _tmpBrandWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp_22);
                }
                final Map<Currency, BigDecimal> _tmpBrandRetailRates;
                if (_cursorIndexOfBrandRetailRates == -1) {
                    _tmpBrandRetailRates = null;
                } else {
                    final String _tmp_23;
                    if (_cursor.isNull(_cursorIndexOfBrandRetailRates)) {
                        _tmp_23 = null;
                    } else {
                        _tmp_23 = _cursor.getString(_cursorIndexOfBrandRetailRates);
                    }
                    // Uses the wholesale-rate parser for the retail column as well, exactly as the
                    // other two methods do, so the three mappings stay in step.
                    _tmpBrandRetailRates = __typeConverter.valueToWholesaleRates(_tmp_23);
                }
                final boolean _tmpPolicyDiscountEnabled;
                if (_cursorIndexOfPolicyDiscountEnabled == -1) {
                    _tmpPolicyDiscountEnabled = false;
                } else {
                    final int _tmp_24;
                    _tmp_24 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
                    _tmpPolicyDiscountEnabled = _tmp_24 != 0;
                }
                final String _tmpType;
                if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final List<CompositionProduct> _tmpSetComposition;
                if (_cursorIndexOfSetComposition == -1) {
                    _tmpSetComposition = null;
                } else {
                    final String _tmp_25;
                    if (_cursor.isNull(_cursorIndexOfSetComposition)) {
                        _tmp_25 = null;
                    } else {
                        _tmp_25 = _cursor.getString(_cursorIndexOfSetComposition);
                    }
                    _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_25);
                }
                final List<Analog> _tmpAnalogs;
                if (_cursorIndexOfAnalogs == -1) {
                    _tmpAnalogs = null;
                } else {
                    final String _tmp_26;
                    if (_cursor.isNull(_cursorIndexOfAnalogs)) {
                        _tmp_26 = null;
                    } else {
                        _tmp_26 = _cursor.getString(_cursorIndexOfAnalogs);
                    }
                    _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_26);
                }
                final boolean _tmpIgnoreWholesaleRate;
                if (_cursorIndexOfIgnoreWholesaleRate == -1) {
                    _tmpIgnoreWholesaleRate = false;
                } else {
                    final int _tmp_27;
                    _tmp_27 = _cursor.getInt(_cursorIndexOfIgnoreWholesaleRate);
                    _tmpIgnoreWholesaleRate = _tmp_27 != 0;
                }
                // The boxed Integer keeps NULL as null here too, so a caller can tell an ungraded
                // product apart from a product with grade 0.
                final Integer _tmpGrade;
                if (_cursorIndexOfGrade == -1 || _cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
                }
                final boolean _tmpIsBlocked;
                if (_cursorIndexOfIsBlocked == -1) {
                    _tmpIsBlocked = false;
                } else {
                    final int _tmp_28;
                    _tmp_28 = _cursor.getInt(_cursorIndexOfIsBlocked);
                    _tmpIsBlocked = _tmp_28 != 0;
                }
                final boolean _tmpIsTop;
                if (_cursorIndexOfIsTop == -1) {
                    _tmpIsTop = false;
                } else {
                    final int _tmp_29;
                    _tmp_29 = _cursor.getInt(_cursorIndexOfIsTop);
                    _tmpIsTop = _tmp_29 != 0;
                }
                final List<String> _tmpMarkers;
                if (_cursorIndexOfMarkers == -1) {
                    _tmpMarkers = null;
                } else {
                    final String _tmp_30;
                    if (_cursor.isNull(_cursorIndexOfMarkers)) {
                        _tmp_30 = null;
                    } else {
                        _tmp_30 = _cursor.getString(_cursorIndexOfMarkers);
                    }
                    _tmpMarkers = __typeConverter.valueToRefs(_tmp_30);
                }
                final List<NewPlan> _tmpPlans;
                if (_cursorIndexOfNewPlan == -1) {
                    _tmpPlans = null;
                } else {
                    final String _tmp_31;
                    if (_cursor.isNull(_cursorIndexOfNewPlan)) {
                        _tmp_31 = null;
                    } else {
                        _tmp_31 = _cursor.getString(_cursorIndexOfNewPlan);
                    }
                    _tmpPlans = __typeConverter.valueToPlans(_tmp_31);
                }
                final List<NewFact> _tmpFacts;
                if (_cursorIndexOfNewFact == -1) {
                    _tmpFacts = null;
                } else {
                    final String _tmp_32;
                    if (_cursor.isNull(_cursorIndexOfNewFact)) {
                        _tmp_32 = null;
                    } else {
                        _tmp_32 = _cursor.getString(_cursorIndexOfNewFact);
                    }
                    _tmpFacts = __typeConverter.valueToFacts(_tmp_32);
                }
                final boolean _tmpClientOnly;
                if (_cursorIndexOfClientOnly == -1) {
                    _tmpClientOnly = false;
                } else {
                    final int _tmp_33;
                    _tmp_33 = _cursor.getInt(_cursorIndexOfClientOnly);
                    _tmpClientOnly = _tmp_33 != 0;
                }
                // The argument order must match the paged mapping and queryProducts exactly. All
                // three build the same SearchResult from the same 44 values.
                _result = new SearchResult(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpBrandRef,_tmpBrandName,_tmpSortOrder,_tmpQuantity,_tmpOddments,_tmpPrice,_tmpPriceOld,_tmpSupRateUsd,_tmpSupRateEur,_tmpDiscount,_tmpDiscountOld,_tmpBnPrice,_tmpBnPriceOld,_tmpBnSupRateUsd,_tmpBnSupRateEur,_tmpBnDiscount,_tmpBnMarkupPercent,_tmpAvailable,_tmpRetailPrice,_tmpRetailPriceOld,_tmpRetailPriceOldCurrency,_tmpRetailPriceCurrency,_tmpRetailPriceRef,_tmpIsSale,_tmpComplimentaryPolicy,_tmpBrandWholesaleRates,_tmpBrandRetailRates,_tmpPolicyDiscountEnabled,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpIgnoreWholesaleRate,_tmpGrade,_tmpIsBlocked,_tmpIsTop,_tmpMarkers,_tmpPlans,_tmpFacts,_tmpClientOnly);
            } else {
                // Reached when moveToFirst fails, which happens when the query returned no rows.
                // This null is what the caller sees for a product that is not found.
                _result = null;
            }
            // The return value is computed before the finally block runs, so the SearchResult is
            // fully built from cursor data before the cursor is closed.
            return _result;
        } finally {
            // Closing here releases the cursor's window and database resources whether the method
            // returns a result, returns null or throws.
            _cursor.close();
        }
    }

    // Runs the caller's query on the calling thread and returns every row at once as a concrete
    // ArrayList. Unlike queryPaged, nothing observes the tables afterwards, so the list is a
    // one-time snapshot that later writes do not update.
    @Override
    public ArrayList<SearchResult> queryProducts(final SimpleSQLiteQuery query) {
        // The same transaction-thread check as queryProduct; it happens before any SQL runs.
        __db.assertNotSuspendingTransaction();
        // The cursor is opened directly, without a count query, LIMIT or OFFSET, so a large result
        // set is read and converted entirely within this call.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        // Everything that reads the cursor sits inside this try, so a failed conversion in any row
        // still ends with the cursor closed.
        try {
            // Indices are resolved once for the whole result and reused on every row. This only
            // works because a cursor's column layout is fixed for its lifetime.
            final int _cursorIndexOfRef = CursorUtil.getColumnIndex(_cursor, "ref");
            final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndex(_cursor, "vendorCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfSdCode = CursorUtil.getColumnIndex(_cursor, "sdCode");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "currency");
            final int _cursorIndexOfBrandRef = CursorUtil.getColumnIndex(_cursor, "brandRef");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(_cursor, "brandName");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "sortOrder");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
            final int _cursorIndexOfOddments = CursorUtil.getColumnIndex(_cursor, "oddments");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfPriceOld = CursorUtil.getColumnIndex(_cursor, "priceOld");
            final int _cursorIndexOfSupRateUsd = CursorUtil.getColumnIndex(_cursor, "supRateUsd");
            final int _cursorIndexOfSupRateEur = CursorUtil.getColumnIndex(_cursor, "supRateEur");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
            final int _cursorIndexOfDiscountOld = CursorUtil.getColumnIndex(_cursor, "discountOld");
            final int _cursorIndexOfBnPrice = CursorUtil.getColumnIndex(_cursor, "bnPrice");
            final int _cursorIndexOfBnPriceOld = CursorUtil.getColumnIndex(_cursor, "bnPriceOld");
            final int _cursorIndexOfBnSupRateUsd = CursorUtil.getColumnIndex(_cursor, "bnSupRateUsd");
            final int _cursorIndexOfBnSupRateEur = CursorUtil.getColumnIndex(_cursor, "bnSupRateEur");
            final int _cursorIndexOfBnDiscount = CursorUtil.getColumnIndex(_cursor, "bnDiscount");
            final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndex(_cursor, "bnMarkupPercent");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndex(_cursor, "isAvailable");
            final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndex(_cursor, "retailPrice");
            final int _cursorIndexOfRetailPriceOld = CursorUtil.getColumnIndex(_cursor, "retailPriceOld");
            final int _cursorIndexOfRetailPriceOldCurrency = CursorUtil.getColumnIndex(_cursor, "retailPriceOldCurrency");
            final int _cursorIndexOfRetailPriceCurrency = CursorUtil.getColumnIndex(_cursor, "retailPriceCurrency");
            final int _cursorIndexOfRetailPriceRef = CursorUtil.getColumnIndex(_cursor, "retailPriceRef");
            final int _cursorIndexOfIsSale = CursorUtil.getColumnIndex(_cursor, "isSale");
            final int _cursorIndexOfComplimentaryPolicy = CursorUtil.getColumnIndex(_cursor, "complimentaryPolicy");
            final int _cursorIndexOfBrandWholesaleRates = CursorUtil.getColumnIndex(_cursor, "brandWholesaleRates");
            final int _cursorIndexOfBrandRetailRates = CursorUtil.getColumnIndex(_cursor, "brandRetailRates");
            final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndex(_cursor, "policyDiscountEnabled");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfSetComposition = CursorUtil.getColumnIndex(_cursor, "setComposition");
            final int _cursorIndexOfAnalogs = CursorUtil.getColumnIndex(_cursor, "analogs");
            final int _cursorIndexOfIgnoreWholesaleRate = CursorUtil.getColumnIndex(_cursor, "isIgnoreWholesaleRate");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndex(_cursor, "grade");
            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndex(_cursor, "isBlocked");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
            final int _cursorIndexOfMarkers = CursorUtil.getColumnIndex(_cursor, "markers");
            final int _cursorIndexOfNewPlan = CursorUtil.getColumnIndex(_cursor, "newPlan");
            final int _cursorIndexOfNewFact = CursorUtil.getColumnIndex(_cursor, "newFact");
            final int _cursorIndexOfClientOnly = CursorUtil.getColumnIndex(_cursor, "clientOnly");
            // getCount is called before iteration to size the list. On Android's SQLite cursor,
            // this makes the query step through the result to count it, so for 1,000 matching rows
            // the list reserves 1,000 slots before the first row is converted.
            final ArrayList<SearchResult> _result = new ArrayList<SearchResult>(_cursor.getCount());
            // Starts before the first row and visits each row exactly once in cursor order. An
            // empty result skips the loop and returns an empty list, never null.
            while (_cursor.moveToNext()) {
                final SearchResult _item;
                // Each iteration declares fresh final temporaries, so no value from one row can
                // leak into the next.
                final String _tmpRef;
                if (_cursorIndexOfRef == -1 || _cursor.isNull(_cursorIndexOfRef)) {
                    _tmpRef = null;
                } else {
                    _tmpRef = _cursor.getString(_cursorIndexOfRef);
                }
                final long _tmpVendorCode;
                if (_cursorIndexOfVendorCode == -1) {
                    _tmpVendorCode = 0;
                } else {
                    _tmpVendorCode = _cursor.getLong(_cursorIndexOfVendorCode);
                }
                final String _tmpName;
                if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSdCode;
                if (_cursorIndexOfSdCode == -1 || _cursor.isNull(_cursorIndexOfSdCode)) {
                    _tmpSdCode = null;
                } else {
                    _tmpSdCode = _cursor.getString(_cursorIndexOfSdCode);
                }
                final Currency _tmpCurrency;
                if (_cursorIndexOfCurrency == -1) {
                    _tmpCurrency = null;
                } else {
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCurrency)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCurrency);
                    }
                    _tmpCurrency = TypeConverter.valueToCurrency(_tmp);
                }
                final String _tmpBrandRef;
                if (_cursorIndexOfBrandRef == -1 || _cursor.isNull(_cursorIndexOfBrandRef)) {
                    _tmpBrandRef = null;
                } else {
                    _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef);
                }
                final String _tmpBrandName;
                if (_cursorIndexOfBrandName == -1 || _cursor.isNull(_cursorIndexOfBrandName)) {
                    _tmpBrandName = null;
                } else {
                    _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                }
                final int _tmpSortOrder;
                if (_cursorIndexOfSortOrder == -1) {
                    _tmpSortOrder = 0;
                } else {
                    _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                }
                // An absent quantity column gives null for every row in the list, while a NULL
                // cell in a present column gives a converted 0.
                final BigDecimal _tmpQuantity;
                if (_cursorIndexOfQuantity == -1) {
                    _tmpQuantity = null;
                } else {
                    final long _tmp_1 = _cursor.getLong(_cursorIndexOfQuantity);
                    _tmpQuantity = TypeConverter.longToBigDecimal(_tmp_1);
                }
                final Map<Long, Double> _tmpOddments;
                if (_cursorIndexOfOddments == -1) {
                    _tmpOddments = null;
                } else {
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfOddments)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfOddments);
                    }
                    // The warehouse text is parsed once per row with the shared converter
                    // instance, as in the other two methods.
                    _tmpOddments = __typeConverter.valueToWarehouses(_tmp_2);
                }
                final BigDecimal _tmpPrice;
                if (_cursorIndexOfPrice == -1) {
                    _tmpPrice = null;
                } else {
                    final long _tmp_3 = _cursor.getLong(_cursorIndexOfPrice);
                    _tmpPrice = TypeConverter.longToBigDecimal(_tmp_3);
                }
                final BigDecimal _tmpPriceOld;
                if (_cursorIndexOfPriceOld == -1) {
                    _tmpPriceOld = null;
                } else {
                    final long _tmp_4 = _cursor.getLong(_cursorIndexOfPriceOld);
                    _tmpPriceOld = TypeConverter.longToBigDecimal(_tmp_4);
                }
                final BigDecimal _tmpSupRateUsd;
                if (_cursorIndexOfSupRateUsd == -1) {
                    _tmpSupRateUsd = null;
                } else {
                    final long _tmp_5 = _cursor.getLong(_cursorIndexOfSupRateUsd);
                    _tmpSupRateUsd = TypeConverter.longToBigDecimal(_tmp_5);
                }
                final BigDecimal _tmpSupRateEur;
                if (_cursorIndexOfSupRateEur == -1) {
                    _tmpSupRateEur = null;
                } else {
                    final long _tmp_6 = _cursor.getLong(_cursorIndexOfSupRateEur);
                    _tmpSupRateEur = TypeConverter.longToBigDecimal(_tmp_6);
                }
                final BigDecimal _tmpDiscount;
                if (_cursorIndexOfDiscount == -1) {
                    _tmpDiscount = null;
                } else {
                    final long _tmp_7 = _cursor.getLong(_cursorIndexOfDiscount);
                    _tmpDiscount = TypeConverter.longToBigDecimal(_tmp_7);
                }
                final BigDecimal _tmpDiscountOld;
                if (_cursorIndexOfDiscountOld == -1) {
                    _tmpDiscountOld = null;
                } else {
                    final long _tmp_8 = _cursor.getLong(_cursorIndexOfDiscountOld);
                    _tmpDiscountOld = TypeConverter.longToBigDecimal(_tmp_8);
                }
                final BigDecimal _tmpBnPrice;
                if (_cursorIndexOfBnPrice == -1) {
                    _tmpBnPrice = null;
                } else {
                    final long _tmp_9 = _cursor.getLong(_cursorIndexOfBnPrice);
                    _tmpBnPrice = TypeConverter.longToBigDecimal(_tmp_9);
                }
                final BigDecimal _tmpBnPriceOld;
                if (_cursorIndexOfBnPriceOld == -1) {
                    _tmpBnPriceOld = null;
                } else {
                    final long _tmp_10 = _cursor.getLong(_cursorIndexOfBnPriceOld);
                    _tmpBnPriceOld = TypeConverter.longToBigDecimal(_tmp_10);
                }
                final BigDecimal _tmpBnSupRateUsd;
                if (_cursorIndexOfBnSupRateUsd == -1) {
                    _tmpBnSupRateUsd = null;
                } else {
                    final long _tmp_11 = _cursor.getLong(_cursorIndexOfBnSupRateUsd);
                    _tmpBnSupRateUsd = TypeConverter.longToBigDecimal(_tmp_11);
                }
                final BigDecimal _tmpBnSupRateEur;
                if (_cursorIndexOfBnSupRateEur == -1) {
                    _tmpBnSupRateEur = null;
                } else {
                    final long _tmp_12 = _cursor.getLong(_cursorIndexOfBnSupRateEur);
                    _tmpBnSupRateEur = TypeConverter.longToBigDecimal(_tmp_12);
                }
                final BigDecimal _tmpBnDiscount;
                if (_cursorIndexOfBnDiscount == -1) {
                    _tmpBnDiscount = null;
                } else {
                    final long _tmp_13 = _cursor.getLong(_cursorIndexOfBnDiscount);
                    _tmpBnDiscount = TypeConverter.longToBigDecimal(_tmp_13);
                }
                final BigDecimal _tmpBnMarkupPercent;
                if (_cursorIndexOfBnMarkupPercent == -1) {
                    _tmpBnMarkupPercent = null;
                } else {
                    final long _tmp_14 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
                    _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_14);
                }
                // The availability flag uses the same nonzero test, so filtering the returned list
                // by availability treats any nonzero stored value as available.
                final boolean _tmpAvailable;
                if (_cursorIndexOfAvailable == -1) {
                    _tmpAvailable = false;
                } else {
                    final int _tmp_15;
                    _tmp_15 = _cursor.getInt(_cursorIndexOfAvailable);
                    _tmpAvailable = _tmp_15 != 0;
                }
                final BigDecimal _tmpRetailPrice;
                if (_cursorIndexOfRetailPrice == -1) {
                    _tmpRetailPrice = null;
                } else {
                    final long _tmp_16 = _cursor.getLong(_cursorIndexOfRetailPrice);
                    _tmpRetailPrice = TypeConverter.longToBigDecimal(_tmp_16);
                }
                final BigDecimal _tmpRetailPriceOld;
                if (_cursorIndexOfRetailPriceOld == -1) {
                    _tmpRetailPriceOld = null;
                } else {
                    final long _tmp_17 = _cursor.getLong(_cursorIndexOfRetailPriceOld);
                    _tmpRetailPriceOld = TypeConverter.longToBigDecimal(_tmp_17);
                }
                final Currency _tmpRetailPriceOldCurrency;
                if (_cursorIndexOfRetailPriceOldCurrency == -1) {
                    _tmpRetailPriceOldCurrency = null;
                } else {
                    final String _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfRetailPriceOldCurrency)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getString(_cursorIndexOfRetailPriceOldCurrency);
                    }
                    _tmpRetailPriceOldCurrency = TypeConverter.valueToCurrency(_tmp_18);
                }
                final Currency _tmpRetailPriceCurrency;
                if (_cursorIndexOfRetailPriceCurrency == -1) {
                    _tmpRetailPriceCurrency = null;
                } else {
                    final String _tmp_19;
                    if (_cursor.isNull(_cursorIndexOfRetailPriceCurrency)) {
                        _tmp_19 = null;
                    } else {
                        _tmp_19 = _cursor.getString(_cursorIndexOfRetailPriceCurrency);
                    }
                    _tmpRetailPriceCurrency = TypeConverter.valueToCurrency(_tmp_19);
                }
                final String _tmpRetailPriceRef;
                if (_cursorIndexOfRetailPriceRef == -1 || _cursor.isNull(_cursorIndexOfRetailPriceRef)) {
                    _tmpRetailPriceRef = null;
                } else {
                    _tmpRetailPriceRef = _cursor.getString(_cursorIndexOfRetailPriceRef);
                }
                final boolean _tmpIsSale;
                if (_cursorIndexOfIsSale == -1) {
                    _tmpIsSale = false;
                } else {
                    final int _tmp_20;
                    _tmp_20 = _cursor.getInt(_cursorIndexOfIsSale);
                    _tmpIsSale = _tmp_20 != 0;
                }
                // The complimentary policy is parsed once per row. A converter failure on any
                // single row aborts the whole list, and no partial list is returned.
                final ComplimentaryPolicy _tmpComplimentaryPolicy;
                if (_cursorIndexOfComplimentaryPolicy == -1) {
                    _tmpComplimentaryPolicy = null;
                } else {
                    final String _tmp_21;
                    if (_cursor.isNull(_cursorIndexOfComplimentaryPolicy)) {
                        _tmp_21 = null;
                    } else {
                        _tmp_21 = _cursor.getString(_cursorIndexOfComplimentaryPolicy);
                    }
                    _tmpComplimentaryPolicy = __typeConverter.complimentaryPolicyFromJson(_tmp_21);
                }
                final Map<Currency, BigDecimal> _tmpBrandWholesaleRates;
                if (_cursorIndexOfBrandWholesaleRates == -1) {
                    _tmpBrandWholesaleRates = null;
                } else {
                    final String _tmp_22;
                    if (_cursor.isNull(_cursorIndexOfBrandWholesaleRates)) {
                        _tmp_22 = null;
                    } else {
                        _tmp_22 = _cursor.getString(_cursorIndexOfBrandWholesaleRates);
                    }
                    _tmpBrandWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp_22);
                }
                final Map<Currency, BigDecimal> _tmpBrandRetailRates;
                if (_cursorIndexOfBrandRetailRates == -1) {
                    _tmpBrandRetailRates = null;
                } else {
                    final String _tmp_23;
                    if (_cursor.isNull(_cursorIndexOfBrandRetailRates)) {
                        _tmp_23 = null;
                    } else {
                        _tmp_23 = _cursor.getString(_cursorIndexOfBrandRetailRates);
                    }
                    _tmpBrandRetailRates = __typeConverter.valueToWholesaleRates(_tmp_23);
                }
                final boolean _tmpPolicyDiscountEnabled;
                if (_cursorIndexOfPolicyDiscountEnabled == -1) {
                    _tmpPolicyDiscountEnabled = false;
                } else {
                    final int _tmp_24;
                    _tmp_24 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
                    _tmpPolicyDiscountEnabled = _tmp_24 != 0;
                }
                final String _tmpType;
                if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final List<CompositionProduct> _tmpSetComposition;
                if (_cursorIndexOfSetComposition == -1) {
                    _tmpSetComposition = null;
                } else {
                    final String _tmp_25;
                    if (_cursor.isNull(_cursorIndexOfSetComposition)) {
                        _tmp_25 = null;
                    } else {
                        _tmp_25 = _cursor.getString(_cursorIndexOfSetComposition);
                    }
                    _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_25);
                }
                final List<Analog> _tmpAnalogs;
                if (_cursorIndexOfAnalogs == -1) {
                    _tmpAnalogs = null;
                } else {
                    final String _tmp_26;
                    if (_cursor.isNull(_cursorIndexOfAnalogs)) {
                        _tmp_26 = null;
                    } else {
                        _tmp_26 = _cursor.getString(_cursorIndexOfAnalogs);
                    }
                    _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_26);
                }
                final boolean _tmpIgnoreWholesaleRate;
                if (_cursorIndexOfIgnoreWholesaleRate == -1) {
                    _tmpIgnoreWholesaleRate = false;
                } else {
                    final int _tmp_27;
                    _tmp_27 = _cursor.getInt(_cursorIndexOfIgnoreWholesaleRate);
                    _tmpIgnoreWholesaleRate = _tmp_27 != 0;
                }
                // grade is the one column that keeps a NULL distinct from 0, as in the other two
                // methods.
                final Integer _tmpGrade;
                if (_cursorIndexOfGrade == -1 || _cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
                }
                final boolean _tmpIsBlocked;
                if (_cursorIndexOfIsBlocked == -1) {
                    _tmpIsBlocked = false;
                } else {
                    final int _tmp_28;
                    _tmp_28 = _cursor.getInt(_cursorIndexOfIsBlocked);
                    _tmpIsBlocked = _tmp_28 != 0;
                }
                final boolean _tmpIsTop;
                if (_cursorIndexOfIsTop == -1) {
                    _tmpIsTop = false;
                } else {
                    final int _tmp_29;
                    _tmp_29 = _cursor.getInt(_cursorIndexOfIsTop);
                    _tmpIsTop = _tmp_29 != 0;
                }
                final List<String> _tmpMarkers;
                if (_cursorIndexOfMarkers == -1) {
                    _tmpMarkers = null;
                } else {
                    final String _tmp_30;
                    if (_cursor.isNull(_cursorIndexOfMarkers)) {
                        _tmp_30 = null;
                    } else {
                        _tmp_30 = _cursor.getString(_cursorIndexOfMarkers);
                    }
                    _tmpMarkers = __typeConverter.valueToRefs(_tmp_30);
                }
                final List<NewPlan> _tmpPlans;
                if (_cursorIndexOfNewPlan == -1) {
                    _tmpPlans = null;
                } else {
                    final String _tmp_31;
                    if (_cursor.isNull(_cursorIndexOfNewPlan)) {
                        _tmp_31 = null;
                    } else {
                        _tmp_31 = _cursor.getString(_cursorIndexOfNewPlan);
                    }
                    _tmpPlans = __typeConverter.valueToPlans(_tmp_31);
                }
                final List<NewFact> _tmpFacts;
                if (_cursorIndexOfNewFact == -1) {
                    _tmpFacts = null;
                } else {
                    final String _tmp_32;
                    if (_cursor.isNull(_cursorIndexOfNewFact)) {
                        _tmp_32 = null;
                    } else {
                        _tmp_32 = _cursor.getString(_cursorIndexOfNewFact);
                    }
                    _tmpFacts = __typeConverter.valueToFacts(_tmp_32);
                }
                final boolean _tmpClientOnly;
                if (_cursorIndexOfClientOnly == -1) {
                    _tmpClientOnly = false;
                } else {
                    final int _tmp_33;
                    _tmp_33 = _cursor.getInt(_cursorIndexOfClientOnly);
                    _tmpClientOnly = _tmp_33 != 0;
                }
                // The argument order must stay identical to the other two construction sites. A
                // new SearchResult field requires a new column lookup, a new read block and a new
                // argument in all three methods.
                _item = new SearchResult(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpBrandRef,_tmpBrandName,_tmpSortOrder,_tmpQuantity,_tmpOddments,_tmpPrice,_tmpPriceOld,_tmpSupRateUsd,_tmpSupRateEur,_tmpDiscount,_tmpDiscountOld,_tmpBnPrice,_tmpBnPriceOld,_tmpBnSupRateUsd,_tmpBnSupRateEur,_tmpBnDiscount,_tmpBnMarkupPercent,_tmpAvailable,_tmpRetailPrice,_tmpRetailPriceOld,_tmpRetailPriceOldCurrency,_tmpRetailPriceCurrency,_tmpRetailPriceRef,_tmpIsSale,_tmpComplimentaryPolicy,_tmpBrandWholesaleRates,_tmpBrandRetailRates,_tmpPolicyDiscountEnabled,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpIgnoreWholesaleRate,_tmpGrade,_tmpIsBlocked,_tmpIsTop,_tmpMarkers,_tmpPlans,_tmpFacts,_tmpClientOnly);
                // Rows are appended in cursor order, so the list keeps the query's ORDER BY.
                _result.add(_item);
            }
            // Returned from inside the try, after every row has been converted. The finally block
            // then closes the cursor, and the list no longer depends on it.
            return _result;
        } finally {
            // Always runs, so the cursor never outlives this call, even when the loop stops on a
            // converter exception.
            _cursor.close();
        }
    }
}
