package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.FavoriteModel
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.Tag
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * This is a Room DAO implementation. Each query resolves columns by name, converts stored strings
 * through TypeConverter, and closes every cursor it opens. Blocking methods also release their
 * statement when they finish.
 */
class ProductDao_Impl(val __db: RoomDatabase) : ProductDao {
  /**
   * One converter instance serves every query in this DAO. List columns go through this instance,
   * while level, currency and the BigDecimal fields use TypeConverter's static functions.
   */
  val __typeConverter: TypeConverter = TypeConverter()

  override fun getCategory(ref: String): LiveData<Category?> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE ref=?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, ref)
    // Only the category table is watched, so observers get a fresh value when any category row
    // changes, not only the one for ref. The false flag means the query does not run inside a
    // transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("category"), false, object : Callable<Category?> {
      override fun call(): Category? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Looking the columns up by name keeps the reads correct if the table's column order
          // changes. A renamed or dropped column throws here instead of reading the wrong field.
          val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "level")
          val _cursorIndexOfParentRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRef")
          val _cursorIndexOfChildRefs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "childRefs")
          val _cursorIndexOfSortOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "available")
          val _cursorIndexOfDefectiveAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable")
          val _cursorIndexOfSaleAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "saleAvailable")
          val _cursorIndexOfAvailableTagNamesToValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTagNamesToValues")
          val _cursorIndexOfAvailablePriceTagNamesToValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "availablePriceTagNamesToValues")
          // Only the first row is read. If several categories share one ref, which one is returned
          // depends on SQLite's row order.
          val _result: Category?
          if(_cursor.moveToFirst()) {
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
            val _tmpLevel: Level
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevel)
            }
            // A NULL level column reaches the converter as null, so TypeConverter decides what
            // Level it becomes. This line never returns null itself.
            _tmpLevel = TypeConverter.valueToLevel(_tmp)
            val _tmpParentRef: String?
            if (_cursor.isNull(_cursorIndexOfParentRef)) {
              _tmpParentRef = null
            } else {
              _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
            }
            val _tmpChildRefs: List<String>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfChildRefs)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChildRefs)
            }
            // A NULL childRefs column is also handed to the converter as null, and the field is a
            // non-null List, so the converter must produce a list.
            _tmpChildRefs = __typeConverter.valueToRefs(_tmp_1)
            val _tmpSortOrder: Double
            // sortOrder is read with no NULL check, unlike the string columns, so what a NULL
            // gives is up to the Cursor.
            _tmpSortOrder = _cursor.getDouble(_cursorIndexOfSortOrder)
            val _tmpAvailable: Boolean
            // Booleans are stored as integers, and any nonzero value reads as true.
            _tmpAvailable = _cursor.getInt(_cursorIndexOfAvailable) != 0
            val _tmpDefectiveAvailable: Boolean
            _tmpDefectiveAvailable = _cursor.getInt(_cursorIndexOfDefectiveAvailable) != 0
            val _tmpSaleAvailable: Boolean
            _tmpSaleAvailable = _cursor.getInt(_cursorIndexOfSaleAvailable) != 0
            val _tmpAvailableTagNamesToValues: List<String>
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
            }
            _tmpAvailableTagNamesToValues = __typeConverter.valueToRefs(_tmp_2)
            val _tmpAvailablePriceTagNamesToValues: List<String>
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
            }
            _tmpAvailablePriceTagNamesToValues = __typeConverter.valueToRefs(_tmp_3)
            // The arguments are positional and must follow Category's constructor parameter order.
            // Several neighbours share a type, so a swap would still compile.
            _result = Category(_tmpRef,_tmpName,_tmpLevel,_tmpParentRef,_tmpChildRefs,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues,_tmpAvailablePriceTagNamesToValues)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // This statement is not released in the query's finally block, because the LiveData runs
      // call() again each time the category table is invalidated and needs the same bound
      // statement. It is returned to the pool only when this Callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun getCategoryDirectly(ref: String?): Category? {
    val _sql: String = "SELECT * FROM category WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null ref is bound as SQL NULL, and "ref = NULL" is never true in SQLite. A null ref
    // therefore always returns null, not a category with a null ref.
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    // Room throws here if this blocking query is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "level")
      val _cursorIndexOfParentRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRef")
      val _cursorIndexOfChildRefs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "childRefs")
      val _cursorIndexOfSortOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "available")
      val _cursorIndexOfDefectiveAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "defectiveAvailable")
      val _cursorIndexOfSaleAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "saleAvailable")
      val _cursorIndexOfAvailableTagNamesToValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTagNamesToValues")
      val _cursorIndexOfAvailablePriceTagNamesToValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "availablePriceTagNamesToValues")
      val _result: Category?
      if(_cursor.moveToFirst()) {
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
        val _tmpLevel: Level
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLevel)
        }
        _tmpLevel = TypeConverter.valueToLevel(_tmp)
        val _tmpParentRef: String?
        if (_cursor.isNull(_cursorIndexOfParentRef)) {
          _tmpParentRef = null
        } else {
          _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
        }
        val _tmpChildRefs: List<String>
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfChildRefs)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildRefs)
        }
        _tmpChildRefs = __typeConverter.valueToRefs(_tmp_1)
        val _tmpSortOrder: Double
        _tmpSortOrder = _cursor.getDouble(_cursorIndexOfSortOrder)
        val _tmpAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfAvailable)
        _tmpAvailable = _tmp_2 != 0
        val _tmpDefectiveAvailable: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfDefectiveAvailable)
        _tmpDefectiveAvailable = _tmp_3 != 0
        val _tmpSaleAvailable: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSaleAvailable)
        _tmpSaleAvailable = _tmp_4 != 0
        val _tmpAvailableTagNamesToValues: List<String>
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
        }
        _tmpAvailableTagNamesToValues = __typeConverter.valueToRefs(_tmp_5)
        val _tmpAvailablePriceTagNamesToValues: List<String>
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
        }
        _tmpAvailablePriceTagNamesToValues = __typeConverter.valueToRefs(_tmp_6)
        _result = Category(_tmpRef,_tmpName,_tmpLevel,_tmpParentRef,_tmpChildRefs,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues,_tmpAvailablePriceTagNamesToValues)
      } else {
        _result = null
      }
      // The finally block below runs after the result has been built, so the returned Category
      // does not depend on the open cursor.
      return _result
    } finally {
      // The cursor is closed before the statement goes back to the pool, and nothing may touch
      // either one afterwards.
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getDefectiveProductRefs(productRef: String?): ArrayList<String?> {
    val _sql: String = "SELECT ref FROM product WHERE normalRef=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null productRef binds SQL NULL, which equality never matches, so the result is an empty
    // list and not the rows whose normalRef is null.
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Sizing the list from _cursor.count makes the cursor count the whole result before
      // iterating.
      val _result: ArrayList<String?> = ArrayList(_cursor.count)
      while(_cursor.moveToNext()) {
        val _item: String?
        if (_cursor.isNull(0)) {
          _item = null
        } else {
          _item = _cursor.getString(0)
        }
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getDefectiveProducts(offset: Int, limit: Int): ArrayList<Product> {
    // The placeholders bind in the order they appear, LIMIT first and then OFFSET, which is the
    // reverse of the method's parameters. For example, offset=40 and limit=20 bind 20 then 40 and
    // return rows 41 to 60 of the match.
    val _sql: String = "SELECT * FROM product WHERE type='defective' LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Slot 1 is LIMIT. If this and the next binding are swapped, offset and page size trade places
    // silently.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfVendorCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorCode")
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfSdCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sdCode")
      val _cursorIndexOfCurrency: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "currency")
      val _cursorIndexOfCoefficient: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coefficient")
      val _cursorIndexOfSortOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfBrandRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef")
      val _cursorIndexOfFunctionalAttributeRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "functionalAttributeRef")
      val _cursorIndexOfCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef")
      val _cursorIndexOfParentCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryRef")
      val _cursorIndexOfGroupRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRef")
      val _cursorIndexOfBasicUnitName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitName")
      val _cursorIndexOfBasicUnitRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitRef")
      val _cursorIndexOfPrices: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "prices")
      val _cursorIndexOfPackings: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "packings")
      val _cursorIndexOfGrate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "grate")
      val _cursorIndexOfFragile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fragile")
      val _cursorIndexOfGlass: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "glass")
      val _cursorIndexOfWeight: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "weight")
      val _cursorIndexOfVolume: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "volume")
      val _cursorIndexOfTradeCategoryId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeCategoryId")
      val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfSetComposition: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "setComposition")
      val _cursorIndexOfAnalogs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "analogs")
      val _cursorIndexOfArt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "art")
      val _cursorIndexOfIsIgnoreWholesaleRate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isIgnoreWholesaleRate")
      val _cursorIndexOfAdditionalImages: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalImages")
      val _cursorIndexOfNormalRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRef")
      val _cursorIndexOfGrade: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "grade")
      val _cursorIndexOfParentGroupRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupRef")
      val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
      val _cursorIndexOfMarkers: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "markers")
      val _cursorIndexOfCharacteristicRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "characteristicRef")
      val _cursorIndexOfAttributeValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeValues")
      // The list is presized to the page size; with LIMIT it never exceeds limit rows.
      val _result: ArrayList<Product> = ArrayList(_cursor.count)
      // Every row becomes a Product. An empty page, or an offset past the end, returns an empty
      // list, never null.
      while(_cursor.moveToNext()) {
        val _item: Product
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmpVendorCode: Long
        _tmpVendorCode = _cursor.getLong(_cursorIndexOfVendorCode)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpSdCode: String?
        if (_cursor.isNull(_cursorIndexOfSdCode)) {
          _tmpSdCode = null
        } else {
          _tmpSdCode = _cursor.getString(_cursorIndexOfSdCode)
        }
        val _tmpCurrency: Currency
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCurrency)
        }
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp)
        val _tmpCoefficient: Double
        _tmpCoefficient = _cursor.getDouble(_cursorIndexOfCoefficient)
        val _tmpSortOrder: Int
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
        val _tmpBrandRef: String?
        if (_cursor.isNull(_cursorIndexOfBrandRef)) {
          _tmpBrandRef = null
        } else {
          _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef)
        }
        val _tmpFunctionalAttributeRef: String?
        if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) {
          _tmpFunctionalAttributeRef = null
        } else {
          _tmpFunctionalAttributeRef = _cursor.getString(_cursorIndexOfFunctionalAttributeRef)
        }
        val _tmpCategoryRef: String?
        if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
          _tmpCategoryRef = null
        } else {
          _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef)
        }
        val _tmpParentCategoryRef: String?
        if (_cursor.isNull(_cursorIndexOfParentCategoryRef)) {
          _tmpParentCategoryRef = null
        } else {
          _tmpParentCategoryRef = _cursor.getString(_cursorIndexOfParentCategoryRef)
        }
        val _tmpGroupRef: String?
        if (_cursor.isNull(_cursorIndexOfGroupRef)) {
          _tmpGroupRef = null
        } else {
          _tmpGroupRef = _cursor.getString(_cursorIndexOfGroupRef)
        }
        val _tmpBasicUnitName: String?
        if (_cursor.isNull(_cursorIndexOfBasicUnitName)) {
          _tmpBasicUnitName = null
        } else {
          _tmpBasicUnitName = _cursor.getString(_cursorIndexOfBasicUnitName)
        }
        val _tmpBasicUnitRef: String?
        if (_cursor.isNull(_cursorIndexOfBasicUnitRef)) {
          _tmpBasicUnitRef = null
        } else {
          _tmpBasicUnitRef = _cursor.getString(_cursorIndexOfBasicUnitRef)
        }
        val _tmpPrices: List<Price>
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrices)
        }
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
        val _tmpPackings: List<Packing>
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfPackings)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
        }
        _tmpPackings = __typeConverter.valueToPackings(_tmp_2)
        val _tmpGrate: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfGrate)
        _tmpGrate = _tmp_3 != 0
        val _tmpFragile: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfFragile)
        _tmpFragile = _tmp_4 != 0
        val _tmpGlass: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfGlass)
        _tmpGlass = _tmp_5 != 0
        // Weight and volume are stored as integers and widened through longToBigDecimal. The scale
        // comes from that converter, not from this read.
        val _tmpWeight: BigDecimal
        val _tmp_6: Long
        _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
        _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
        val _tmpVolume: BigDecimal
        val _tmp_7: Long
        _tmp_7 = _cursor.getLong(_cursorIndexOfVolume)
        _tmpVolume = TypeConverter.longToBigDecimal(_tmp_7)
        // tradeCategoryId and grade keep NULL as null. The other Int and Long columns read with no
        // NULL check.
        val _tmpTradeCategoryId: Int?
        if (_cursor.isNull(_cursorIndexOfTradeCategoryId)) {
          _tmpTradeCategoryId = null
        } else {
          _tmpTradeCategoryId = _cursor.getInt(_cursorIndexOfTradeCategoryId)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpSetComposition: List<CompositionProduct>
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfSetComposition)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSetComposition)
        }
        _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_8)
        val _tmpAnalogs: List<Analog>
        val _tmp_9: String?
        if (_cursor.isNull(_cursorIndexOfAnalogs)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfAnalogs)
        }
        _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_9)
        val _tmpArt: String?
        if (_cursor.isNull(_cursorIndexOfArt)) {
          _tmpArt = null
        } else {
          _tmpArt = _cursor.getString(_cursorIndexOfArt)
        }
        val _tmpIsIgnoreWholesaleRate: Boolean
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate)
        _tmpIsIgnoreWholesaleRate = _tmp_10 != 0
        val _tmpAdditionalImages: List<String>
        val _tmp_11: String?
        if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAdditionalImages)
        }
        _tmpAdditionalImages = __typeConverter.valueToRefs(_tmp_11)
        val _tmpNormalRef: String?
        if (_cursor.isNull(_cursorIndexOfNormalRef)) {
          _tmpNormalRef = null
        } else {
          _tmpNormalRef = _cursor.getString(_cursorIndexOfNormalRef)
        }
        val _tmpGrade: Int?
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null
        } else {
          _tmpGrade = _cursor.getInt(_cursorIndexOfGrade)
        }
        val _tmpParentGroupRef: String?
        if (_cursor.isNull(_cursorIndexOfParentGroupRef)) {
          _tmpParentGroupRef = null
        } else {
          _tmpParentGroupRef = _cursor.getString(_cursorIndexOfParentGroupRef)
        }
        val _tmpTags: List<Tag>
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfTags)
        }
        _tmpTags = __typeConverter.valueToTags(_tmp_12)
        val _tmpMarkers: List<String>
        val _tmp_13: String?
        if (_cursor.isNull(_cursorIndexOfMarkers)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMarkers)
        }
        _tmpMarkers = __typeConverter.valueToRefs(_tmp_13)
        val _tmpCharacteristicRef: String?
        if (_cursor.isNull(_cursorIndexOfCharacteristicRef)) {
          _tmpCharacteristicRef = null
        } else {
          _tmpCharacteristicRef = _cursor.getString(_cursorIndexOfCharacteristicRef)
        }
        val _tmpAttributeValues: List<String>
        val _tmp_14: String?
        if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfAttributeValues)
        }
        _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_14)
        // The 35 arguments are positional and must match Product's constructor order exactly.
        // Adjacent String? fields would swap without any compile error.
        _item = Product(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef,_tmpFunctionalAttributeRef,_tmpCategoryRef,_tmpParentCategoryRef,_tmpGroupRef,_tmpBasicUnitName,_tmpBasicUnitRef,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getDefectiveProductsCount(productRef: String): LiveData<Int?> {
    // Because WHERE fixes normalRef to one value, GROUP BY yields at most one row. If no available
    // defective product matches, there is no row at all, so observers get null rather than 0.
    val _sql: String = "SELECT COUNT(*) FROM product INNER JOIN price_policy ON product.ref = price_policy.productRef WHERE product.normalRef=? AND price_policy.isAvailable = 1 GROUP BY product.normalRef"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, productRef)
    // Both joined tables are watched. A change to either one re-runs the count, including a change
    // only to price_policy.isAvailable.
    return __db.invalidationTracker.createLiveData(arrayOf("product", "price_policy"), false, object : Callable<Int?> {
      override fun call(): Int? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            // This is reached when nothing matched (see the GROUP BY above). Callers must treat
            // null as a count of zero.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement stays bound for the LiveData's whole life, since call() reruns after every
      // change to product or price_policy. Releasing it in call() would leave later runs with a
      // recycled statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun getFavorites(): ArrayList<FavoriteModel> {
    val _sql: String = "SELECT * FROM favorites"
    // There are zero bind arguments, so the statement is acquired with no slots to fill.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfProductRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef")
      val _result: ArrayList<FavoriteModel> = ArrayList(_cursor.count)
      while(_cursor.moveToNext()) {
        val _item: FavoriteModel
        val _tmpProductRef: String?
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
        }
        // A favorites row with a NULL productRef still yields a FavoriteModel holding null.
        _item = FavoriteModel(_tmpProductRef)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
