/*
 * Implements NewPlanFactDao over the new_plan and new_fact tables through one RoomDatabase. Writes
 * go through the two insertion adapters and the two shared DELETE statements built in init, and
 * each write runs in its own transaction. The clearInsert methods nest a clear and an insert
 * inside an outer transaction, so a table is replaced as one unit. Reads acquire a pooled
 * RoomSQLiteQuery, run it, and map each row by column name into NewFact or NewPlan objects. The
 * cursor is closed and the query released even when mapping throws. Every method runs
 * synchronously on the calling thread.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.model.NewFact
import com.syvivex.b2b.data.model.NewPlan

/**
 * db must be the database whose schema holds new_plan and new_fact, because every adapter and
 * statement built below is bound to it.
 */
public class NewPlanFactDao_Impl(db: RoomDatabase) : NewPlanFactDao {
  /**
   * Used by every method for transactions and queries, and passed to each adapter and statement in
   * init.
   */
  @JvmField
  public val __db: RoomDatabase

  /**
   * Binds each NewPlan into the INSERT OR ABORT on new_plan; insertPlans is the only method that
   * uses it.
   */
  @JvmField
  public val __insertionAdapterOfNewPlan: NewPlanInsertAdapter

  /**
   * Binds each NewFact into the INSERT OR ABORT on new_fact; insertFacts is the only method that
   * uses it.
   */
  @JvmField
  public val __insertionAdapterOfNewFact: NewFactInsertAdapter

  /**
   * Compiled DELETE on new_plan that is reused through acquire and release; clearPlans is its only
   * user.
   */
  @JvmField
  public val __preparedStmtOfClearPlans: ClearPlansStatement

  /**
   * Compiled DELETE on new_fact that is reused through acquire and release; clearFacts is its only
   * user.
   */
  @JvmField
  public val __preparedStmtOfClearFacts: ClearFactsStatement

  /**
   * __db is assigned first because every adapter and statement after it is built from that field.
   */
  init {
    this.__db = db
    this.__insertionAdapterOfNewPlan = NewPlanInsertAdapter(__db)
    this.__insertionAdapterOfNewFact = NewFactInsertAdapter(__db)
    this.__preparedStmtOfClearPlans = ClearPlansStatement(__db)
    // The update statements are created but never kept or used.
    UpdatePlanBrandRefStatement(__db)
    UpdatePlanCategoryRefStatement(__db)
    this.__preparedStmtOfClearFacts = ClearFactsStatement(__db)
    UpdateFactBrandRefStatement(__db)
    UpdateFactCategoryRefStatement(__db)
  }

