package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Product
import java.math.BigDecimal
import java.util.ArrayList

// Room implementation of ProductDao: looks up one product by vendor code and
// lists products page by page, mapping cursor columns into Product objects.
class ProductDao_Impl(
  val __db: RoomDatabase
) : ProductDao {
  /**
   * One converter instance serves the list-valued columns. Currency and BigDecimal conversions go
   * through class-level TypeConverter functions instead, so they do not use this instance.
   */
  val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Returns the first product whose vendorCode equals the argument, or null when no row matches.
   * Any further rows with the same vendorCode are ignored.
   */
  override fun getProductDirectly(vendorCode: Long): Product? {
    val _sql: String = "SELECT * FROM product WHERE vendorCode=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // SQL parameters are numbered from 1, so index 1 is the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, vendorCode)
    // This is a blocking query. Room rejects it here if it is called inside a suspending
    // transaction, rather than letting it block that transaction's thread.
    __db.assertNotSuspendingTransaction()
    // The cursor is not copied into memory and no cancellation signal is passed, so the query
    // cannot be cancelled from outside.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Every column index is resolved before any row is read. If the table lacks any of these
      // columns, the call throws at this point instead of returning a partly filled Product.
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
      val _cursorIndexOfAdditionalImages: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalImages")
      val _cursorIndexOfNormalRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRef")
      val _cursorIndexOfGrade: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "grade")
      val _cursorIndexOfParentGroupRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupRef")
      val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
      val _cursorIndexOfMarkers: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "markers")
      val _cursorIndexOfCharacteristicRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "characteristicRef")
      val _cursorIndexOfAttributeValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeValues")
      // moveToFirst returns false on an empty result, which is the only path that produces null.
      val _result: Product?
      if (_cursor.moveToFirst()) {
        // Nullable text columns are checked with isNull first, so an SQL NULL stays null in the
        // Product.
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        // The vendorCode, coefficient and sortOrder columns are read with no null check, because
        // Product takes them as non-nullable primitives.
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
        val _tmpCurrency: Currency?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCurrency)
        }
        // The currency text, possibly null, is handed to the converter, which decides how null and
        // unknown values map to Currency.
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
        // List-valued columns are stored as a single string each. A NULL column reaches the
        // converter as null, and the converter decides what list, if any, results.
        val _tmpPrices: List<com.syvivex.b2b.data.model.Price>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrices)
        }
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
        val _tmpPackings: List<com.syvivex.b2b.data.model.Packing>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfPackings)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
        }
        _tmpPackings = __typeConverter.valueToPackings(_tmp_2)
        // Booleans are stored as integers. Zero is false and any other value is true, so 2 or -1
        // both read as true.
        val _tmpGrate: Boolean
        val _tmp_3: Int = _cursor.getInt(_cursorIndexOfGrate)
        _tmpGrate = _tmp_3 != 0
        val _tmpFragile: Boolean
        val _tmp_4: Int = _cursor.getInt(_cursorIndexOfFragile)
        _tmpFragile = _tmp_4 != 0
        val _tmpGlass: Boolean
        val _tmp_5: Int = _cursor.getInt(_cursorIndexOfGlass)
        _tmpGlass = _tmp_5 != 0
        // The weight and volume columns are read as raw longs with no isNull check, and the
        // BigDecimal comes entirely from longToBigDecimal. Because a primitive long cannot be
        // null, the converter never sees a null here.
        val _tmpWeight: BigDecimal?
        val _tmp_6: Long = _cursor.getLong(_cursorIndexOfWeight)
        _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
        val _tmpVolume: BigDecimal?
        val _tmp_7: Long = _cursor.getLong(_cursorIndexOfVolume)
        _tmpVolume = TypeConverter.longToBigDecimal(_tmp_7)
        // These columns must be checked with isNull before getInt. A primitive Int cannot hold
        // null, so without the check a stored NULL would be indistinguishable from a real value.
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
        val _tmpSetComposition: List<com.syvivex.b2b.data.model.CompositionProduct>?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfSetComposition)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSetComposition)
        }
        _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_8)
        val _tmpAnalogs: List<com.syvivex.b2b.data.model.Analog>?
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
        val _tmp_10: Int = _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate)
        _tmpIsIgnoreWholesaleRate = _tmp_10 != 0
        val _tmpAdditionalImages: List<String>?
        val _tmp_11: String?
        if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAdditionalImages)
        }
        // The additionalImages, markers and attributeValues columns all use the same string-list
        // converter.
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
        val _tmpTags: List<com.syvivex.b2b.data.model.Tag>?
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfTags)
        }
        _tmpTags = __typeConverter.valueToTags(_tmp_12)
        val _tmpMarkers: List<String>?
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
        val _tmpAttributeValues: List<String>?
        val _tmp_14: String?
        if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfAttributeValues)
        }
        _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_14)
        // Arguments are passed by position. Their order must match Product's primary constructor
        // exactly. Reordering or inserting a constructor parameter without changing this call
        // would put values into the wrong fields, with no error when the types happen to agree.
        _result = Product(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef,_tmpFunctionalAttributeRef,_tmpCategoryRef,_tmpParentCategoryRef,_tmpGroupRef,_tmpBasicUnitName,_tmpBasicUnitRef,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the statement released even when reading or conversion throws.
      _cursor.close()
      // Release returns the statement to RoomSQLiteQuery's shared pool. It must not be touched
      // after this line, and it is released only after the cursor that used it is closed.
      _statement.release()
    }
  }

  /**
   * Returns at most limit products, skipping the first offset rows. For example, offset 40 and
   * limit 20 give rows 41 to 60. An empty page yields an empty list, never null. In SQLite a
   * negative limit removes the upper bound.
   */
  override fun getProducts(offset: Int, limit: Int): ArrayList<Product> {
    // A row whose type is NULL is also left out, because NOT (NULL = 'defective') evaluates to
    // NULL in SQL, not true. Only rows with a non-null type other than 'defective' come back.
    val _sql: String = "SELECT * FROM product WHERE NOT type='defective' LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // The placeholders are bound by position. Limit must go to index 1 and offset to index 2 to
    // match the order of LIMIT ? OFFSET ? in the SQL. Swapping them would silently return a
    // different page. Widening Int to Long cannot overflow.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotSuspendingTransaction()
    // As in getProductDirectly, the cursor is read in place with no cancellation signal.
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
      val _cursorIndexOfAdditionalImages: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalImages")
      val _cursorIndexOfNormalRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRef")
      val _cursorIndexOfGrade: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "grade")
      val _cursorIndexOfParentGroupRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupRef")
      val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
      val _cursorIndexOfMarkers: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "markers")
      val _cursorIndexOfCharacteristicRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "characteristicRef")
      val _cursorIndexOfAttributeValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeValues")
      // The cursor's count is used as the initial capacity. With the LIMIT clause, this is at most
      // limit entries.
      val _result: ArrayList<Product> = ArrayList<Product>(_cursor.getCount())
      // The cursor starts before the first row, so the first moveToNext lands on row one and an
      // empty result never enters the loop.
      while (_cursor.moveToNext()) {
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
        val _tmpCurrency: Currency?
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
        val _tmpPrices: List<com.syvivex.b2b.data.model.Price>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrices)
        }
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
        val _tmpPackings: List<com.syvivex.b2b.data.model.Packing>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfPackings)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
        }
        _tmpPackings = __typeConverter.valueToPackings(_tmp_2)
        val _tmpGrate: Boolean
        val _tmp_3: Int = _cursor.getInt(_cursorIndexOfGrate)
        _tmpGrate = _tmp_3 != 0
        val _tmpFragile: Boolean
        val _tmp_4: Int = _cursor.getInt(_cursorIndexOfFragile)
        _tmpFragile = _tmp_4 != 0
        val _tmpGlass: Boolean
        val _tmp_5: Int = _cursor.getInt(_cursorIndexOfGlass)
        _tmpGlass = _tmp_5 != 0
        val _tmpWeight: BigDecimal?
        val _tmp_6: Long = _cursor.getLong(_cursorIndexOfWeight)
        // As in getProductDirectly, weight and volume come only from longToBigDecimal applied to
        // the raw long.
        _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
        val _tmpVolume: BigDecimal?
        val _tmp_7: Long = _cursor.getLong(_cursorIndexOfVolume)
        _tmpVolume = TypeConverter.longToBigDecimal(_tmp_7)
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
        val _tmpSetComposition: List<com.syvivex.b2b.data.model.CompositionProduct>?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfSetComposition)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSetComposition)
        }
        _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_8)
        val _tmpAnalogs: List<com.syvivex.b2b.data.model.Analog>?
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
        val _tmp_10: Int = _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate)
        _tmpIsIgnoreWholesaleRate = _tmp_10 != 0
        val _tmpAdditionalImages: List<String>?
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
        val _tmpTags: List<com.syvivex.b2b.data.model.Tag>?
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfTags)
        }
        _tmpTags = __typeConverter.valueToTags(_tmp_12)
        val _tmpMarkers: List<String>?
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
        val _tmpAttributeValues: List<String>?
        val _tmp_14: String?
        if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfAttributeValues)
        }
        _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_14)
        // The positional argument order must match Product's primary constructor, as in
        // getProductDirectly.
        _item = Product(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef,_tmpFunctionalAttributeRef,_tmpCategoryRef,_tmpParentCategoryRef,_tmpGroupRef,_tmpBasicUnitName,_tmpBasicUnitRef,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cleanup mirrors getProductDirectly. The statement goes back to the pool after the
      // cursor is closed, whether or not an exception was thrown.
      _cursor.close()
      _statement.release()
    }
  }
}
