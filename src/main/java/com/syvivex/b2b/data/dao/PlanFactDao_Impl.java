/*
 * Stores and reads plan, fact, fact_today and plan_fact_rates rows, and looks up clients, staff,
 * product groups and functional attributes, all through one RoomDatabase. Writes go through
 * insertion adapters and shared DELETE statements built once in the constructor. Each write call
 * runs in its own transaction that commits only after setTransactionSuccessful, so a failure rolls
 * the whole batch back. Reads either build a RoomSQLiteQuery or take a caller's query, walk the
 * cursor row by row into model objects, and close the cursor in a finally block. The
 * parameter-based searches and clearInsert hand their work to the interface's default bodies, and
 * clearInsert wraps that work in an outer transaction.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.PlanFactParameters;
import com.syvivex.b2b.data.TypeConverter;
import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.Arrears;
import com.syvivex.b2b.data.model.Client;
import com.syvivex.b2b.data.model.Fact;
import com.syvivex.b2b.data.model.FactToday;
import com.syvivex.b2b.data.model.FunctionalAttribute;
import com.syvivex.b2b.data.model.Plan;
import com.syvivex.b2b.data.model.PlanFact;
import com.syvivex.b2b.data.model.PlanFactRate;
import com.syvivex.b2b.data.model.ProductGroup;
import com.syvivex.b2b.data.model.RecommendedPrice;
import com.syvivex.b2b.data.model.Sale;
import com.syvivex.b2b.data.model.Staff;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread and blocks until SQLite finishes, so
 * callers are responsible for keeping these calls off threads that must not wait.
 */
public final class PlanFactDao_Impl implements PlanFactDao {
    /**
     * Instance converter that only getClients uses, to decode the arrears, recommendedPrices and
     * sales text columns into lists; every currency and BigDecimal conversion in this class goes
     * through TypeConverter's static methods instead.
     */
    public final TypeConverter __typeConverter = new TypeConverter();

    /**
     * The one database that every adapter, shared statement, query and transaction in this class
     * runs against.
     */
    public final RoomDatabase __db;

    /**
     * Each insertion adapter pairs an INSERT OR REPLACE text with a bind method; Room keeps one
     * compiled statement per adapter and rebinds it for each entity passed to insert.
     */
    public final EntityInsertionAdapter __insertionAdapterOfPlan;

    public final EntityInsertionAdapter __insertionAdapterOfFact;

    public final EntityInsertionAdapter __insertionAdapterOfFactToday;

    public final EntityInsertionAdapter __insertionAdapterOfPlanFactRate;

    /**
     * Shared DELETE statements, one per clear method; each is compiled on acquire and returned by
     * release, so later calls can reuse it while no other call holds it.
     */
    public final ClearPlanStatement __preparedStmtOfClearPlan;

    public final ClearFactStatement __preparedStmtOfClearFact;

    public final ClearFactTodayStatement __preparedStmtOfClearFactToday;

    public final ClearOldFactTodayStatement __preparedStmtOfClearOldFactToday;

    public final ClearPlanFactRatesStatement __preparedStmtOfClearPlanFactRates;

