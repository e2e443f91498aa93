package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Oddment
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.Staff
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.data.model.UserSearchModel
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * This is the Room-backed implementation of `ProductDao` over one database. Each write method runs
 * its statement in its own transaction, and `getProduct` returns a `LiveData` that tracks the
 * `product` table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DeprecatedCallableAddReplaceWith"])
public class ProductDao_Impl(
  __db: RoomDatabase,
) : ProductDao {
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertionAdapterOfCategory: EntityInsertionAdapter<Category>

  @JvmField
  public val __insertionAdapterOfTag: EntityInsertionAdapter<Tag>

  /**
   * One converter instance per DAO handles every enum, colour, tree, date and list column, in both
   * directions.
   */
  @JvmField
  public val __typeConverter: TypeConverter = TypeConverter()

  @JvmField
  public val __insertionAdapterOfUserSearchModel: EntityInsertionAdapter<UserSearchModel>

  @JvmField
  public val __preparedStmtOfRemoveAllCategories: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfRemoveAllBrands: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfRemoveAllBrandGroups: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfRemoveAllProducts: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfRemoveAllProductGroups: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfRemoveAllProductIndexes: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfRemoveAllOddments: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfRemoveAllFunctionalAttributes: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfRemoveAllStaffs: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCategory = object : EntityInsertionAdapter<Category>(__db) {
      // `OR REPLACE` deletes any row that conflicts on a unique key and inserts the new one.
      // Reinserting a category with an existing key therefore overwrites it rather than failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `categories` (`ref`,`parentRef`,`name`,`description`,`productsCount`,`subtree`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Category) {
        statement.bindString(1, entity.ref)
        if (entity.parentRef == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.parentRef)
        }
        statement.bindString(3, entity.name)
        if (entity.description == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.description)
        }
        // `productsCount` is widened from `Int` to `Long` because SQLite binds integers as 64-bit.
        statement.bindLong(5, entity.productsCount.toLong())
        // The subtree is stored as text produced by `treeToString`. A null result from the
        // converter is stored as NULL rather than as an empty string.
        val _tmp: String? = __typeConverter.treeToString(entity.subtree)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
      }
    }
    this.__insertionAdapterOfTag = object : EntityInsertionAdapter<Tag>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tags` (`ref`,`name`,`color`,`productRefs`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Tag) {
        statement.bindString(1, entity.ref)
        statement.bindString(2, entity.name)
        val _tmp: String? = __typeConverter.colorToString(entity.color)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _stringCollection: List<String> = entity.productRefs
        // `productRefs` is never null on the entity, but the converter's result can be. That case
        // is bound as NULL.
        val _tmp_1: String? = __typeConverter.valueToString(_stringCollection)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
      }
    }
    this.__insertionAdapterOfUserSearchModel = object : EntityInsertionAdapter<UserSearchModel>(__db) {
      // `OR ABORT` makes a conflicting search row throw `SQLiteConstraintException`. The
      // surrounding transaction in `insertUserSearch` then rolls back.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `user_search` (`id`,`search`,`createDate`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UserSearchModel) {
        // A null id is bound as NULL rather than 0, so the key column is left for the table
        // definition to handle.
        val _tmp: Int? = entity.id
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmp.toLong())
        }
        if (entity.search == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.search)
        }
        // The date is stored as whatever `Long` `localDateToTimestamp` returns. A null date, or a
        // null conversion, is stored as NULL.
        val _tmpCreateDate: Long? = __typeConverter.localDateToTimestamp(entity.createDate)
        if (_tmpCreateDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpCreateDate)
        }
      }
    }
    // Each `DELETE` statement is compiled once and shared. Every call acquires it and must release
    // it, so two threads never bind the same instance at once.
    this.__preparedStmtOfRemoveAllCategories = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM categories"
        return _query
      }
    }
    this.__preparedStmtOfRemoveAllBrands = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM brand"
        return _query
      }
    }
    this.__preparedStmtOfRemoveAllBrandGroups = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM brand_group"
        return _query
      }
    }
    this.__preparedStmtOfRemoveAllProducts = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM product"
        return _query
      }
    }
    this.__preparedStmtOfRemoveAllProductGroups = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM product_group"
        return _query
      }
    }
    this.__preparedStmtOfRemoveAllProductIndexes = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM product_index"
        return _query
      }
    }
    this.__preparedStmtOfRemoveAllOddments = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM oddment"
        return _query
      }
    }
    this.__preparedStmtOfRemoveAllFunctionalAttributes = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM functional_attributes"
        return _query
      }
    }
    this.__preparedStmtOfRemoveAllStaffs = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM staffs"
        return _query
      }
    }
  }

  /**
   * All tags go in under one transaction, so either every tag is written or none is.
   */
  public override fun insertTags(tags: ArrayList<Tag>) {
    // Blocking DAO calls are rejected while a suspending Room transaction is active on this
    // database.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfTag.insert(tags)
      // Success is marked only after every row is inserted. If any insert throws, `endTransaction`
      // rolls the whole batch back. An empty list commits an empty transaction.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertUserSearch(item: UserSearchModel) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfUserSearchModel.insert(item)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun removeAllBrandGroups() {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired before the transaction and released in `finally` after
    // `endTransaction`. This way it returns to its single reusable slot even when the delete
    // throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllBrandGroups.acquire()
    __db.beginTransaction()
    try {
      // The count of deleted rows is discarded. Deleting from an empty table succeeds the same
      // way.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllBrandGroups.release(_stmt)
    }
  }

  public override fun removeAllBrands() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllBrands.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllBrands.release(_stmt)
    }
  }

  public override fun removeAllCategories() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllCategories.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllCategories.release(_stmt)
    }
  }

  public override fun removeAllFunctionalAttributes() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllFunctionalAttributes.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllFunctionalAttributes.release(_stmt)
    }
  }

  public override fun removeAllOddments() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllOddments.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllOddments.release(_stmt)
    }
  }

  public override fun removeAllProductGroups() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllProductGroups.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllProductGroups.release(_stmt)
    }
  }

  public override fun removeAllProductIndexes() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllProductIndexes.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllProductIndexes.release(_stmt)
    }
  }

  public override fun removeAllProducts() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllProducts.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllProducts.release(_stmt)
    }
  }

  public override fun removeAllStaffs() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllStaffs.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllStaffs.release(_stmt)
    }
  }

  public override fun updateCatalog(
    categories: ArrayList<Category>,
    brands: ArrayList<Brand>,
    brandGroups: ArrayList<BrandGroup>,
    products: ArrayList<Product>,
    productGroups: ArrayList<ProductGroup>,
    oddments: ArrayList<Oddment>,
    functionalAttributes: List<FunctionalAttribute>,
    staffs: List<Staff>,
  ) {
    // Everything the inherited `updateCatalog` body writes runs inside this one transaction, so
    // the whole catalog commits together or not at all. The inner DAO calls each open a nested
    // transaction. If any of them ends without being marked successful, this outer commit is
    // rolled back as well.
    __db.beginTransaction()
    try {
      // This calls the `ProductDao` interface's own `updateCatalog` body rather than this method,
      // so it does not recurse.
      super@ProductDao_Impl.updateCatalog(categories, brands, brandGroups, products, productGroups,
          oddments, functionalAttributes, staffs)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Categories are upserted under one transaction. Rows not in the list are left untouched;
   * `removeAllCategories` clears them.
   */
  public override fun updateCategories(categories: ArrayList<Category>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfCategory.insert(categories)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getProduct(productRef: String?): LiveData<Product?> {
    val _sql: String = "SELECT * FROM product WHERE ref=?"
    // The query is taken from Room's shared pool and sized for exactly one bind argument, matching
    // the single `?` in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null `productRef` is bound as SQL NULL. In SQL, `ref=NULL` is never true, so a null ref
    // always yields a null product rather than an error.
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    // The query re-runs and a new value is emitted whenever a write touches the `product` table.
    // The `false` argument means the query is not wrapped in a transaction. Writes to other tables
    // do not trigger a reload, even if converted columns refer to them.
    return __db.invalidationTracker.createLiveData(arrayOf("product"), false, object :
        Callable<Product?> {
      public override fun call(): Product? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name because `SELECT *` follows the table's column
          // order. A column missing from the schema throws `IllegalArgumentException` here, before
          // any row is read.
          val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfVendorCode: Int = getColumnIndexOrThrow(_cursor, "vendorCode")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSdCode: Int = getColumnIndexOrThrow(_cursor, "sdCode")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
          val _cursorIndexOfCoefficient: Int = getColumnIndexOrThrow(_cursor, "coefficient")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfBrandRef: Int = getColumnIndexOrThrow(_cursor, "brandRef")
          val _cursorIndexOfFunctionalAttributeRef: Int = getColumnIndexOrThrow(_cursor,
              "functionalAttributeRef")
          val _cursorIndexOfCategoryRef: Int = getColumnIndexOrThrow(_cursor, "categoryRef")
          val _cursorIndexOfParentCategoryRef: Int = getColumnIndexOrThrow(_cursor,
              "parentCategoryRef")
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
          val _cursorIndexOfTradeCategoryId: Int = getColumnIndexOrThrow(_cursor,
              "tradeCategoryId")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfSetComposition: Int = getColumnIndexOrThrow(_cursor, "setComposition")
          val _cursorIndexOfAnalogs: Int = getColumnIndexOrThrow(_cursor, "analogs")
          val _cursorIndexOfArt: Int = getColumnIndexOrThrow(_cursor, "art")
          val _cursorIndexOfIsIgnoreWholesaleRate: Int = getColumnIndexOrThrow(_cursor,
              "isIgnoreWholesaleRate")
          val _cursorIndexOfAdditionalImages: Int = getColumnIndexOrThrow(_cursor,
              "additionalImages")
          val _cursorIndexOfNormalRef: Int = getColumnIndexOrThrow(_cursor, "normalRef")
          val _cursorIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, "grade")
          val _cursorIndexOfParentGroupRef: Int = getColumnIndexOrThrow(_cursor, "parentGroupRef")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfMarkers: Int = getColumnIndexOrThrow(_cursor, "markers")
          val _cursorIndexOfCharacteristicRef: Int = getColumnIndexOrThrow(_cursor,
              "characteristicRef")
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
            // The raw currency text, including null, goes through `valueToCurrency`. What a null
            // or unknown code maps to is decided there.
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
            val _tmpPrices: List<Price?>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrices)
            }
            // Prices are stored as one serialized text column and rebuilt into a list by the
            // converter. NULL text is passed through for the converter to map.
            _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
            val _tmpPackings: List<Packing?>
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
            // The flag is stored as an integer. Any nonzero value reads as true, for example 2
            // gives true and 0 gives false.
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
            _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
            // Weight and volume are stored as integers and turned into `BigDecimal` by
            // `longToBigDecimal`. Any scaling between the two lives in that converter.
            _tmpWeight = __typeConverter.longToBigDecimal(_tmp_6)
            val _tmpVolume: BigDecimal?
            val _tmp_7: Long
            _tmp_7 = _cursor.getLong(_cursorIndexOfVolume)
            _tmpVolume = __typeConverter.longToBigDecimal(_tmp_7)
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
            val _tmpSetComposition: List<CompositionProduct?>
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfSetComposition)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSetComposition)
            }
            _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_8)
            val _tmpAnalogs: List<Analog?>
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
            val _tmpAdditionalImages: List<String?>?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAdditionalImages)
            }
            // Additional images, markers and attribute values all share `valueToRefs`. A change to
            // that converter alters all three columns.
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
            val _tmpTags: List<Tag?>
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfTags)
            }
            _tmpTags = __typeConverter.valueToTags(_tmp_12)
            val _tmpMarkers: List<String?>?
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
            val _tmpAttributeValues: List<String?>?
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfAttributeValues)
            }
            _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_14)
            // The argument order must match the `Product` constructor exactly. Adding or
            // reordering a field needs a matching column read above and a change at this spot.
            _result = Product(_tmpRef,_tmpVendorCode,_tmpName,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef,_tmpFunctionalAttributeRef,_tmpCategoryRef,_tmpParentCategoryRef,_tmpGroupRef,_tmpBasicUnitName,_tmpBasicUnitRef,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed on every path, including when a column lookup or a converter
          // throws.
          _cursor.close()
        }
      }

      // The pooled query is released only when this callable is collected. It is not released
      // after `call()`, because the `LiveData` re-runs the same bound statement on every
      // invalidation of the product table.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
