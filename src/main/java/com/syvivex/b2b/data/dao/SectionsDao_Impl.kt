/*
 * Implements SectionsDao on a RoomDatabase. An insertion adapter binds each Section into INSERT OR
 * REPLACE, a shared statement empties the sections table, and getSections maps rows back into
 * Section objects. Booleans are stored as 1 or 0 and CatalogType as its numeric id. internalId is
 * not a constructor argument, so it is bound from the field on write and set on each object after
 * construction on read. Single writes use their own transaction, while clearInsert nests clear and
 * insert inside one so they commit or roll back together.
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
import com.syvivex.b2b.data.enums.CatalogType
import com.syvivex.b2b.data.model.Section

class SectionsDao_Impl(val __db: RoomDatabase) : SectionsDao() {
    /**
     * Reused for every Section passed to insert, binding and executing once per element.
     */
    val __insertionAdapterOfSection: EntityInsertionAdapter<Section>

    val __typeConverter: TypeConverter = TypeConverter()

    val __preparedStmtOfClear: SectionsDaoClearStatement

    init {
        this.__insertionAdapterOfSection = object : EntityInsertionAdapter<Section>(__db) {
            override fun createQuery(): String {
                // internalId comes last; nullif stores a bound 0 as NULL, so 0 is never written as
                // the id, and OR REPLACE removes any row whose key or unique column collides.
                return "INSERT OR REPLACE INTO `sections` (`name`,`nameRes`,`sortOrder`,`tag`,`tagValues`,`imageBase64`,`imageUrl`,`isDefaultSection`,`catalogType`,`internalId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))"
            }

            override fun bind(statement: SupportSQLiteStatement, value: Section) {
                if (value.name == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.name)
                }
                if (value.nameRes == null) {
                    statement.bindNull(2)
                } else {
                    // nameRes is widened to Long for binding, so 42 is bound as 42L.
                    statement.bindLong(2, value.nameRes!!.toLong())
                }
                statement.bindLong(3, value.sortOrder.toLong())
                if (value.tag == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.tag)
                }
                if (value.tagValues == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.tagValues)
                }
                if (value.imageBase64 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.imageBase64)
                }
                if (value.imageUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.imageUrl)
                }
                // true is stored as 1 and false as 0.
                val _tmp: Int = if (value.isDefaultSection) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                // Stores the enum's numeric id rather than its name or ordinal; getSections
                // matches it back by id.
                statement.bindLong(9, value.catalogType.id.toLong())
                statement.bindLong(10, value.internalId)
            }
        }
        this.__preparedStmtOfClear = SectionsDaoClearStatement(__db)
    }

    public override fun clear() {
        __db.assertNotSuspendingTransaction()
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement stays reusable even when the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            // Inside clearInsert this only marks the nested level; the outer transaction decides
            // whether the delete commits.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfClear.release(_stmt)
        }
    }

    public override fun insert(list: List<Section>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // An empty list commits nothing; if an element fails, setTransactionSuccessful is
            // skipped and this call's earlier inserts are rolled back.
            __insertionAdapterOfSection.insert(list)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun clearInsert(list: List<Section>) {
        __db.beginTransaction()
        try {
            // Runs SectionsDao.clearInsert, whose clear and insert reach the overrides above as
            // transactions nested in this one; a failure in either skips setTransactionSuccessful,
            // so the old rows remain.
            super@SectionsDao_Impl.clearInsert(list)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun getSections(): ArrayList<Section> {
        val _sql: String = "SELECT * FROM sections"
        // Pooled query with 0 bind arguments, released in finally.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            // Positions are looked up by column name once; a missing column throws
            // IllegalArgumentException.
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfNameRes: Int = getColumnIndexOrThrow(_cursor, "nameRes")
            val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
            val _cursorIndexOfTag: Int = getColumnIndexOrThrow(_cursor, "tag")
            val _cursorIndexOfTagValues: Int = getColumnIndexOrThrow(_cursor, "tagValues")
            val _cursorIndexOfImageBase64: Int = getColumnIndexOrThrow(_cursor, "imageBase64")
            val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
            val _cursorIndexOfIsDefaultSection: Int = getColumnIndexOrThrow(_cursor,
                    "isDefaultSection")
            val _cursorIndexOfCatalogType: Int = getColumnIndexOrThrow(_cursor, "catalogType")
            val _cursorIndexOfInternalId: Int = getColumnIndexOrThrow(_cursor, "internalId")
            val _result: ArrayList<Section> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: Section
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                // The isNull check keeps a stored NULL nameRes as null instead of reading it as a
                // number.
                val _tmpNameRes: Int?
                if (_cursor.isNull(_cursorIndexOfNameRes)) {
                    _tmpNameRes = null
                } else {
                    _tmpNameRes = _cursor.getInt(_cursorIndexOfNameRes)
                }
                val _tmpSortOrder: Int
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpTag: String?
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag)
                }
                val _tmpTagValues: String?
                if (_cursor.isNull(_cursorIndexOfTagValues)) {
                    _tmpTagValues = null
                } else {
                    _tmpTagValues = _cursor.getString(_cursorIndexOfTagValues)
                }
                val _tmpImageBase64: String?
                if (_cursor.isNull(_cursorIndexOfImageBase64)) {
                    _tmpImageBase64 = null
                } else {
                    _tmpImageBase64 = _cursor.getString(_cursorIndexOfImageBase64)
                }
                val _tmpImageUrl: String?
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                }
                val _tmpIsDefaultSection: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsDefaultSection)
                // Any non-zero value reads as true, so 1 and 2 both give true; only 0 gives false.
                _tmpIsDefaultSection = _tmp != 0
                val _tmpCatalogType: CatalogType
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfCatalogType)
                // Unknown stored ids fall back to UNKNOWN
                _tmpCatalogType = CatalogType.values().firstOrNull { it.id == _tmp_1 } ?: CatalogType.UNKNOWN
                // A NULL name makes the !! throw NullPointerException and aborts the whole read,
                // after which finally still closes the cursor.
                _item = Section(_tmpName!!, _tmpNameRes, _tmpSortOrder, _tmpTag, _tmpTagValues,
                        _tmpImageBase64, _tmpImageUrl, _tmpIsDefaultSection, _tmpCatalogType)
                // Set after construction because Section's constructor does not take internalId.
                _item.internalId = _cursor.getLong(_cursorIndexOfInternalId)
                _result.add(_item)
            }
            return _result
        } finally {
            // Closes the cursor and returns the query to the pool on success or exception.
            _cursor.close()
            _statement.release()
        }
    }
}
