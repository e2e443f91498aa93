/*
 * Reads and writes two SQLite tables, shipment and return_invoice, through Room: each table has a
 * batch insert, a delete-all, a combined delete-then-insert and a LiveData query. Insert adapters
 * bind entity fields to numbered parameters and turn list fields into JSON with the Gson held by
 * the shared TypeConverter. The queries read columns back by name and parse that JSON again. Every
 * write runs inside a database transaction, and the combined methods open an outer one so that the
 * delete and the insert commit or roll back together. The two delete statements are shared
 * statements built once in init, then acquired and released on each call.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.reflect.TypeToken
import com.syvivex.b2b.`data`.TypeConverter
import com.syvivex.b2b.`data`.model.ProductReturnInvoice
import com.syvivex.b2b.`data`.model.Realization
import com.syvivex.b2b.`data`.model.ReturnInvoice
import com.syvivex.b2b.`data`.model.Shipment
import com.syvivex.b2b.`data`.model.Total
import java.util.concurrent.Callable

public class ShipmentDao_Impl(
  __db: RoomDatabase,
) : ShipmentDao {
  /**
   * Database used by every method for transactions, queries and table-change tracking.
   */
  public val __db: RoomDatabase

  /**
   * Prepared insert for Shipment rows, built once in init and reused by insertShipment.
   */
  public val __insertionAdapterOfShipment: EntityInsertionAdapter<Shipment>

  /**
   * Supplies the Gson instance that writes list fields as JSON, and the parser that reads shipment
   * realizations back.
   */
  public val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Prepared insert for ReturnInvoice rows, used by insertReturnsInvoices.
   */
  public val __insertionAdapterOfReturnInvoice: EntityInsertionAdapter<ReturnInvoice>

  /**
   * Shared delete-all statements; the clear methods acquire and release them on each call.
   */
  public val __preparedStmtOfClearShipments: SharedSQLiteStatement

  public val __preparedStmtOfClearReturnInvoices: SharedSQLiteStatement
  /**
   * Builds the adapters and the delete statements once, so each later call only binds values and
   * executes.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfShipment = object : EntityInsertionAdapter<Shipment>(__db) {
      // With OR ABORT, a constraint conflict such as a duplicate key makes the insert throw, and
      // the caller's transaction is then rolled back. The last value goes through nullif, so an
      // internalId of 0 is written as NULL, while any other value is written as given.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `shipment` (`date`,`code`,`xlsUrl`,`uah`,`eur`,`usd`,`realizations`,`internalId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))"

      // Parameter numbers follow the column order in createQuery, from 1 for date to 8 for
      // internalId. Each nullable text field binds NULL when it is absent and its string
      // otherwise.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Shipment) {
        if (entity.date == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.date)
        }
        if (entity.code == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.code)
        }
        if (entity.xlsUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.xlsUrl)
        }
        if (entity.uah == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.uah)
        }
        if (entity.eur == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.eur)
        }
        if (entity.usd == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.usd)
        }
        // Empty realization lists are stored as NULL
        val _realizations: List<Realization>? = entity.realizations
        // A non-empty list becomes one Gson JSON array string; for example, two realizations give
        // an array of two objects.
        val _tmp: String? = if (_realizations != null && !_realizations.isEmpty()) {
          __typeConverter.gson.toJson(_realizations)
        } else {
          null
        }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp)
        }
        // internalId is always bound as a number, and the nullif in the SQL handles the value 0.
        statement.bindLong(8, entity.internalId)
      }
    }
    this.__insertionAdapterOfReturnInvoice = object : EntityInsertionAdapter<ReturnInvoice>(__db) {
      // Here id is the first column, so nullif applies to parameter 1 and an id of 0 is sent as
      // NULL.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `return_invoice` (`id`,`code`,`date`,`products`,`total`,`toWork`,`takenAway`,`closed`,`rejected`,`refunded`,`number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ReturnInvoice) {
        statement.bindLong(1, entity.id)
        if (entity.code == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.code)
        }
        if (entity.date == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.date)
        }
        val _products: List<ProductReturnInvoice>? = entity.products
        // Unlike realizations, an empty list is not turned into NULL. It is written as the JSON
        // text [] and getReturnInvoices reads it back as an empty list.
        val _tmp: String? = if (_products == null) null else __typeConverter.gson.toJson(_products)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        val _total: List<Total>? = entity.total
        // Totals follow the same rule: null gives NULL, and any list, even an empty one, gives
        // JSON.
        val _tmp_1: String? = if (_total == null) null else __typeConverter.gson.toJson(_total)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_1)
        }
        if (entity.toWork == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.toWork)
        }
        if (entity.takenAway == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.takenAway)
        }
        if (entity.closed == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.closed)
        }
        if (entity.rejected == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.rejected)
        }
        if (entity.refunded == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.refunded)
        }
        if (entity.number == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.number)
        }
      }
    }
    // The delete statements are only created here and are not run until a clear method is called.
    this.__preparedStmtOfClearShipments = ClearShipmentsQuery(__db)
    this.__preparedStmtOfClearReturnInvoices = ClearReturnInvoicesQuery(__db)
  }

  /**
   * Inserts the whole list in one transaction. If any row fails, for example by aborting on a
   * conflict, setTransactionSuccessful is skipped and endTransaction rolls back every row from
   * this call.
   */
  public override fun insertShipment(shipment: List<Shipment>): Unit {
    // Throws if the current thread is inside a suspending transaction, which this blocking path
    // must not enter.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfShipment.insert(shipment)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns LiveData that runs the Callable and runs it again whenever the shipment table is
   * invalidated while the LiveData is active.
   */
  public override fun getShipments(): LiveData<List<Shipment>> {
    val _sql: String = "SELECT * FROM shipment"
    // The query takes no arguments, hence a count of 0. The pooled statement is held for as long
    // as the Callable lives.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData<List<Shipment>>(arrayOf("shipment"), false, object :
        Callable<List<Shipment>?> {
      public override fun call(): List<Shipment>? {
        // Each run opens a fresh cursor and closes it in finally, so a row that fails to map still
        // frees the cursor.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "code")
          val _cursorIndexOfXlsUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "xlsUrl")
          val _cursorIndexOfUah: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uah")
          val _cursorIndexOfEur: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eur")
          val _cursorIndexOfUsd: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "usd")
          val _cursorIndexOfRealizations: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "realizations")
          val _cursorIndexOfInternalId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId")
          val _result: MutableList<Shipment> = mutableListOf<Shipment>()
          while (_cursor.moveToNext()) {
            val _item_1: Shipment
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpCode: String?
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode)
            }
            val _tmpXlsUrl: String?
            if (_cursor.isNull(_cursorIndexOfXlsUrl)) {
              _tmpXlsUrl = null
            } else {
              _tmpXlsUrl = _cursor.getString(_cursorIndexOfXlsUrl)
            }
            val _tmpUah: String?
            if (_cursor.isNull(_cursorIndexOfUah)) {
              _tmpUah = null
            } else {
              _tmpUah = _cursor.getString(_cursorIndexOfUah)
            }
            val _tmpEur: String?
            if (_cursor.isNull(_cursorIndexOfEur)) {
              _tmpEur = null
            } else {
              _tmpEur = _cursor.getString(_cursorIndexOfEur)
            }
            val _tmpUsd: String?
            if (_cursor.isNull(_cursorIndexOfUsd)) {
              _tmpUsd = null
            } else {
              _tmpUsd = _cursor.getString(_cursorIndexOfUsd)
            }
            val _tmpRealizations: List<Realization>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfRealizations)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRealizations)
            }
            // The realizations text, which may be NULL, is passed unchanged to jsonToRealization.
            _tmpRealizations = __typeConverter.jsonToRealization(_tmp)
            // date and code are asserted non-null, so a row where either is NULL throws a
            // NullPointerException and the whole run fails. internalId is not a constructor
            // argument, so it is set on the object afterwards.
            _item_1 = Shipment(_tmpDate!!,_tmpCode!!,_tmpXlsUrl,_tmpUah,_tmpEur,_tmpUsd,_tmpRealizations)
            val _tmpInternalId: Long
            _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId)
            _item_1.internalId = _tmpInternalId
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled RoomSQLiteQuery when this Callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Uses the same all-or-nothing transaction as insertShipment, for return invoices.
   */
  public override fun insertReturnsInvoices(invoices: List<ReturnInvoice>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfReturnInvoice.insert(invoices)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns LiveData over return_invoice that is refreshed whenever that table is invalidated
   * while observed.
   */
  public override fun getReturnInvoices(): LiveData<List<ReturnInvoice>> {
    val _sql: String = "SELECT * FROM return_invoice"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData<List<ReturnInvoice>>(arrayOf("return_invoice"), false, object :
        Callable<List<ReturnInvoice>?> {
      public override fun call(): List<ReturnInvoice>? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "code")
          val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfProducts: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "products")
          val _cursorIndexOfTotal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "total")
          val _cursorIndexOfToWork: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "toWork")
          val _cursorIndexOfTakenAway: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAway")
          val _cursorIndexOfClosed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "closed")
          val _cursorIndexOfRejected: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected")
          val _cursorIndexOfRefunded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded")
          val _cursorIndexOfNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "number")
          val _result: MutableList<ReturnInvoice> = mutableListOf<ReturnInvoice>()
          while (_cursor.moveToNext()) {
            val _item: ReturnInvoice
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCode: String?
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode)
            }
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpProducts: List<ProductReturnInvoice>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProducts)
            }
            // Missing or empty JSON yields an empty list
            _tmpProducts = if (_tmp == null || _tmp.length == 0) {
              emptyList()
            } else {
              // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
              // ProductReturnInvoice objects and not plain maps. Malformed JSON makes Gson throw.
              __typeConverter.gson.fromJson<List<ProductReturnInvoice>>(_tmp,
                  object : TypeToken<List<ProductReturnInvoice>>() {}.type)
            }
            val _tmpTotal: List<Total>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTotal)
            }
            // Totals follow the same rule: NULL or an empty string gives an empty list, and
            // anything else is parsed as a List<Total>.
            _tmpTotal = if (_tmp_1 == null || _tmp_1.length == 0) {
              emptyList()
            } else {
              __typeConverter.gson.fromJson<List<Total>>(_tmp_1,
                  object : TypeToken<List<Total>>() {}.type)
            }
            val _tmpToWork: String?
            if (_cursor.isNull(_cursorIndexOfToWork)) {
              _tmpToWork = null
            } else {
              _tmpToWork = _cursor.getString(_cursorIndexOfToWork)
            }
            val _tmpTakenAway: String?
            if (_cursor.isNull(_cursorIndexOfTakenAway)) {
              _tmpTakenAway = null
            } else {
              _tmpTakenAway = _cursor.getString(_cursorIndexOfTakenAway)
            }
            val _tmpClosed: String?
            if (_cursor.isNull(_cursorIndexOfClosed)) {
              _tmpClosed = null
            } else {
              _tmpClosed = _cursor.getString(_cursorIndexOfClosed)
            }
            val _tmpRejected: String?
            if (_cursor.isNull(_cursorIndexOfRejected)) {
              _tmpRejected = null
            } else {
              _tmpRejected = _cursor.getString(_cursorIndexOfRejected)
            }
            val _tmpRefunded: String?
            if (_cursor.isNull(_cursorIndexOfRefunded)) {
              _tmpRefunded = null
            } else {
              _tmpRefunded = _cursor.getString(_cursorIndexOfRefunded)
            }
            val _tmpNumber: String?
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            }
            // code, date and number are asserted non-null, so a row missing any of them throws.
            // The status fields toWork through refunded may stay null.
            _item = ReturnInvoice(_tmpId,_tmpCode!!,_tmpDate!!,_tmpProducts,_tmpTotal,_tmpToWork,_tmpTakenAway,_tmpClosed,_tmpRejected,_tmpRefunded,_tmpNumber!!)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Replaces all shipments. The outer transaction wraps the delete and the insert, whose own
   * transactions nest inside it, so nothing is committed until this one ends successfully. If the
   * insert throws, the delete is rolled back as well and the old rows remain.
   */
  public override fun clearInsert(shipments: List<Shipment>): Unit {
    __db.beginTransaction()
    try {
      // The delete must come first; running it after the insert would wipe the rows just written.
      clearShipments()
      insertShipment(shipments)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Uses the same replace-all pattern for return_invoice, so a failed insert leaves the previous
   * invoices in place.
   */
  public override fun clearInsertReturnInvoices(invoices: List<ReturnInvoice>): Unit {
    __db.beginTransaction()
    try {
      clearReturnInvoices()
      insertReturnsInvoices(invoices)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes every shipment row. The shared statement is acquired before the transaction and
   * released in finally after it ends, so it goes back to the pool even when the delete throws.
   */
  public override fun clearShipments() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearShipments.acquire()
    __db.beginTransaction()
    try {
      // The SQL from ClearShipmentsQuery has no WHERE clause, so all rows go; the returned row
      // count is ignored.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearShipments.release(_stmt)
    }
  }

  /**
   * Works like clearShipments, using the return_invoice delete statement.
   */
  public override fun clearReturnInvoices() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearReturnInvoices.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearReturnInvoices.release(_stmt)
    }
  }
}
