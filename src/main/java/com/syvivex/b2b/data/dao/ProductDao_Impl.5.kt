package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.google.gson.reflect.TypeToken
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.Marker
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.Style
import com.syvivex.b2b.data.model.Tag
import java.util.concurrent.Callable

/**
 * Unchecked-cast and deprecation warnings are silenced for the whole class rather than per call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ProductDao_Impl(
  val __db: RoomDatabase,
) : ProductDao {
  /**
   * One converter instance per DAO. The Marker style is parsed with its gson field directly rather
   * than through a conversion method.
   */
  val __typeConverter: TypeConverter = TypeConverter()

  override fun getMarkers(): ArrayList<Marker> {
    val _sql: String = "SELECT * FROM markers"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Same guard as in getOddmentsDirectly: a blocking read is refused inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are resolved once before the loop. A renamed or missing column throws
      // here instead of failing per row.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfIdRemote: Int = getColumnIndexOrThrow(_cursor, "idRemote")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfStyle: Int = getColumnIndexOrThrow(_cursor, "style")
      // The row count is used only as the initial capacity. The list still grows if more rows
      // arrive.
      val _result: ArrayList<Marker> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Marker
        val _tmpId: Long
        // A NULL in a column read with getLong, getDouble or getInt comes back as 0 on Android
        // cursors, not as an error.
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpIdRemote: String?
        if (_cursor.isNull(_cursorIndexOfIdRemote)) {
          _tmpIdRemote = null
        } else {
          _tmpIdRemote = _cursor.getString(_cursorIndexOfIdRemote)
        }
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        val _tmpSortOrder: Double
        _tmpSortOrder = _cursor.getDouble(_cursorIndexOfSortOrder)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpStyle: Style
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfStyle)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStyle)
        }
        // A missing or empty style falls back to white colours
        if (_tmp.isNullOrEmpty()) {
          _tmpStyle = Style("#FFFFFF", "#FFFFFF")
        } else {
          // The anonymous TypeToken subclass carries Style's type to Gson at runtime. Malformed
          // JSON in the column makes Gson throw and aborts the whole list.
          _tmpStyle = __typeConverter.gson.fromJson<Style>(_tmp, object : TypeToken<Style>() {}.type)
        }
        // Positional arguments must follow Marker's constructor order. The several adjacent
        // String? values would compile in any order.
        _item = Marker(_tmpId,_tmpIdRemote,_tmpLabel,_tmpSortOrder,_tmpName,_tmpDescription,_tmpStyle)
        _result.add(_item)
      }
      return _result
    } finally {
      // Cursor and statement are both closed here because this statement serves a single query,
      // unlike the LiveData variants.
      _cursor.close()
      _statement.release()
    }
  }

  override fun getOddments(productRef: String?): LiveData<Oddments?> {
    val _sql: String = "SELECT * FROM oddments WHERE productRef=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // SQL equality never matches NULL, so a null productRef binds NULL and the query finds no row,
    // giving null rather than an error.
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    // False means the query runs outside a transaction. The table list decides which writes
    // trigger a rerun, so only changes to "oddments" refresh this LiveData.
    return __db.invalidationTracker.createLiveData(arrayOf("oddments"), false, object :
        Callable<Oddments?> {
      override fun call(): Oddments? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Resolved on every rerun, since each run opens a new cursor.
          val _cursorIndexOfProductRef: Int = getColumnIndexOrThrow(_cursor, "productRef")
          val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "lastUpdate")
          val _cursorIndexOfTotal: Int = getColumnIndexOrThrow(_cursor, "total")
          val _cursorIndexOfWarehouse: Int = getColumnIndexOrThrow(_cursor, "warehouse")
          val _cursorIndexOfData: Int = getColumnIndexOrThrow(_cursor, "data")
          val _cursorIndexOfSupplyDate: Int = getColumnIndexOrThrow(_cursor, "supplyDate")
          val _result: Oddments?
          if (_cursor.moveToFirst()) {
            val _tmpProductRef: String?
            if (_cursor.isNull(_cursorIndexOfProductRef)) {
              _tmpProductRef = null
            } else {
              _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
            }
            val _tmpLastUpdate: Long
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate)
            val _tmpTotal: Double
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal)
            val _tmpWarehouse: Map<Long, Double>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfWarehouse)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWarehouse)
            }
            // A NULL warehouse column is passed through as null, and the converter alone decides
            // what empty map or default that becomes.
            _tmpWarehouse = __typeConverter.valueToWarehouses(_tmp)
            val _tmpData: String?
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData)
            }
            val _tmpSupplyDate: Long?
            if (_cursor.isNull(_cursorIndexOfSupplyDate)) {
              _tmpSupplyDate = null
            } else {
              _tmpSupplyDate = _cursor.getLong(_cursorIndexOfSupplyDate)
            }
            _result = Oddments(_tmpProductRef,_tmpLastUpdate,_tmpTotal,_tmpWarehouse,_tmpData,_tmpSupplyDate)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed per run. The statement must survive for the next rerun.
          _cursor.close()
        }
      }

      // Released only when this callable is garbage-collected, not after each query, because the
      // LiveData reruns call() on every change to "oddments" and needs the same bound statement
      // each time. Releasing it in call() would hand it back to Room's shared statement pool while
      // it is still in use.
      fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking twin of getOddments. Its row mapping must stay identical to the one inside that
   * LiveData callable.
   */
  override fun getOddmentsDirectly(productRef: String?): Oddments? {
    val _sql: String = "SELECT * FROM oddments WHERE productRef=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    // Throws if called from inside a suspending transaction, because this blocking read would run
    // outside it. The LiveData methods skip this check since Room runs their callables on its own
    // query executor.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfProductRef: Int = getColumnIndexOrThrow(_cursor, "productRef")
      val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "lastUpdate")
      val _cursorIndexOfTotal: Int = getColumnIndexOrThrow(_cursor, "total")
      val _cursorIndexOfWarehouse: Int = getColumnIndexOrThrow(_cursor, "warehouse")
      val _cursorIndexOfData: Int = getColumnIndexOrThrow(_cursor, "data")
      val _cursorIndexOfSupplyDate: Int = getColumnIndexOrThrow(_cursor, "supplyDate")
      val _result: Oddments?
      if (_cursor.moveToFirst()) {
        val _tmpProductRef: String?
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
        }
        val _tmpLastUpdate: Long
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate)
        val _tmpTotal: Double
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal)
        val _tmpWarehouse: Map<Long, Double>
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfWarehouse)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWarehouse)
        }
        _tmpWarehouse = __typeConverter.valueToWarehouses(_tmp)
        val _tmpData: String?
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData)
        }
        val _tmpSupplyDate: Long?
        if (_cursor.isNull(_cursorIndexOfSupplyDate)) {
          _tmpSupplyDate = null
        } else {
          _tmpSupplyDate = _cursor.getLong(_cursorIndexOfSupplyDate)
        }
        _result = Oddments(_tmpProductRef,_tmpLastUpdate,_tmpTotal,_tmpWarehouse,_tmpData,_tmpSupplyDate)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun getProduct(vendorCode: Long): LiveData<Product?> {
    val _sql: String = "SELECT * FROM product WHERE vendorCode=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, vendorCode)
    return __db.invalidationTracker.createLiveData(arrayOf("product"), false, object :
        Callable<Product?> {
      override fun call(): Product? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfVendorCode: Int = getColumnIndexOrThrow(_cursor, "vendorCode")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSdCode: Int = getColumnIndexOrThrow(_cursor, "sdCode")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
          val _cursorIndexOfCoefficient: Int = getColumnIndexOrThrow(_cursor, "coefficient")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfBrandRef: Int = getColumnIndexOrThrow(_cursor, "brandRef")
          val _cursorIndexOfFunctionalAttributeRef: Int =
              getColumnIndexOrThrow(_cursor, "functionalAttributeRef")
          val _cursorIndexOfCategoryRef: Int = getColumnIndexOrThrow(_cursor, "categoryRef")
          val _cursorIndexOfParentCategoryRef: Int =
              getColumnIndexOrThrow(_cursor, "parentCategoryRef")
          val _cursorIndexOfGroupRef: Int = getColumnIndexOrThrow(_cursor, "groupRef")
          val _cursorIndexOfBasicUnitName: Int = getColumnIndexOrThrow(_cursor, "basicUnitName")
          val _cursorIndexOfBasicUnitRef: Int = getColumnIndexOrThrow(_cursor, "basicUnitRef")
          val _cursorIndexOfPrices: Int = getColumnIndexOrThrow(_cursor, "prices")
          val _cursorIndexOfPackings: Int = getColumnIndexOrThrow(_cursor, "packings")
          val _cursorIndexOfGrate: Int = getColumnIndexOrThrow(_cursor, "grate")
          val _cursorIndexOfFragile: Int = getColumnIndexOrThrow(_cursor, "fragile")
          val _cursorIndexOfGlass: Int = getColumnIndexOrThrow(_cursor, "glass")
          val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, "weight")
          val _cursorIndexOfVolume: Int = getColumnIndexOrThrow(_cursor, "volume")
          val _cursorIndexOfTradeCategoryId: Int = getColumnIndexOrThrow(_cursor, "tradeCategoryId")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfSetComposition: Int = getColumnIndexOrThrow(_cursor, "setComposition")
          val _cursorIndexOfAnalogs: Int = getColumnIndexOrThrow(_cursor, "analogs")
          val _cursorIndexOfArt: Int = getColumnIndexOrThrow(_cursor, "art")
          val _cursorIndexOfIsIgnoreWholesaleRate: Int =
              getColumnIndexOrThrow(_cursor, "isIgnoreWholesaleRate")
          val _cursorIndexOfAdditionalImages: Int =
              getColumnIndexOrThrow(_cursor, "additionalImages")
          val _cursorIndexOfNormalRef: Int = getColumnIndexOrThrow(_cursor, "normalRef")
          val _cursorIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, "grade")
          val _cursorIndexOfParentGroupRef: Int = getColumnIndexOrThrow(_cursor, "parentGroupRef")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfMarkers: Int = getColumnIndexOrThrow(_cursor, "markers")
          val _cursorIndexOfCharacteristicRef: Int =
              getColumnIndexOrThrow(_cursor, "characteristicRef")
          val _cursorIndexOfAttributeValues: Int = getColumnIndexOrThrow(_cursor, "attributeValues")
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
            val _tmpCurrency: Currency?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCurrency)
            }
            // Currency text is handed to the converter even when NULL, so the converter decides
            // how null or unknown codes map.
            _tmpCurrency = __typeConverter.valueToCurrency(_tmp)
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
            // Booleans are stored as integers, and any non-zero value counts as true, so 2 or -1
            // read as true, not only 1.
            _tmpGrate = _tmp_3 != 0
            val _tmpFragile: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfFragile)
            _tmpFragile = _tmp_4 != 0
            val _tmpGlass: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfGlass)
            _tmpGlass = _tmp_5 != 0
            val _tmpWeight: java.math.BigDecimal
            val _tmp_6: Long
            _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
            // Weight is stored as a Long and widened to BigDecimal by the converter. A NULL column
            // arrives here as 0 before conversion.
            _tmpWeight = __typeConverter.longToBigDecimal(_tmp_6)
            val _tmpVolume: java.math.BigDecimal
            val _tmp_7: Long
            _tmp_7 = _cursor.getLong(_cursorIndexOfVolume)
            // Volume follows the same Long-to-BigDecimal path as weight, including 0 for NULL.
            _tmpVolume = __typeConverter.longToBigDecimal(_tmp_7)
            // Nullable integer columns are checked with isNull first, because getInt alone would
            // turn NULL into 0 and lose the difference.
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
            // Same integer-to-boolean rule as grate, fragile and glass: any non-zero value is
            // true.
            _tmpIsIgnoreWholesaleRate = _tmp_10 != 0
            val _tmpAdditionalImages: List<String>
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAdditionalImages)
            }
            // additionalImages, markers and attributeValues all use the same valueToRefs
            // conversion. A format change there affects all three columns.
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
            _result =
                Product(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef,_tmpFunctionalAttributeRef,_tmpCategoryRef,_tmpParentCategoryRef,_tmpGroupRef,_tmpBasicUnitName,_tmpBasicUnitRef,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Same lifetime rule as the oddments LiveData: the statement must stay bound across every
      // rerun of call(), so it is released only here and never in the finally block.
      fun finalize() {
        _statement.release()
      }
    })
  }

  override fun getProductCountLiveData(): LiveData<Int?> {
    // COUNT(*) always returns exactly one row, so an empty table produces 0 here.
    val _sql: String = "SELECT COUNT(*) FROM product"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("product"), false, object :
        Callable<Int?> {
      override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The count statement has no arguments but is still reused on each rerun, so it too is
      // released only when the callable is collected.
      fun finalize() {
        _statement.release()
      }
    })
  }
}
