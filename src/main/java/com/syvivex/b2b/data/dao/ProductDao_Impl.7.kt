package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.AttributeModel
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.FavoriteModel
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Marker
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductAttributeModel
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.ProductIndex
import com.syvivex.b2b.data.model.Staff
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.data.model.UserSearchModel
import java.math.BigDecimal

// Room-generated implementation of ProductDao: reads products and users' searches, and writes
// lists of records inside a transaction.
public class ProductDao_Impl(
  __db: RoomDatabase,
  val __insertionAdapterOfBrand: EntityInsertionAdapter<Brand>,
  val __insertionAdapterOfBrandGroup: EntityInsertionAdapter<BrandGroup>,
  val __insertionAdapterOfProduct: EntityInsertionAdapter<Product>,
  val __insertionAdapterOfProductGroup: EntityInsertionAdapter<ProductGroup>,
  val __insertionAdapterOfProductIndex: EntityInsertionAdapter<ProductIndex>,
  val __insertionAdapterOfFunctionalAttribute: EntityInsertionAdapter<FunctionalAttribute>,
  val __insertionAdapterOfStaff: EntityInsertionAdapter<Staff>,
  val __insertionAdapterOfOddments: EntityInsertionAdapter<Oddments>,
  val __insertionAdapterOfMarker: EntityInsertionAdapter<Marker>,
  val __insertionAdapterOfAttributeModel: EntityInsertionAdapter<AttributeModel>,
  val __insertionAdapterOfProductAttributeModel: EntityInsertionAdapter<ProductAttributeModel>,
  val __insertionAdapterOfFavoriteModel: EntityInsertionAdapter<FavoriteModel>,
) : ProductDao {
  val __db: RoomDatabase

  /**
   * One converter instance per DAO, shared by every list column read in getRandomProductsDirectly.
   */
  val __typeConverter: TypeConverter = TypeConverter()

  init {
    this.__db = __db
  }

  /**
   * Every insert method in this class follows one pattern. The whole list is written in a single
   * transaction, so either all rows are stored or none are. An empty list commits a transaction
   * that writes nothing.
   */
  public override fun insertStaffs(staffs: List<Staff>) {
    // Room checks that this blocking call is not running inside a coroutine's suspending
    // transaction on this thread. If it is, the call throws before any transaction is opened.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfStaff.insert(staffs)
      // The commit flag is set only after every row has been inserted. If the insert throws, this
      // line is skipped and the transaction rolls back.
      __db.setTransactionSuccessful()
    } finally {
      // endTransaction runs in `finally` so the transaction is always closed. It commits when the
      // success flag was set and rolls back otherwise.
      __db.endTransaction()
    }
  }

  public override fun insertOddments(oddments: List<Oddments>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOddments.insert(oddments)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertFunctionalAttributes(functionalAttributes: List<FunctionalAttribute>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfFunctionalAttribute.insert(functionalAttributes)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertProduct(products: List<Product>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfProduct.insert(products)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns one page of `ref` values. Offset 100 with limit 50 skips 100 rows and returns at most
   * 50. A NULL `ref` comes back as a null entry rather than being dropped, so the list size always
   * equals the number of rows read.
   */
  public override fun getProductsRef(offset: Int, limit: Int): ArrayList<String?> {
    val _sql: String = "SELECT ref FROM product LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Arguments bind by placeholder position, not by parameter order. LIMIT is the first `?` and
    // OFFSET the second, so limit binds to index 1 even though offset is the first parameter.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // The list is sized to the row count up front, so filling it does not reallocate.
      val _result: ArrayList<String?> = ArrayList<String?>(_cursor.getCount())
      while (_cursor.moveToNext()) {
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
      // Closing the cursor and releasing the statement run in `finally`, so they also happen when
      // reading a row throws. After release the statement goes back to Room's pool and must not be
      // touched again.
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getRandomProductsDirectly(count: Int): ArrayList<Product> {
    // RANDOM() gives a different order on each call, so two calls with the same count can return
    // different products. If the table holds fewer rows than count, every row comes back. SQLite
    // treats a negative LIMIT as no limit.
    val _sql: String = "SELECT * FROM product ORDER BY RANDOM() LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, count.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Column positions are looked up once, before the loop, and reused for every row. The lookup
      // throws if a column is absent from the `product` table, before any row is read.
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
      val _result: ArrayList<Product> = ArrayList<Product>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Product
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        // vendorCode, coefficient and sortOrder are read as primitives without a NULL check. A
        // NULL in those columns arrives as 0.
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
        val _tmpCurrency: String?
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
        }
        // Currency is converted through the static TypeConverter function, while the list columns
        // below go through the `__typeConverter` instance. A NULL currency column passes null into
        // the conversion.
        val _tmp: Currency? = TypeConverter.valueToCurrency(_tmpCurrency)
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
        val _tmpPrices: List<Price>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrices)
        }
        // Prices, packings, set composition, analogs, tags and the ref lists are stored as single
        // text columns. They are rebuilt here by the converter, and a NULL column passes null into
        // it.
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
        val _tmpPackings: List<Packing>?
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
        // Flags are stored as integers, and any non-zero value reads as true. A NULL column reads
        // as 0 and therefore as false.
        _tmpGrate = _tmp_3 != 0
        val _tmpFragile: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfFragile)
        _tmpFragile = _tmp_4 != 0
        val _tmpGlass: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfGlass)
        _tmpGlass = _tmp_5 != 0
        val _tmpWeight: BigDecimal?
        val _tmp_6: Long
        // Weight is read as a Long with no NULL check, so a NULL column reaches the converter as 0
        // rather than as null. Volume follows the same path.
        _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
        _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
        val _tmpVolume: BigDecimal?
        val _tmp_7: Long
        _tmp_7 = _cursor.getLong(_cursorIndexOfVolume)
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
        val _tmpSetComposition: List<CompositionProduct>?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfSetComposition)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSetComposition)
        }
        _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_8)
        val _tmpAnalogs: List<Analog>?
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
        val _tmpTags: List<Tag>?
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
        // Product is built positionally. The argument order must match its constructor exactly,
        // and a field added to Product needs a matching column read above and a matching argument
        // here.
        _item =
            Product(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmp,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef,_tmpFunctionalAttributeRef,_tmpCategoryRef,_tmpParentCategoryRef,_tmpGroupRef,_tmpBasicUnitName,_tmpBasicUnitRef,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns up to 30 searches, newest first. SQLite sorts NULL below every value, so rows with a
   * NULL time come last in descending order.
   */
  public override fun getUserLastSearches(): ArrayList<UserSearchModel> {
    val _sql: String = "SELECT * FROM user_search ORDER BY time DESC LIMIT 30"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfQuery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "query")
      val _cursorIndexOfCountOfUse: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfUse")
      val _cursorIndexOfTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "time")
      val _result: ArrayList<UserSearchModel> = ArrayList<UserSearchModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: UserSearchModel
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpQuery: String?
        if (_cursor.isNull(_cursorIndexOfQuery)) {
          _tmpQuery = null
        } else {
          _tmpQuery = _cursor.getString(_cursorIndexOfQuery)
        }
        val _tmpCountOfUse: Int
        _tmpCountOfUse = _cursor.getInt(_cursorIndexOfCountOfUse)
        val _tmpTime: Long?
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        }
        _item = UserSearchModel(_tmpId,_tmpQuery,_tmpCountOfUse,_tmpTime)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns up to 50 searches, most used first. Rows with equal countOfUse come back in no
   * guaranteed order.
   */
  public override fun getUserPopularSearches(): ArrayList<UserSearchModel> {
    val _sql: String = "SELECT * FROM user_search ORDER BY countOfUse DESC LIMIT 50"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfQuery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "query")
      val _cursorIndexOfCountOfUse: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfUse")
      val _cursorIndexOfTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "time")
      val _result: ArrayList<UserSearchModel> = ArrayList<UserSearchModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: UserSearchModel
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpQuery: String?
        if (_cursor.isNull(_cursorIndexOfQuery)) {
          _tmpQuery = null
        } else {
          _tmpQuery = _cursor.getString(_cursorIndexOfQuery)
        }
        val _tmpCountOfUse: Int
        _tmpCountOfUse = _cursor.getInt(_cursorIndexOfCountOfUse)
        val _tmpTime: Long?
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        }
        _item = UserSearchModel(_tmpId,_tmpQuery,_tmpCountOfUse,_tmpTime)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the stored search whose text equals the query exactly, or null when none matches. With
   * LIMIT 1, only one row comes back even if several share the same text.
   */
  public override fun getUserSearch(query: String?): UserSearchModel? {
    // `query` is back-quoted because QUERY is an SQLite keyword; the quotes make SQLite read it as
    // a column name.
    val _sql: String = "SELECT * FROM user_search WHERE `query`=? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null argument binds SQL NULL. `= NULL` is never true in SQL, so a null query always
    // returns null here.
    if (query == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, query)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfQuery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "query")
      val _cursorIndexOfCountOfUse: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfUse")
      val _cursorIndexOfTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "time")
      val _result: UserSearchModel?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpQuery: String?
        if (_cursor.isNull(_cursorIndexOfQuery)) {
          _tmpQuery = null
        } else {
          _tmpQuery = _cursor.getString(_cursorIndexOfQuery)
        }
        val _tmpCountOfUse: Int
        _tmpCountOfUse = _cursor.getInt(_cursorIndexOfCountOfUse)
        val _tmpTime: Long?
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        }
        _result = UserSearchModel(_tmpId,_tmpQuery,_tmpCountOfUse,_tmpTime)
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
   * Same all-or-nothing transaction as insertStaffs. How a row that clashes with an existing key
   * is handled depends on the insertion adapter passed in.
   */
  public override fun insertProductGroups(productGroups: ArrayList<ProductGroup>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfProductGroup.insert(productGroups)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same all-or-nothing transaction as insertStaffs, applied to the attribute rows.
   */
  public override fun insertProductAttribute(attributes: List<ProductAttributeModel>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfProductAttributeModel.insert(attributes)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same all-or-nothing transaction as insertStaffs, applied to the brand rows.
   */
  public override fun insertBrands(brands: ArrayList<Brand>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfBrand.insert(brands)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertBrandGroups(brandGroups: ArrayList<BrandGroup>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfBrandGroup.insert(brandGroups)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same all-or-nothing transaction as insertStaffs, applied to the index rows.
   */
  public override fun insertProductIndex(indexes: ArrayList<ProductIndex>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfProductIndex.insert(indexes)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertAttributes(attributes: ArrayList<AttributeModel>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAttributeModel.insert(attributes)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Not an override, so this method is not declared by ProductDao and can only be reached through
   * this class. It uses the same all-or-nothing transaction as insertStaffs.
   */
  public fun insertFavorites(items: ArrayList<FavoriteModel>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfFavoriteModel.insert(items)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Not an override either. Markers are written in one all-or-nothing transaction, like the other
   * inserts.
   */
  public fun insertMarkers(markers: ArrayList<Marker>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMarker.insert(markers)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}
