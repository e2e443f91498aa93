/*
 * Stores and loads the catalog through Room. Insertion adapters bind a model's fields to the
 * numbered placeholders of an INSERT OR REPLACE. Shared DELETE statements empty whole tables.
 * Query methods walk a cursor column by column to rebuild models. Writes wrap each batch in a
 * transaction on one RoomDatabase, and the cleanInsert methods nest a clear and an insert inside
 * an outer transaction so both commit or neither does. Reads either block and release their pooled
 * query in finally, or return LiveData whose Callable reruns on table changes.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil
import androidx.room.util.DBUtil.query
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.reflect.TypeToken
import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.AttributeModel
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Certificate
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.FavoriteModel
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.Marker
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductAttributeModel
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.ProductIndex
import com.syvivex.b2b.data.model.Staff
import com.syvivex.b2b.data.model.Style
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.data.model.UserSearchModel
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Implements ProductDao against a single RoomDatabase. Every adapter and shared statement is built
 * once in the init block and reused for the life of the instance. The constructor does no database
 * work: adapters and shared statements compile their SQL only when first acquired, during the
 * first insert or delete that uses them.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "FAKE_OVERRIDE")
public class ProductDao_Impl(
  __db: RoomDatabase,
) : ProductDao {
  /**
   * One converter instance is shared by every bind and every read in this class. Brand rates and
   * certificates, Product set compositions and analogs, Oddments warehouses and Marker styles are
   * written directly with its gson.toJson. Reads turn them back through its valueTo... methods, so
   * those methods must accept what this Gson writes. Static helpers such as currencyToValue,
   * valueToLevel and longToBigDecimal are called on the TypeConverter class rather than on this
   * instance.
   */
  public val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Set from the constructor parameter in init and never replaced. Every transaction, cursor query
   * and LiveData invalidation in this class goes through it. The adapters and statements below are
   * built on the same object, so their writes take part in the transactions opened on it here.
   */
  public val __db: RoomDatabase

  /**
   * The Category writer, with its bind and SQL defined in init. An EntityInsertionAdapter keeps
   * one compiled INSERT and, for insert(list), binds and executes it once per element. A list of
   * 500 categories therefore runs 500 inserts over one statement inside the transaction the caller
   * opened.
   */
  public val __insertionAdapterOfCategory: EntityInsertionAdapter<Category>

  /**
   * The Brand writer. Its bind serializes the rate maps and certificates with the converter's
   * Gson, so every Brand insert depends on that Gson instance. insertBrands is its one caller
   * here.
   */
  public val __insertionAdapterOfBrand: EntityInsertionAdapter<Brand>

  /**
   * Brand groups go through the BrandGroupInsertionAdapter class, which is constructed with the
   * database in init. insertBrandGroups is its one caller.
   */
  public val __insertionAdapterOfBrandGroup: BrandGroupInsertionAdapter

  /**
   * The Product writer, binding 35 columns per row. insertProduct is its one caller in this class.
   */
  public val __insertionAdapterOfProduct: EntityInsertionAdapter<Product>

  /**
   * The product group writer. It is driven by insertProductGroups, which passes the whole list
   * inside one transaction.
   */
  public val __insertionAdapterOfProductGroup: ProductGroupInsertionAdapter

  /**
   * The product index writer, driven by insertProductIndex. That method's list type allows null
   * elements.
   */
  public val __insertionAdapterOfProductIndex: ProductIndexInsertionAdapter

  /**
   * The functional attribute writer, driven by insertFunctionalAttributes, which writes its whole
   * list in one transaction.
   */
  public val __insertionAdapterOfFunctionalAttribute: FunctionalAttributeInsertionAdapter

  /**
   * The staff writer, driven by insertStaffs, which writes its whole list in one transaction.
   */
  public val __insertionAdapterOfStaff: StaffInsertionAdapter

  /**
   * The Oddments writer. Its bind always writes the warehouse map as JSON and stores supplyDate as
   * NULL when absent. insertOddments is its caller.
   */
  public val __insertionAdapterOfOddments: EntityInsertionAdapter<Oddments>

  /**
   * The Tag writer. insertTags drives it, and cleanInsertTags reaches it through insertTags.
   */
  public val __insertionAdapterOfTag: TagInsertionAdapter

  /**
   * The Marker writer. Its SQL turns an id of 0 into NULL. insertMarkers drives it, and
   * cleanInsertMarkers reaches it through insertMarkers.
   */
  public val __insertionAdapterOfMarker: EntityInsertionAdapter<Marker>

  /**
   * The attribute writer, driven by insertAttributes.
   */
  public val __insertionAdapterOfAttributeModel: AttributeInsertionAdapter

  /**
   * The product attribute writer, driven by insertProductAttribute.
   */
  public val __insertionAdapterOfProductAttributeModel: ProductAttributeInsertionAdapter

  /**
   * The user search writer. insertUserSearch drives it one item at a time.
   */
  public val __insertionAdapterOfUserSearchModel: UserSearchInsertionAdapter

  /**
   * The favorites writer. insertFavorites drives it, and cleanInsertFavorites reaches it through
   * insertFavorites.
   */
  public val __insertionAdapterOfFavoriteModel: FavoriteInsertionAdapter

  /**
   * Shared DELETE statements, one per table-wide removal. SharedSQLiteStatement.acquire hands out
   * its cached compiled statement when that is free, and compiles a fresh one when another caller
   * already holds it. release gives the cached one back. Each remove and clear method releases in
   * finally, after the transaction ends, so a throwing delete does not leave the statement marked
   * as taken.
   */
  public val __preparedStmtOfRemoveAllCategories: SharedSQLiteStatement

  public val __preparedStmtOfRemoveAllBrands: SharedSQLiteStatement

  public val __preparedStmtOfRemoveAllBrandGroups: SharedSQLiteStatement

  public val __preparedStmtOfRemoveAllProducts: SharedSQLiteStatement

  public val __preparedStmtOfRemoveAllProductGroups: SharedSQLiteStatement

  public val __preparedStmtOfRemoveAllProductIndexes: SharedSQLiteStatement

  public val __preparedStmtOfRemoveAllOddments: SharedSQLiteStatement

  public val __preparedStmtOfRemoveAllFunctionalAttributes: SharedSQLiteStatement

  public val __preparedStmtOfRemoveAllStaffs: SharedSQLiteStatement

  /**
   * Deletes every row of tags, including the ones named 'favorites'. cleanInsertTags relies on
   * this to rebuild the whole tag table.
   */
  public val __preparedStmtOfClearTags: SharedSQLiteStatement

  public val __preparedStmtOfClearFavoritesTags: SharedSQLiteStatement

  /**
   * Deletes every marker. clearMarkers runs it, both on its own and as the first step of
   * cleanInsertMarkers.
   */
  public val __preparedStmtOfClearMarkers: SharedSQLiteStatement

  /**
   * Deletes every row of attributes, the table that getAttributes reads.
   */
  public val __preparedStmtOfClearAttributes: SharedSQLiteStatement

  /**
   * Deletes every row of product_attributes.
   */
  public val __preparedStmtOfClearProductAttribute: SharedSQLiteStatement

  /**
   * Deletes every row of favorites. clearFavorites runs it, both on its own and as the first step
   * of cleanInsertFavorites.
   */
  public val __preparedStmtOfClearFavorites: SharedSQLiteStatement

  /**
   * Runs after __typeConverter is set, because Kotlin runs property initializers and init blocks
   * in source order. The adapter bind methods only capture the converter here; they call it later,
   * during inserts.
   */
  init {
    // The field must be assigned here because it has no initializer. The adapters below are built
    // on the constructor parameter, which is the same object.
    this.__db = __db
        // Binds a Category to the 11 placeholders of createQuery by position: 1 ref, 2 name, 3
        // level, 4 parentRef, 5 childRefs, and so on up to 11 availablePriceTagNamesToValues. The
        // index in each bind call and the column order in the SQL string must change together.
        // Moving only one of them writes values into the wrong columns without any error, because
        // SQLite columns accept values of other types.
        this.__insertionAdapterOfCategory = object : EntityInsertionAdapter<Category>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Category) {
                // Nullable strings get an explicit NULL branch because bindString does not accept
                // null. Whether a NULL ref is stored is up to the category table's schema. Every
                // category read applies !! to ref, so such a row would make those reads throw.
                if (value.ref == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.ref)
                }
                if (value.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.name)
                }
                // The level is stored as the name of its enum constant, and every category read
                // hands that string to TypeConverter.valueToLevel. Stored strings and valueToLevel
                // must therefore keep agreeing on the constant names.
                val _tmp: String? = value.level.name
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
                if (value.parentRef == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.parentRef)
                }
                // Child refs are flattened into one string by refsToValue and bound without a NULL
                // branch, unlike the plain strings above. Reads turn the column back into a list
                // with valueToRefs.
                statement.bindString(5, __typeConverter.refsToValue(value.childRefs))
                // Category sortOrder is a Double bound as REAL, while Brand and Product sortOrder
                // are Ints bound as INTEGER. Reads match this with getDouble here and getInt
                // there.
                statement.bindDouble(6, value.sortOrder)
                // Booleans are stored as 1 or 0. Reads test for a nonzero value, so true is
                // written as 1 and read back as true. Any other nonzero value, such as 2, would
                // also read as true.
                val _tmp_1: Int = if (value.available) 1 else 0
                statement.bindLong(7, _tmp_1.toLong())
                val _tmp_2: Int = if (value.defectiveAvailable) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                val _tmp_3: Int = if (value.saleAvailable) 1 else 0
                statement.bindLong(9, _tmp_3.toLong())
                // Both tag-name-to-value fields use the same refsToValue flattening as childRefs,
                // with no NULL branch. They come back through valueToRefs as List<String>.
                statement.bindString(10, __typeConverter.refsToValue(value.availableTagNamesToValues))
                statement.bindString(11, __typeConverter.refsToValue(value.availablePriceTagNamesToValues))
            }

            // With INSERT OR REPLACE, a new row that collides with an existing one on a primary or
            // unique key makes SQLite delete the old row and insert the new one. Sending the same
            // category again therefore overwrites it instead of failing the batch.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `category` (`ref`,`name`,`level`,`parentRef`,`childRefs`,`sortOrder`,`available`,`defectiveAvailable`,`saleAvailable`,`availableTagNamesToValues`,`availablePriceTagNamesToValues`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        }
        // Binds a Brand to 12 placeholders in the order of createQuery below. The rate maps and
        // certificates become JSON strings, bnMarkupPercent becomes an INTEGER, and the three
        // flags become 1 or 0.
        this.__insertionAdapterOfBrand = object : EntityInsertionAdapter<Brand>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Brand) {
                if (value.ref == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.ref)
                }
                if (value.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.name)
                }
                // sortOrder is an Int widened to long. The brand reads take it back with getInt.
                statement.bindLong(3, value.sortOrder.toLong())
                // groupId is already a non-null Long, so it is bound as is and read back with
                // getLong.
                statement.bindLong(4, value.groupId)
                // A null rates map becomes SQL NULL through the let. A map that is present is
                // serialized by the converter's Gson. Reads parse the column with
                // valueToWholesaleRates into a Map<Currency, BigDecimal>.
                val _tmp: String? = value.wholesaleRates?.let { __typeConverter.gson.toJson(it) }
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp)
                }
                // wholesaleRatesExceptions is flattened by refsToValue with no NULL branch and
                // returns through valueToRefs on read.
                statement.bindString(6, __typeConverter.refsToValue(value.wholesaleRatesExceptions))
                // Retail rates take the same JSON path as wholesale rates, and reads also parse
                // them with valueToWholesaleRates. Both maps therefore share one storage format.
                val _tmp_1: String? = value.retailRates?.let { __typeConverter.gson.toJson(it) }
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_1)
                }
                // bnMarkupPercent is a BigDecimal stored as the INTEGER that
                // TypeConverter.bigDecimalToLong produces. Reads apply longToBigDecimal, so the
                // two helpers must stay inverse for the value to round-trip. Product weight and
                // volume use the same pair.
                statement.bindLong(8, TypeConverter.bigDecimalToLong(value.bnMarkupPercent))
                // policyDiscountEnabled, available and defectiveAvailable follow the same 1-or-0
                // rule as the Category flags.
                val _tmp_3: Int = if (value.policyDiscountEnabled) 1 else 0
                statement.bindLong(9, _tmp_3.toLong())
                val _tmp_4: Int = if (value.available) 1 else 0
                statement.bindLong(10, _tmp_4.toLong())
                val _tmp_5: Int = if (value.defectiveAvailable) 1 else 0
                statement.bindLong(11, _tmp_5.toLong())
                // Certificates are Gson JSON, or NULL when the list is null. The brand reads parse
                // them with valueToCertificates.
                val _tmp_6: String? = value.certificates?.let { __typeConverter.gson.toJson(it) }
                if (_tmp_6 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmp_6)
                }
            }

            // Has twelve placeholders, matched one-to-one with the bind indexes above. Brands
            // follow the same overwrite-on-conflict rule as categories.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `brand` (`ref`,`name`,`sortOrder`,`groupId`,`wholesaleRates`,`wholesaleRatesExceptions`,`retailRates`,`bnMarkupPercent`,`policyDiscountEnabled`,`available`,`defectiveAvailable`,`certificates`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        // BrandGroupInsertionAdapter and the other named adapters below take only the database.
        // Their SQL and binding belong to those classes.
        this.__insertionAdapterOfBrandGroup = BrandGroupInsertionAdapter(__db)
        // Binds all 35 Product columns by position. The column names in createQuery are the same
        // names every product read looks up with getColumnIndexOrThrow. Renaming one here without
        // the schema and the readers makes those reads throw IllegalArgumentException before any
        // row is built.
        this.__insertionAdapterOfProduct = object : EntityInsertionAdapter<Product>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Product) {
                if (value.ref == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.ref)
                }
                // vendorCode is a non-null Long bound directly. getProduct(vendorCode) and
                // getProductDirectly(vendorCode) look rows up by it and keep only the first match.
                statement.bindLong(2, value.vendorCode)
                if (value.name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.name)
                }
                if (value.sdCode == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.sdCode)
                }
                // TypeConverter.currencyToValue turns the currency into a string, and a null
                // result is stored as NULL. Every product read applies !! to this column before
                // valueToCurrency, so a row stored with a NULL currency makes those reads throw
                // NullPointerException.
                val _tmp: String? = TypeConverter.currencyToValue(value.currency)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp)
                }
                // coefficient is a Double bound as REAL and read back with getDouble.
                statement.bindDouble(6, value.coefficient)
                // Product sortOrder is an Int, bound as INTEGER and read back with getInt.
                statement.bindLong(7, value.sortOrder.toLong())
                if (value.brandRef == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value.brandRef)
                }
                if (value.functionalAttributeRef == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value.functionalAttributeRef)
                }
                if (value.categoryRef == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.categoryRef)
                }
                if (value.parentCategoryRef == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value.parentCategoryRef)
                }
                if (value.groupRef == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, value.groupRef)
                }
                if (value.basicUnitName == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, value.basicUnitName)
                }
                if (value.basicUnitRef == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, value.basicUnitRef)
                }
                // priceListToValue flattens the prices, and a null result is stored as NULL.
                // Product reads apply !! to whatever valueToPriceList returns for this column. A
                // NULL column therefore fails those reads unless that converter maps it to a list.
                val _tmp_1: String? = __typeConverter.priceListToValue(value.prices)
                if (_tmp_1 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmp_1)
                }
                // Packings are bound without a NULL branch. Reads apply !! to the raw column
                // before calling valueToPackings, so this column must never hold NULL.
                statement.bindString(16, __typeConverter.packingsToValue(value.packings))
                // grate, fragile and glass are each stored as 1 or 0 and read back with a nonzero
                // test.
                val _tmp_2: Int = if (value.grate) 1 else 0
                statement.bindLong(17, _tmp_2.toLong())
                val _tmp_3: Int = if (value.fragile) 1 else 0
                statement.bindLong(18, _tmp_3.toLong())
                val _tmp_4: Int = if (value.glass) 1 else 0
                statement.bindLong(19, _tmp_4.toLong())
                // weight and volume go through bigDecimalToLong and come back through
                // longToBigDecimal. They are read with getLong and no null check. On Android's
                // SQLite cursor a NULL reads as 0, and that 0 reaches longToBigDecimal.
                statement.bindLong(20, TypeConverter.bigDecimalToLong(value.weight))
                statement.bindLong(21, TypeConverter.bigDecimalToLong(value.volume))
                // tradeCategoryId is a nullable Int: NULL when absent, otherwise widened to long.
                // The !! repeats the null check because a property of another class cannot be
                // smart-cast here.
                if (value.tradeCategoryId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, value.tradeCategoryId!!.toLong())
                }
                if (value.type == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, value.type)
                }
                // setComposition is Gson JSON, or NULL when the list is null. Reads parse it with
                // valueToCompositionProducts.
                val _tmp_7: String? = value.setComposition?.let { __typeConverter.gson.toJson(it) }
                if (_tmp_7 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, _tmp_7)
                }
                // Analogs follow the same JSON-or-NULL path and are parsed back with
                // valueToAnalogs.
                val _tmp_8: String? = value.analogs?.let { __typeConverter.gson.toJson(it) }
                if (_tmp_8 == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmp_8)
                }
                if (value.art == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, value.art)
                }
                // isIgnoreWholesaleRate is stored as 1 or 0.
                val _tmp_9: Int = if (value.isIgnoreWholesaleRate) 1 else 0
                statement.bindLong(27, _tmp_9.toLong())
                // additionalImages use the refs flattening with no NULL branch. They come back
                // through valueToRefs.
                statement.bindString(28, __typeConverter.refsToValue(value.additionalImages))
                // normalRef points from one product to another product's ref.
                // getDefectiveProductRefs and getDefectiveProductsCount select rows whose
                // normalRef equals a given ref.
                if (value.normalRef == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, value.normalRef)
                }
                // grade is a nullable Int: NULL when absent, otherwise widened to long. Reads
                // check isNull before getInt so that the absent case survives.
                if (value.grade == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindLong(30, value.grade!!.toLong())
                }
                if (value.parentGroupRef == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindString(31, value.parentGroupRef)
                }
                // tags go through tagsToValue and come back through valueToTags. markers and
                // attributeValues below use the refs flattening instead.
                statement.bindString(32, __typeConverter.tagsToValue(value.tags))
                statement.bindString(33, __typeConverter.refsToValue(value.markers))
                if (value.characteristicRef == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindString(34, value.characteristicRef)
                }
                statement.bindString(35, __typeConverter.refsToValue(value.attributeValues))
            }

            // Has 35 columns and 35 placeholders. Column k receives whatever bind passed at index
            // k: index 15 is prices and index 35 is attributeValues.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `product` (`ref`,`vendorCode`,`name`,`sdCode`,`currency`,`coefficient`,`sortOrder`,`brandRef`,`functionalAttributeRef`,`categoryRef`,`parentCategoryRef`,`groupRef`,`basicUnitName`,`basicUnitRef`,`prices`,`packings`,`grate`,`fragile`,`glass`,`weight`,`volume`,`tradeCategoryId`,`type`,`setComposition`,`analogs`,`art`,`isIgnoreWholesaleRate`,`additionalImages`,`normalRef`,`grade`,`parentGroupRef`,`tags`,`markers`,`characteristicRef`,`attributeValues`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        this.__insertionAdapterOfProductGroup = ProductGroupInsertionAdapter(__db)
        this.__insertionAdapterOfProductIndex = ProductIndexInsertionAdapter(__db)
        this.__insertionAdapterOfFunctionalAttribute = FunctionalAttributeInsertionAdapter(__db)
        this.__insertionAdapterOfStaff = StaffInsertionAdapter(__db)
        // Binds Oddments to 6 placeholders: productRef, lastUpdate, total, warehouse, data,
        // supplyDate.
        this.__insertionAdapterOfOddments = object : EntityInsertionAdapter<Oddments>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Oddments) {
                if (value.productRef == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.productRef)
                }
                // lastUpdate is a non-null Long and total a Double, read back with getLong and
                // getDouble.
                statement.bindLong(2, value.lastUpdate)
                statement.bindDouble(3, value.total)
                // The warehouse map is always serialized with the converter's Gson, with no NULL
                // branch. Reads parse it with valueToWarehouses into a Map<Long, Double>.
                statement.bindString(4, __typeConverter.gson.toJson(value.warehouse))
                // data can be stored as NULL, but both oddments reads require it. A row whose data
                // is NULL makes getOddments and getOddmentsDirectly throw at the !!.
                if (value.data == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.data)
                }
                // supplyDate is a nullable Long. Reads check isNull first, so an absent date comes
                // back as null instead of 0.
                if (value.supplyDate == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, value.supplyDate!!)
                }
            }

            // Oddments rows follow the same overwrite-on-conflict rule. getOddments and
            // getOddmentsDirectly read a single row per productRef.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `oddments` (`productRef`,`lastUpdate`,`total`,`warehouse`,`data`,`supplyDate`) VALUES (?,?,?,?,?,?)"
        }
        this.__insertionAdapterOfTag = TagInsertionAdapter(__db)
        // Binds a Marker to 7 placeholders. The style is always written as Gson JSON, with no NULL
        // branch.
        this.__insertionAdapterOfMarker = object : EntityInsertionAdapter<Marker>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Marker) {
                // The id is bound as a number even when it is 0. The nullif in the SQL below
                // decides what is stored.
                statement.bindLong(1, value.id.toLong())
                if (value.idRemote == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.idRemote)
                }
                if (value.label == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.label)
                }
                statement.bindDouble(4, value.sortOrder)
                if (value.name == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.name)
                }
                if (value.description == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.description)
                }
                // getMarkers parses the style back with the converter's Gson, using a TypeToken
                // for Style.
                statement.bindString(7, __typeConverter.gson.toJson(value.style))
            }

            // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise.
            // Marker(id = 0) is inserted with a NULL id, which an INTEGER PRIMARY KEY column fills
            // with a new rowid. Marker(id = 7) is written as 7 and replaces any row it conflicts
            // with.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `markers` (`id`,`idRemote`,`label`,`sortOrder`,`name`,`description`,`style`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        }
        this.__insertionAdapterOfAttributeModel = AttributeInsertionAdapter(__db)
        this.__insertionAdapterOfProductAttributeModel = ProductAttributeInsertionAdapter(__db)
        this.__insertionAdapterOfUserSearchModel = UserSearchInsertionAdapter(__db)
        this.__insertionAdapterOfFavoriteModel = FavoriteInsertionAdapter(__db)
        object : EntityDeletionOrUpdateAdapter<Product>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Product) {
                if (value.ref == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.ref)
                }
                statement.bindLong(2, value.vendorCode)
                if (value.name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.name)
                }
                if (value.sdCode == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.sdCode)
                }
                val _tmp: String? = TypeConverter.currencyToValue(value.currency)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp)
                }
                statement.bindDouble(6, value.coefficient)
                statement.bindLong(7, value.sortOrder.toLong())
                if (value.brandRef == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value.brandRef)
                }
                if (value.functionalAttributeRef == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value.functionalAttributeRef)
                }
                if (value.categoryRef == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.categoryRef)
                }
                if (value.parentCategoryRef == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value.parentCategoryRef)
                }
                if (value.groupRef == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, value.groupRef)
                }
                if (value.basicUnitName == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, value.basicUnitName)
                }
                if (value.basicUnitRef == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, value.basicUnitRef)
                }
                val _tmp_1: String? = __typeConverter.priceListToValue(value.prices)
                if (_tmp_1 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmp_1)
                }
                statement.bindString(16, __typeConverter.packingsToValue(value.packings))
                val _tmp_2: Int = if (value.grate) 1 else 0
                statement.bindLong(17, _tmp_2.toLong())
                val _tmp_3: Int = if (value.fragile) 1 else 0
                statement.bindLong(18, _tmp_3.toLong())
                val _tmp_4: Int = if (value.glass) 1 else 0
                statement.bindLong(19, _tmp_4.toLong())
                statement.bindLong(20, TypeConverter.bigDecimalToLong(value.weight))
                statement.bindLong(21, TypeConverter.bigDecimalToLong(value.volume))
                if (value.tradeCategoryId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, value.tradeCategoryId!!.toLong())
                }
                if (value.type == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, value.type)
                }
                val _tmp_7: String? = value.setComposition?.let { __typeConverter.gson.toJson(it) }
                if (_tmp_7 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, _tmp_7)
                }
                val _tmp_8: String? = value.analogs?.let { __typeConverter.gson.toJson(it) }
                if (_tmp_8 == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmp_8)
                }
                if (value.art == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, value.art)
                }
                val _tmp_9: Int = if (value.isIgnoreWholesaleRate) 1 else 0
                statement.bindLong(27, _tmp_9.toLong())
                statement.bindString(28, __typeConverter.refsToValue(value.additionalImages))
                if (value.normalRef == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, value.normalRef)
                }
                if (value.grade == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindLong(30, value.grade!!.toLong())
                }
                if (value.parentGroupRef == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindString(31, value.parentGroupRef)
                }
                statement.bindString(32, __typeConverter.tagsToValue(value.tags))
                statement.bindString(33, __typeConverter.refsToValue(value.markers))
                if (value.characteristicRef == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindString(34, value.characteristicRef)
                }
                statement.bindString(35, __typeConverter.refsToValue(value.attributeValues))
                if (value.ref == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindString(36, value.ref)
                }
            }

            public override fun createQuery(): String =
                "UPDATE OR REPLACE `product` SET `ref` = ?,`vendorCode` = ?,`name` = ?,`sdCode` = ?,`currency` = ?,`coefficient` = ?,`sortOrder` = ?,`brandRef` = ?,`functionalAttributeRef` = ?,`categoryRef` = ?,`parentCategoryRef` = ?,`groupRef` = ?,`basicUnitName` = ?,`basicUnitRef` = ?,`prices` = ?,`packings` = ?,`grate` = ?,`fragile` = ?,`glass` = ?,`weight` = ?,`volume` = ?,`tradeCategoryId` = ?,`type` = ?,`setComposition` = ?,`analogs` = ?,`art` = ?,`isIgnoreWholesaleRate` = ?,`additionalImages` = ?,`normalRef` = ?,`grade` = ?,`parentGroupRef` = ?,`tags` = ?,`markers` = ?,`characteristicRef` = ?,`attributeValues` = ? WHERE `ref` = ?"
        }
        // Each DELETE below has no WHERE clause and empties its whole table. An empty table is not
        // an error: executeUpdateDelete just reports 0 rows.
        this.__preparedStmtOfRemoveAllCategories = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `category`"
        }
        this.__preparedStmtOfRemoveAllBrands = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `brand`"
        }
        // Used by removeAllBrandGroups.
        this.__preparedStmtOfRemoveAllBrandGroups = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `brand_group`"
        }
        // Used by removeAllProducts. This statement does not touch rows in other tables that name
        // a product, such as oddments or favorites.
        this.__preparedStmtOfRemoveAllProducts = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `product`"
        }
        this.__preparedStmtOfRemoveAllProductGroups = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `product_group`"
        }
        // Used by removeAllProductIndexes.
        this.__preparedStmtOfRemoveAllProductIndexes = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `product_index`"
        }
        // Used by removeAllOddments. After it runs, a LiveData from getOddments reloads and emits
        // null.
        this.__preparedStmtOfRemoveAllOddments = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `oddments`"
        }
        this.__preparedStmtOfRemoveAllFunctionalAttributes = object : SharedSQLiteStatement(__db) {
            // Used by removeAllFunctionalAttributes.
            public override fun createQuery(): String = "DELETE FROM `functional_attributes`"
        }
        this.__preparedStmtOfRemoveAllStaffs = object : SharedSQLiteStatement(__db) {
            // Used by removeAllStaffs.
            public override fun createQuery(): String = "DELETE FROM `staffs`"
        }
        this.__preparedStmtOfClearTags = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `tags`"
        }
        // Only tags named 'favorites' are removed; favourites themselves are cleared separately
        // through `favorites`.
        this.__preparedStmtOfClearFavoritesTags = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM tags WHERE name='favorites'"
        }
        // Used by clearMarkers, and so by cleanInsertMarkers.
        this.__preparedStmtOfClearMarkers = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `markers`"
        }
        this.__preparedStmtOfClearAttributes = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `attributes`"
        }
        this.__preparedStmtOfClearProductAttribute = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `product_attributes`"
        }
        object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `productAttributeModel`"
        }
        object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `user_search`"
        }
        // Used by clearFavorites, and so by cleanInsertFavorites. Tags are left alone.
        this.__preparedStmtOfClearFavorites = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `favorites`"
        }
        object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `favoritesProduct`"
        }
    }

  /**
   * Replaces the whole favorites table. clearFavorites and insertFavorites each begin their own
   * transaction, which nests inside this one, and nothing is committed until this outer
   * transaction ends successfully. If insertFavorites throws, the delete is rolled back as well
   * and the previous favorites stay. With 3 stored favorites and a failing new list, 3 remain
   * afterwards.
   */
  override fun cleanInsertFavorites(items: List<FavoriteModel>) {
    // Opening the outer transaction first is what ties the delete and the insert together. Called
    // without it, the two methods would commit the delete on its own before the insert runs.
    __db.beginTransaction()
    try {
      // The clear runs first so that the insert writes into an empty table. Any favorites missing
      // from items are therefore gone after a successful call.
      clearFavorites()
      insertFavorites(items)
      // Reached only when both steps returned normally. endTransaction commits only if this mark
      // is set and the nested transactions were marked successful as well.
      __db.setTransactionSuccessful()
    } finally {
      // Runs on every path. If the success mark was never set, it rolls back everything done since
      // beginTransaction.
      __db.endTransaction()
    }
  }

  /**
   * Uses the same clear-then-insert pattern for markers, atomic as a whole. insertMarkers stores
   * an id of 0 as NULL, so markers passed with id 0 are inserted without an id of their own each
   * time this runs.
   */
  override fun cleanInsertMarkers(markers: ArrayList<Marker>) {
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
   * Uses the same pattern for tags, built on clearTags. clearTags deletes every tag, including
   * those named 'favorites'; clearFavoritesTags removes only those.
   */
  override fun cleanInsertTags(tags: List<Tag>) {
    __db.beginTransaction()
    try {
      clearTags()
      insertTags(tags)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Empties attributes. Every clear and remove method follows the same sequence. It asserts the
   * call is not inside a suspending transaction, acquires the shared DELETE and runs it in a
   * transaction. In finally it ends the transaction before releasing the statement, so a failed
   * delete still frees it.
   */
  override fun clearAttributes() {
    // Room's guard for blocking calls: it throws when the current thread is tied to a suspending
    // (coroutine) transaction, in which this blocking call must not run.
    __db.assertNotSuspendingTransaction()
    // The statement is acquired before the transaction begins, and the finally block below is what
    // hands it back.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAttributes.acquire()
    __db.beginTransaction()
    try {
      // executeUpdateDelete returns the number of deleted rows. The count is not used, so clearing
      // an empty table behaves like clearing a full one.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Released after endTransaction, so the next caller gets the cached statement back instead
      // of compiling a new one.
      __preparedStmtOfClearAttributes.release(_stmt)
    }
  }

  /**
   * Deletes every row of favorites, whether called on its own or as the first step of
   * cleanInsertFavorites. Tags named 'favorites' stay; clearFavoritesTags handles them.
   */
  override fun clearFavorites() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearFavorites.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearFavorites.release(_stmt)
    }
  }

  /**
   * Removes only the tags whose name equals 'favorites'. Other tags and the favorites table itself
   * are unchanged.
   */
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

  /**
   * Used on its own or as the first step of cleanInsertMarkers. In that case its nested
   * transaction commits only together with the outer one.
   */
  override fun clearMarkers() {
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

  /**
   * Empties product_attributes, the table this DAO's clear statement targets for product attribute
   * rows.
   */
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

  /**
   * Empties tags completely, whether called on its own or as the first step of cleanInsertTags.
   */
  override fun clearTags() {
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

  /**
   * Loads every attributes row into an AttributeModel, blocking the calling thread. Column
   * positions are looked up by name once, before the loop. A schema change that drops or renames
   * ref, name, isFilter or sort makes getColumnIndexOrThrow throw before any row is read.
   */
  override fun getAttributes(): ArrayList<AttributeModel> {
    val _sql: String = "SELECT * FROM attributes"
    // Takes a pooled query object with no arguments. The finally block must release it, or it is
    // not returned to the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // maybeCopy is false and there is no cancellation signal, so the cursor is read directly and
    // the call cannot be cancelled midway.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfIsFilter: Int = getColumnIndexOrThrow(_cursor, "isFilter")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
      // The capacity is set to the cursor's row count, so filling the list never reallocates.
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
        // isFilter is stored as an integer: 0 reads as false and any other value as true, so 1
        // becomes true.
        _tmpIsFilter = _tmp != 0
        val _tmpSort: Int
        _tmpSort = _cursor.getInt(_cursorIndexOfSort)
        // ref and name are required by AttributeModel. A row with NULL in either throws
        // NullPointerException, and no list is returned even if earlier rows were fine. For
        // example, (ref a, name b, isFilter 1, sort 3) becomes AttributeModel(a, b, true, 3).
        _item = AttributeModel(_tmpRef!!,_tmpName!!,_tmpIsFilter,_tmpSort)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the pooled query released on every path, including the throw
      // above.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * An observable lookup of one brand by ref. The query is bound once here and reused by every
   * rerun. The invalidation tracker reruns call() whenever the brand table changes while the
   * LiveData has active observers. insertBrands therefore pushes a fresh Brand, and
   * removeAllBrands pushes null.
   */
  override fun getBrandByRef(brandRef: String): LiveData<Brand?> {
    val _sql: String = "SELECT * FROM brand WHERE ref=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (brandRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, brandRef)
    }
    // inTransaction is false, so reruns do not wrap the query in a transaction. The table list
    // names only brand, so changes to other tables never trigger a reload.
    return __db.invalidationTracker.createLiveData(arrayOf("brand"), false,
        object : Callable<Brand?> {
      override fun call(): Brand? {
        // Runs on Room's query executor, not on the caller's thread, each time the LiveData
        // becomes active or brand is invalidated.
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
          // Only the first row is used. When no brand has the ref, the LiveData emits null instead
          // of throwing.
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
            // The brand's sortOrder is read with getInt, which matches the Int that the Brand
            // adapter widens to long when writing.
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpGroupId: Long
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId)
            val _tmpWholesaleRates: String?
            if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
              _tmpWholesaleRates = null
            } else {
              _tmpWholesaleRates = _cursor.getString(_cursorIndexOfWholesaleRates)
            }
            val _tmpWholesaleRates_1: Map<Currency, BigDecimal>?
            // The converter receives null whenever the column is NULL, and the map stays null.
            _tmpWholesaleRates_1 = __typeConverter.valueToWholesaleRates(_tmpWholesaleRates)
            val _tmpWholesaleRatesExceptions: String?
            if (_cursor.isNull(_cursorIndexOfWholesaleRatesExceptions)) {
              _tmpWholesaleRatesExceptions = null
            } else {
              _tmpWholesaleRatesExceptions = _cursor.getString(_cursorIndexOfWholesaleRatesExceptions)
            }
            val _tmpWholesaleRatesExceptions_1: List<String>?
            _tmpWholesaleRatesExceptions_1 = __typeConverter.valueToRefs(_tmpWholesaleRatesExceptions)
            val _tmpRetailRates: String?
            if (_cursor.isNull(_cursorIndexOfRetailRates)) {
              _tmpRetailRates = null
            } else {
              _tmpRetailRates = _cursor.getString(_cursorIndexOfRetailRates)
            }
            val _tmpRetailRates_1: Map<Currency, BigDecimal>?
            _tmpRetailRates_1 = __typeConverter.valueToWholesaleRates(_tmpRetailRates)
            val _tmpBnMarkupPercent: Long
            _tmpBnMarkupPercent = _cursor.getLong(_cursorIndexOfBnMarkupPercent)
            val _tmpBnMarkupPercent_1: BigDecimal
            // Reverses the bigDecimalToLong conversion that the Brand adapter applied when
            // writing.
            _tmpBnMarkupPercent_1 = TypeConverter.longToBigDecimal(_tmpBnMarkupPercent)
            val _tmpPolicyDiscountEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled)
            // Each flag is true exactly when its stored integer is nonzero.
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
            val _tmpCertificates_1: List<Certificate>?
            _tmpCertificates_1 = __typeConverter.valueToCertificates(_tmpCertificates)
            // ref and name are forced non-null. The rate maps, exceptions and certificates stay
            // nullable, matching the columns the write side may store as NULL.
            _result = Brand(_tmpRef!!,_tmpName!!,_tmpSortOrder,_tmpGroupId,_tmpWholesaleRates_1,_tmpWholesaleRatesExceptions_1,_tmpRetailRates_1,_tmpBnMarkupPercent_1,_tmpPolicyDiscountEnabled,_tmpAvailable,_tmpDefectiveAvailable,_tmpCertificates_1)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query is held across reruns, so it cannot be released after each call. It is
      // handed back only when this Callable is garbage-collected and finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The blocking version of getBrandByRef. It uses the same SQL and the same column-to-field
   * mapping, runs once on the calling thread, and returns null when no brand has that ref.
   */
  override fun getBrandByRefDirectly(brandRef: String): Brand? {
    val _sql: String = "SELECT * FROM brand WHERE ref=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (brandRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, brandRef)
    }
    // Checked before the query runs on the caller's thread.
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
        val _tmpWholesaleRates_1: Map<Currency, BigDecimal>?
        _tmpWholesaleRates_1 = __typeConverter.valueToWholesaleRates(_tmpWholesaleRates)
        val _tmpWholesaleRatesExceptions: String?
        if (_cursor.isNull(_cursorIndexOfWholesaleRatesExceptions)) {
          _tmpWholesaleRatesExceptions = null
        } else {
          _tmpWholesaleRatesExceptions = _cursor.getString(_cursorIndexOfWholesaleRatesExceptions)
        }
        val _tmpWholesaleRatesExceptions_1: List<String>?
        _tmpWholesaleRatesExceptions_1 = __typeConverter.valueToRefs(_tmpWholesaleRatesExceptions)
        val _tmpRetailRates: String?
        if (_cursor.isNull(_cursorIndexOfRetailRates)) {
          _tmpRetailRates = null
        } else {
          _tmpRetailRates = _cursor.getString(_cursorIndexOfRetailRates)
        }
        val _tmpRetailRates_1: Map<Currency, BigDecimal>?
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
        val _tmpCertificates_1: List<Certificate>?
        _tmpCertificates_1 = __typeConverter.valueToCertificates(_tmpCertificates)
        // Built the same way as in getBrandByRef: a NULL ref or name throws, and the nullable JSON
        // fields pass through.
        _result = Brand(_tmpRef!!,_tmpName!!,_tmpSortOrder,_tmpGroupId,_tmpWholesaleRates_1,_tmpWholesaleRatesExceptions_1,_tmpRetailRates_1,_tmpBnMarkupPercent_1,_tmpPolicyDiscountEnabled,_tmpAvailable,_tmpDefectiveAvailable,_tmpCertificates_1)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Released at once here, unlike in the LiveData variant, because this query is not reused.
      _statement.release()
    }
  }

  /**
   * An observable list of all categories, reloaded whenever the category table changes. Each
   * emission is a new list built from a fresh cursor, so observers never see a list being changed
   * under them.
   */
  override fun getCategories(): LiveData<List<Category>> {
    val _sql: String = "SELECT * FROM category"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Watches only category, so brand or product writes do not reload this list.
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
          // The list is sized to the row count. An empty table emits an empty list, not null.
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
            // level is required. A NULL level throws at the !! before valueToLevel is reached, and
            // the whole reload fails.
            _tmpLevel_1 = TypeConverter.valueToLevel(_tmpLevel!!)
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
            val _tmpChildRefs_1: List<String>?
            // A NULL childRefs column is passed to the converter as null, and stays null.
            _tmpChildRefs_1 = __typeConverter.valueToRefs(_tmpChildRefs)
            val _tmpSortOrder: Double
            // sortOrder is REAL in this table, written from a Double, so it is read with
            // getDouble.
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
            val _tmpAvailableTagNamesToValues_1: List<String>?
            _tmpAvailableTagNamesToValues_1 = __typeConverter.valueToRefs(_tmpAvailableTagNamesToValues)
            val _tmpAvailablePriceTagNamesToValues: String?
            if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
              _tmpAvailablePriceTagNamesToValues = null
            } else {
              _tmpAvailablePriceTagNamesToValues = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
            }
            val _tmpAvailablePriceTagNamesToValues_1: List<String>?
            _tmpAvailablePriceTagNamesToValues_1 = __typeConverter.valueToRefs(_tmpAvailablePriceTagNamesToValues)
            // ref and name are forced non-null. parentRef stays nullable, so top-level categories
            // with no parent read back with parentRef null.
            _item = Category(_tmpRef!!,_tmpName!!,_tmpLevel_1,_tmpParentRef,_tmpChildRefs_1,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues_1,_tmpAvailablePriceTagNamesToValues_1)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Gives the shared query back only when this Callable is finalized, since every rerun reuses
      // it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The blocking counterpart of getCategories. The trailing space in the SQL does not change the
   * result. The returned ArrayList is new on each call and belongs to the caller.
   */
  override fun getCategoriesDirectly(): ArrayList<Category> {
    val _sql: String = "SELECT * FROM category "
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Checked before the query runs on the caller's thread.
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
        // Same rule as the LiveData reader: a NULL level throws before conversion.
        _tmpLevel_1 = TypeConverter.valueToLevel(_tmpLevel!!)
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
        val _tmpChildRefs_1: List<String>?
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
        val _tmpAvailableTagNamesToValues_1: List<String>?
        _tmpAvailableTagNamesToValues_1 = __typeConverter.valueToRefs(_tmpAvailableTagNamesToValues)
        val _tmpAvailablePriceTagNamesToValues: String?
        if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
          _tmpAvailablePriceTagNamesToValues = null
        } else {
          _tmpAvailablePriceTagNamesToValues = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
        }
        val _tmpAvailablePriceTagNamesToValues_1: List<String>?
        _tmpAvailablePriceTagNamesToValues_1 = __typeConverter.valueToRefs(_tmpAvailablePriceTagNamesToValues)
        // A NULL ref or name throws, and the whole list is lost, not only that row.
        _item = Category(_tmpRef!!,_tmpName!!,_tmpLevel_1,_tmpParentRef,_tmpChildRefs_1,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues_1,_tmpAvailablePriceTagNamesToValues_1)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * An observable single category by ref. The ref is bound directly because the parameter is
   * non-null. The LiveData emits null when no row matches and a new Category after each change to
   * the category table.
   */
  override fun getCategory(ref: String): LiveData<Category> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE ref=?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, ref)
    return __db.invalidationTracker.createLiveData<Category>(arrayOf("category"), false, object : Callable<Category?> {
      override fun call(): Category? {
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
            // The level string is forced non-null before conversion, as in every category reader.
            _tmpLevel = TypeConverter.valueToLevel(_tmp!!)
            val _tmpParentRef: String?
            if (_cursor.isNull(_cursorIndexOfParentRef)) {
              _tmpParentRef = null
            } else {
              _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
            }
            val _tmpChildRefs: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfChildRefs)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChildRefs)
            }
            // A NULL childRefs column is also handed to the converter as null, and stays null.
            _tmpChildRefs = __typeConverter.valueToRefs(_tmp_1)
            val _tmpSortOrder: Double
            _tmpSortOrder = _cursor.getDouble(_cursorIndexOfSortOrder)
            val _tmpAvailable: Boolean
            // The boolean columns are read inline here, under the same rule that any nonzero value
            // means true.
            _tmpAvailable = _cursor.getInt(_cursorIndexOfAvailable) != 0
            val _tmpDefectiveAvailable: Boolean
            _tmpDefectiveAvailable = _cursor.getInt(_cursorIndexOfDefectiveAvailable) != 0
            val _tmpSaleAvailable: Boolean
            _tmpSaleAvailable = _cursor.getInt(_cursorIndexOfSaleAvailable) != 0
            val _tmpAvailableTagNamesToValues: List<String>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
            }
            _tmpAvailableTagNamesToValues = __typeConverter.valueToRefs(_tmp_2)
            val _tmpAvailablePriceTagNamesToValues: List<String>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
            }
            _tmpAvailablePriceTagNamesToValues = __typeConverter.valueToRefs(_tmp_3)
            // Built from the first row only. If two rows shared a ref, the second would be
            // ignored.
            _result = Category(_tmpRef!!,_tmpName!!,_tmpLevel,_tmpParentRef,_tmpChildRefs,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues,_tmpAvailablePriceTagNamesToValues)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the bound query once the LiveData's Callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A blocking single-category lookup with the same mapping as getCategory. Returns null when the
   * ref is not stored.
   */
  public override fun getCategoryDirectly(ref: String): Category? {
    val _sql: String = "SELECT * FROM category WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    // Checked before the query runs on the caller's thread.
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
        // A NULL level makes this lookup throw instead of returning null.
        _tmpLevel = TypeConverter.valueToLevel(_tmp!!)
        val _tmpParentRef: String?
        if (_cursor.isNull(_cursorIndexOfParentRef)) {
          _tmpParentRef = null
        } else {
          _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
        }
        val _tmpChildRefs: List<String>?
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
        val _tmpAvailableTagNamesToValues: List<String>?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
        }
        _tmpAvailableTagNamesToValues = __typeConverter.valueToRefs(_tmp_5)
        val _tmpAvailablePriceTagNamesToValues: List<String>?
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
        }
        _tmpAvailablePriceTagNamesToValues = __typeConverter.valueToRefs(_tmp_6)
        // The fields forced non-null are ref and name. Everything else keeps the nullability of
        // its column.
        _result = Category(_tmpRef!!,_tmpName!!,_tmpLevel,_tmpParentRef,_tmpChildRefs,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues,_tmpAvailablePriceTagNamesToValues)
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
   * Returns the refs of products whose normalRef equals productRef. Given rows A (normalRef NULL),
   * B (normalRef A) and C (normalRef A), asking for A yields B and C, and asking for B yields an
   * empty list. The WHERE uses =, so a NULL normalRef never matches.
   */
  public override fun getDefectiveProductRefs(productRef: String): ArrayList<String> {
    val _sql: String = "SELECT ref FROM product WHERE normalRef=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _result: ArrayList<String?> = ArrayList(_cursor.count)
      while(_cursor.moveToNext()) {
        // Only one column is selected, so it is read by position 0 rather than by name.
        val _item: String?
        if (_cursor.isNull(0)) {
          _item = null
        } else {
          _item = _cursor.getString(0)
        }
        _result.add(_item)
      }
      return _result as ArrayList<String>
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * One page of products whose type is exactly 'defective'. With limit 20 and offset 40, the first
   * 40 matching rows are skipped and at most the next 20 returned. In SQLite a negative LIMIT
   * means no limit, so limit -1 returns every remaining matching row.
   */
  public override fun getDefectiveProducts(limit: Int, offset: Int): ArrayList<Product> {
    val _sql: String = "SELECT * FROM product WHERE type='defective' LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Placeholder 1 is the LIMIT and placeholder 2 the OFFSET. Swapping the bind indexes would
    // swap page size and start.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // All 35 column indexes are resolved by name before the loop, so each row only does
      // positional reads.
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
      // Sized to the page's row count. An offset past the end gives an empty list.
      val _result: ArrayList<Product> = ArrayList(_cursor.count)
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
        // currency is required. A NULL column throws at the !! before valueToCurrency, which fails
        // the whole page.
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp!!)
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
        // The converted price list is forced non-null immediately. A row whose prices convert to
        // null throws here.
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)!!
        val _tmpPackings: List<Packing>
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfPackings)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
        }
        // packings is forced non-null before conversion, because valueToPackings receives a
        // non-null string.
        _tmpPackings = __typeConverter.valueToPackings(_tmp_2!!)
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
        _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
        // weight has no null check, so a NULL column reads as 0 on Android's SQLite cursor and is
        // converted from that.
        _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
        val _tmpVolume: BigDecimal
        val _tmp_7: Long
        _tmp_7 = _cursor.getLong(_cursorIndexOfVolume)
        _tmpVolume = TypeConverter.longToBigDecimal(_tmp_7)
        // Nullable integers check isNull first, because getInt alone cannot tell NULL apart from
        // 0.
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
        // setComposition may stay null, for example when a product has no stored composition.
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
          // grade stays null when the column is NULL, instead of becoming 0.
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
        // The tags string, possibly null, goes to valueToTags, and the result is used as a
        // non-null List<Tag>.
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
        // Forced non-null here: ref, name, brandRef, categoryRef, groupRef, basicUnitName,
        // basicUnitRef and type. A NULL in any of them throws and discards the whole page, not
        // only that row.
        _item = Product(_tmpRef!!,_tmpVendorCode,_tmpName!!,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef!!,_tmpFunctionalAttributeRef,_tmpCategoryRef!!,_tmpParentCategoryRef,_tmpGroupRef!!,_tmpBasicUnitName!!,_tmpBasicUnitRef!!,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType!!,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the query released even when a row above has thrown.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * An observable count of linked products that have an available price policy. The join pairs
   * each product whose normalRef is productRef with its price_policy rows, keeps the pairs with
   * isAvailable = 1, and counts them. If B and C both have normalRef A, B has one available policy
   * and C has none, the count for A is 1. A product with two available policies counts twice.
   */
  public override fun getDefectiveProductsCount(productRef: String): LiveData<Int?> {
    val _sql: String = "SELECT COUNT(*) FROM product INNER JOIN price_policy ON product.ref = price_policy.productRef WHERE product.normalRef=? AND price_policy.isAvailable = 1 GROUP BY product.normalRef"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The ref is bound directly because the parameter is non-null.
    _statement.bindString(_argIndex, productRef)
    // Both product and price_policy are watched, so a change to either table recomputes the count.
    return __db.invalidationTracker.createLiveData(arrayOf("product", "price_policy"), false, object : Callable<Int?> {
      override fun call(): Int? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // With GROUP BY, no matching pairs means no result row at all. The LiveData then emits
          // null rather than 0 when nothing qualifies.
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

      protected fun finalize() {
        // Releases the bound query when the Callable is finalized. Until then each recount reuses
        // it.
        _statement.release()
      }
    })
  }

  /**
   * Reads every favorites row into a FavoriteModel holding only its productRef. Blocking; the list
   * is new on each call.
   */
  public override fun getFavorites(): ArrayList<FavoriteModel> {
    val _sql: String = "SELECT * FROM favorites"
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
        // A NULL productRef throws here and no favorites are returned.
        _item = FavoriteModel(_tmpProductRef!!)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads every marker into a new list, blocking the calling thread. The style column holds JSON
   * written by the Marker adapter, which is parsed back here.
   */
  override fun getMarkers(): ArrayList<Marker> {
    val _sql: String = "SELECT * FROM markers"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfIdRemote: Int = getColumnIndexOrThrow(_cursor, "idRemote")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfStyle: Int = getColumnIndexOrThrow(_cursor, "style")
      val _result: ArrayList<Marker> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Marker
        val _tmpId: Long
        // The id is read as a Long with no null check. Markers inserted with id 0 carry whatever
        // id the table stored for them.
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
          // Parses the stored JSON into a Style with the converter's Gson. Text that is not valid
          // JSON for Style makes Gson throw, and the whole read fails.
          _tmpStyle = __typeConverter.gson.fromJson<Style>(_tmp, object : TypeToken<Style>() {}.type)
        }
        // idRemote, label, name and description must be non-null in every stored marker. A NULL in
        // any one of them throws, and no markers are returned.
        _item = Marker(_tmpId,_tmpIdRemote!!,_tmpLabel!!,_tmpSortOrder,_tmpName!!,_tmpDescription!!,_tmpStyle)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * An observable oddments row for one product, reloaded on any change to oddments. Emits null
   * while the product has no row.
   */
  override fun getOddments(productRef: String): LiveData<Oddments?> {
    val _sql: String = "SELECT * FROM oddments WHERE productRef=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    return __db.invalidationTracker.createLiveData(arrayOf("oddments"), false, object :
        Callable<Oddments?> {
      override fun call(): Oddments? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfProductRef: Int = getColumnIndexOrThrow(_cursor, "productRef")
          val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "lastUpdate")
          val _cursorIndexOfTotal: Int = getColumnIndexOrThrow(_cursor, "total")
          val _cursorIndexOfWarehouse: Int = getColumnIndexOrThrow(_cursor, "warehouse")
          val _cursorIndexOfData: Int = getColumnIndexOrThrow(_cursor, "data")
          val _cursorIndexOfSupplyDate: Int = getColumnIndexOrThrow(_cursor, "supplyDate")
          // Only the first row is read. A product with no oddments yields null, not an exception.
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
            // The warehouse string, possibly null, goes to valueToWarehouses, and the result is
            // used as a non-null map.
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
            // productRef and data are required, while supplyDate stays nullable. A NULL data
            // column makes this reload throw.
            _result = Oddments(_tmpProductRef!!,_tmpLastUpdate,_tmpTotal,_tmpWarehouse,_tmpData!!,_tmpSupplyDate)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the shared query when this Callable is collected, because every reload reuses it.
      fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The blocking counterpart of getOddments. It uses the same mapping, runs once on the caller's
   * thread, and returns null when the product has no oddments.
   */
  override fun getOddmentsDirectly(productRef: String): Oddments? {
    val _sql: String = "SELECT * FROM oddments WHERE productRef=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    // Checked before the query runs on the caller's thread.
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
        // A NULL productRef or data throws instead of returning null.
        _result = Oddments(_tmpProductRef!!,_tmpLastUpdate,_tmpTotal,_tmpWarehouse,_tmpData!!,_tmpSupplyDate)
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
   * An observable product by vendorCode, reloaded on any change to product. If several rows share
   * a vendorCode, only the first one the cursor returns is used. If none matches, null is emitted.
   */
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
          // Every product column is resolved by name. A missing column throws inside the Callable
          // on each reload.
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
          // The result is built from the first row only.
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
            // A NULL currency column throws here and fails this reload.
            _tmpCurrency = TypeConverter.valueToCurrency(_tmp!!)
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
            // The converted price list is forced non-null on the spot.
            _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)!!
            val _tmpPackings: List<Packing>
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPackings)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
            }
            // packings is forced non-null before conversion, as in every product reader.
            _tmpPackings = __typeConverter.valueToPackings(_tmp_2!!)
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
            val _tmpWeight: java.math.BigDecimal
            val _tmp_6: Long
            _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
            // volume is read just below with the same getLong and longToBigDecimal pair as weight.
            _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
            val _tmpVolume: java.math.BigDecimal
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
            // analogs keep the converter's result, nullable.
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
            val _tmpTags: List<Tag>
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfTags)
            }
            // tags are used as a non-null list, taken directly from what valueToTags returns.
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
            // The same eight fields as in the other product readers are forced non-null; any NULL
            // among them throws.
            _result =
                Product(_tmpRef!!,_tmpVendorCode,_tmpName!!,_tmpSdCode,_tmpCurrency!!,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef!!,_tmpFunctionalAttributeRef,_tmpCategoryRef!!,_tmpParentCategoryRef,_tmpGroupRef!!,_tmpBasicUnitName!!,_tmpBasicUnitRef!!,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType!!,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the query bound to vendorCode when the Callable is finalized.
      fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * An observable count of all rows in product, defective ones included. COUNT(*) without GROUP BY
   * always yields exactly one row, so an empty table emits 0.
   */
  override fun getProductCountLiveData(): LiveData<Int> {
    val _sql: String = "SELECT COUNT(*) FROM product"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Watches only product, so the count reloads after insertProduct or removeAllProducts.
    return __db.invalidationTracker.createLiveData<Int>(arrayOf("product"), false, object :
        Callable<Int?> {
      override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The first and only row holds the count, read by position 0.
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

      fun finalize() {
        // Releases the query when the Callable is collected, since every recount reuses it.
        _statement.release()
      }
    })
  }

  /**
   * A blocking product lookup by vendorCode. It uses the same mapping as getProduct(vendorCode)
   * and returns the first matching row, or null.
   */
  override fun getProductDirectly(vendorCode: Long): Product? {
    val _sql: String = "SELECT * FROM product WHERE vendorCode=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, vendorCode)
    // Checked before the query runs on the caller's thread.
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
      // With several rows sharing a vendorCode, only the first is returned.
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
        // currency is required here as well.
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp!!)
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
        // Here the converted price list stays nullable, and the !! is applied when the Product is
        // built. A null list still throws.
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
        val _tmpPackings: List<com.syvivex.b2b.data.model.Packing>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfPackings)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
        }
        // packings must be present before conversion.
        _tmpPackings = __typeConverter.valueToPackings(_tmp_2!!)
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
        // weight is converted from the stored INTEGER, with 0 standing in for NULL on Android's
        // cursor.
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
        // Analogs come back through the converter and may be null.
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
        // tags are converted from the nullable string.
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
        // Forcing prices non-null at construction throws for a row whose prices converted to null.
        _result = Product(_tmpRef!!,_tmpVendorCode,_tmpName!!,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef!!,_tmpFunctionalAttributeRef,_tmpCategoryRef!!,_tmpParentCategoryRef,_tmpGroupRef!!,_tmpBasicUnitName!!,_tmpBasicUnitRef!!,_tmpPrices!!,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType!!,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // The pooled query is released at once, because this lookup is not observed.
      _statement.release()
    }
  }

  /**
   * One page of products whose type is not 'defective'. NOT (NULL = 'defective') is NULL, so rows
   * with a NULL type appear neither in these pages nor in getDefectiveProducts. With limit 50 and
   * offset 100, the first 100 matching rows are skipped and at most 50 returned.
   */
  override fun getProducts(limit: Int, offset: Int): ArrayList<Product> {
    val _sql: String = "SELECT * FROM product WHERE NOT type='defective' LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Placeholder 1 takes the page size and placeholder 2 the number of rows to skip.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 2
    // A negative offset is treated by SQLite as 0, so the page starts at the first matching row.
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
      val _result: ArrayList<Product> = ArrayList<Product>(_cursor.getCount())
      // Each row is built fully before being added. A throw on row k leaves no partial list for
      // the caller.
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
        // currency must be present, or the page fails.
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp!!)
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
        // prices are converted here and forced non-null when the Product is built.
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
        val _tmpPackings: List<com.syvivex.b2b.data.model.Packing>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfPackings)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
        }
        // packings must be present before conversion.
        _tmpPackings = __typeConverter.valueToPackings(_tmp_2!!)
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
        _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
        val _tmpVolume: BigDecimal?
        val _tmp_7: Long = _cursor.getLong(_cursorIndexOfVolume)
        // volume goes through the same conversion as weight.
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
        // analogs may be null.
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
        // tags are converted from the nullable column.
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
        // type is forced non-null. The WHERE clause already excludes rows whose type is NULL, so
        // this page never meets one.
        _item = Product(_tmpRef!!,_tmpVendorCode,_tmpName!!,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef!!,_tmpFunctionalAttributeRef,_tmpCategoryRef!!,_tmpParentCategoryRef,_tmpGroupRef!!,_tmpBasicUnitName!!,_tmpBasicUnitRef!!,_tmpPrices!!,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType!!,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Released once the page is built or a row has thrown.
      _statement.release()
    }
  }

  /**
   * Writes all staffs in one transaction. A failure on any element rolls back the ones already
   * inserted, so either the whole list is stored or none of it. Every insert method in this class
   * has this shape.
   */
  public override fun insertStaffs(staffs: List<Staff>) {
    // Room's guard against running this blocking write from a thread tied to a suspending
    // transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // insert(list) reuses one compiled statement for all elements. An empty list runs no insert
      // and commits an empty transaction.
      __insertionAdapterOfStaff.insert(staffs)
      __db.setTransactionSuccessful()
    } finally {
      // Without the success mark set above, this rolls back every staff inserted so far.
      __db.endTransaction()
    }
  }

  /**
   * Writes oddments for many products in one transaction. Each row overwrites any existing row it
   * conflicts with, under the adapter's INSERT OR REPLACE.
   */
  public override fun insertOddments(oddments: List<Oddments>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each element's warehouse map is serialized to JSON during this loop. A Gson failure on one
      // element rolls back the batch.
      __insertionAdapterOfOddments.insert(oddments)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes functional attributes in one transaction, atomic as a whole.
   */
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

  /**
   * Writes products in one transaction. Each row replaces any existing row it conflicts with, and
   * all 35 columns are rewritten.
   */
  public override fun insertProduct(products: List<Product>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The product adapter converts prices, packings, tags and other structured fields per
      // element inside this transaction.
      __insertionAdapterOfProduct.insert(products)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Pages through product refs without a type filter, so defective products and rows with a NULL
   * type are included. limit and offset are bound in the same order as in getProducts.
   */
  public override fun getProductsRef(limit: Int, offset: Int): ArrayList<String> {
    val _sql: String = "SELECT ref FROM product LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _result: ArrayList<String?> = ArrayList<String?>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: String?
        if (_cursor.isNull(0)) {
          _item = null
        } else {
          // Only ref is selected, so column 0 is read by position.
          _item = _cursor.getString(0)
        }
        _result.add(_item)
      }
      return _result as ArrayList<String>
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns up to count products in random order. ORDER BY RANDOM() gives every row a random key
   * and sorts the whole table on each call, so the cost grows with the table. A count larger than
   * the table returns every product once, and count 0 returns an empty list.
   */
  public override fun getRandomProductsDirectly(count: Int): ArrayList<Product> {
    val _sql: String = "SELECT * FROM product ORDER BY RANDOM() LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The count is bound as the LIMIT. A negative value removes the limit.
    _statement.bindLong(_argIndex, count.toLong())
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
      // The list is sized to the number of rows returned, at most count.
      val _result: ArrayList<Product> = ArrayList<Product>(_cursor.getCount())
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
        val _tmpCurrency: String?
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
        }
        // The currency string is converted at once into _tmp, which the constructor receives
        // below. A NULL currency throws here, before the rest of the row is read.
        val _tmp: Currency? = TypeConverter.valueToCurrency(_tmpCurrency!!)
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
        // prices are converted and forced non-null when the Product is built.
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
        val _tmpPackings: List<Packing>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfPackings)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
        }
        // packings must be present before conversion.
        _tmpPackings = __typeConverter.valueToPackings(_tmp_2!!)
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
        val _tmpWeight: BigDecimal?
        val _tmp_6: Long
        _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
        // weight is converted from the INTEGER column.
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
        // setComposition stays nullable.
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
        // tags are converted from the nullable column.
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
        // The same required fields as in the other product readers; a NULL in any of them throws
        // and returns no products.
        _item =
            Product(_tmpRef!!,_tmpVendorCode,_tmpName!!,_tmpSdCode,_tmp!!,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef!!,_tmpFunctionalAttributeRef,_tmpCategoryRef!!,_tmpParentCategoryRef,_tmpGroupRef!!,_tmpBasicUnitName!!,_tmpBasicUnitRef!!,_tmpPrices!!,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType!!,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Released after the random pick, whether it succeeded or threw.
      _statement.release()
    }
  }

  /**
   * Returns up to the 30 most recent searches, newest first. SQLite sorts NULL below every value,
   * so with DESC any search whose time is NULL comes after all timed ones.
   */
  public override fun getUserLastSearches(): ArrayList<UserSearchModel> {
    val _sql: String = "SELECT * FROM user_search ORDER BY time DESC LIMIT 30"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Checked before the query runs on the caller's thread.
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
        // A NULL query text throws and no searches are returned. time stays nullable.
        _item = UserSearchModel(_tmpId,_tmpQuery!!,_tmpCountOfUse,_tmpTime)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns up to the 50 most used searches, highest countOfUse first. Rows with equal counts come
   * back in no defined order.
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
        // The same mapping as getUserLastSearches: the query text is required and the time is
        // nullable.
        _item = UserSearchModel(_tmpId,_tmpQuery!!,_tmpCountOfUse,_tmpTime)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up one stored search by its exact text. LIMIT 1 with moveToFirst keeps a single row even
   * if the same text was stored more than once. Returns null when the text was never stored.
   */
  public override fun getUserSearch(query: String): UserSearchModel? {
    // query is quoted with backticks so that SQLite reads it as the column name. QUERY is also a
    // keyword in SQLite's grammar.
    val _sql: String = "SELECT * FROM user_search WHERE `query`=? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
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
        // A NULL query in the stored row throws here instead of returning null.
        _result = UserSearchModel(_tmpId,_tmpQuery!!,_tmpCountOfUse,_tmpTime)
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
   * Writes all product groups in one transaction, atomic as a whole.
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
   * Writes all product attribute rows in one transaction.
   */
  public override fun insertProductAttribute(attributes: List<ProductAttributeModel?>) {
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
   * Writes brands in one transaction. Each brand's rate maps and certificates are serialized
   * during this transaction, so a Gson failure on one brand rolls back the batch.
   */
  public override fun insertBrands(brands: ArrayList<Brand>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Any LiveData from getBrandByRef reloads after this transaction commits.
      __insertionAdapterOfBrand.insert(brands)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes all brand groups in one transaction.
   */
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
   * Writes product index rows in one transaction.
   */
  public override fun insertProductIndex(indexes: ArrayList<ProductIndex?>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfProductIndex.insert(indexes)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes attributes in one transaction. getAttributes reads the attributes table.
   */
  public override fun insertAttributes(attributes: List<AttributeModel>) {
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
   * Uses the same all-or-nothing transaction as insertStaffs.
   */
  public override fun insertFavorites(items: List<FavoriteModel>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // When called from cleanInsertFavorites, this transaction is nested and commits only with
      // the outer one.
      __insertionAdapterOfFavoriteModel.insert(items)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Markers are written in one all-or-nothing transaction, like the other inserts.
   */
  public override fun insertMarkers(markers: ArrayList<Marker>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each marker passes through nullif, so an id of 0 is stored as NULL and any other id is
      // stored as given.
      __insertionAdapterOfMarker.insert(markers)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes tags in one transaction. cleanInsertTags calls this right after clearTags inside its
   * own outer transaction.
   */
  public override fun insertTags(tags: List<Tag>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfTag.insert(tags)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Stores a single search in its own transaction. getUserSearch, getUserLastSearches and
   * getUserPopularSearches read the user_search table.
   */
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

  /**
   * Empties brand_group in one transaction.
   */
  public override fun removeAllBrandGroups() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAllBrandGroups.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveAllBrandGroups.release(_stmt)
    }
  }

  /**
   * Empties brand. Observers of getBrandByRef reload after the commit and receive null.
   */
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

  /**
   * Empties category. getCategories observers reload with an empty list, and getCategory observers
   * reload with null.
   */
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

  /**
   * Empties functional_attributes in one transaction.
   */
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

  /**
   * Empties oddments. Observers of getOddments reload with null.
   */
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

  /**
   * Empties product_group in one transaction.
   */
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

  /**
   * Empties product_index in one transaction.
   */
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

  /**
   * Empties product. getProductCountLiveData then emits 0, the getProduct LiveData emit null, and
   * getDefectiveProductsCount emits null.
   */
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

  /**
   * Empties staffs in one transaction.
   */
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

  /**
   * Runs ProductDao's own updateCatalog body inside one transaction, so every write that body
   * makes on this database commits together. If any step throws, endTransaction rolls back
   * everything, including the earlier steps of the same call.
   */
  public override fun updateCatalog(
    categories: ArrayList<Category>,
    brands: ArrayList<Brand>,
    brandGroups: ArrayList<BrandGroup>,
    products: List<Product>,
    productGroups: ArrayList<ProductGroup>,
    oddments: ArrayList<Oddments>,
    functionalAttributes: List<FunctionalAttribute>,
    staffs: List<Staff>,
  ) {
    // Everything between this call and endTransaction belongs to one unit of work on __db.
    __db.beginTransaction()
    try {
      // super@ProductDao_Impl selects the body declared in ProductDao. DAO methods it calls open
      // nested transactions that join this one.
      super@ProductDao_Impl.updateCatalog(categories, brands, brandGroups, products, productGroups,
          oddments, functionalAttributes, staffs)
      // Reached only if the whole catalog update returned normally.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes the given categories with INSERT OR REPLACE in one transaction. Categories missing from
   * the list stay in the table, so removeAllCategories must run first for them to be dropped.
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

  /**
   * An observable product by ref, reloaded on any change to product. Emits null when no product
   * has that ref.
   */
  public override fun getProduct(productRef: String): LiveData<Product?> {
    val _sql: String = "SELECT * FROM product WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (productRef == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, productRef)
    }
    // Watches only product. Changes to oddments or price_policy do not reload it.
    return __db.invalidationTracker.createLiveData(arrayOf("product"), false, object :
        Callable<Product?> {
      public override fun call(): Product? {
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
          // Only the first row is used.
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
            // currency must be present in the stored row.
            _tmpCurrency = TypeConverter.valueToCurrency(_tmp!!)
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
            // The price list stays nullable until the Product is built.
            _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)
            val _tmpPackings: List<Packing?>
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPackings)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
            }
            // packings must be present before conversion.
            _tmpPackings = __typeConverter.valueToPackings(_tmp_2!!)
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
            val _tmpWeight: BigDecimal?
            val _tmp_6: Long
            _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
            // weight is converted from the INTEGER column.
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
            val _tmpAdditionalImages: List<String?>?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAdditionalImages)
            }
            // additionalImages are converted from the flattened refs string.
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
            // tags are converted from the nullable column.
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
            // Besides the usual required fields, weight and volume are also forced non-null here.
            _result = Product(_tmpRef!!,_tmpVendorCode,_tmpName!!,_tmpSdCode,_tmpCurrency!!,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef!!,_tmpFunctionalAttributeRef,_tmpCategoryRef!!,_tmpParentCategoryRef,_tmpGroupRef!!,_tmpBasicUnitName!!,_tmpBasicUnitRef!!,_tmpPrices!!,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight!!,_tmpVolume!!,_tmpTradeCategoryId,_tmpType!!,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the bound query when this Callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Loads the categories whose ref appears in refs. The SQL is built on each call with one ? per
   * element: three refs give IN (?,?,?), bound in list order from index 1. An empty list yields IN
   * (), which SQLite accepts and which matches nothing.
   */
  override fun getCategoriesDirectly(refs: List<String>): ArrayList<Category> {
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT * FROM category WHERE ref IN (")
    val _inputSize: Int = refs.size
    // Writes the placeholders separated by commas, one per ref.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count equals the number of refs, so the pooled query is sized to the
    // placeholders just written.
    val _argCount: Int = 0 + _inputSize
    // Very long lists can exceed SQLite's limit on bound parameters, and the query then fails.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binds each ref to the next placeholder, starting at 1.
    for (_item: String? in refs) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      // Advances to the next placeholder, so the third ref lands on index 3.
      _argIndex++
    }
    __db.assertNotSuspendingTransaction()
    // A ref listed twice still matches its row only once, so refs [a, b, a] return at most 2
    // categories. The result does not necessarily follow the order of refs.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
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
      // Sized to the number of matched rows, which can be smaller than refs.size.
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
        // A NULL level fails the whole batch, as in every category reader.
        _tmpLevel = TypeConverter.valueToLevel(_tmp!!)
        val _tmpParentRef: String?
        if (_cursor.isNull(_cursorIndexOfParentRef)) {
          _tmpParentRef = null
        } else {
          _tmpParentRef = _cursor.getString(_cursorIndexOfParentRef)
        }
        val _tmpChildRefs: List<String>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfChildRefs)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildRefs)
        }
        // A NULL column is passed on as null, and stays null.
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
        val _tmpAvailableTagNamesToValues: List<String>?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfAvailableTagNamesToValues)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAvailableTagNamesToValues)
        }
        _tmpAvailableTagNamesToValues = __typeConverter.valueToRefs(_tmp_5)
        val _tmpAvailablePriceTagNamesToValues: List<String>?
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfAvailablePriceTagNamesToValues)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAvailablePriceTagNamesToValues)
        }
        _tmpAvailablePriceTagNamesToValues = __typeConverter.valueToRefs(_tmp_6)
        // A NULL ref or name throws, and no categories are returned.
        _item_1 =
            Category(_tmpRef!!,_tmpName!!,_tmpLevel,_tmpParentRef,_tmpChildRefs,_tmpSortOrder,_tmpAvailable,_tmpDefectiveAvailable,_tmpSaleAvailable,_tmpAvailableTagNamesToValues,_tmpAvailablePriceTagNamesToValues)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * A blocking product lookup by ref, with the same mapping as getProduct(productRef). Returns
   * null when no product has that ref.
   */
  override fun getProductDirectly(ref: String): Product? {
    val _sql: String = "SELECT * FROM product WHERE ref=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (ref == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ref)
    }
    // Checked before the query runs on the caller's thread.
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
      // Only the first row is read.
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
        // currency must be present in the stored row.
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp!!)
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
        // The converted price list is forced non-null on the spot.
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1)!!
        val _tmpPackings: List<Packing>
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfPackings)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPackings)
        }
        // packings must be present before conversion.
        _tmpPackings = __typeConverter.valueToPackings(_tmp_2!!)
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
        _tmp_6 = _cursor.getLong(_cursorIndexOfWeight)
        // weight is converted from the INTEGER column.
        _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6)
        val _tmpVolume: BigDecimal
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
        // analogs may be null.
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
        val _tmpTags: List<Tag>
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfTags)
        }
        // tags are converted from the nullable column.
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
        // The usual eight required fields; a NULL in any of them throws instead of returning null.
        _result =
            Product(_tmpRef!!,_tmpVendorCode,_tmpName!!,_tmpSdCode,_tmpCurrency,_tmpCoefficient,_tmpSortOrder,_tmpBrandRef!!,_tmpFunctionalAttributeRef,_tmpCategoryRef!!,_tmpParentCategoryRef,_tmpGroupRef!!,_tmpBasicUnitName!!,_tmpBasicUnitRef!!,_tmpPrices,_tmpPackings,_tmpGrate,_tmpFragile,_tmpGlass,_tmpWeight,_tmpVolume,_tmpTradeCategoryId,_tmpType!!,_tmpSetComposition,_tmpAnalogs,_tmpArt,_tmpIsIgnoreWholesaleRate,_tmpAdditionalImages,_tmpNormalRef,_tmpGrade,_tmpParentGroupRef,_tmpTags,_tmpMarkers,_tmpCharacteristicRef,_tmpAttributeValues)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // The pooled query is released right away, because this lookup is not observed.
      _statement.release()
    }
  }
}
