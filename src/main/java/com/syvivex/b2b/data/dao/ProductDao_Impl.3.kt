package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.AttributeModel
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Certificate
import com.syvivex.b2b.data.model.Level
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Room-backed implementation of ProductDao. Each query maps cursor columns by name onto the model
 * constructors. Each clear runs a single shared DELETE inside its own transaction.
 */
class ProductDao_Impl : ProductDao {
  /**
   * All queries, deletes and transactions go through this database.
   */
  val __db: RoomDatabase

  /**
   * One converter instance is shared by every query in this DAO.
   */
  val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Each shared statement holds one precompiled DELETE that is reused across calls.
   */
  val __preparedStmtOfClearTags: SharedSQLiteStatement

  val __preparedStmtOfClearFavoritesTags: SharedSQLiteStatement

  val __preparedStmtOfClearMarkers: SharedSQLiteStatement

  val __preparedStmtOfClearAttributes: SharedSQLiteStatement

  val __preparedStmtOfClearProductAttribute: SharedSQLiteStatement

  val __preparedStmtOfClearFavorites: SharedSQLiteStatement

  override fun cleanInsertFavorites(items: ArrayList<Any>) {
    // Clearing and inserting share one outer transaction, so readers never see an empty favorites
    // table in between. If the insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the clear as well, leaving the old rows in place.
    __db.beginTransaction()
    try {
      clearFavorites()
      insertFavorites(items)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Markers are replaced atomically. A failure while inserting rolls back the clear, as in
   * cleanInsertFavorites.
   */
  override fun cleanInsertMarkers(markers: ArrayList<Any>) {
    __db.beginTransaction()
    try {
      clearMarkers()
      insertMarkers(markers)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Tags are replaced atomically. A failure while inserting rolls back the clear.
   */
  override fun cleanInsertTags(tags: ArrayList<Any>) {
    __db.beginTransaction()
    try {
      clearTags()
      insertTags(tags)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun clearAttributes() {
    // This throws if the caller is inside a suspending transaction, because this blocking call
    // would run on a different connection than that transaction.
    __db.assertNotSuspendingTransaction()
    // The compiled DELETE is borrowed from the shared statement and must be returned in the
    // finally block, even when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAttributes.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearAttributes.release(_stmt)
    }
  }

  fun clearFavorites() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearFavorites.acquire()
    // This transaction nests inside the outer one when called from cleanInsertFavorites. It is
    // committed only when the outermost transaction ends successfully.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      // endTransaction runs before release, so the shared statement is freed only after its delete
      // has been committed or rolled back. Releasing it lets the next call reuse the same compiled
      // statement.
      __db.endTransaction()
      __preparedStmtOfClearFavorites.release(_stmt)
    }
  }

  override fun clearFavoritesTags() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearFavoritesTags.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearFavoritesTags.release(_stmt)
    }
  }

  fun clearMarkers() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearMarkers.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearMarkers.release(_stmt)
    }
  }

  override fun clearProductAttribute() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearProductAttribute.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearProductAttribute.release(_stmt)
    }
  }

  fun clearTags() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearTags.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearTags.release(_stmt)
    }
  }

  override fun getAttributes(): ArrayList<AttributeModel> {
    val _sql: String = "SELECT * FROM attributes"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // getColumnIndexOrThrow below throws IllegalArgumentException if the table lacks one of these
    // columns. A schema change therefore fails loudly instead of reading the wrong column.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfIsFilter: Int = getColumnIndexOrThrow(_cursor, "isFilter")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      val _result: ArrayList<AttributeModel> = ArrayList<AttributeModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AttributeModel
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpIsFilter: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsFilter)
        // Booleans are stored as integers, and any non-zero value reads as true. For example, 1
        // gives true and 0 gives false.
        _tmpIsFilter = _tmp != 0
        val _tmpSort: Int
        // There is no null check on sort, so a NULL in that column is not reported as missing.
        _tmpSort = _cursor.getInt(_cursorIndexOfSort)
        _item = AttributeModel(_tmpRef,_tmpName,_tmpIsFilter,_tmpSort)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the statement returned even when reading or conversion throws.
      _cursor.close()
      _statement.release()
    }
  }

  override fun getBrandByRef(brandRef: String?): LiveData<Brand?> {
    val _sql: String = "SELECT * FROM brand WHERE ref=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // A NULL ref is bound as SQL NULL, and "ref = NULL" never matches any row in SQL. A null
    // brandRef therefore always yields a null Brand, not a brand whose ref column is NULL.
    if (brandRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, brandRef)
    }
    // Passing false means the query is not wrapped in a transaction. The LiveData re-queries
    // whenever the brand table is invalidated and emits the new result each time.
    return __db.invalidationTracker.createLiveData(arrayOf("brand"), false,
        object : Callable<Brand?> {
      override fun call(): Brand? {
        // The query runs on the LiveData's background executor, so there is no
        // assertNotSuspendingTransaction here.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
          val _cursorIndexOfWholesaleRates: Int = getColumnIndexOrThrow(_cursor, "wholesaleRates")
          val _cursorIndexOfWholesaleRatesExceptions: Int = getColumnIndexOrThrow(_cursor,
              "wholesaleRatesExceptions")
          val _cursorIndexOfRetailRates: Int = getColumnIndexOrThrow(_cursor, "retailRates")
          val _cursorIndexOfBnMarkupPercent: Int = getColumnIndexOrThrow(_cursor, "bnMarkupPercent")
          val _cursorIndexOfPolicyDiscountEnabled: Int = getColumnIndexOrThrow(_cursor,
              "policyDiscountEnabled")
          val _cursorIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
          val _cursorIndexOfDefectiveAvailable: Int = getColumnIndexOrThrow(_cursor,
              "defectiveAvailable")
          val _cursorIndexOfCertificates: Int = getColumnIndexOrThrow(_cursor, "certificates")
          val _result: Brand?
          if (_cursor.moveToFirst()) {
            val _tmpRef: String?
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpGroupId: Long
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId)
            val _tmpWholesaleRates: String?
            if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
              _tmpWholesaleRates = null
            } else {
              _tmpWholesaleRates = _cursor.getString(_cursorIndexOfWholesaleRates)
            }
            val _tmpWholesaleRates_1: Map<Currency, BigDecimal>
            // The converter receives null whenever the column is NULL, yet must return a non-null
            // map.
            _tmpWholesaleRates_1 = __typeConverter.valueToWholesaleRates(_tmpWholesaleRates)
            val _tmpWholesaleRatesExceptions: String?
            if (_cursor.isNull(_cursorIndexOfWholesaleRatesExceptions)) {
              _tmpWholesaleRatesExceptions = null
            } else {
              _tmpWholesaleRatesExceptions = _cursor.getString(_cursorIndexOfWholesaleRatesExceptions)
            }
            val _tmpWholesaleRatesExceptions_1: List<String>
            _tmpWholesaleRatesExceptions_1 = __typeConverter.valueToRefs(_tmpWholesaleRatesExceptions)
            val _tmpRetailRates: String?
            if (_cursor.isNull(_cursorIndexOfRetailRates)) {
              _tmpRetailRates = null
            } else {
              _tmpRetailRates = _cursor.getString(_cursorIndexOfRetailRates)
            }
            val _tmpRetailRates_1: Map<Currency, BigDecimal>
            // Retail rates are parsed with the same converter as wholesale rates, so both columns
            // must be stored in the same string format.
            _tmpRetailRates_1 = __typeConverter.valueToWholesaleRates(_tmpRetailRates)
            val _tmpBnMarkupPercent: Long
            _tmpBnMarkupPercent = _cursor.getLong(_cursorIndexOfBnMarkupPercent)
            val _tmpBnMarkupPercent_1: BigDecimal
            // The markup column holds a whole number, and the static converter on TypeConverter
            // turns it into the BigDecimal the Brand expects.
            _tmpBnMarkupPercent_1 = TypeConverter.longToBigDecimal(_tmpBnMarkupPercent)
            val _tmpPolicyDiscountEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled)
            _tmpPolicyDiscountEnabled = _tmp != 0
            val _tmpAvailable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable)
            _tmpAvailable = _tmp_1 != 0
            val _tmpDefectiveAvailable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfDefectiveAvailable)
            _tmpDefectiveAvailable = _tmp_2 != 0
            val _tmpCertificates: String?
            if (_cursor.isNull(_cursorIndexOfCertificates)) {
              _tmpCertificates = null
            } else {
              _tmpCertificates = _cursor.getString(_cursorIndexOfCertificates)
            }
            val _tmpCertificates_1: List<Certificate>
            _tmpCertificates_1 = __typeConverter.valueToCertificates(_tmpCertificates)
            _result = Brand(_tmpRef,_tmpName,_tmpSortOrder,_tmpGroupId,_tmpWholesaleRates_1,_tmpWholesaleRatesExceptions_1,_tmpRetailRates_1,_tmpBnMarkupPercent_1,_tmpPolicyDiscountEnabled,_tmpAvailable,_tmpDefectiveAvailable,_tmpCertificates_1)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed here. The statement must outlive this call, because it is
          // reused on the next invalidation.
          _cursor.close()
        }
      }

      // The statement is released here rather than after each query because the LiveData re-runs
      // call() with the same bound statement every time the brand table changes; releasing it
      // earlier would hand a statement still in use back to the pool.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * This is the blocking counterpart of getBrandByRef. It is read once and must not be called on
   * the main thread, since Room rejects main-thread queries unless they are explicitly allowed.
   */
  override fun getBrandByRefDirectly(brandRef: String?): Brand? {
    val _sql: String = "SELECT * FROM brand WHERE ref=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (brandRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, brandRef)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
      val _cursorIndexOfWholesaleRates: Int = getColumnIndexOrThrow(_cursor, "wholesaleRates")
      val _cursorIndexOfWholesaleRatesExceptions: Int = getColumnIndexOrThrow(_cursor,
          "wholesaleRatesExceptions")
      val _cursorIndexOfRetailRates: Int = getColumnIndexOrThrow(_cursor, "retailRates")
      val _cursorIndexOfBnMarkupPercent: Int = getColumnIndexOrThrow(_cursor, "bnMarkupPercent")
      val _cursorIndexOfPolicyDiscountEnabled: Int = getColumnIndexOrThrow(_cursor,
          "policyDiscountEnabled")
      val _cursorIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
      val _cursorIndexOfDefectiveAvailable: Int = getColumnIndexOrThrow(_cursor, "defectiveAvailable")
      val _cursorIndexOfCertificates: Int = getColumnIndexOrThrow(_cursor, "certificates")
      val _result: Brand?
      if (_cursor.moveToFirst()) {
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpSortOrder: Int
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
        val _tmpGroupId: Long
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId)
        val _tmpWholesaleRates: String?
        if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
          _tmpWholesaleRates = null
        } else {
          _tmpWholesaleRates = _cursor.getString(_cursorIndexOfWholesaleRates)
        }
        val _tmpWholesaleRates_1: Map<Currency, BigDecimal>
        _tmpWholesaleRates_1 = __typeConverter.valueToWholesaleRates(_tmpWholesaleRates)
        val _tmpWholesaleRatesExceptions: String?
        if (_cursor.isNull(_cursorIndexOfWholesaleRatesExceptions)) {
          _tmpWholesaleRatesExceptions = null
        } else {
          _tmpWholesaleRatesExceptions = _cursor.getString(_cursorIndexOfWholesaleRatesExceptions)
        }
        val _tmpWholesaleRatesExceptions_1: List<String>
        _tmpWholesaleRatesExceptions_1 = __typeConverter.valueToRefs(_tmpWholesaleRatesExceptions)
        val _tmpRetailRates: String?
        if (_cursor.isNull(_cursorIndexOfRetailRates)) {
          _tmpRetailRates = null
        } else {
          _tmpRetailRates = _cursor.getString(_cursorIndexOfRetailRates)
        }
        val _tmpRetailRates_1: Map<Currency, BigDecimal>
        _tmpRetailRates_1 = __typeConverter.valueToWholesaleRates(_tmpRetailRates)
        val _tmpBnMarkupPercent: Long
        _tmpBnMarkupPercent = _cursor.getLong(_cursorIndexOfBnMarkupPercent)
        val _tmpBnMarkupPercent_1: BigDecimal
        _tmpBnMarkupPercent_1 = TypeConverter.longToBigDecimal(_tmpBnMarkupPercent)
        val _tmpPolicyDiscountEnabled: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled)
        _tmpPolicyDiscountEnabled = _tmp != 0
        val _tmpAvailable: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable)
        _tmpAvailable = _tmp_1 != 0
        val _tmpDefectiveAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfDefectiveAvailable)
        _tmpDefectiveAvailable = _tmp_2 != 0
        val _tmpCertificates: String?
        if (_cursor.isNull(_cursorIndexOfCertificates)) {
          _tmpCertificates = null
        } else {
          _tmpCertificates = _cursor.getString(_cursorIndexOfCertificates)
        }
        val _tmpCertificates_1: List<Certificate>
        _tmpCertificates_1 = __typeConverter.valueToCertificates(_tmpCertificates)
        _result = Brand(_tmpRef,_tmpName,_tmpSortOrder,_tmpGroupId,_tmpWholesaleRates_1,_tmpWholesaleRatesExceptions_1,_tmpRetailRates_1,_tmpBnMarkupPercent_1,_tmpPolicyDiscountEnabled,_tmpAvailable,_tmpDefectiveAvailable,_tmpCertificates_1)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Unlike the LiveData version, the statement is released at once, because nothing re-runs
      // this query.
      _statement.release()
    }
  }

  /**
   * Emits the full category list again on every change to the category table.
   */
  override fun getCategories(): LiveData<List<Category>> {
    val _sql: String = "SELECT * FROM category"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("category"), false, object :
        Callable<List<Category>> {
      override fun call(): List<Category> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_cursor, "level")
          val _cursorIndexOfParentRef: Int = getColumnIndexOrThrow(_cursor, "parentRef")
          val _cursorIndexOfChildRefs: Int = getColumnIndexOrThrow(_cursor, "childRefs")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
          val _cursorIndexOfDefectiveAvailable: Int = getColumnIndexOrThrow(_cursor,
              "defectiveAvailable")
          val _cursorIndexOfSaleAvailable: Int = getColumnIndexOrThrow(_cursor, "saleAvailable")
          val _cursorIndexOfAvailableTagNamesToValues: Int = getColumnIndexOrThrow(_cursor,
              "availableTagNamesToValues")
          val _cursorIndexOfAvailablePriceTagNamesToValues: Int = getColumnIndexOrThrow(_cursor,
              "availablePriceTagNamesToValues")
          val _result: ArrayList<Category> = ArrayList<Category>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Category
            val _tmpRef: String?
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpLevel: String?
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel)
            }
            val _tmpLevel_1: Level
            // The level column is converted by a static converter and may receive null when the
            // column is NULL.
            _tmpLevel_1 = TypeConverter.valueToLevel(_tmpLevel)
            val _tmpParentRef: String?
            if (_cursor.isNull(_cursorIndexOfParentRef)) {
              _tmpParentRef = null
            } else {
              _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
            }
            val _tmpChildRefs: String?
            if (_cursor.isNull(_cursorIndexOfChildRefs)) {
              _tmpChildRefs = null
            } else {
              _tmpChildRefs = _cursor.getString(_cursorIndexOfChildRefs)
            }
            val _tmpChildRefs_1: List<String>
            // A NULL childRefs column is passed to the converter as null, and the converter must
            // still return a non-null list.
            _tmpChildRefs_1 = __typeConverter.valueToRefs(_tmpChildRefs)
            val _tmpSortOrder: Double
            // sortOrder is read as a Double for categories but as an Int for brands.
            _tmpSortOrder = _cursor.getDouble(_cursorIndexOfSortOrder)
            val _tmpAvailable: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfAvailable)
            _tmpAvailable = _tmp != 0
            val _tmpDefectiveAvailable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefectiveAvailable)
            _tmpDefectiveAvailable = _tmp_1 != 0
            val _tmpSaleAvailable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSaleAvailable)
            _tmpSaleAvailable = _tmp_2 != 0
            val _tmpAvailableTagNamesToValues: String?
            if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
              _tmpAvailableTagNamesToValues = null
            } else {
              _tmpAvailableTagNamesToValues = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
            }
            val _tmpAvailableTagNamesToValues_1: List<String>
            _tmpAvailableTagNamesToValues_1 = __typeConverter.valueToRefs(_tmpAvailableTagNamesToValues)
            val _tmpAvailablePriceTagNamesToValues: String?
            if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
              _tmpAvailablePriceTagNamesToValues = null
            } else {
              _tmpAvailablePriceTagNamesToValues = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
            }
            val _tmpAvailablePriceTagNamesToValues_1: List<String>
            _tmpAvailablePriceTagNamesToValues_1 = __typeConverter.valueToRefs(_tmpAvailablePriceTagNamesToValues)
            _item = Category(_tmpRef,_tmpName,_tmpLevel_1,_tmpParentRef,_tmpChildRefs_1,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues_1,_tmpAvailablePriceTagNamesToValues_1)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement stays bound for the LiveData's lifetime and is freed only when the observer
      // object is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking one-shot read of every category, with the same column mapping as getCategories.
   */
  override fun getCategoriesDirectly(): ArrayList<Category> {
    val _sql: String = "SELECT * FROM category "
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_cursor, "level")
      val _cursorIndexOfParentRef: Int = getColumnIndexOrThrow(_cursor, "parentRef")
      val _cursorIndexOfChildRefs: Int = getColumnIndexOrThrow(_cursor, "childRefs")
      val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
      val _cursorIndexOfDefectiveAvailable: Int = getColumnIndexOrThrow(_cursor, "defectiveAvailable")
      val _cursorIndexOfSaleAvailable: Int = getColumnIndexOrThrow(_cursor, "saleAvailable")
      val _cursorIndexOfAvailableTagNamesToValues: Int = getColumnIndexOrThrow(_cursor,
          "availableTagNamesToValues")
      val _cursorIndexOfAvailablePriceTagNamesToValues: Int = getColumnIndexOrThrow(_cursor,
          "availablePriceTagNamesToValues")
      val _result: ArrayList<Category> = ArrayList<Category>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Category
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpLevel: String?
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel)
        }
        val _tmpLevel_1: Level
        _tmpLevel_1 = TypeConverter.valueToLevel(_tmpLevel)
        val _tmpParentRef: String?
        if (_cursor.isNull(_cursorIndexOfParentRef)) {
          _tmpParentRef = null
        } else {
          _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
        }
        val _tmpChildRefs: String?
        if (_cursor.isNull(_cursorIndexOfChildRefs)) {
          _tmpChildRefs = null
        } else {
          _tmpChildRefs = _cursor.getString(_cursorIndexOfChildRefs)
        }
        val _tmpChildRefs_1: List<String>
        _tmpChildRefs_1 = __typeConverter.valueToRefs(_tmpChildRefs)
        val _tmpSortOrder: Double
        _tmpSortOrder = _cursor.getDouble(_cursorIndexOfSortOrder)
        val _tmpAvailable: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfAvailable)
        _tmpAvailable = _tmp != 0
        val _tmpDefectiveAvailable: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefectiveAvailable)
        _tmpDefectiveAvailable = _tmp_1 != 0
        val _tmpSaleAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSaleAvailable)
        _tmpSaleAvailable = _tmp_2 != 0
        val _tmpAvailableTagNamesToValues: String?
        if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
          _tmpAvailableTagNamesToValues = null
        } else {
          _tmpAvailableTagNamesToValues = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
        }
        val _tmpAvailableTagNamesToValues_1: List<String>
        _tmpAvailableTagNamesToValues_1 = __typeConverter.valueToRefs(_tmpAvailableTagNamesToValues)
        val _tmpAvailablePriceTagNamesToValues: String?
        if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
          _tmpAvailablePriceTagNamesToValues = null
        } else {
          _tmpAvailablePriceTagNamesToValues = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
        }
        val _tmpAvailablePriceTagNamesToValues_1: List<String>
        _tmpAvailablePriceTagNamesToValues_1 = __typeConverter.valueToRefs(_tmpAvailablePriceTagNamesToValues)
        _item = Category(_tmpRef,_tmpName,_tmpLevel_1,_tmpParentRef,_tmpChildRefs_1,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues_1,_tmpAvailablePriceTagNamesToValues_1)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