    /**
     * Builds every adapter and shared statement up front and runs no SQL here; the statement texts
     * are compiled only when an adapter or shared statement is first used.
     */
    public PlanFactDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Plan adapter used by insertPlans: nine columns, with the id passed through nullif.
        this.__insertionAdapterOfPlan = new EntityInsertionAdapter<Plan>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. A new Plan with id 0 then lets SQLite
                // assign the key, if id is an integer primary key. An id of 42 is stored as 42
                // and, under OR REPLACE, replaces any row that already holds a conflicting key.
                return "INSERT OR REPLACE INTO `plan` (`id`,`productGroupRef`,`functionalAttributeRef`,`departmentRef`,`managerRef`,`clientRef`,`date`,`currency`,`proceeds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Plan value) {
                // Bind positions follow the column list in the query text: 1 is id, 2 to 7 are the
                // reference and date strings, 8 is currency and 9 is proceeds. Reordering one side
                // without the other shifts values into the wrong columns.
                stmt.bindLong(1, value.getId());
                // bindString rejects null on Android, so each absent string goes down the bindNull
                // branch and is stored as SQL NULL.
                if (value.getProductGroupRef() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductGroupRef());
                }
                if (value.getFunctionalAttributeRef() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFunctionalAttributeRef());
                }
                if (value.getDepartmentRef() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDepartmentRef());
                }
                if (value.getManagerRef() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getManagerRef());
                }
                if (value.getClientRef() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getClientRef());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDate());
                }
                final String _tmp;
                // Currency is first converted to its stored string; a null result is bound as
                // NULL, otherwise the converted text is bound.
                _tmp = TypeConverter.currencyToValue(value.getCurrency());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                final long _tmp_1;
                // Proceeds go through bigDecimalToLong and are stored in an integer column. The
                // read side uses longToBigDecimal, so the two converters must stay matched or
                // values change on a round trip.
                _tmp_1 = TypeConverter.bigDecimalToLong(value.getProceeds());
                stmt.bindLong(9, _tmp_1);
            }
        };
        // Fact adapter used by insertFacts.
        this.__insertionAdapterOfFact = new EntityInsertionAdapter<Fact>(__db) {
            @Override
            public String createQuery() {
                // Same layout as plan, plus proceedsUSD and weightDoneDays at positions 10 and 11;
                // the id again passes through nullif, so 0 asks for a new key.
                return "INSERT OR REPLACE INTO `fact` (`id`,`productGroupRef`,`functionalAttributeRef`,`departmentRef`,`managerRef`,`clientRef`,`date`,`currency`,`proceeds`,`proceedsUSD`,`weightDoneDays`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Fact value) {
                stmt.bindLong(1, value.getId());
                if (value.getProductGroupRef() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductGroupRef());
                }
                if (value.getFunctionalAttributeRef() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFunctionalAttributeRef());
                }
                if (value.getDepartmentRef() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDepartmentRef());
                }
                if (value.getManagerRef() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getManagerRef());
                }
                if (value.getClientRef() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getClientRef());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDate());
                }
                final String _tmp;
                _tmp = TypeConverter.currencyToValue(value.getCurrency());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                final long _tmp_1;
                _tmp_1 = TypeConverter.bigDecimalToLong(value.getProceeds());
                stmt.bindLong(9, _tmp_1);
                final long _tmp_2;
                _tmp_2 = TypeConverter.bigDecimalToLong(value.getProceedsUSD());
                // proceedsUSD and weightDoneDays get the same integer conversion as proceeds, so
                // the same converter pairing governs them on read.
                stmt.bindLong(10, _tmp_2);
                final long _tmp_3;
                _tmp_3 = TypeConverter.bigDecimalToLong(value.getWeightDoneDays());
                stmt.bindLong(11, _tmp_3);
            }
        };
        // FactToday adapter used by insertFactsToday.
        this.__insertionAdapterOfFactToday = new EntityInsertionAdapter<FactToday>(__db) {
            @Override
            public String createQuery() {
                // timestamp leads the column list here, so every later binding sits one position
                // further along than in the fact adapter: id is 2, currency 9, proceeds 10 and
                // weightDoneDays 12.
                return "INSERT OR REPLACE INTO `fact_today` (`timestamp`,`id`,`productGroupRef`,`functionalAttributeRef`,`departmentRef`,`managerRef`,`clientRef`,`date`,`currency`,`proceeds`,`proceedsUSD`,`weightDoneDays`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FactToday value) {
                // The timestamp bound at position 1 is the value that clearOldFactToday later
                // compares against when it prunes rows.
                stmt.bindLong(1, value.getTimestamp());
                stmt.bindLong(2, value.getId());
                if (value.getProductGroupRef() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProductGroupRef());
                }
                if (value.getFunctionalAttributeRef() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFunctionalAttributeRef());
                }
                if (value.getDepartmentRef() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDepartmentRef());
                }
                if (value.getManagerRef() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getManagerRef());
                }
                if (value.getClientRef() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getClientRef());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDate());
                }
                final String _tmp;
                _tmp = TypeConverter.currencyToValue(value.getCurrency());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                final long _tmp_1;
                _tmp_1 = TypeConverter.bigDecimalToLong(value.getProceeds());
                stmt.bindLong(10, _tmp_1);
                final long _tmp_2;
                _tmp_2 = TypeConverter.bigDecimalToLong(value.getProceedsUSD());
                stmt.bindLong(11, _tmp_2);
                final long _tmp_3;
                _tmp_3 = TypeConverter.bigDecimalToLong(value.getWeightDoneDays());
                stmt.bindLong(12, _tmp_3);
            }
        };
        // Rate adapter used by insertPlanFactRates.
        this.__insertionAdapterOfPlanFactRate = new EntityInsertionAdapter<PlanFactRate>(__db) {
            @Override
            public String createQuery() {
                // Rates keep only id, currency, name, value and date; id 0 becomes NULL through
                // nullif, as in the entity tables.
                return "INSERT OR REPLACE INTO `plan_fact_rates` (`id`,`currency`,`name`,`value`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlanFactRate value) {
                stmt.bindLong(1, value.getId());
                final String _tmp;
                // Currency sits at position 2 here, right after id, unlike the entity adapters,
                // where it comes after date.
                _tmp = TypeConverter.currencyToValue(value.getCurrency());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final long _tmp_1;
                // value is stored at position 4, between name and date, as the long returned by
                // bigDecimalToLong; getPlanFactRates turns it back with longToBigDecimal.
                _tmp_1 = TypeConverter.bigDecimalToLong(value.getValue());
                stmt.bindLong(4, _tmp_1);
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
            }
        };
        // Update adapter for fact_today; created but never kept or used.
        new EntityDeletionOrUpdateAdapter<FactToday>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `fact_today` SET `timestamp` = ?,`id` = ?,`productGroupRef` = ?,`functionalAttributeRef` = ?,`departmentRef` = ?,`managerRef` = ?,`clientRef` = ?,`date` = ?,`currency` = ?,`proceeds` = ?,`proceedsUSD` = ?,`weightDoneDays` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FactToday value) {
                stmt.bindLong(1, value.getTimestamp());
                stmt.bindLong(2, value.getId());
                if (value.getProductGroupRef() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProductGroupRef());
                }
                if (value.getFunctionalAttributeRef() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFunctionalAttributeRef());
                }
                if (value.getDepartmentRef() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDepartmentRef());
                }
                if (value.getManagerRef() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getManagerRef());
                }
                if (value.getClientRef() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getClientRef());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDate());
                }
                final String _tmp;
                _tmp = TypeConverter.currencyToValue(value.getCurrency());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                final long _tmp_1;
                _tmp_1 = TypeConverter.bigDecimalToLong(value.getProceeds());
                stmt.bindLong(10, _tmp_1);
                final long _tmp_2;
                _tmp_2 = TypeConverter.bigDecimalToLong(value.getProceedsUSD());
                stmt.bindLong(11, _tmp_2);
                final long _tmp_3;
                _tmp_3 = TypeConverter.bigDecimalToLong(value.getWeightDoneDays());
                stmt.bindLong(12, _tmp_3);
                stmt.bindLong(13, value.getId());
            }
        };
        // Each clear method gets its own shared statement, so two different clears never compete
        // for the same compiled DELETE.
        this.__preparedStmtOfClearPlan = new ClearPlanStatement(__db);
        this.__preparedStmtOfClearFact = new ClearFactStatement(__db);
        this.__preparedStmtOfClearFactToday = new ClearFactTodayStatement(__db);
        this.__preparedStmtOfClearOldFactToday = new ClearOldFactTodayStatement(__db);
        this.__preparedStmtOfClearPlanFactRates = new ClearPlanFactRatesStatement(__db);
    }

    @Override
    public void insertPlans(List<Plan> data) {
        // Room's check that throws when this blocking call comes from a coroutine context
        // inherited from a suspending transaction that this thread is not inside.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any row throws, endTransaction runs without
        // the success flag and every row inserted so far is rolled back. An empty list commits
        // with no change.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlan.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Accepts any subtype of Fact, but the fact adapter binds only Fact's eleven columns, so
     * fields that exist only on a subtype are not written.
     */
    @Override
    public void insertFacts(List<? extends Fact> data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFact.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertFactsToday(ArrayList<FactToday> data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFactToday.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction, like the other inserts; a row that hits a
     * uniqueness conflict replaces the old row instead of failing the batch.
     */
    @Override
    public void insertPlanFactRates(List<PlanFactRate> data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlanFactRate.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearPlan() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in finally only
        // after the transaction ends, so the shared DELETE is returned even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPlan.acquire();
        __db.beginTransaction();
        try {
            // The deleted-row count from executeUpdateDelete is discarded, so clearing a table
            // that is already empty is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearPlan.release(_stmt);
        }
    }

    @Override
    public void clearFact() {
        __db.assertNotSuspendingTransaction();
        // Removes every fact row in one statement; fact_today is a separate table, so its rows
        // survive clearFact.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFact.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearFact.release(_stmt);
        }
    }

    @Override
    public void clearFactToday() {
        // Unlike clearOldFactToday, this deletes all fact_today rows regardless of their
        // timestamp.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFactToday.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearFactToday.release(_stmt);
        }
    }

    @Override
    public void clearOldFactToday(long timestamp) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearOldFactToday.acquire();
        int _argIndex = 1;
        // The bound timestamp is a strict upper limit: with rows stamped 100, 200 and 300, passing
        // 200 deletes only the row at 100. Binding happens before the transaction starts, on the
        // statement that only this call holds until release.
        _stmt.bindLong(_argIndex, timestamp);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearOldFactToday.release(_stmt);
        }
    }

    @Override
    public void clearPlanFactRates() {
        // Empties plan_fact_rates entirely; getPlanFactRates returns an empty list after this
        // until insertPlanFactRates runs again.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPlanFactRates.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearPlanFactRates.release(_stmt);
        }
    }

    @Override
    public ArrayList<Client> getClients(List<String> refs) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per ref. Two refs give "IN (?,?)". An empty list gives
        // "IN ()", which SQLite accepts and which matches no row.
        _stringBuilder.append("SELECT * FROM client WHERE ref IN (");
        final int _inputSize = refs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY client.description ASC");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the placeholder count, because RoomSQLiteQuery sizes its
        // binding slots from it and the loop below binds positions 1 to refs.size().
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null ref is bound as NULL, and "ref IN (NULL)" is never true in SQL, so null entries
        // match nothing. Duplicate refs still return each client once, because IN only tests
        // membership.
        for (String _item : refs) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied, so it is read fully inside the try block
        // before finally closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop. getColumnIndexOrThrow
            // throws if the client result lacks any of these columns, unlike the entity converters
            // further down, which fall back to defaults.
            final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfSearchData = CursorUtil.getColumnIndexOrThrow(_cursor, "searchData");
            final int _cursorIndexOfArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears");
            final int _cursorIndexOfRecommendedPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedPrices");
            final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final int _cursorIndexOfIsLastUpdateDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastUpdateDone");
            final int _cursorIndexOfArrearType = CursorUtil.getColumnIndexOrThrow(_cursor, "arrearType");
            // The list is presized to the row count; it ends up with exactly one Client per
            // matching row, in ascending description order.
            final ArrayList<Client> _result = new ArrayList<Client>(_cursor.getCount());
            // The cursor starts before the first row, so an empty result skips the loop and
            // returns an empty list, never null.
            while (_cursor.moveToNext()) {
                final Client _item_1;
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
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final String _tmpSearchData;
                if (_cursor.isNull(_cursorIndexOfSearchData)) {
                    _tmpSearchData = null;
                } else {
                    _tmpSearchData = _cursor.getString(_cursorIndexOfSearchData);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfArrears)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfArrears);
                }
                final List<Arrears> _tmpArrears;
                // The three list-valued columns are stored as text and decoded by the instance
                // converter; a NULL column reaches the converter as null, and whatever it returns
                // goes straight into the Client.
                _tmpArrears = __typeConverter.valueToArrears(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfRecommendedPrices)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRecommendedPrices);
                }
                final List<RecommendedPrice> _tmpRecommendedPrices;
                _tmpRecommendedPrices = __typeConverter.valueToRecommendedPrices(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSales)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfSales);
                }
                final List<Sale> _tmpSales;
                _tmpSales = __typeConverter.valueToSales(_tmp_2);
                // lastUpdate and arrearType are boxed, so SQL NULL stays null instead of becoming
                // 0.
                final Long _tmpLastUpdate;
                if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                    _tmpLastUpdate = null;
                } else {
                    _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                }
                final boolean _tmpIsLastUpdateDone;
                final int _tmp_3;
                // isLastUpdateDone is stored as an integer: any nonzero value reads as true and 0
                // reads as false.
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLastUpdateDone);
                _tmpIsLastUpdateDone = _tmp_3 != 0;
                final Integer _tmpArrearType;
                if (_cursor.isNull(_cursorIndexOfArrearType)) {
                    _tmpArrearType = null;
                } else {
                    _tmpArrearType = _cursor.getInt(_cursorIndexOfArrearType);
                }
                // Arguments follow the order in which the columns were read above; changing the
                // order of the Client constructor's parameters means changing this call too.
                _item_1 = new Client(_tmpRef,_tmpDescription,_tmpCode,_tmpSearchData,_tmpArrears,_tmpRecommendedPrices,_tmpSales,_tmpLastUpdate,_tmpIsLastUpdateDone,_tmpArrearType);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<Staff> getManagers(List<String> refs) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds the IN list the same way as getClients, but against staffs, so empty, null and
        // duplicate refs behave the same way; results are sorted by description.
        _stringBuilder.append("SELECT * FROM staffs WHERE ref IN (");
        final int _inputSize = refs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY staffs.description ASC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : refs) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only ref and description are mapped; any other staffs columns returned by SELECT *
            // are ignored.
            final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final ArrayList<Staff> _result = new ArrayList<Staff>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Staff _item_1;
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
                _item_1 = new Staff(_tmpRef,_tmpDescription);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<PlanFactRate> getPlanFactRates(String date) {
        // date is matched with LIKE, so the caller can pass a pattern: % matches any run of
        // characters and _ any single character. A plain string acts as an equality test that
        // ignores ASCII case.
        final String _sql = "SELECT * FROM plan_fact_rates WHERE date LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, date);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final ArrayList<PlanFactRate> _result = new ArrayList<PlanFactRate>(_cursor.getCount());
            // A date that matches no row gives an empty list, not null.
            while (_cursor.moveToNext()) {
                final PlanFactRate _item;
                final long _tmpId;
                // id and value are read with getLong without a null check. value is then turned
                // into a BigDecimal through longToBigDecimal, the counterpart of the
                // bigDecimalToLong call used when rates are inserted.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                final Currency _tmpCurrency_1;
                // The currency text, or null, is mapped back to the enum by the static converter.
                _tmpCurrency_1 = TypeConverter.valueToCurrency(_tmpCurrency);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpValue;
                _tmpValue = _cursor.getLong(_cursorIndexOfValue);
                final BigDecimal _tmpValue_1;
                _tmpValue_1 = TypeConverter.longToBigDecimal(_tmpValue);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _item = new PlanFactRate(_tmpId,_tmpCurrency_1,_tmpName,_tmpValue_1,_tmpDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getFunctionalAttributesCount() {
        // Counts the rows without building FunctionalAttribute objects; getFunctionalAttributes
        // returns the rows themselves.
        final String _sql = "SELECT COUNT(*) FROM functional_attributes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row even for an empty table, where getInt reads 0; the 0
            // fallback covers a cursor that has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<ProductGroup> getProductGroups() {
        // There is no ORDER BY, so rows come back in whatever order SQLite scans them; any tree
        // built from parentRef is left to the caller.
        final String _sql = "SELECT * FROM product_group";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
            final int _cursorIndexOfParentRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRef");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final ArrayList<ProductGroup> _result = new ArrayList<ProductGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProductGroup _item;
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
                _item = new ProductGroup(_tmpRef,_tmpParentRef,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<String> getManagerRefsFromPlans() {
        // DISTINCT collapses repeated managerRef values, and all NULLs collapse into one, so the
        // list can hold a single null entry; passing that null on to getManagers matches no staff
        // row.
        final String _sql = "SELECT DISTINCT plan.managerRef FROM plan";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // The value is read by position 0 because the query selects exactly one column.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<String> getClientRefsFromPlans() {
        // Same shape as getManagerRefsFromPlans, applied to clientRef; it yields a ref list in the
        // form getClients takes, possibly including one null.
        final String _sql = "SELECT DISTINCT plan.clientRef FROM plan";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<FunctionalAttribute> getFunctionalAttributes() {
        // Maps ref, description and parentRef for every row, with no filter and no ordering.
        final String _sql = "SELECT * FROM functional_attributes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfParentRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRef");
            final ArrayList<FunctionalAttribute> _result = new ArrayList<FunctionalAttribute>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FunctionalAttribute _item;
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
                final String _tmpParentRef;
                if (_cursor.isNull(_cursorIndexOfParentRef)) {
                    _tmpParentRef = null;
                } else {
                    _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef);
                }
                _item = new FunctionalAttribute(_tmpRef,_tmpDescription,_tmpParentRef);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<Plan> searchPlan(PlanFactParameters params) {
        // Delegates to the interface's default body and passes this DAO as the receiver; the
        // cursor reading for plans in this class lives in the overload that takes a
        // SupportSQLiteQuery.
        return PlanFactDao.DefaultImpls.searchPlan(this, params);
    }

    @Override
    public ArrayList<Fact> searchFact(PlanFactParameters params) {
        // Same delegation for facts; the overload that takes a SupportSQLiteQuery maps the rows.
        return PlanFactDao.DefaultImpls.searchFact(this, params);
    }

    @Override
    public ArrayList<FactToday> searchFactToday(PlanFactParameters params) {
        // Same delegation for today's facts; the overload that takes a SupportSQLiteQuery maps the
        // rows.
        return PlanFactDao.DefaultImpls.searchFactToday(this, params);
    }

    @Override
    public void clearInsert(PlanFact planFact) {
        // The outer transaction makes the delegated body one unit. Any insert or clear method it
        // calls opens a nested transaction that joins this one. If any nested call or the body
        // throws, endTransaction runs without success and all of their changes roll back together.
        __db.beginTransaction();
        try {
            PlanFactDao.DefaultImpls.clearInsert(PlanFactDao_Impl.this, planFact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Reads a Plan from the current row; columns missing from the result get defaults.
    public Plan __entityCursorConverter_comSyvivexB2bDataModelPlan(Cursor cursor) {
        // getColumnIndex returns -1 for a column missing from the result, so partial projections
        // still map. For example, "SELECT managerRef, proceeds FROM plan" gives Plans with id 0,
        // managerRef and proceeds filled, and every other field null.
        final int idIndex = cursor.getColumnIndex("id");
        final int productGroupRefIndex = cursor.getColumnIndex("productGroupRef");
        final int functionalAttributeRefIndex = cursor.getColumnIndex("functionalAttributeRef");
        final int departmentRefIndex = cursor.getColumnIndex("departmentRef");
        final int managerRefIndex = cursor.getColumnIndex("managerRef");
        final int clientRefIndex = cursor.getColumnIndex("clientRef");
        final int dateIndex = cursor.getColumnIndex("date");
        final int currencyIndex = cursor.getColumnIndex("currency");
        final int proceedsIndex = cursor.getColumnIndex("proceeds");
        final long id;
        if (idIndex == -1) {
            id = 0;
        } else {
            id = cursor.getLong(idIndex);
        }
        final String productGroupRef;
        if (productGroupRefIndex == -1 || cursor.isNull(productGroupRefIndex)) {
            productGroupRef = null;
        } else {
            productGroupRef = cursor.getString(productGroupRefIndex);
        }
        final String functionalAttributeRef;
        if (functionalAttributeRefIndex == -1 || cursor.isNull(functionalAttributeRefIndex)) {
            functionalAttributeRef = null;
        } else {
            functionalAttributeRef = cursor.getString(functionalAttributeRefIndex);
        }
        final String departmentRef;
        if (departmentRefIndex == -1 || cursor.isNull(departmentRefIndex)) {
            departmentRef = null;
        } else {
            departmentRef = cursor.getString(departmentRefIndex);
        }
        final String managerRef;
        if (managerRefIndex == -1 || cursor.isNull(managerRefIndex)) {
            managerRef = null;
        } else {
            managerRef = cursor.getString(managerRefIndex);
        }
        final String clientRef;
        if (clientRefIndex == -1 || cursor.isNull(clientRefIndex)) {
            clientRef = null;
        } else {
            clientRef = cursor.getString(clientRefIndex);
        }
        final String date;
        if (dateIndex == -1 || cursor.isNull(dateIndex)) {
            date = null;
        } else {
            date = cursor.getString(dateIndex);
        }
        Currency currency;
        // Currency separates an absent column, which gives null without calling the converter,
        // from a NULL value, which is passed to valueToCurrency as null.
        if (currencyIndex == -1) {
            currency = null;
        } else {
            final String _tmp;
            if (cursor.isNull(currencyIndex)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(currencyIndex);
            }
            currency = TypeConverter.valueToCurrency(_tmp);
        }
        BigDecimal proceeds;
        // proceeds is null only when the column is absent; a present column is read as a long and
        // converted, whatever it holds.
        if (proceedsIndex == -1) {
            proceeds = null;
        } else {
            final long _tmpProceeds = cursor.getLong(proceedsIndex);
            proceeds = TypeConverter.longToBigDecimal(_tmpProceeds);
        }
        return new Plan(id,productGroupRef,functionalAttributeRef,departmentRef,managerRef,clientRef,date,currency,proceeds);
    }

    /**
     * Runs a query built by the caller and maps each row with the Plan converter. Only the cursor
     * is closed here; the query object itself is not released and stays with the caller.
     */
    public ArrayList<Plan> searchPlan(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final ArrayList<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Plan _item;
                // The converter looks up the column indexes again for every row, because it keeps
                // no indexes between calls.
                _item = PlanFactDao_Impl.this.__entityCursorConverter_comSyvivexB2bDataModelPlan(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reads the first column of each row as text, whatever that column's name, so the query must
     * put the wanted column first; NULL values come back as null entries.
     */
    public ArrayList<String> queryPlanDates(SimpleSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public ArrayList<String> selectPlanDates() {
        // DISTINCT returns each plan date once, with NULL appearing at most once; there is no
        // ORDER BY, so the order is not defined.
        final String sql = "SELECT DISTINCT plan.date FROM plan";
        return queryPlanDates(new SimpleSQLiteQuery(sql));
    }

    // Reads a Fact from the current row; columns missing from the result get defaults.
    public Fact __entityCursorConverter_comSyvivexB2bDataModelFact(Cursor cursor) {
        // Same absent-column rules as the Plan converter, extended to proceedsUSD and
        // weightDoneDays, which become null only when their columns are missing from the result.
        final int idIndex = cursor.getColumnIndex("id");
        final int productGroupRefIndex = cursor.getColumnIndex("productGroupRef");
        final int functionalAttributeRefIndex = cursor.getColumnIndex("functionalAttributeRef");
        final int departmentRefIndex = cursor.getColumnIndex("departmentRef");
        final int managerRefIndex = cursor.getColumnIndex("managerRef");
        final int clientRefIndex = cursor.getColumnIndex("clientRef");
        final int dateIndex = cursor.getColumnIndex("date");
        final int currencyIndex = cursor.getColumnIndex("currency");
        final int proceedsIndex = cursor.getColumnIndex("proceeds");
        final int proceedsUSDIndex = cursor.getColumnIndex("proceedsUSD");
        final int weightDoneDaysIndex = cursor.getColumnIndex("weightDoneDays");
        final long id;
        if (idIndex == -1) {
            id = 0;
        } else {
            id = cursor.getLong(idIndex);
        }
        final String productGroupRef;
        if (productGroupRefIndex == -1 || cursor.isNull(productGroupRefIndex)) {
            productGroupRef = null;
        } else {
            productGroupRef = cursor.getString(productGroupRefIndex);
        }
        final String functionalAttributeRef;
        if (functionalAttributeRefIndex == -1 || cursor.isNull(functionalAttributeRefIndex)) {
            functionalAttributeRef = null;
        } else {
            functionalAttributeRef = cursor.getString(functionalAttributeRefIndex);
        }
        final String departmentRef;
        if (departmentRefIndex == -1 || cursor.isNull(departmentRefIndex)) {
            departmentRef = null;
        } else {
            departmentRef = cursor.getString(departmentRefIndex);
        }
        final String managerRef;
        if (managerRefIndex == -1 || cursor.isNull(managerRefIndex)) {
            managerRef = null;
        } else {
            managerRef = cursor.getString(managerRefIndex);
        }
        final String clientRef;
        if (clientRefIndex == -1 || cursor.isNull(clientRefIndex)) {
            clientRef = null;
        } else {
            clientRef = cursor.getString(clientRefIndex);
        }
        final String date;
        if (dateIndex == -1 || cursor.isNull(dateIndex)) {
            date = null;
        } else {
            date = cursor.getString(dateIndex);
        }
        Currency currency;
        if (currencyIndex == -1) {
            currency = null;
        } else {
            final String _tmp;
            if (cursor.isNull(currencyIndex)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(currencyIndex);
            }
            currency = TypeConverter.valueToCurrency(_tmp);
        }
        BigDecimal proceeds;
        if (proceedsIndex == -1) {
            proceeds = null;
        } else {
            final long _tmpProceeds = cursor.getLong(proceedsIndex);
            proceeds = TypeConverter.longToBigDecimal(_tmpProceeds);
        }
        BigDecimal proceedsUSD;
        if (proceedsUSDIndex == -1) {
            proceedsUSD = null;
        } else {
            final long _tmpProceedsUSD = cursor.getLong(proceedsUSDIndex);
            proceedsUSD = TypeConverter.longToBigDecimal(_tmpProceedsUSD);
        }
        BigDecimal weightDoneDays;
        if (weightDoneDaysIndex == -1) {
            weightDoneDays = null;
        } else {
            final long _tmpWeightDoneDays = cursor.getLong(weightDoneDaysIndex);
            weightDoneDays = TypeConverter.longToBigDecimal(_tmpWeightDoneDays);
        }
        // The constructor order matches the fact insert column list, unlike FactToday below.
        return new Fact(id,productGroupRef,functionalAttributeRef,departmentRef,managerRef,clientRef,date,currency,proceeds,proceedsUSD,weightDoneDays);
    }

    /**
     * Maps every row of a caller-supplied query through the Fact converter; a query that selects
     * fewer columns still works, and the missing fields are defaulted.
     */
    public ArrayList<Fact> searchFact(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final ArrayList<Fact> _result = new ArrayList<Fact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Fact _item;
                _item = PlanFactDao_Impl.this.__entityCursorConverter_comSyvivexB2bDataModelFact(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Reads a FactToday from the current row; columns missing from the result get defaults.
    public FactToday __entityCursorConverter_comSyvivexB2bDataModelFactToday(Cursor cursor) {
        // Adds timestamp to the Fact columns; like id, it defaults to 0 when the result has no
        // timestamp column.
        final int timestampIndex = cursor.getColumnIndex("timestamp");
        final int idIndex = cursor.getColumnIndex("id");
        final int productGroupRefIndex = cursor.getColumnIndex("productGroupRef");
        final int functionalAttributeRefIndex = cursor.getColumnIndex("functionalAttributeRef");
        final int departmentRefIndex = cursor.getColumnIndex("departmentRef");
        final int managerRefIndex = cursor.getColumnIndex("managerRef");
        final int clientRefIndex = cursor.getColumnIndex("clientRef");
        final int dateIndex = cursor.getColumnIndex("date");
        final int currencyIndex = cursor.getColumnIndex("currency");
        final int proceedsIndex = cursor.getColumnIndex("proceeds");
        final int proceedsUSDIndex = cursor.getColumnIndex("proceedsUSD");
        final int weightDoneDaysIndex = cursor.getColumnIndex("weightDoneDays");
        final long timestamp;
        if (timestampIndex == -1) {
            timestamp = 0;
        } else {
            timestamp = cursor.getLong(timestampIndex);
        }
        final long id;
        if (idIndex == -1) {
            id = 0;
        } else {
            id = cursor.getLong(idIndex);
        }
        final String productGroupRef;
        if (productGroupRefIndex == -1 || cursor.isNull(productGroupRefIndex)) {
            productGroupRef = null;
        } else {
            productGroupRef = cursor.getString(productGroupRefIndex);
        }
        final String functionalAttributeRef;
        if (functionalAttributeRefIndex == -1 || cursor.isNull(functionalAttributeRefIndex)) {
            functionalAttributeRef = null;
        } else {
            functionalAttributeRef = cursor.getString(functionalAttributeRefIndex);
        }
        final String departmentRef;
        if (departmentRefIndex == -1 || cursor.isNull(departmentRefIndex)) {
            departmentRef = null;
        } else {
            departmentRef = cursor.getString(departmentRefIndex);
        }
        final String managerRef;
        if (managerRefIndex == -1 || cursor.isNull(managerRefIndex)) {
            managerRef = null;
        } else {
            managerRef = cursor.getString(managerRefIndex);
        }
        final String clientRef;
        if (clientRefIndex == -1 || cursor.isNull(clientRefIndex)) {
            clientRef = null;
        } else {
            clientRef = cursor.getString(clientRefIndex);
        }
        final String date;
        if (dateIndex == -1 || cursor.isNull(dateIndex)) {
            date = null;
        } else {
            date = cursor.getString(dateIndex);
        }
        Currency currency;
        if (currencyIndex == -1) {
            currency = null;
        } else {
            final String _tmp;
            if (cursor.isNull(currencyIndex)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(currencyIndex);
            }
            currency = TypeConverter.valueToCurrency(_tmp);
        }
        BigDecimal proceeds;
        if (proceedsIndex == -1) {
            proceeds = null;
        } else {
            final long _tmpProceeds = cursor.getLong(proceedsIndex);
            proceeds = TypeConverter.longToBigDecimal(_tmpProceeds);
        }
        BigDecimal proceedsUSD;
        if (proceedsUSDIndex == -1) {
            proceedsUSD = null;
        } else {
            final long _tmpProceedsUSD = cursor.getLong(proceedsUSDIndex);
            proceedsUSD = TypeConverter.longToBigDecimal(_tmpProceedsUSD);
        }
        BigDecimal weightDoneDays;
        if (weightDoneDaysIndex == -1) {
            weightDoneDays = null;
        } else {
            final long _tmpWeightDoneDays = cursor.getLong(weightDoneDaysIndex);
            weightDoneDays = TypeConverter.longToBigDecimal(_tmpWeightDoneDays);
        }
        // timestamp is passed last to the FactToday constructor, although it is read first and is
        // the first column in the insert statement.
        return new FactToday(id,productGroupRef,functionalAttributeRef,departmentRef,managerRef,clientRef,date,currency,proceeds,proceedsUSD,weightDoneDays,timestamp);
    }

    /**
     * Same pattern as searchFact, for fact_today rows. The cursor is closed in finally even if the
     * converter throws, and the query object is left with the caller.
     */
    public ArrayList<FactToday> searchFactToday(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final ArrayList<FactToday> _result = new ArrayList<FactToday>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FactToday _item;
                _item = PlanFactDao_Impl.this.__entityCursorConverter_comSyvivexB2bDataModelFactToday(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
