/*
 * Stores pending orders in the pending_order table and reads them back, either once or as LiveData
 * that re-queries whenever that table changes. Writes go through a prebuilt insert adapter, a
 * prebuilt update adapter and one shared delete statement, and each write runs in its own
 * transaction. The four pending-order reads map a cursor row to PendingOrder the same way. Status
 * travels as its integer value, and the order body as a JSON string made by the shared
 * TypeConverter's Gson. Product rows from a caller-built query are mapped to ReservedProduct by a
 * converter that tolerates absent columns. getPendingOrderProducts runs the interface's own
 * implementation inside one transaction.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.ReservedProduct
import com.syvivex.b2b.network.CreateOrderBody

import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Implements PendingOrderDao on top of one RoomDatabase. All adapters and the delete statement are
 * built once in init against __db and reused for the lifetime of this object.
 */
@Suppress("UNCHECKED_CAST")
class PendingOrderDao_Impl(
  val __db: RoomDatabase
) : PendingOrderDao {
  /**
   * One converter instance serves every mapping here. Its gson turns an order body into the text
   * stored in the body column, and its instance methods turn stored strings back into lists and
   * objects. Calls such as TypeConverter.valueToPendingOrderStatus are made on the class itself
   * rather than on this instance.
   */
  val __typeConverter = TypeConverter()

  /**
   * Built in init and used only by insert. Its compiled statement is reused across calls while not
   * in use.
   */
  val __insertionAdapterOfPendingOrder: EntityInsertionAdapter<PendingOrder>

  /**
   * Built in init and used only by update, which matches rows by id.
   */
  val __updateAdapterOfPendingOrder: EntityDeletionOrUpdateAdapter<PendingOrder>

  /**
   * Shared DELETE-by-id statement, acquired and released around each removePendingOrder call.
   */
  val __preparedStmtOfRemovePendingOrder: SharedSQLiteStatement

  init {
    // The eight placeholders are bound in column order by bind below. nullif(?, 0) turns an id of
    // 0 into NULL, so an unsaved order with id 0 is inserted without an explicit key. A nonzero id
    // under INSERT OR REPLACE replaces any row that clashes with it on a key. For example, id 0
    // adds a new row, while id 42 overwrites the stored row 42.
    this.__insertionAdapterOfPendingOrder = object : EntityInsertionAdapter<PendingOrder>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pending_order` (`timestamp`,`deliveryName`,`status`,`retryCount`,`body`,`orderId`,`error`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))"

      // Nullable strings are bound with bindNull, so bindString only ever receives non-null
      // values. Status is stored as its integer value and body as Gson JSON. Reads reverse both
      // through valueToPendingOrderStatus and valueToCreateOrderBody.
      override fun bind(statement: SupportSQLiteStatement, value: PendingOrder) {
        statement.bindLong(1, value.timestamp)
        if (value.deliveryName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.deliveryName)
        }
        statement.bindLong(3, value.status.value.toLong())
        statement.bindLong(4, value.retryCount.toLong())
        // The body is serialized with the converter's Gson on every bind. A null body becomes the
        // JSON text null rather than SQL NULL, so this bind never leaves the body column NULL.
        __typeConverter.gson.toJson(value.body).apply {
          statement.bindString(5, this)
        }
        if (value.orderId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.orderId)
        }
        if (value.error == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.error)
        }
        statement.bindLong(8, value.id)
      }
    }
    // Matches the row by id and rewrites every column, id included, so bind fills nine slots:
    // eight values plus the id again for the WHERE clause. OR ABORT makes a constraint violation
    // abort the statement and throw. Inside update, that skips setTransactionSuccessful, so
    // nothing is committed.
    this.__updateAdapterOfPendingOrder = object : EntityDeletionOrUpdateAdapter<PendingOrder>(__db)
        {
      override fun createQuery(): String =
          "UPDATE OR ABORT `pending_order` SET `timestamp` = ?,`deliveryName` = ?,`status` = ?,`retryCount` = ?,`body` = ?,`orderId` = ?,`error` = ?,`id` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, value: PendingOrder) {
        statement.bindLong(1, value.timestamp)
        if (value.deliveryName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.deliveryName)
        }
        statement.bindLong(3, value.status.value.toLong())
        statement.bindLong(4, value.retryCount.toLong())
        __typeConverter.gson.toJson(value.body).apply {
          statement.bindString(5, this)
        }
        if (value.orderId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.orderId)
        }
        if (value.error == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.error)
        }
        // Slot 8 writes the id back unchanged and slot 9 selects the row. An order whose id
        // matches no row changes nothing and raises no error.
        statement.bindLong(8, value.id)
        statement.bindLong(9, value.id)
      }
    }
    this.__preparedStmtOfRemovePendingOrder = RemovePendingOrderStatement(__db)
  }

  /**
   * Inserts in its own transaction and returns the id reported for the inserted row.
   * setTransactionSuccessful runs only after a successful insert, so an exception rolls the work
   * back when finally ends the transaction. assertNotSuspendingTransaction guards against this
   * blocking call running inside a suspending transaction.
   */
  override fun insert(order: PendingOrder): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfPendingOrder.insertAndReturnId(order)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same transaction pattern as insert. handle reports how many rows changed, but that count is
   * not returned, so callers do not learn whether the id existed.
   */
  override fun update(order: PendingOrder) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfPendingOrder.handle(order)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The id is bound before the transaction opens. The shared statement is released only after
   * endTransaction, inside finally, so it goes back for reuse even when the delete throws.
   * Deleting an absent id changes nothing.
   */
  override fun removePendingOrder(id: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemovePendingOrder.acquire()
    _stmt.bindLong(1, id)
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemovePendingOrder.release(_stmt)
    }
  }

  /**
   * Returns LiveData that runs the callable on the database's query executor when observed, and
   * again whenever pending_order is invalidated. The false argument means the query is not wrapped
   * in a transaction. The statement bound here is reused by every rerun.
   */
  override fun getPendingOrderById(orderId: Long): LiveData<PendingOrder> {
    val _sql: String = "SELECT * FROM pending_order WHERE id=?"
    // acquire hands out a pooled query object with room for one argument.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, orderId)
    return __db.invalidationTracker.createLiveData<PendingOrder>(arrayOf("pending_order"), false, object : Callable<PendingOrder?>
        {
      override fun call(): PendingOrder? {
        // Each run opens a fresh cursor over the same bound statement and closes it in finally.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the mapping does not depend on column order. A missing
          // column throws IllegalArgumentException.
          val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfDeliveryName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "deliveryName")
          val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfOrderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _result: PendingOrder?
          if(_cursor.moveToFirst()) {
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpDeliveryName: String?
            if (_cursor.isNull(_cursorIndexOfDeliveryName)) {
              _tmpDeliveryName = null
            } else {
              _tmpDeliveryName = _cursor.getString(_cursorIndexOfDeliveryName)
            }
            val _tmpStatus: PendingStatus
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfStatus)
            // Status is stored as an integer and turned back into a PendingStatus by the
            // converter. Which integers it accepts depends on valueToPendingOrderStatus.
            _tmpStatus = TypeConverter.valueToPendingOrderStatus(_tmp)
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            val _tmpBody: CreateOrderBody?
            val _tmpBody_converterResult: String?
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody_converterResult = null
            } else {
              _tmpBody_converterResult = _cursor.getString(_cursorIndexOfBody)
            }
            // The !! means a NULL body column throws NullPointerException here. insert and update
            // always bind Gson text, so rows they wrote hold a string.
            _tmpBody = __typeConverter.valueToCreateOrderBody(_tmpBody_converterResult!!)
            val _tmpOrderId: String?
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            // The constructor needs a non-null deliveryName, so a row whose deliveryName is NULL
            // throws at this !!. id is not a constructor argument and is assigned afterwards.
            _result = PendingOrder(_tmpTimestamp,_tmpDeliveryName!!,_tmpStatus,_tmpRetryCount,_tmpBody,_tmpOrderId,_tmpError)
            _result.id = _tmpId
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is shared by every run of the LiveData, so it is released only when this callable goes away
      fun finalize() {
        _statement.release()
      }
    }
        )
  }

  /**
   * Emits every order whose status equals any of the four given values, newest timestamp first.
   * Each argument is bound as its status.value. Passing the same status twice only repeats an OR
   * term and does not duplicate rows.
   */
  override fun getPendingOrders(
    statusPending: PendingStatus,
    statusFailed: PendingStatus,
    statusInProgress: PendingStatus,
    statusSuccess: PendingStatus
  ): LiveData<List<PendingOrder>> {
    val _sql: String =
        "SELECT * FROM pending_order WHERE status=? OR status=? OR status=? OR status=? ORDER BY timestamp DESC"
    // Four argument slots, bound 1 to 4 in the order the placeholders appear.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, statusPending.value.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, statusFailed.value.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, statusInProgress.value.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, statusSuccess.value.toLong())
    // Like getPendingOrderById, this reruns on every change to pending_order and reuses the
    // statement bound above.
    return __db.invalidationTracker.createLiveData(arrayOf("pending_order"), false, object : Callable<List<PendingOrder>>
        {
      override fun call(): List<PendingOrder> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfDeliveryName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "deliveryName")
          val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfOrderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          // Capacity is the cursor's row count, so the list does not grow while filling. An empty
          // result gives an empty list, not null.
          val _result: MutableList<PendingOrder> = ArrayList<PendingOrder>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PendingOrder
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpDeliveryName: String?
            if (_cursor.isNull(_cursorIndexOfDeliveryName)) {
              _tmpDeliveryName = null
            } else {
              _tmpDeliveryName = _cursor.getString(_cursorIndexOfDeliveryName)
            }
            val _tmpStatus: PendingStatus
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfStatus)
            _tmpStatus = TypeConverter.valueToPendingOrderStatus(_tmp)
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            val _tmpBody: CreateOrderBody?
            val _tmpBody_converterResult: String?
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody_converterResult = null
            } else {
              _tmpBody_converterResult = _cursor.getString(_cursorIndexOfBody)
            }
            _tmpBody = __typeConverter.valueToCreateOrderBody(_tmpBody_converterResult!!)
            val _tmpOrderId: String?
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            // Same row mapping as getPendingOrderById, including the !! on deliveryName and body.
            _item = PendingOrder(_tmpTimestamp,_tmpDeliveryName!!,_tmpStatus,_tmpRetryCount,_tmpBody,_tmpOrderId,_tmpError)
            _item.id = _tmpId
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      fun finalize() {
        _statement.release()
      }
    }
        )
  }

  /**
   * Same as getPendingOrders but with two status filters, so orders in any other state are left
   * out of the list.
   */
  override fun getNotSendPendingOrders(statusPending: PendingStatus, statusFailed: PendingStatus):
      LiveData<List<PendingOrder>> {
    val _sql: String =
        "SELECT * FROM pending_order WHERE status=? OR status=? ORDER BY timestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, statusPending.value.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, statusFailed.value.toLong())
    return __db.invalidationTracker.createLiveData(arrayOf("pending_order"), false, object : Callable<List<PendingOrder>>
        {
      override fun call(): List<PendingOrder> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfDeliveryName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "deliveryName")
          val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfOrderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _result: MutableList<PendingOrder> = ArrayList<PendingOrder>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PendingOrder
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpDeliveryName: String?
            if (_cursor.isNull(_cursorIndexOfDeliveryName)) {
              _tmpDeliveryName = null
            } else {
              _tmpDeliveryName = _cursor.getString(_cursorIndexOfDeliveryName)
            }
            val _tmpStatus: PendingStatus
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfStatus)
            _tmpStatus = TypeConverter.valueToPendingOrderStatus(_tmp)
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            val _tmpBody: CreateOrderBody?
            val _tmpBody_converterResult: String?
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody_converterResult = null
            } else {
              _tmpBody_converterResult = _cursor.getString(_cursorIndexOfBody)
            }
            _tmpBody = __typeConverter.valueToCreateOrderBody(_tmpBody_converterResult!!)
            val _tmpOrderId: String?
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            _item = PendingOrder(_tmpTimestamp,_tmpDeliveryName!!,_tmpStatus,_tmpRetryCount,_tmpBody,_tmpOrderId,_tmpError)
            _item.id = _tmpId
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      fun finalize() {
        _statement.release()
      }
    }
        )
  }

  /**
   * Reads one order synchronously on the calling thread and returns null when no row has that id.
   * Unlike the LiveData variant, the statement is used once and is released in finally right after
   * the cursor closes.
   */
  override fun getPendingOrderByIdDirectly(orderId: Long): PendingOrder? {
    val _sql: String = "SELECT * FROM pending_order WHERE id=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, orderId)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfDeliveryName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "deliveryName")
      val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount")
      val _cursorIndexOfBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
      val _cursorIndexOfOrderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")
      val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _result: PendingOrder?
      if(_cursor.moveToFirst()) {
        val _tmpTimestamp: Long
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        val _tmpDeliveryName: String?
        if (_cursor.isNull(_cursorIndexOfDeliveryName)) {
          _tmpDeliveryName = null
        } else {
          _tmpDeliveryName = _cursor.getString(_cursorIndexOfDeliveryName)
        }
        val _tmpStatus: PendingStatus
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfStatus)
        _tmpStatus = TypeConverter.valueToPendingOrderStatus(_tmp)
        val _tmpRetryCount: Int
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
        val _tmpBody: CreateOrderBody?
        val _tmpBody_converterResult: String?
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody_converterResult = null
        } else {
          _tmpBody_converterResult = _cursor.getString(_cursorIndexOfBody)
        }
        _tmpBody = __typeConverter.valueToCreateOrderBody(_tmpBody_converterResult!!)
        val _tmpOrderId: String?
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
        }
        val _tmpError: String?
        if (_cursor.isNull(_cursorIndexOfError)) {
          _tmpError = null
        } else {
          _tmpError = _cursor.getString(_cursorIndexOfError)
        }
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        _result = PendingOrder(_tmpTimestamp,_tmpDeliveryName!!,_tmpStatus,_tmpRetryCount,_tmpBody,_tmpOrderId,_tmpError)
        _result.id = _tmpId
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs a query built by the caller, so its SQL and column set are not fixed here. Every row goes
   * through the ReservedProduct converter below. Nothing is released afterwards because the caller
   * owns the SimpleSQLiteQuery.
   */
  override fun selectPendingOrderProducts(query: SimpleSQLiteQuery): ArrayList<ReservedProduct> {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, query, false, null)
    try {
      // Sized to the row count. An empty result gives an empty list.
      val _result: ArrayList<ReservedProduct> = ArrayList<ReservedProduct>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ReservedProduct
        _item = __entityCursorConverter_comSyvivexB2bDataModelReservedProduct(_cursor)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Maps the cursor's current row to a ReservedProduct, looking columns up with getColumnIndex so
   * an absent column gives -1 instead of throwing. The lookups repeat for every row. Absent
   * columns fall back to null for nullable values, 0 or 0.0 for numbers and false for flags. The
   * constructor still needs ref, name, currency, brandRef, categoryRef, groupRef, basicUnitName,
   * basicUnitRef, prices, packings, weight, volume and type. A query lacking any of them throws
   * NullPointerException at construction, and so does NULL in any of the required text columns.
   */
  fun __entityCursorConverter_comSyvivexB2bDataModelReservedProduct(cursor: Cursor):
      ReservedProduct {
    val _cursorIndexOfRef: Int = cursor.getColumnIndex("ref")
    val _cursorIndexOfVendorCode: Int = cursor.getColumnIndex("vendorCode")
    val _cursorIndexOfName: Int = cursor.getColumnIndex("name")
    val _cursorIndexOfSdCode: Int = cursor.getColumnIndex("sdCode")
    val _cursorIndexOfCurrency: Int = cursor.getColumnIndex("currency")
    val _cursorIndexOfCoefficient: Int = cursor.getColumnIndex("coefficient")
    val _cursorIndexOfSortOrder: Int = cursor.getColumnIndex("sortOrder")
    val _cursorIndexOfBrandRef: Int = cursor.getColumnIndex("brandRef")
    val _cursorIndexOfFunctionalAttributeRef: Int = cursor.getColumnIndex("functionalAttributeRef")
    val _cursorIndexOfCategoryRef: Int = cursor.getColumnIndex("categoryRef")
    val _cursorIndexOfParentCategoryRef: Int = cursor.getColumnIndex("parentCategoryRef")
    val _cursorIndexOfGroupRef: Int = cursor.getColumnIndex("groupRef")
    val _cursorIndexOfBasicUnitName: Int = cursor.getColumnIndex("basicUnitName")
    val _cursorIndexOfBasicUnitRef: Int = cursor.getColumnIndex("basicUnitRef")
    val _cursorIndexOfPrices: Int = cursor.getColumnIndex("prices")
    val _cursorIndexOfPackings: Int = cursor.getColumnIndex("packings")
    val _cursorIndexOfGrate: Int = cursor.getColumnIndex("grate")
    val _cursorIndexOfFragile: Int = cursor.getColumnIndex("fragile")
    val _cursorIndexOfGlass: Int = cursor.getColumnIndex("glass")
    val _cursorIndexOfWeight: Int = cursor.getColumnIndex("weight")
    val _cursorIndexOfVolume: Int = cursor.getColumnIndex("volume")
    val _cursorIndexOfTradeCategoryId: Int = cursor.getColumnIndex("tradeCategoryId")
    val _cursorIndexOfType: Int = cursor.getColumnIndex("type")
    val _cursorIndexOfSetComposition: Int = cursor.getColumnIndex("setComposition")
    val _cursorIndexOfAnalogs: Int = cursor.getColumnIndex("analogs")
    val _cursorIndexOfArt: Int = cursor.getColumnIndex("art")
    val _cursorIndexOfIsIgnoreWholesaleRate: Int = cursor.getColumnIndex("isIgnoreWholesaleRate")
    val _cursorIndexOfAdditionalImages: Int = cursor.getColumnIndex("additionalImages")
    val _cursorIndexOfNormalRef: Int = cursor.getColumnIndex("normalRef")
    val _cursorIndexOfGrade: Int = cursor.getColumnIndex("grade")
    val _cursorIndexOfParentGroupRef: Int = cursor.getColumnIndex("parentGroupRef")
    val _cursorIndexOfTags: Int = cursor.getColumnIndex("tags")
    val _cursorIndexOfMarkers: Int = cursor.getColumnIndex("markers")
    val _cursorIndexOfCharacteristicRef: Int = cursor.getColumnIndex("characteristicRef")
    val _cursorIndexOfAttributeValues: Int = cursor.getColumnIndex("attributeValues")
    val _item: ReservedProduct
    val _tmpRef: String?
    if (_cursorIndexOfRef == -1 || cursor.isNull(_cursorIndexOfRef)) {
      _tmpRef = null
    } else {
      _tmpRef = cursor.getString(_cursorIndexOfRef)
    }
    val _tmpVendorCode: Long
    // vendorCode has no NULL check. A present column is read with getLong as is, and an absent
    // column defaults to 0.
    if (_cursorIndexOfVendorCode == -1) {
      _tmpVendorCode = 0
    } else {
      _tmpVendorCode = cursor.getLong(_cursorIndexOfVendorCode)
    }
    val _tmpName: String?
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName)
    }
    val _tmpSdCode: String?
    if (_cursorIndexOfSdCode == -1 || cursor.isNull(_cursorIndexOfSdCode)) {
      _tmpSdCode = null
    } else {
      _tmpSdCode = cursor.getString(_cursorIndexOfSdCode)
    }
    val _tmpCurrency: Currency?
    if (_cursorIndexOfCurrency == -1) {
      _tmpCurrency = null
    } else {
      val _tmp: String?
      if (cursor.isNull(_cursorIndexOfCurrency)) {
        _tmp = null
      } else {
        _tmp = cursor.getString(_cursorIndexOfCurrency)
      }
      // An absent currency column leaves null, which fails the !! at construction. A present but
      // NULL value already fails here.
      _tmpCurrency = TypeConverter.valueToCurrency(_tmp!!)
    }
    val _tmpCoefficient: Double
    if (_cursorIndexOfCoefficient == -1) {
      _tmpCoefficient = 0.0
    } else {
      _tmpCoefficient = cursor.getDouble(_cursorIndexOfCoefficient)
    }
    val _tmpSortOrder: Int
    if (_cursorIndexOfSortOrder == -1) {
      _tmpSortOrder = 0
    } else {
      _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder)
    }
    val _tmpBrandRef: String?
    if (_cursorIndexOfBrandRef == -1 || cursor.isNull(_cursorIndexOfBrandRef)) {
      _tmpBrandRef = null
    } else {
      _tmpBrandRef = cursor.getString(_cursorIndexOfBrandRef)
    }
    val _tmpFunctionalAttributeRef: String?
    if (_cursorIndexOfFunctionalAttributeRef == -1 || cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) {
      _tmpFunctionalAttributeRef = null
    } else {
      _tmpFunctionalAttributeRef = cursor.getString(_cursorIndexOfFunctionalAttributeRef)
    }
    val _tmpCategoryRef: String?
    if (_cursorIndexOfCategoryRef == -1 || cursor.isNull(_cursorIndexOfCategoryRef)) {
      _tmpCategoryRef = null
    } else {
      _tmpCategoryRef = cursor.getString(_cursorIndexOfCategoryRef)
    }
    val _tmpGroupRef: String?
    if (_cursorIndexOfGroupRef == -1 || cursor.isNull(_cursorIndexOfGroupRef)) {
      _tmpGroupRef = null
    } else {
      _tmpGroupRef = cursor.getString(_cursorIndexOfGroupRef)
    }
    val _tmpBasicUnitName: String?
    if (_cursorIndexOfBasicUnitName == -1 || cursor.isNull(_cursorIndexOfBasicUnitName)) {
      _tmpBasicUnitName = null
    } else {
      _tmpBasicUnitName = cursor.getString(_cursorIndexOfBasicUnitName)
    }
    val _tmpBasicUnitRef: String?
    if (_cursorIndexOfBasicUnitRef == -1 || cursor.isNull(_cursorIndexOfBasicUnitRef)) {
      _tmpBasicUnitRef = null
    } else {
      _tmpBasicUnitRef = cursor.getString(_cursorIndexOfBasicUnitRef)
    }
    val _tmpPrices: List<Price>?
    if (_cursorIndexOfPrices == -1) {
      _tmpPrices = null
    } else {
      val _tmp_1: String?
      if (cursor.isNull(_cursorIndexOfPrices)) {
        _tmp_1 = null
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfPrices)
      }
      // prices and packings treat NULL differently. A NULL prices value reaches the converter as
      // null, while a NULL packings value throws at the !! before its converter runs.
      _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
    }
    val _tmpPackings: List<Packing>?
    if (_cursorIndexOfPackings == -1) {
      _tmpPackings = null
    } else {
      val _tmp_2: String?
      if (cursor.isNull(_cursorIndexOfPackings)) {
        _tmp_2 = null
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfPackings)
      }
      _tmpPackings = __typeConverter.valueToPackings(_tmp_2!!)
    }
    val _tmpGrate: Boolean
    if (_cursorIndexOfGrate == -1) {
      _tmpGrate = false
    } else {
      val _tmp_3: Int
      // Flags are stored as integers and any nonzero value counts as true. For example, 1 or -1
      // gives true and 0 gives false.
      _tmp_3 = cursor.getInt(_cursorIndexOfGrate)
      _tmpGrate = _tmp_3 != 0
    }
    val _tmpFragile: Boolean
    if (_cursorIndexOfFragile == -1) {
      _tmpFragile = false
    } else {
      val _tmp_4: Int
      _tmp_4 = cursor.getInt(_cursorIndexOfFragile)
      _tmpFragile = _tmp_4 != 0
    }
    val _tmpGlass: Boolean
    if (_cursorIndexOfGlass == -1) {
      _tmpGlass = false
    } else {
      val _tmp_5: Int
      _tmp_5 = cursor.getInt(_cursorIndexOfGlass)
      _tmpGlass = _tmp_5 != 0
    }
    val _tmpWeight: BigDecimal?
    if (_cursorIndexOfWeight == -1) {
      _tmpWeight = null
    } else {
      val _tmp_6: Long
      _tmp_6 = cursor.getLong(_cursorIndexOfWeight)
      // weight and volume come from integer columns through longToBigDecimal, with no NULL check
      // on the column value.
      _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
    }
    val _tmpVolume: BigDecimal?
    if (_cursorIndexOfVolume == -1) {
      _tmpVolume = null
    } else {
      val _tmp_7: Long
      _tmp_7 = cursor.getLong(_cursorIndexOfVolume)
      _tmpVolume = TypeConverter.longToBigDecimal(_tmp_7)
    }
    val _tmpTradeCategoryId: Int?
    if (_cursorIndexOfTradeCategoryId == -1 || cursor.isNull(_cursorIndexOfTradeCategoryId)) {
      _tmpTradeCategoryId = null
    } else {
      _tmpTradeCategoryId = cursor.getInt(_cursorIndexOfTradeCategoryId)
    }
    val _tmpType: String?
    if (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType)
    }
    val _tmpSetComposition: List<CompositionProduct>?
    if (_cursorIndexOfSetComposition == -1) {
      _tmpSetComposition = null
    } else {
      val _tmp_8: String?
      if (cursor.isNull(_cursorIndexOfSetComposition)) {
        _tmp_8 = null
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfSetComposition)
      }
      _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_8)
    }
    val _tmpAnalogs: List<Analog>?
    if (_cursorIndexOfAnalogs == -1) {
      _tmpAnalogs = null
    } else {
      val _tmp_9: String?
      if (cursor.isNull(_cursorIndexOfAnalogs)) {
        _tmp_9 = null
      } else {
        _tmp_9 = cursor.getString(_cursorIndexOfAnalogs)
      }
      _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_9)
    }
    val _tmpArt: String?
    if (_cursorIndexOfArt == -1 || cursor.isNull(_cursorIndexOfArt)) {
      _tmpArt = null
    } else {
      _tmpArt = cursor.getString(_cursorIndexOfArt)
    }
    val _tmpIsIgnoreWholesaleRate: Boolean
    if (_cursorIndexOfIsIgnoreWholesaleRate == -1) {
      _tmpIsIgnoreWholesaleRate = false
    } else {
      val _tmp_10: Int
      _tmp_10 = cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate)
      _tmpIsIgnoreWholesaleRate = _tmp_10 != 0
    }
    val _tmpMarkers: List<String>?
    if (_cursorIndexOfMarkers == -1) {
      _tmpMarkers = null
    } else {
      val _tmp_11: String?
      if (cursor.isNull(_cursorIndexOfMarkers)) {
        _tmp_11 = null
      } else {
        _tmp_11 = cursor.getString(_cursorIndexOfMarkers)
      }
      _tmpMarkers = __typeConverter.valueToRefs(_tmp_11)
    }
    val _tmpAttributeValues: List<String>?
    if (_cursorIndexOfAttributeValues == -1) {
      _tmpAttributeValues = null
    } else {
      val _tmp_12: String?
      if (cursor.isNull(_cursorIndexOfAttributeValues)) {
        _tmp_12 = null
      } else {
        _tmp_12 = cursor.getString(_cursorIndexOfAttributeValues)
      }
      _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_12)
    }
    // Constructor order differs from read order: functionalAttributeRef goes after groupRef. The
    // seven values assigned below are mutable properties set outside the constructor.
    _item = ReservedProduct(_tmpRef!!,_tmpVendorCode,_tmpName!!,_tmpSdCode,_tmpCurrency!!,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef!!,_tmpCategoryRef!!,_tmpGroupRef!!,_tmpFunctionalAttributeRef,_tmpBasicUnitName!!,_tmpBasicUnitRef!!,_tmpPrices!!,_tmpPackings!!,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight!!,_tmpVolume!!,_tmpTradeCategoryId,_tmpType!!,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpMarkers,_tmpAttributeValues)
    // Each of these is assigned only when its column is in the query. An absent column keeps
    // whatever the constructor set. A present NULL column sets null, or for additionalImages and
    // tags whatever the converter returns for null.
    if (_cursorIndexOfParentCategoryRef != -1) {
      _item.parentCategoryRef = if (cursor.isNull(_cursorIndexOfParentCategoryRef)) null else cursor.getString(_cursorIndexOfParentCategoryRef)
    }
    if (_cursorIndexOfAdditionalImages != -1) {
      val _tmp_13: String?
      if (cursor.isNull(_cursorIndexOfAdditionalImages)) {
        _tmp_13 = null
      } else {
        _tmp_13 = cursor.getString(_cursorIndexOfAdditionalImages)
      }
      _item.additionalImages = __typeConverter.valueToRefs(_tmp_13)
    }
    if (_cursorIndexOfNormalRef != -1) {
      _item.normalRef = if (cursor.isNull(_cursorIndexOfNormalRef)) null else cursor.getString(_cursorIndexOfNormalRef)
    }
    if (_cursorIndexOfGrade != -1) {
      _item.grade = if (cursor.isNull(_cursorIndexOfGrade)) null else cursor.getInt(_cursorIndexOfGrade)
    }
    if (_cursorIndexOfParentGroupRef != -1) {
      _item.parentGroupRef = if (cursor.isNull(_cursorIndexOfParentGroupRef)) null else cursor.getString(_cursorIndexOfParentGroupRef)
    }
    if (_cursorIndexOfTags != -1) {
      val _tmp_14: String?
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmp_14 = null
      } else {
        _tmp_14 = cursor.getString(_cursorIndexOfTags)
      }
      _item.tags = __typeConverter.valueToTags(_tmp_14)
    }
    if (_cursorIndexOfCharacteristicRef != -1) {
      _item.characteristicRef = if (cursor.isNull(_cursorIndexOfCharacteristicRef)) null else cursor.getString(_cursorIndexOfCharacteristicRef)
    }
    return _item
  }

  /**
   * Runs the interface's own getPendingOrderProducts inside one transaction, so every read it
   * makes sees one database state. The transaction ends in finally whether that call returns or
   * throws.
   */
  override fun getPendingOrderProducts(pendingOrder: PendingOrder): List<ReservedProduct> {
    __db.beginTransaction()
    try {
      val _result: List<ReservedProduct> = super<PendingOrderDao>.getPendingOrderProducts(pendingOrder)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }
}
