package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.Tag
import java.math.BigDecimal

// Direct database readers: one that loads the categories matching a list of
// references, and one that loads a single product by its reference, both
// converting cursor columns into model objects.
class ProductDao_Impl(
  val __db: RoomDatabase,

) : ProductDao {
  /**
   * One converter instance serves the list conversions, while level, currency and number
   * conversions are called on the class itself.
   */
  val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Rows come back in database order, not in the order of refs, and a duplicated ref still yields
   * its category once. An empty list builds "IN ()", which SQLite accepts and which matches no
   * row.
   */
  override fun getCategoriesDirectly(refs: List<String?>): ArrayList<Category> {
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT * FROM category WHERE ref IN (")
    val _inputSize: Int = refs.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The bound argument count must equal the placeholder count. For example, three refs build "IN
    // (?,?,?)" and bind indices 1 to 3, since SQLite arguments are 1-based.
    val _argCount: Int = 0 + _inputSize
    // The statement comes from Room's shared pool. It must be released exactly once, which the
    // finally block guarantees.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String? in refs) {
      // A null entry binds SQL NULL, which never satisfies IN under SQL comparison rules, so null
      // refs add no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // Room throws if this blocking read is made while a suspending transaction is in progress,
    // instead of letting the query run outside that transaction.
    __db.assertNotSuspendingTransaction()
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal, so the query runs to completion.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Every index is resolved once before the loop. A column missing from the table makes this
      // throw, so the schema and these names must stay in step.
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "level")
      val _cursorIndexOfParentRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRef")
      val _cursorIndexOfChildRefs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "childRefs")
      val _cursorIndexOfSortOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "available")
      val _cursorIndexOfDefectiveAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "defectiveAvailable")
      val _cursorIndexOfSaleAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "saleAvailable")
      val _cursorIndexOfAvailableTagNamesToValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "availableTagNamesToValues")
      val _cursorIndexOfAvailablePriceTagNamesToValues: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "availablePriceTagNamesToValues")
      // The list is pre-sized to the row count. The cursor has already run the query at this
      // point, so no extra pass is added.
      val _result: ArrayList<Category> = ArrayList<Category>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: Category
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
        // The raw text, possibly null, is handed to the converter, which decides what a missing
        // level becomes.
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
        // A NULL column is passed on as null, and the converter must still return a non-null List.
        _tmpChildRefs = __typeConverter.valueToRefs(_tmp_1)
        val _tmpSortOrder: Double
        // A SQLite cursor reads NULL as 0 from getInt, getLong and getDouble, so a NULL sortOrder
        // arrives as 0.0 and cannot be told apart from a stored zero.
        _tmpSortOrder = _cursor.getDouble(_cursorIndexOfSortOrder)
        val _tmpAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfAvailable)
        // Any nonzero integer counts as true. NULL reads as 0 and so becomes false.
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
        // Arguments are passed by position, so this order must match Category's constructor. A
        // column added to the table must be read above and placed here in the same slot.
        _item_1 =
            Category(_tmpRef,_tmpName,_tmpLevel,_tmpParentRef,_tmpChildRefs,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues,_tmpAvailablePriceTagNamesToValues)
        _result.add(_item_1)
      }
      // Returning inside try still runs the finally block, so the list is handed back only after
      // the cursor is closed.
      return _result
    } finally {
      // The cursor is closed before the statement is returned to the pool. Both run even when a
      // converter throws part way through a row.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * A null ref binds SQL NULL, and "ref = NULL" is never true, so a null ref always returns null
   * rather than matching rows whose ref is NULL.
   */
  override fun getProductDirectly(ref: String?): Product? {
    val _sql: String = "SELECT * FROM product WHERE ref=?"
    // One argument for the single placeholder. Unlike the category query, the SQL here is a fixed
    // string.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // A renamed or dropped product column fails here for every lookup, even though the row
      // itself may be absent.
      val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfVendorCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorCode")
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfSdCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sdCode")
      val _cursorIndexOfCurrency: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "currency")
      val _cursorIndexOfCoefficient: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coefficient")
      val _cursorIndexOfSortOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfBrandRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef")
      val _cursorIndexOfFunctionalAttributeRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "functionalAttributeRef")
      val _cursorIndexOfCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef")
      val _cursorIndexOfParentCategoryRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "parentCategoryRef")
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
      val _result: Product?
      if (_cursor.moveToFirst()) {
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
        // Currency is stored as text and mapped by the converter. A NULL column reaches it as
        // null.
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
        // Prices are kept as one serialized text column. The converter must turn null into a
        // non-null List, because _tmpPrices is not nullable.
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
        val _tmpWeight: BigDecimal
        val _tmp_6: Long
        // Weight is stored as an integer and widened by the converter. A NULL column reaches the
        // converter as 0.
        _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
        _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
        val _tmpVolume: BigDecimal
        val _tmp_7: Long
        _tmp_7 = _cursor.getLong(_cursorIndexOfVolume)
        _tmpVolume = TypeConverter.longToBigDecimal(_tmp_7)
        // The isNull check runs before getInt so that NULL stays null here instead of collapsing
        // to 0 as it does for the non-null columns.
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
        // Image lists, markers and attribute values share the same converter as references, so
        // they are stored in the same text format.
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
        // Arguments are passed by position, so this order must match Product's constructor.
        // Swapping two adjacent String or Boolean fields would still compile but would fill the
        // wrong properties.
        _result =
            Product(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef,_tmpFunctionalAttributeRef,_tmpCategoryRef,_tmpParentCategoryRef,_tmpGroupRef,_tmpBasicUnitName,_tmpBasicUnitRef,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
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
