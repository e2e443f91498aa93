/*
 * Stores and reads pending delivery-return records in the `delivery_return` table of a Room
 * database, and also looks up one reserved product by its ref. Writes go through statement objects
 * built once in `init`: an insert-or-replace adapter, an update adapter keyed by id, and a shared
 * delete statement. Each write method runs its statement inside its own transaction. Reads map
 * cursor columns back into `PendingDeliveryReturn`, using `TypeConverter` to turn the stored
 * status integer into a `PendingStatus` and the stored JSON back into a `ReturnOrderBody`, and
 * they set `id` after construction. The two LiveData reads re-run their query whenever
 * `delivery_return` changes, while the `Directly` reads run once on the calling thread.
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
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.PendingDeliveryReturn
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.ReservedProduct
import com.syvivex.b2b.network.ReturnOrderBody

import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * The three write statements are created once per DAO instance and reused for every call, while
 * each read acquires a fresh `RoomSQLiteQuery` and binds it.
 */
@Suppress("unchecked_cast")
public class PendingDeliveryReturnDao_Impl(
  __db: RoomDatabase,
) : PendingDeliveryReturnDao {
  /**
   * The database every statement, transaction and query in this class runs against. The
   * constructor parameter of the same name shadows it until `init` assigns it.
   */
  val __db: RoomDatabase

  /**
   * Writes the eight columns of `delivery_return` and returns the new row id. The conflict policy
   * is set in its SQL.
   */
  val __insertionAdapterOfPendingDeliveryReturn: EntityInsertionAdapter<PendingDeliveryReturn>

  /**
   * Rewrites every column of the row whose `id` matches the entity's `id`.
   */
  val __updateAdapterOfPendingDeliveryReturn:
      EntityDeletionOrUpdateAdapter<PendingDeliveryReturn>

  /**
   * A single compiled DELETE that `removePendingDeliveryReturn` acquires, binds and releases on
   * each call, so calls share one statement.
   */
  val __preparedStmtOfRemovePendingDeliveryReturn: SharedSQLiteStatement

  /**
   * This instance supplies `gson` for serialising the body and the instance converters (body,
   * prices, packings, refs, tags). Status, currency and `longToBigDecimal` are called on
   * `TypeConverter` itself, not through this field.
   */
  val __typeConverter: TypeConverter = TypeConverter()
  init {
    this.__db = __db
    this.__insertionAdapterOfPendingDeliveryReturn = object :
        EntityInsertionAdapter<PendingDeliveryReturn>(__db) {
      // `nullif(?, 0)` binds an `id` of 0 as NULL, so SQLite picks the key for a new row. Any
      // other id is stored as given, and OR REPLACE overwrites a row that conflicts with it. For
      // example, id 0 gets a fresh key, while id 7 replaces row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `delivery_return` (`timestamp`,`status`,`deliveryName`,`retryCount`,`body`,`orderId`,`error`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: PendingDeliveryReturn) {
        // Bind indexes 1 to 8 follow the column order in the INSERT text. Reordering either side
        // without the other would put values into the wrong columns.
        statement.bindLong(1, entity.timestamp)
        // Status is stored as its integer `value`, and readers turn it back with
        // `TypeConverter.valueToPendingOrderStatus`.
        val _tmp: Int = entity.status.value
        statement.bindLong(2, _tmp.toLong())
        // Nullable text columns (`deliveryName`, `orderId`, `error`) are bound as SQL NULL rather
        // than as a string.
        if (entity.deliveryName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.deliveryName)
        }
        statement.bindLong(4, entity.retryCount.toLong())
        // The body is always written as Gson JSON text, never as NULL. Readers depend on this
        // because they apply `!!` to the stored body.
        val _tmp_1: String = __typeConverter.gson.toJson(entity.body)
        statement.bindString(5, _tmp_1)
        if (entity.orderId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.orderId)
        }
        if (entity.error == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.error)
        }
        // The id goes into the `nullif` slot, so 0 here means "assign a new id".
        statement.bindLong(8, entity.id)
      }
    }
    this.__updateAdapterOfPendingDeliveryReturn = object :
        EntityDeletionOrUpdateAdapter<PendingDeliveryReturn>(__db) {
      // OR ABORT makes a constraint violation fail this statement, and the wrapping transaction in
      // `update` then rolls back.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `delivery_return` SET `timestamp` = ?,`status` = ?,`deliveryName` = ?,`retryCount` = ?,`body` = ?,`orderId` = ?,`error` = ?,`id` = ? WHERE `id` = ?"

      // Indexes 1 to 8 bind the SET values exactly as the insert adapter does.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: PendingDeliveryReturn) {
        statement.bindLong(1, entity.timestamp)
        val _tmp: Int = entity.status.value
        statement.bindLong(2, _tmp.toLong())
        if (entity.deliveryName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.deliveryName)
        }
        statement.bindLong(4, entity.retryCount.toLong())
        val _tmp_1: String = __typeConverter.gson.toJson(entity.body)
        statement.bindString(5, _tmp_1)
        if (entity.orderId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.orderId)
        }
        if (entity.error == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.error)
        }
        statement.bindLong(8, entity.id)
        // Index 9 is the WHERE key, and it takes the same id as the SET value. An entity with id
        // 42 therefore rewrites row 42 and keeps its id 42. If no row has that id, nothing
        // changes.
        statement.bindLong(9, entity.id)
      }
    }
    this.__preparedStmtOfRemovePendingDeliveryReturn = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM delivery_return WHERE id=?"
    }
  }

  /**
   * Returns the row id that SQLite reports for the inserted or replaced row. For an entity with id
   * 0, this is the newly assigned key.
   */
  public override fun insert(order: PendingDeliveryReturn): Long {
    // Fails fast if this is called on a thread that holds a coroutine (suspending) transaction,
    // because this blocking call would bypass it.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfPendingDeliveryReturn.insertAndReturnId(order)
      // Only a transaction marked successful commits at `endTransaction`. If `insertAndReturnId`
      // throws, this line is skipped and the insert rolls back.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The count of changed rows that `handle` returns is discarded, so callers cannot tell a missing
   * id from a successful update.
   */
  public override fun update(order: PendingDeliveryReturn) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Binds through the update adapter and executes the UPDATE once for this entity.
      __updateAdapterOfPendingDeliveryReturn.handle(order)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes the row with this id. If no such row exists, the DELETE matches nothing and the call
   * returns normally.
   */
  public override fun removePendingDeliveryReturn(id: Long) {
    __db.assertNotSuspendingTransaction()
    // `acquire` hands out the shared compiled statement, which must go back through `release` once
    // this call is done with it.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemovePendingDeliveryReturn.acquire()
    var _argIndex: Int = 1
    // The id is bound before the transaction starts, so the argument is set when
    // `executeUpdateDelete` runs.
    _stmt.bindLong(_argIndex, id)
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // The statement is released after the transaction ends, in `finally`, so it is returned even
      // when the delete throws.
      __preparedStmtOfRemovePendingDeliveryReturn.release(_stmt)
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  public override fun getPendingDeliveryReturnCartProducts(
    pendingDeliveryReturn: PendingDeliveryReturn,
  ) = run {
    // Unlike the other write paths, this one does not call `assertNotSuspendingTransaction` before
    // starting the transaction.
    __db.beginTransaction()
    try {
      // If the default implementation throws, the success mark is skipped, and `endTransaction`
      // rolls back whatever it wrote.
      val _result = super.getPendingDeliveryReturnCartProducts(pendingDeliveryReturn)
      __db.setTransactionSuccessful()
      _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns records whose status equals any of the three given statuses. Passing the same status
   * three times matches only that one status.
   */
  public override fun getPendingDeliveryReturns(
    statusPending: PendingStatus,
    statusFailed: PendingStatus,
    statusInProgress: PendingStatus,
  ): LiveData<List<PendingDeliveryReturn>> {
    // `ORDER BY timestamp DESC` puts the newest records first in the emitted list.
    val _sql: String = "SELECT * FROM delivery_return WHERE status=? OR status=? OR status=? ORDER BY timestamp DESC"
    // The second argument, 3, is the number of `?` placeholders that the following lines bind.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    val _tmp: Int = statusPending.value
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    val _tmp_1: Int = statusFailed.value
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 3
    val _tmp_2: Int = statusInProgress.value
    _statement.bindLong(_argIndex, _tmp_2.toLong())
    // The LiveData re-runs the callable whenever `delivery_return` is invalidated by a write while
    // the LiveData is active. `false` means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(arrayOf("delivery_return"), false,
        object : Callable<List<PendingDeliveryReturn>> {
      public override fun call(): List<PendingDeliveryReturn> {
        // The same bound statement is queried again on every re-run, so it stays acquired for as
        // long as this callable lives.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Columns are found by name, so `SELECT *` column order does not matter. A missing
          // column throws instead of reading the wrong index.
          val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "timestamp")
          val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfDeliveryName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "deliveryName")
          val _cursorIndexOfRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "retryCount")
          val _cursorIndexOfBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfOrderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          // Pre-sizes the list to the row count. An empty table yields an empty list, not null.
          val _result: MutableList<PendingDeliveryReturn> = ArrayList<PendingDeliveryReturn>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PendingDeliveryReturn
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpStatus: PendingStatus
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfStatus)
            // Turns the stored integer back into a `PendingStatus`, reversing the `value` binding
            // done on write.
            _tmpStatus = TypeConverter.valueToPendingOrderStatus(_tmp_3)
            val _tmpDeliveryName: String?
            if (_cursor.isNull(_cursorIndexOfDeliveryName)) {
              _tmpDeliveryName = null
            } else {
              _tmpDeliveryName = _cursor.getString(_cursorIndexOfDeliveryName)
            }
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            val _tmpBody: ReturnOrderBody?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBody)
            }
            // A NULL `body` column throws here. Rows written by the adapters above always have
            // JSON in that column.
            _tmpBody = __typeConverter.valueToReturnOrderBody(_tmp_4!!)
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
            // The constructor does not take the id, so it is read and assigned separately below.
            _item = PendingDeliveryReturn(_tmpTimestamp,_tmpStatus,_tmpDeliveryName,_tmpRetryCount,_tmpBody,_tmpOrderId,_tmpError)
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            _item.id = _tmpId
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed on every path, including when decoding a row throws.
          _cursor.close()
        }
      }

      // The statement is released only when this callable is garbage-collected, because every
      // LiveData re-run reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the matching record each time `delivery_return` changes. It emits null when no row has
   * this id, including after the row is removed.
   */
  public override fun getPendingDeliveryReturnById(orderId: Long):
      LiveData<PendingDeliveryReturn> {
    val _sql: String = "SELECT * FROM delivery_return WHERE id=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, orderId)
    return __db.getInvalidationTracker().createLiveData<PendingDeliveryReturn>(arrayOf("delivery_return"), false,
        object : Callable<PendingDeliveryReturn?> {
      public override fun call(): PendingDeliveryReturn? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "timestamp")
          val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfDeliveryName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "deliveryName")
          val _cursorIndexOfRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "retryCount")
          val _cursorIndexOfBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfOrderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _result: PendingDeliveryReturn?
          if (_cursor.moveToFirst()) {
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpStatus: PendingStatus
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfStatus)
            _tmpStatus = TypeConverter.valueToPendingOrderStatus(_tmp)
            val _tmpDeliveryName: String?
            if (_cursor.isNull(_cursorIndexOfDeliveryName)) {
              _tmpDeliveryName = null
            } else {
              _tmpDeliveryName = _cursor.getString(_cursorIndexOfDeliveryName)
            }
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            val _tmpBody: ReturnOrderBody?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBody)
            }
            _tmpBody = __typeConverter.valueToReturnOrderBody(_tmp_1!!)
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
            _result = PendingDeliveryReturn(_tmpTimestamp,_tmpStatus,_tmpDeliveryName,_tmpRetryCount,_tmpBody,_tmpOrderId,_tmpError)
            // The id is taken from the row, so the result matches the id that was queried.
            _result.id = _cursor.getLong(_cursorIndexOfId)
          } else {
            _result = null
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
   * Runs the lookup synchronously on the caller's thread. Callers must pass an id that exists.
   */
  public override fun getPendingDeliveryReturnByIdDirectly(orderId: Long): PendingDeliveryReturn {
    val _sql: String = "SELECT * FROM delivery_return WHERE id=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, orderId)
    // This check runs after binding but before the query, so a call from inside a suspending
    // transaction throws before any read happens.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfDeliveryName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "deliveryName")
      val _cursorIndexOfRetryCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "retryCount")
      val _cursorIndexOfBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
      val _cursorIndexOfOrderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")
      val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _result: PendingDeliveryReturn?
      if (_cursor.moveToFirst()) {
        val _tmpTimestamp: Long
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        val _tmpStatus: PendingStatus
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfStatus)
        _tmpStatus = TypeConverter.valueToPendingOrderStatus(_tmp)
        val _tmpDeliveryName: String?
        if (_cursor.isNull(_cursorIndexOfDeliveryName)) {
          _tmpDeliveryName = null
        } else {
          _tmpDeliveryName = _cursor.getString(_cursorIndexOfDeliveryName)
        }
        val _tmpRetryCount: Int
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
        val _tmpBody: ReturnOrderBody?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBody)
        }
        _tmpBody = __typeConverter.valueToReturnOrderBody(_tmp_1!!)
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
        _result = PendingDeliveryReturn(_tmpTimestamp,_tmpStatus,_tmpDeliveryName,_tmpRetryCount,_tmpBody,_tmpOrderId,_tmpError)
        _result.id = _cursor.getLong(_cursorIndexOfId)
      } else {
        _result = null
      }
      // When no row matches, `_result` is null and `!!` throws `NullPointerException` instead of
      // returning.
      return _result!!
    } finally {
      _cursor.close()
      // The statement is released right away because, unlike the LiveData reads, it is never
      // queried again.
      _statement.release()
    }
  }

  /**
   * Reads one `reserved_product` row by `ref` on the calling thread and returns null if none
   * matches. Several columns must be non-null for construction to succeed.
   */
  public override fun getReservedProductByRefDirectly(ref: String): ReservedProduct? {
    val _sql: String = "SELECT * FROM reserved_product WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    __db.assertNotSuspendingTransaction()
    // Queries synchronously. Each column index below is resolved by name before any row is read.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfVendorCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorCode")
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfSdCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sdCode")
      val _cursorIndexOfCurrency: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "currency")
      val _cursorIndexOfCoefficient: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "coefficient")
      val _cursorIndexOfSortOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfBrandRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef")
      val _cursorIndexOfFunctionalAttributeRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "functionalAttributeRef")
      val _cursorIndexOfCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "categoryRef")
      val _cursorIndexOfParentCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "parentCategoryRef")
      val _cursorIndexOfGroupRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRef")
      val _cursorIndexOfBasicUnitName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "basicUnitName")
      val _cursorIndexOfBasicUnitRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "basicUnitRef")
      val _cursorIndexOfPrices: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "prices")
      val _cursorIndexOfPackings: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "packings")
      val _cursorIndexOfGrate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "grate")
      val _cursorIndexOfFragile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fragile")
      val _cursorIndexOfGlass: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "glass")
      val _cursorIndexOfWeight: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "weight")
      val _cursorIndexOfVolume: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "volume")
      val _cursorIndexOfTradeCategoryId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "tradeCategoryId")
      val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfSetComposition: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "setComposition")
      val _cursorIndexOfAnalogs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "analogs")
      val _cursorIndexOfArt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "art")
      val _cursorIndexOfIsIgnoreWholesaleRate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "isIgnoreWholesaleRate")
      val _cursorIndexOfAdditionalImages: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "additionalImages")
      val _cursorIndexOfNormalRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRef")
      val _cursorIndexOfGrade: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "grade")
      val _cursorIndexOfParentGroupRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "parentGroupRef")
      val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
      val _cursorIndexOfMarkers: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "markers")
      val _cursorIndexOfCharacteristicRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "characteristicRef")
      val _cursorIndexOfAttributeValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "attributeValues")
      val _result: ReservedProduct?
      if (_cursor.moveToFirst()) {
        val _tmpRef: String? = if (_cursor.isNull(_cursorIndexOfRef)) null
            else _cursor.getString(_cursorIndexOfRef)
        val _tmpVendorCode: Long = _cursor.getLong(_cursorIndexOfVendorCode)
        val _tmpName: String? = if (_cursor.isNull(_cursorIndexOfName)) null
            else _cursor.getString(_cursorIndexOfName)
        val _tmpSdCode: String? = if (_cursor.isNull(_cursorIndexOfSdCode)) null
            else _cursor.getString(_cursorIndexOfSdCode)
        val _tmp: String? = if (_cursor.isNull(_cursorIndexOfCurrency)) null
            else _cursor.getString(_cursorIndexOfCurrency)
        // `currency` is required: a NULL in that column throws before `valueToCurrency` runs.
        val _tmpCurrency: Currency = TypeConverter.valueToCurrency(_tmp!!)
        val _tmpCoefficient: Double = _cursor.getDouble(_cursorIndexOfCoefficient)
        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
        val _tmpBrandRef: String? = if (_cursor.isNull(_cursorIndexOfBrandRef)) null
            else _cursor.getString(_cursorIndexOfBrandRef)
        val _tmpFunctionalAttributeRef: String? =
            if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) null
            else _cursor.getString(_cursorIndexOfFunctionalAttributeRef)
        val _tmpCategoryRef: String? = if (_cursor.isNull(_cursorIndexOfCategoryRef)) null
            else _cursor.getString(_cursorIndexOfCategoryRef)
        val _tmpGroupRef: String? = if (_cursor.isNull(_cursorIndexOfGroupRef)) null
            else _cursor.getString(_cursorIndexOfGroupRef)
        val _tmpBasicUnitName: String? = if (_cursor.isNull(_cursorIndexOfBasicUnitName)) null
            else _cursor.getString(_cursorIndexOfBasicUnitName)
        val _tmpBasicUnitRef: String? = if (_cursor.isNull(_cursorIndexOfBasicUnitRef)) null
            else _cursor.getString(_cursorIndexOfBasicUnitRef)
        val _tmp_1: String? = if (_cursor.isNull(_cursorIndexOfPrices)) null
            else _cursor.getString(_cursorIndexOfPrices)
        // The stored prices text is converted first, and a null result from the converter throws
        // because of `!!`.
        val _tmpPrices: List<Price> = __typeConverter.valueToPriceList(_tmp_1)!!
        val _tmp_2: String? = if (_cursor.isNull(_cursorIndexOfPackings)) null
            else _cursor.getString(_cursorIndexOfPackings)
        // `packings` is required: a NULL column throws before conversion.
        val _tmpPackings: List<Packing> = __typeConverter.valueToPackings(_tmp_2!!)
        // Flags are stored as integers, and any nonzero value reads as true. For example, 0 gives
        // false, while 1 or 2 gives true.
        val _tmpGrate: Boolean = _cursor.getInt(_cursorIndexOfGrate) != 0
        val _tmpFragile: Boolean = _cursor.getInt(_cursorIndexOfFragile) != 0
        val _tmpGlass: Boolean = _cursor.getInt(_cursorIndexOfGlass) != 0
        val _tmp_3: Long = _cursor.getLong(_cursorIndexOfWeight)
        // Weight and volume are stored as Long and turned into `BigDecimal` by
        // `TypeConverter.longToBigDecimal`.
        val _tmpWeight: BigDecimal = TypeConverter.longToBigDecimal(_tmp_3)
        val _tmp_4: Long = _cursor.getLong(_cursorIndexOfVolume)
        val _tmpVolume: BigDecimal = TypeConverter.longToBigDecimal(_tmp_4)
        // A NULL `tradeCategoryId` stays null instead of reading as 0, which `getInt` would
        // return.
        val _tmpTradeCategoryId: Int? = if (_cursor.isNull(_cursorIndexOfTradeCategoryId)) null
            else _cursor.getInt(_cursorIndexOfTradeCategoryId)
        val _tmpType: String? = if (_cursor.isNull(_cursorIndexOfType)) null
            else _cursor.getString(_cursorIndexOfType)
        val _tmp_5: String? = if (_cursor.isNull(_cursorIndexOfSetComposition)) null
            else _cursor.getString(_cursorIndexOfSetComposition)
        // The composition and analogs columns are optional. Their converters receive null when the
        // column is NULL.
        val _tmpSetComposition: List<CompositionProduct>? =
            __typeConverter.valueToCompositionProducts(_tmp_5)
        val _tmp_6: String? = if (_cursor.isNull(_cursorIndexOfAnalogs)) null
            else _cursor.getString(_cursorIndexOfAnalogs)
        val _tmpAnalogs: List<Analog>? = __typeConverter.valueToAnalogs(_tmp_6)
        val _tmpArt: String? = if (_cursor.isNull(_cursorIndexOfArt)) null
            else _cursor.getString(_cursorIndexOfArt)
        val _tmpIsIgnoreWholesaleRate: Boolean =
            _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate) != 0
        val _tmp_7: String? = if (_cursor.isNull(_cursorIndexOfMarkers)) null
            else _cursor.getString(_cursorIndexOfMarkers)
        // `markers` and `attributeValues` share the same `valueToRefs` conversion.
        val _tmpMarkers: List<String>? = __typeConverter.valueToRefs(_tmp_7)
        val _tmp_8: String? = if (_cursor.isNull(_cursorIndexOfAttributeValues)) null
            else _cursor.getString(_cursorIndexOfAttributeValues)
        val _tmpAttributeValues: List<String>? = __typeConverter.valueToRefs(_tmp_8)
        // `ref`, `name`, `brandRef`, `categoryRef`, `groupRef`, `basicUnitName`, `basicUnitRef`
        // and `type` are required, and a NULL in any of them throws here.
        _result = ReservedProduct(_tmpRef!!,_tmpVendorCode,_tmpName!!,_tmpSdCode,_tmpCurrency,
            _tmpCoefficient,_tmpSortOrder,_tmpBrandRef!!,_tmpCategoryRef!!,_tmpGroupRef!!,
            _tmpFunctionalAttributeRef,_tmpBasicUnitName!!,_tmpBasicUnitRef!!,_tmpPrices,_tmpPackings,
            _tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType!!,
            _tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpMarkers,
            _tmpAttributeValues)
        // These columns are not constructor parameters, so they are assigned to the built object
        // afterwards. Each one stays null when its column is NULL.
        _result.parentCategoryRef = if (_cursor.isNull(_cursorIndexOfParentCategoryRef)) null
            else _cursor.getString(_cursorIndexOfParentCategoryRef)
        val _tmp_9: String? = if (_cursor.isNull(_cursorIndexOfAdditionalImages)) null
            else _cursor.getString(_cursorIndexOfAdditionalImages)
        // `additionalImages` uses the same refs converter as markers.
        _result.additionalImages = __typeConverter.valueToRefs(_tmp_9)
        _result.normalRef = if (_cursor.isNull(_cursorIndexOfNormalRef)) null
            else _cursor.getString(_cursorIndexOfNormalRef)
        // `grade` is nullable, so a NULL column is kept as null rather than read as 0.
        _result.grade = if (_cursor.isNull(_cursorIndexOfGrade)) null
            else _cursor.getInt(_cursorIndexOfGrade)
        _result.parentGroupRef = if (_cursor.isNull(_cursorIndexOfParentGroupRef)) null
            else _cursor.getString(_cursorIndexOfParentGroupRef)
        val _tmp_10: String? = if (_cursor.isNull(_cursorIndexOfTags)) null
            else _cursor.getString(_cursorIndexOfTags)
        // `tags` has its own converter, `valueToTags`, separate from the refs conversion.
        _result.tags = __typeConverter.valueToTags(_tmp_10)
        _result.characteristicRef = if (_cursor.isNull(_cursorIndexOfCharacteristicRef)) null
            else _cursor.getString(_cursorIndexOfCharacteristicRef)
      } else {
        // No row with this ref makes the method return null.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Both the cursor and the statement are freed in `finally`, so they are released even when a
      // required column is NULL and the method throws.
      _statement.release()
    }
  }
}