  /**
   * Inserts the whole list in one transaction. If any row aborts, for example on a duplicate id,
   * the exception skips setTransactionSuccessful and endTransaction rolls back every row from this
   * call. An empty list commits nothing.
   */
  public override fun insertPlans(plans: List<NewPlan>): Unit {
    // Room throws here if the current thread is inside a suspending, coroutine-based transaction,
    // because this is a blocking call.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfNewPlan.insert(plans)
      // This is reached only after every insert has succeeded; without this call, endTransaction
      // rolls back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes all of new_plan in a transaction. The statement is acquired before the transaction and
   * released last in finally, so it is returned to the shared slot even when the delete throws.
   */
  public override fun clearPlans(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearPlans.acquire()
    __db.beginTransaction()
    try {
      // The deleted-row count is discarded. On an empty table the call deletes 0 rows and still
      // commits.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearPlans.release(_stmt)
    }
  }

  // Replaces all plans within one transaction.
  public override fun clearInsertPlans(plans: List<NewPlan>): Unit {
    // clearPlans and insertPlans open nested transactions inside this one. If the insert throws,
    // this transaction is never marked successful, and ending it also rolls back the delete, so
    // readers see either the old plans or the new ones. An empty list leaves the table empty.
    __db.beginTransaction()
    try {
      // The clear must run before the insert, or the rows just inserted would be deleted.
      clearPlans()
      insertPlans(plans)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Works like insertPlans, but for new_fact: either every row of the list is committed or none
   * is.
   */
  public override fun insertFacts(facts: List<NewFact>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfNewFact.insert(facts)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes all of new_fact using the same acquire, transaction and release order as clearPlans.
   */
  public override fun clearFacts(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearFacts.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearFacts.release(_stmt)
    }
  }

  // Replaces all facts within one transaction.
  public override fun clearInsertFacts(plans: List<NewFact>): Unit {
    // The parameter named plans holds NewFact rows. As in clearInsertPlans, the delete and the
    // insert commit together or roll back together.
    __db.beginTransaction()
    try {
      clearFacts()
      insertFacts(plans)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns every row of new_fact as a new ArrayList, in no defined order because the query has no
   * ORDER BY; an empty table gives an empty list.
   */
  public override fun getFacts(): ArrayList<NewFact> {
    val _sql: String = "SELECT * FROM new_fact"
    // Pooled query with 0 bind slots. It must be released exactly once, which the finally block
    // does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // false and null mean the cursor is not copied and no cancellation signal is used.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of SELECT *; a missing column throws before any row is read.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProductRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef")
      val _cursorIndexOfClientRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef")
      val _cursorIndexOfProceeds: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "proceeds")
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity")
      val _cursorIndexOfBrandRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef")
      val _cursorIndexOfCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef")
      // The list is presized to the cursor's row count, so adding rows does not grow it.
      val _result: ArrayList<NewFact> = ArrayList<NewFact>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NewFact
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpProductRef: String?
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
        }
        val _tmpClientRef: String?
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef)
        }
        val _tmpProceeds: String?
        if (_cursor.isNull(_cursorIndexOfProceeds)) {
          _tmpProceeds = null
        } else {
          _tmpProceeds = _cursor.getString(_cursorIndexOfProceeds)
        }
        val _tmpQuantity: String?
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
        }
        val _tmpBrandRef: String?
        if (_cursor.isNull(_cursorIndexOfBrandRef)) {
          _tmpBrandRef = null
        } else {
          _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef)
        }
        val _tmpCategoryRef: String?
        if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
          _tmpCategoryRef = null
        } else {
          _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef)
        }
        // The four fields marked !! must be non-null. A NULL in productRef, clientRef, proceeds or
        // quantity throws NullPointerException and ends the whole read, while a null brandRef or
        // categoryRef passes through unchanged.
        _item = NewFact(_tmpId,_tmpProductRef!!,_tmpClientRef!!,_tmpProceeds!!,_tmpQuantity!!,_tmpBrandRef,_tmpCategoryRef)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the facts whose productRef and clientRef both exactly equal the arguments. For
   * example, "A" with "C1" matches only rows holding those two strings. SQL = never matches NULL,
   * so rows with a NULL in either column are never returned.
   */
  public override fun getFactForProduct(productRef: String, clientRef: String): ArrayList<NewFact> {
    val _sql: String = "SELECT * FROM new_fact WHERE productRef=? AND clientRef=?"
    // Two bind slots, filled by 1-based index: slot 1 is productRef and slot 2 is clientRef.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, clientRef)
    __db.assertNotSuspendingTransaction()
    // The rest of the method maps rows exactly as getFacts does.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProductRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef")
      val _cursorIndexOfClientRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef")
      val _cursorIndexOfProceeds: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "proceeds")
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity")
      val _cursorIndexOfBrandRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef")
      val _cursorIndexOfCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef")
      val _result: ArrayList<NewFact> = ArrayList<NewFact>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NewFact
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpProductRef: String?
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
        }
        val _tmpClientRef: String?
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef)
        }
        val _tmpProceeds: String?
        if (_cursor.isNull(_cursorIndexOfProceeds)) {
          _tmpProceeds = null
        } else {
          _tmpProceeds = _cursor.getString(_cursorIndexOfProceeds)
        }
        val _tmpQuantity: String?
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
        }
        val _tmpBrandRef: String?
        if (_cursor.isNull(_cursorIndexOfBrandRef)) {
          _tmpBrandRef = null
        } else {
          _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef)
        }
        val _tmpCategoryRef: String?
        if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
          _tmpCategoryRef = null
        } else {
          _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef)
        }
        // The same non-null rule as in getFacts applies to the first four text columns.
        _item = NewFact(_tmpId,_tmpProductRef!!,_tmpClientRef!!,_tmpProceeds!!,_tmpQuantity!!,_tmpBrandRef,_tmpCategoryRef)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns every fact for one productRef across all clientRef values, or an empty list if none
   * match.
   */
  public override fun getFactForProduct(productRef: String): ArrayList<NewFact> {
    val _sql: String = "SELECT * FROM new_fact WHERE productRef=?"
    // There is one bind slot, and it takes productRef.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProductRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef")
      val _cursorIndexOfClientRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef")
      val _cursorIndexOfProceeds: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "proceeds")
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity")
      val _cursorIndexOfBrandRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef")
      val _cursorIndexOfCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef")
      val _result: ArrayList<NewFact> = ArrayList<NewFact>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NewFact
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpProductRef: String?
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
        }
        val _tmpClientRef: String?
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef)
        }
        val _tmpProceeds: String?
        if (_cursor.isNull(_cursorIndexOfProceeds)) {
          _tmpProceeds = null
        } else {
          _tmpProceeds = _cursor.getString(_cursorIndexOfProceeds)
        }
        val _tmpQuantity: String?
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
        }
        val _tmpBrandRef: String?
        if (_cursor.isNull(_cursorIndexOfBrandRef)) {
          _tmpBrandRef = null
        } else {
          _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef)
        }
        val _tmpCategoryRef: String?
        if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
          _tmpCategoryRef = null
        } else {
          _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef)
        }
        // A row with a NULL in any of the four !! columns aborts this lookup too.
        _item = NewFact(_tmpId,_tmpProductRef!!,_tmpClientRef!!,_tmpProceeds!!,_tmpQuantity!!,_tmpBrandRef,_tmpCategoryRef)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads all of new_plan the same way getFacts reads new_fact, building NewPlan objects. There is
   * no ORDER BY, so the row order is not defined.
   */
  public override fun getPlans(): ArrayList<NewPlan> {
    val _sql: String = "SELECT * FROM new_plan"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Columns are resolved by name, so new_plan must expose the same seven column names as
      // new_fact.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProductRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef")
      val _cursorIndexOfClientRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef")
      val _cursorIndexOfProceeds: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "proceeds")
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity")
      val _cursorIndexOfBrandRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef")
      val _cursorIndexOfCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef")
      val _result: ArrayList<NewPlan> = ArrayList<NewPlan>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NewPlan
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpProductRef: String?
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
        }
        val _tmpClientRef: String?
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef)
        }
        val _tmpProceeds: String?
        if (_cursor.isNull(_cursorIndexOfProceeds)) {
          _tmpProceeds = null
        } else {
          _tmpProceeds = _cursor.getString(_cursorIndexOfProceeds)
        }
        val _tmpQuantity: String?
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
        }
        val _tmpBrandRef: String?
        if (_cursor.isNull(_cursorIndexOfBrandRef)) {
          _tmpBrandRef = null
        } else {
          _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef)
        }
        val _tmpCategoryRef: String?
        if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
          _tmpCategoryRef = null
        } else {
          _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef)
        }
        // NewPlan has the same requirement: productRef, clientRef, proceeds and quantity must be
        // non-null in every row returned.
        _item = NewPlan(_tmpId,_tmpProductRef!!,_tmpClientRef!!,_tmpProceeds!!,_tmpQuantity!!,_tmpBrandRef,_tmpCategoryRef)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the plans that match both productRef and clientRef exactly; it mirrors the
   * two-argument getFactForProduct, but runs on new_plan.
   */
  public override fun getPlanForProduct(productRef: String, clientRef: String): ArrayList<NewPlan> {
    val _sql: String = "SELECT * FROM new_plan WHERE productRef=? AND clientRef=?"
    // Slot 1 holds productRef and slot 2 holds clientRef, matching the order of the placeholders
    // in _sql.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, clientRef)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProductRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef")
      val _cursorIndexOfClientRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef")
      val _cursorIndexOfProceeds: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "proceeds")
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity")
      val _cursorIndexOfBrandRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef")
      val _cursorIndexOfCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef")
      val _result: ArrayList<NewPlan> = ArrayList<NewPlan>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NewPlan
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpProductRef: String?
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
        }
        val _tmpClientRef: String?
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef)
        }
        val _tmpProceeds: String?
        if (_cursor.isNull(_cursorIndexOfProceeds)) {
          _tmpProceeds = null
        } else {
          _tmpProceeds = _cursor.getString(_cursorIndexOfProceeds)
        }
        val _tmpQuantity: String?
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
        }
        val _tmpBrandRef: String?
        if (_cursor.isNull(_cursorIndexOfBrandRef)) {
          _tmpBrandRef = null
        } else {
          _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef)
        }
        val _tmpCategoryRef: String?
        if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
          _tmpCategoryRef = null
        } else {
          _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef)
        }
        _item = NewPlan(_tmpId,_tmpProductRef!!,_tmpClientRef!!,_tmpProceeds!!,_tmpQuantity!!,_tmpBrandRef,_tmpCategoryRef)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the plans for one productRef across every clientRef, or an empty list if none match.
   */
  public override fun getPlanForProduct(productRef: String): ArrayList<NewPlan> {
    val _sql: String = "SELECT * FROM new_plan WHERE productRef=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProductRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef")
      val _cursorIndexOfClientRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef")
      val _cursorIndexOfProceeds: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "proceeds")
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity")
      val _cursorIndexOfBrandRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef")
      val _cursorIndexOfCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef")
      val _result: ArrayList<NewPlan> = ArrayList<NewPlan>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NewPlan
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpProductRef: String?
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
        }
        val _tmpClientRef: String?
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef)
        }
        val _tmpProceeds: String?
        if (_cursor.isNull(_cursorIndexOfProceeds)) {
          _tmpProceeds = null
        } else {
          _tmpProceeds = _cursor.getString(_cursorIndexOfProceeds)
        }
        val _tmpQuantity: String?
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
        }
        val _tmpBrandRef: String?
        if (_cursor.isNull(_cursorIndexOfBrandRef)) {
          _tmpBrandRef = null
        } else {
          _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef)
        }
        val _tmpCategoryRef: String?
        if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
          _tmpCategoryRef = null
        } else {
          _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef)
        }
        _item = NewPlan(_tmpId,_tmpProductRef!!,_tmpClientRef!!,_tmpProceeds!!,_tmpQuantity!!,_tmpBrandRef,_tmpCategoryRef)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even when
      // mapping throws.
      _cursor.close()
      _statement.release()
    }
  }
}
