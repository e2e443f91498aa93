/*
 * Implements BlockedBrandDao against a RoomDatabase by binding SQLite statements directly. The
 * constructor builds an insertion adapter and a shared delete statement once, and both are reused
 * by later calls. Each write method wraps its work in begin, setTransactionSuccessful and end, so
 * an exception before the success mark rolls the change back. get runs a pooled parameterised
 * query and maps the first cursor row to a BlockedBrand. Its finally block closes the cursor and
 * releases the query even when mapping throws.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.model.BlockedBrand

@Suppress("UNCHECKED_CAST")
class BlockedBrandDao_Impl(
  val __db: RoomDatabase
) : BlockedBrandDao {
  val __insertionAdapterOfBlockedBrand: EntityInsertionAdapter<BlockedBrand>

  val __preparedStmtOfClearAll: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfBlockedBrand = object : EntityInsertionAdapter<BlockedBrand>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `blocked_brand` (`ref`,`description`) VALUES (?,?)"

      // Placeholder 1 is ref and placeholder 2 is description, matching the column order in
      // createQuery; a null field is bound as SQL NULL.
      public override fun bind(stmt: SupportSQLiteStatement, value: BlockedBrand) {
        if (value.ref == null) {
          stmt.bindNull(1)
        } else {
          stmt.bindString(1, value.ref)
        }
        if (value.description == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindString(2, value.description)
        }
      }
    }
    this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM blocked_brand"
    }
  }

  public override fun insertBlockedBrands(brands: List<BlockedBrand>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfBlockedBrand.insert(brands)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun clearAll() {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even if the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearAll.release(_stmt)
    }
  }

  public override fun get(ref: String?): BlockedBrand? {
    val _sql: String = "SELECT * FROM blocked_brand WHERE blocked_brand.ref = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null ref binds NULL, and since ref = NULL is never true in SQL, that lookup matches no row
    // and returns null.
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _result: BlockedBrand?
      if (_cursor.moveToFirst()) {
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        // Both columns must be non-null in the matched row, because !! throws on a null value.
        _result = BlockedBrand(_tmpRef!!,_tmpDescription!!)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
