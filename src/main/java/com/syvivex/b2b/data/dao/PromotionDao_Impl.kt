/*
 * Implements PromotionDao directly on a RoomDatabase. Writes go through an insertion adapter that
 * binds each Promotion field to an INSERT OR REPLACE statement, and deletes go through a shared
 * statement. Reads map each cursor row back into a Promotion. Enum fields are stored as their
 * value strings and the two access lists as text from TypeConverter, converted back on read. Each
 * single write opens its own transaction, and clearInsert wraps the inherited clear-then-insert in
 * an outer one so both commit or roll back together.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.model.Action
import com.syvivex.b2b.data.model.Priority
import com.syvivex.b2b.data.model.Promotion

class PromotionDao_Impl(val __db: RoomDatabase) : PromotionDao() {
    /**
     * Binds one Promotion at a time; its insert(list) reuses one compiled statement, binding and
     * executing it once per element.
     */
    val __insertionAdapterOfPromotion: EntityInsertionAdapter<Promotion>

    /**
     * Converts the two access lists to and from their stored text form, for both writes and reads.
     */
    val __typeConverter: TypeConverter = TypeConverter()

    val __preparedStmtOfClear: PromotionDaoClearStatement

    init {
        this.__insertionAdapterOfPromotion = object : EntityInsertionAdapter<Promotion>(__db) {
            override fun createQuery(): String {
                // nullif turns a bound id of 0 into NULL, so 0 is never stored as the id; OR
                // REPLACE first removes any existing row whose key or unique column collides.
                return "INSERT OR REPLACE INTO `promotion` (`id`,`imageUrl`,`title`,`description`,`shortDescription`,`action`,`data`,`expiresAt`,`priority`,`accessByBrands`,`accessByCategories`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
            }

            override fun bind(statement: SupportSQLiteStatement, value: Promotion) {
                // Indexes are 1-based and follow the column list above: index 1 is id and index 11
                // is accessByCategories.
                statement.bindLong(1, value.id)
                if (value.imageUrl == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.imageUrl)
                }
                if (value.title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.title)
                }
                if (value.description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.description)
                }
                if (value.shortDescription == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.shortDescription)
                }
                // Action is stored as its value string, which getPromotions matches back; a null
                // value stores NULL.
                val _tmp: String? = value.action.value
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp)
                }
                if (value.data == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.data)
                }
                statement.bindLong(8, value.expiresAt)
                val _tmp_1: String? = value.priority.value
                if (_tmp_1 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmp_1)
                }
                // Both lists are always bound as text, never NULL; reading them back asserts that
                // valueToRefs returned a non-null list.
                statement.bindString(10, __typeConverter.refsToValue(value.accessByBrands))
                statement.bindString(11, __typeConverter.refsToValue(value.accessByCategories))
            }
        }
        this.__preparedStmtOfClear = PromotionDaoClearStatement(__db)
    }

    public override fun clear() {
        // Throws IllegalStateException when this blocking call is made where a suspending Room
        // transaction forbids it.
        __db.assertNotSuspendingTransaction()
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned for reuse even when the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            // Without this mark endTransaction rolls back; when clearInsert is the caller, this
            // only marks the nested level and the outer transaction decides.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfClear.release(_stmt)
        }
    }

    public override fun insert(list: ArrayList<Promotion>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // An empty list commits nothing; if one element fails, setTransactionSuccessful is
            // skipped and endTransaction undoes the rows this call already wrote.
            __insertionAdapterOfPromotion.insert(list)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun clearInsert(list: ArrayList<Promotion>) {
        __db.beginTransaction()
        try {
            // Runs PromotionDao.clearInsert, whose clear() and insert() dispatch back to the
            // overrides above and nest in this transaction; if insert throws, the next line is
            // skipped and the delete is rolled back too, keeping the old rows.
            super@PromotionDao_Impl.clearInsert(list)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun getPromotions(): ArrayList<Promotion> {
        val _sql: String = "SELECT * FROM promotion"
        // Takes a pooled query with 0 bind arguments; it is released in finally.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            // Positions are resolved by column name once, before the loop; a missing column throws
            // IllegalArgumentException before any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfShortDescription: Int = getColumnIndexOrThrow(_cursor,
                    "shortDescription")
            val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
            val _cursorIndexOfData: Int = getColumnIndexOrThrow(_cursor, "data")
            val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expiresAt")
            val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
            val _cursorIndexOfAccessByBrands: Int = getColumnIndexOrThrow(_cursor,
                    "accessByBrands")
            val _cursorIndexOfAccessByCategories: Int = getColumnIndexOrThrow(_cursor,
                    "accessByCategories")
            val _result: ArrayList<Promotion> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpImageUrl: String?
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpShortDescription: String?
                if (_cursor.isNull(_cursorIndexOfShortDescription)) {
                    _tmpShortDescription = null
                } else {
                    _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription)
                }
                // A NULL action matches an Action whose value is null, if one exists; otherwise
                // the fallback below gives NONE.
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAction)
                }
                // Unknown stored values fall back to NONE
                val _tmpAction: Action = Action.values().firstOrNull { it.value == _tmp } ?: Action.NONE
                val _tmpData: String?
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData)
                }
                val _tmpExpiresAt: Long
                _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfPriority)
                }
                // Unknown stored values fall back to LOW
                val _tmpPriority: Priority = Priority.values().firstOrNull { it.value == _tmp_1 } ?: Priority.LOW
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfAccessByBrands)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAccessByBrands)
                }
                // A NULL column passes null to valueToRefs; the !! throws NullPointerException if
                // it returns null.
                val _tmpAccessByBrands: List<String> = __typeConverter.valueToRefs(_tmp_2)!!
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfAccessByCategories)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfAccessByCategories)
                }
                val _tmpAccessByCategories: List<String> = __typeConverter.valueToRefs(_tmp_3)!!
                val _item: Promotion
                // The !! on imageUrl makes a row with NULL imageUrl throw NullPointerException,
                // failing the whole read; the other nullable text columns pass through as null.
                _item = Promotion(_tmpId, _tmpImageUrl!!, _tmpTitle, _tmpDescription,
                        _tmpShortDescription, _tmpAction, _tmpData, _tmpExpiresAt, _tmpPriority,
                        _tmpAccessByBrands, _tmpAccessByCategories)
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs after success or an exception: the cursor is closed and the query goes back to
            // the pool for the next acquire.
            _cursor.close()
            _statement.release()
        }
    }
}
