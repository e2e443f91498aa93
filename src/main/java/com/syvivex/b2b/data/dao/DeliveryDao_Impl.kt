/*
 * Stores and reads deliveries, recipient records and delivery cart items in a Room database, and
 * builds cart rows joined with product, stock, brand and price-policy data. Writes go through
 * per-table insertion adapters that use INSERT OR REPLACE, and whole-table deletes go through
 * shared prepared statements; each write opens its own transaction, and the clear-then-insert
 * methods wrap both steps in an outer one. Reads either run once on the calling thread or return
 * LiveData that re-runs the query whenever a watched table changes. The two joined cart queries
 * walk their cursor twice: the first pass collects product refs, then the price policies for those
 * refs are loaded into a shared map, and the second pass builds each result and attaches its
 * policy list.
 */
package com.syvivex.b2b.data.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.StringUtil.appendPlaceholders
import androidx.room.util.CursorUtil.getColumnIndex
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.StringUtil.newStringBuilder
import androidx.room.util.DBUtil.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.ComplimentaryPolicy
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.Delivery
import com.syvivex.b2b.data.model.DeliveryCartItem
import com.syvivex.b2b.data.model.DeliveryProduct
import com.syvivex.b2b.data.model.DeliveryProductWithPolicies
import com.syvivex.b2b.data.model.Form
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.RecipientData

import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Implements DeliveryDao against the single RoomDatabase passed in; every adapter and prepared
 * statement is created once in init against that same database and reused for the life of the
 * instance. The unchecked-cast suppression covers the casts of built lists to their declared list
 * types in the policy and delivery-id readers.
 */
@Suppress("UNCHECKED_CAST")
class DeliveryDao_Impl(
  val __db: RoomDatabase
) : DeliveryDao {
  /**
   * Serializes a Delivery into the delivery table. Because the statement is INSERT OR REPLACE, a
   * row whose id already exists is overwritten instead of causing a constraint error.
   */
  val __insertionAdapterOfDelivery: EntityInsertionAdapter<Delivery>

  /**
   * Instance converter used for the JSON-backed columns such as form, prices, packings, oddments,
   * rates and tags. The Long, BigDecimal and Currency conversions are called on TypeConverter
   * itself instead. One instance is shared by every adapter and query in this class.
   */
  val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Writes RecipientData rows. All seven columns are bound by position, so the column order in its
   * createQuery must stay in step with the bind indexes.
   */
  val __insertionAdapterOfRecipientData: EntityInsertionAdapter<RecipientData>

  /**
   * Writes cart items. Unlike the other two adapters, it passes the id through nullif, so an id of
   * 0 is stored as NULL instead of as the literal 0.
   */
  val __insertionAdapterOfDeliveryCartItem: EntityInsertionAdapter<DeliveryCartItem>

  /**
   * One compiled DELETE reused by clearDeliveries; each use must pair acquire with release so the
   * shared statement can be handed out again.
   */
  val __preparedStmtOfClearDeliveries: SharedSQLiteStatement

  /**
   * Shared DELETE for recipient_data, used only by clearRecipientsData with the same acquire and
   * release pairing.
   */
  val __preparedStmtOfClearRecipientsData: SharedSQLiteStatement

  /**
   * Shared DELETE for delivery_cart_item, used only by removeDeliveryCartItems.
   */
  val __preparedStmtOfRemoveDeliveryCartItems: SharedSQLiteStatement
  /**
   * Runs after the property initializers above, so __typeConverter already exists when the
   * delivery adapter is created. Each anonymous subclass captures __db, which is why the adapters
   * and statements are assigned here and not at their declarations.
   */
  init {
    this.__insertionAdapterOfDelivery = object : EntityInsertionAdapter<Delivery>(__db) {
      // The four placeholders map to bind indexes 1 through 4 in the listed column order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `delivery` (`id`,`name`,`form`,`warehouseId`) VALUES (?,?,?,?)"

      protected override fun bind(stmt: SupportSQLiteStatement, value: Delivery) {
        // The id is bound unchanged, so inserting a Delivery with an existing id replaces that
        // stored row together with its name, form and warehouseId.
        stmt.bindLong(1, value.id)
        if (value.name == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindString(2, value.name)
        }
        // The form is stored as Gson JSON text. Every reader in this class decodes it with
        // valueToForm, so the writer and the readers must keep the same JSON shape.
        val _tmp: String = __typeConverter.gson.toJson(value.form)
        stmt.bindString(3, _tmp)
        // warehouseId is nullable and is written as SQL NULL when absent. The readers turn a NULL
        // back into a null Long, not into 0.
        if (value.warehouseId == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindLong(4, value.warehouseId)
        }
      }
    }
    this.__insertionAdapterOfRecipientData = object : EntityInsertionAdapter<RecipientData>(__db) {
      // Keyed on id. A replacing insert overwrites all six text columns of an existing recipient.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `recipient_data` (`id`,`firstName`,`lastName`,`thirdName`,`phone`,`money`,`other`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(stmt: SupportSQLiteStatement, value: RecipientData) {
        // Only the id is bound without a null check. Each of the six string fields may be written
        // as NULL, but getRecipientsDataDirectly applies !! to all of them when reading back.
        stmt.bindLong(1, value.id)
        if (value.firstName == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindString(2, value.firstName)
        }
        if (value.lastName == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, value.lastName)
        }
        if (value.thirdName == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindString(4, value.thirdName)
        }
        if (value.phone == null) {
          stmt.bindNull(5)
        } else {
          stmt.bindString(5, value.phone)
        }
        if (value.money == null) {
          stmt.bindNull(6)
        } else {
          // money is stored as text through bindString, not as a number, so no numeric conversion
          // happens on the way in or out.
          stmt.bindString(6, value.money)
        }
        if (value.other == null) {
          stmt.bindNull(7)
        } else {
          stmt.bindString(7, value.other)
        }
      }
    }
    this.__insertionAdapterOfDeliveryCartItem = object : EntityInsertionAdapter<DeliveryCartItem>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL. With id 0 the row is inserted with a NULL id, so
      // SQLite picks the key. With id 12 the row replaces any stored item with id 12.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `delivery_cart_item` (`id`,`clientRef`,`productRef`,`quantity`,`manualPriceRef`,`manualDiscount`,`manualPrice`,`type`,`deliveryId`,`productGroupRef`,`functionalAttributeRef`,`currency`,`proceeds`,`proceedsUSD`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(stmt: SupportSQLiteStatement, value: DeliveryCartItem) {
        // The raw id is bound here, and the SQL's nullif does the 0-to-NULL mapping, so callers
        // signal a new item simply by leaving id at 0.
        stmt.bindLong(1, value.id)
        if (value.clientRef == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindString(2, value.clientRef)
        }
        if (value.productRef == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, value.productRef)
        }
        // quantity is stored as a Long through bigDecimalToLong and decoded with longToBigDecimal
        // by every reader. The quantity>0 filter in getDeliveryCartItemsByDeliveryId compares
        // against this stored Long.
        val _tmp: Long = TypeConverter.bigDecimalToLong(value.quantity)
        stmt.bindLong(4, _tmp)
        if (value.manualPriceRef == null) {
          stmt.bindNull(5)
        } else {
          stmt.bindString(5, value.manualPriceRef)
        }
        // manualDiscount and manualPrice use the same Long encoding as quantity and are always
        // bound as numbers, never as NULL.
        val _tmp_1: Long = TypeConverter.bigDecimalToLong(value.manualDiscount)
        stmt.bindLong(6, _tmp_1)
        val _tmp_2: Long = TypeConverter.bigDecimalToLong(value.manualPrice)
        stmt.bindLong(7, _tmp_2)
        if (value.type == null) {
          stmt.bindNull(8)
        } else {
          stmt.bindString(8, value.type)
        }
        // deliveryId links the item to a delivery. getDeliveryCartItems filters on it and
        // getCartDeliveryIds groups by it.
        stmt.bindLong(9, value.deliveryId)
        if (value.productGroupRef == null) {
          stmt.bindNull(10)
        } else {
          stmt.bindString(10, value.productGroupRef)
        }
        if (value.functionalAttributeRef == null) {
          stmt.bindNull(11)
        } else {
          stmt.bindString(11, value.functionalAttributeRef)
        }
        // currencyToValue may return null, which is written as NULL. Every reader applies !! to
        // this column, so a row stored with a NULL currency makes later reads of that row throw.
        val _tmp_3: String? = TypeConverter.currencyToValue(value.currency)
        if (_tmp_3 == null) {
          stmt.bindNull(12)
        } else {
          stmt.bindString(12, _tmp_3)
        }
        // proceeds and proceedsUSD share the BigDecimal-to-Long encoding used for quantity and the
        // manual price fields.
        val _tmp_4: Long = TypeConverter.bigDecimalToLong(value.proceeds)
        stmt.bindLong(13, _tmp_4)
        val _tmp_5: Long = TypeConverter.bigDecimalToLong(value.proceedsUSD)
        stmt.bindLong(14, _tmp_5)
        // The timestamp is stored as the raw Long with no conversion.
        stmt.bindLong(15, value.timestamp)
      }
    }
    // Each of the three shared statements deletes every row of its table, with no WHERE clause.
    this.__preparedStmtOfClearDeliveries = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM delivery"
    }
    this.__preparedStmtOfClearRecipientsData = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM recipient_data"
    }
    this.__preparedStmtOfRemoveDeliveryCartItems = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM delivery_cart_item"
    }
  }

  /**
   * The outer transaction absorbs the nested ones opened by clearDeliveries and insertDeliveries,
   * so the delete and the inserts commit together. If an insert throws, setTransactionSuccessful
   * is skipped and the delete is rolled back too, leaving the previous rows in place. Observers of
   * the delivery table are refreshed once, after the outer transaction ends.
   */
  public override fun clearInsert(list: ArrayList<Delivery>) {
    __db.beginTransaction()
    try {
      // Clearing must come first; inserting first and then clearing would wipe the rows just
      // written.
      clearDeliveries()
      insertDeliveries(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same pattern as clearInsert for recipient_data. A failing insert rolls the delete back, so the
   * table keeps its old contents.
   */
  public override fun clearInsertRecipientsData(list: List<RecipientData>) {
    __db.beginTransaction()
    try {
      clearRecipientsData()
      insertRecipientsData(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns LiveData whose query re-runs whenever the delivery table changes. The false argument
   * means each run is not wrapped in a transaction.
   */
  public override fun getDeliveries(): LiveData<List<Delivery>> {
    val _sql: String = "SELECT * FROM delivery"
    // The pooled query takes no arguments. It is kept for the lifetime of the LiveData, not
    // released after one run.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf<String>("delivery"), false,
        object : Callable<List<Delivery>> {
      public override fun call(): List<Delivery> {
        // Each run opens a fresh cursor and closes it in the finally block, while the statement
        // itself stays open for the next run.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfForm: Int = getColumnIndexOrThrow(_cursor, "form")
          val _cursorIndexOfWarehouseId: Int = getColumnIndexOrThrow(_cursor, "warehouseId")
          // getCount only sizes the list up front; rows are still added one by one in the loop.
          val _result: MutableList<Delivery> = ArrayList<Delivery>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Delivery
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpForm: Form
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfForm)
            }
            // A NULL form column makes the !! throw, so that run of the query fails instead of
            // producing a Delivery with no form.
            _tmpForm = __typeConverter.valueToForm(_tmp!!)
            val _tmpWarehouseId: Long?
            if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
              _tmpWarehouseId = null
            } else {
              _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId)
            }
            // name must be non-null. A row with a NULL name throws NullPointerException here, even
            // though the column was read into a nullable local.
            _item = Delivery(_tmpId,_tmpName!!,_tmpForm,_tmpWarehouseId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Every re-run of call reuses the pooled statement, so it can only be returned to the pool
      // once the Callable itself is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same row mapping as getDeliveries, but it runs once on the calling thread and returns a
   * snapshot instead of observable data.
   */
  public override fun getDeliveriesDirectly(): ArrayList<Delivery> {
    val _sql: String = "SELECT * FROM delivery"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // This Room check fails if a suspending, coroutine-based transaction is in progress, because a
    // blocking query must not run inside one.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfForm: Int = getColumnIndexOrThrow(_cursor, "form")
      val _cursorIndexOfWarehouseId: Int = getColumnIndexOrThrow(_cursor, "warehouseId")
      val _result: ArrayList<Delivery> = ArrayList<Delivery>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Delivery
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpForm: Form
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfForm)
        }
        // Same rule as the observable reader: a NULL form throws instead of being skipped.
        _tmpForm = __typeConverter.valueToForm(_tmp!!)
        val _tmpWarehouseId: Long?
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null
        } else {
          _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId)
        }
        // A NULL name aborts the whole call with NullPointerException; rows already read are
        // discarded along with the cursor.
        _item = Delivery(_tmpId,_tmpName!!,_tmpForm,_tmpWarehouseId)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Released here because this statement is used for exactly one run, unlike the LiveData
      // variants, which release it in finalize.
      _statement.release()
    }
  }

  /**
   * Returns every cart item, across all deliveries, joined with its reserved product, stock and
   * brand data, each paired with the price policies of its product ref. The steps are: run the
   * join, collect refs, batch-load the policies, rewind, then build the results.
   */
  public override fun getAllDeliveryCartItems(): ArrayList<DeliveryProductWithPolicies> {
    // The INNER JOIN drops cart items whose productRef has no reserved_product row. The LEFT JOINs
    // keep items with no oddments or brand row and give NULL for those columns. The available
    // column counts product rows with the same ref, for example 2 matching rows give 2 and none
    // give 0.
    val _sql: String =
        "SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse AS oddments, oddments.total AS total,\n            (SELECT COUNT(*) FROM  product WHERE item.productRef=product.ref) AS available,\n            brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent,\n            brand.policyDiscountEnabled AS policyDiscountEnabled\n            FROM delivery_cart_item item\n            INNER JOIN reserved_product ON item.productRef=reserved_product.ref\n            LEFT JOIN oddments ON item.productRef=oddments.productRef\n            LEFT JOIN brand ON reserved_product.brandRef=brand.ref"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // The join and the price_policy lookup run in one transaction, so the cart rows and their
    // policies are read from the same database state.
    __db.beginTransaction()
    try {
      // The copy flag is true here, and in the other joined query, but false everywhere else. This
      // cursor is walked twice and rewound in between.
      val _cursor: Cursor = query(__db, _statement, true, null)
      try {
        // Indexes are found by column name once, before any row is read. A name missing from the
        // result set throws immediately.
        val _cursorIndexOfClientRef: Int = getColumnIndexOrThrow(_cursor, "clientRef")
        val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
        val _cursorIndexOfManualPriceRef: Int = getColumnIndexOrThrow(_cursor, "manualPriceRef")
        val _cursorIndexOfManualDiscount: Int = getColumnIndexOrThrow(_cursor, "manualDiscount")
        val _cursorIndexOfManualPrice: Int = getColumnIndexOrThrow(_cursor, "manualPrice")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfDeliveryId: Int = getColumnIndexOrThrow(_cursor, "deliveryId")
        val _cursorIndexOfFunctionalAttributeRef: Int = getColumnIndexOrThrow(_cursor, "functionalAttributeRef")
        val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
        // ref comes from reserved_product. Because of the INNER JOIN on equality it equals
        // item.productRef and is never NULL, which is what lets it serve as the policy map key.
        val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
        val _cursorIndexOfVendorCode: Int = getColumnIndexOrThrow(_cursor, "vendorCode")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfSdCode: Int = getColumnIndexOrThrow(_cursor, "sdCode")
        val _cursorIndexOfCurrency_1: Int = getColumnIndexOrThrow(_cursor, "currency")
        val _cursorIndexOfCoefficient: Int = getColumnIndexOrThrow(_cursor, "coefficient")
        val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
        val _cursorIndexOfBrandRef: Int = getColumnIndexOrThrow(_cursor, "brandRef")
        val _cursorIndexOfFunctionalAttributeRef_1: Int = getColumnIndexOrThrow(_cursor, "functionalAttributeRef")
        val _cursorIndexOfCategoryRef: Int = getColumnIndexOrThrow(_cursor, "categoryRef")
        val _cursorIndexOfParentCategoryRef: Int = getColumnIndexOrThrow(_cursor, "parentCategoryRef")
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
        val _cursorIndexOfType_1: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfSetComposition: Int = getColumnIndexOrThrow(_cursor, "setComposition")
        val _cursorIndexOfAnalogs: Int = getColumnIndexOrThrow(_cursor, "analogs")
        val _cursorIndexOfArt: Int = getColumnIndexOrThrow(_cursor, "art")
        val _cursorIndexOfIsIgnoreWholesaleRate: Int = getColumnIndexOrThrow(_cursor, "isIgnoreWholesaleRate")
        val _cursorIndexOfAdditionalImages: Int = getColumnIndexOrThrow(_cursor, "additionalImages")
        val _cursorIndexOfNormalRef: Int = getColumnIndexOrThrow(_cursor, "normalRef")
        val _cursorIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, "grade")
        val _cursorIndexOfParentGroupRef: Int = getColumnIndexOrThrow(_cursor, "parentGroupRef")
        val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
        val _cursorIndexOfMarkers: Int = getColumnIndexOrThrow(_cursor, "markers")
        val _cursorIndexOfCharacteristicRef: Int = getColumnIndexOrThrow(_cursor, "characteristicRef")
        val _cursorIndexOfAttributeValues: Int = getColumnIndexOrThrow(_cursor, "attributeValues")
        // lastUpdate, oddments (the alias for oddments.warehouse) and total all come from the LEFT
        // JOIN and are NULL when the product has no oddments row.
        val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "lastUpdate")
        val _cursorIndexOfOddments: Int = getColumnIndexOrThrow(_cursor, "oddments")
        val _cursorIndexOfTotal: Int = getColumnIndexOrThrow(_cursor, "total")
        val _cursorIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
        // These four come from brand through reserved_product.brandRef and are NULL when no brand
        // row matches.
        val _cursorIndexOfWholesaleRates: Int = getColumnIndexOrThrow(_cursor, "wholesaleRates")
        val _cursorIndexOfRetailRates: Int = getColumnIndexOrThrow(_cursor, "retailRates")
        val _cursorIndexOfBnMarkupPercent: Int = getColumnIndexOrThrow(_cursor, "bnMarkupPercent")
        val _cursorIndexOfPolicyDiscountEnabled: Int = getColumnIndexOrThrow(_cursor, "policyDiscountEnabled")
        // Maps each product ref to the list that will hold its policies. Entries are created empty
        // in the first pass and filled in place by the fetch helper.
        val _collectionpricePolicy: ArrayMap<String, ArrayList<PricePolicy>> = ArrayMap<String, ArrayList<PricePolicy>>()
        // First pass: one entry per distinct ref. Several cart items for the same product share
        // one list, so refs A, B, A give the map {A: [], B: []}.
        while (_cursor.moveToNext()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_cursorIndexOfRef)
          if (_collectionpricePolicy.get(_tmpKey) == null) {
            _collectionpricePolicy.put(_tmpKey, ArrayList<PricePolicy>())
          }
        }
        // Moves the cursor back before the first row so the second loop's moveToNext starts at row
        // 0 again.
        _cursor.moveToPosition(-1)
        // Runs the price_policy query for all collected refs and appends the policies to the lists
        // already in the map.
        __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_collectionpricePolicy)
        val _result: ArrayList<DeliveryProductWithPolicies> = ArrayList<DeliveryProductWithPolicies>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: DeliveryProductWithPolicies
          // A product is built only when at least one selected column is non-NULL. NULLs from the
          // LEFT JOINs alone never satisfy this check, because the cart item and reserved product
          // columns are present.
          val _tmpProduct: DeliveryProduct?
          if (_cursor.isNull(_cursorIndexOfClientRef) && _cursor.isNull(_cursorIndexOfQuantity)
              && _cursor.isNull(_cursorIndexOfManualPriceRef) && _cursor.isNull(_cursorIndexOfManualDiscount)
              && _cursor.isNull(_cursorIndexOfManualPrice) && _cursor.isNull(_cursorIndexOfType)
              && _cursor.isNull(_cursorIndexOfDeliveryId) && _cursor.isNull(_cursorIndexOfFunctionalAttributeRef)
              && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRef)
              && _cursor.isNull(_cursorIndexOfVendorCode) && _cursor.isNull(_cursorIndexOfName)
              && _cursor.isNull(_cursorIndexOfSdCode) && _cursor.isNull(_cursorIndexOfCurrency_1)
              && _cursor.isNull(_cursorIndexOfCoefficient) && _cursor.isNull(_cursorIndexOfSortOrder)
              && _cursor.isNull(_cursorIndexOfBrandRef) && _cursor.isNull(_cursorIndexOfFunctionalAttributeRef_1)
              && _cursor.isNull(_cursorIndexOfCategoryRef) && _cursor.isNull(_cursorIndexOfParentCategoryRef)
              && _cursor.isNull(_cursorIndexOfGroupRef) && _cursor.isNull(_cursorIndexOfBasicUnitName)
              && _cursor.isNull(_cursorIndexOfBasicUnitRef) && _cursor.isNull(_cursorIndexOfPrices)
              && _cursor.isNull(_cursorIndexOfPackings) && _cursor.isNull(_cursorIndexOfGrate)
              && _cursor.isNull(_cursorIndexOfFragile) && _cursor.isNull(_cursorIndexOfGlass)
              && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfVolume)
              && _cursor.isNull(_cursorIndexOfTradeCategoryId) && _cursor.isNull(_cursorIndexOfType_1)
              && _cursor.isNull(_cursorIndexOfSetComposition) && _cursor.isNull(_cursorIndexOfAnalogs)
              && _cursor.isNull(_cursorIndexOfArt) && _cursor.isNull(_cursorIndexOfIsIgnoreWholesaleRate)
              && _cursor.isNull(_cursorIndexOfAdditionalImages) && _cursor.isNull(_cursorIndexOfNormalRef)
              && _cursor.isNull(_cursorIndexOfGrade) && _cursor.isNull(_cursorIndexOfParentGroupRef)
              && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfMarkers)
              && _cursor.isNull(_cursorIndexOfCharacteristicRef) && _cursor.isNull(_cursorIndexOfAttributeValues)
              && _cursor.isNull(_cursorIndexOfLastUpdate) && _cursor.isNull(_cursorIndexOfOddments)
              && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfAvailable)
              && _cursor.isNull(_cursorIndexOfWholesaleRates) && _cursor.isNull(_cursorIndexOfRetailRates)
              && _cursor.isNull(_cursorIndexOfBnMarkupPercent) && _cursor.isNull(_cursorIndexOfPolicyDiscountEnabled)) {
            _tmpProduct = null
          } else {
            var _tmpClientRef_1: String?
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmpClientRef_1 = null
            } else {
              _tmpClientRef_1 = _cursor.getString(_cursorIndexOfClientRef)
            }
            // quantity is read with getLong, so a NULL column reads as 0 before it is converted to
            // BigDecimal.
            var _tmpQuantity: BigDecimal?
            val _tmp: Long
            _tmp = _cursor.getLong(_cursorIndexOfQuantity)
            _tmpQuantity = TypeConverter.longToBigDecimal(_tmp)
            val _tmpManualPriceRef: String?
            if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
              _tmpManualPriceRef = null
            } else {
              _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef)
            }
            var _tmpManualDiscount: BigDecimal?
            val _tmp_1: Long
            _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount)
            _tmpManualDiscount = TypeConverter.longToBigDecimal(_tmp_1)
            var _tmpManualPrice: BigDecimal?
            val _tmp_2: Long
            _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice)
            _tmpManualPrice = TypeConverter.longToBigDecimal(_tmp_2)
            var _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            var _tmpDeliveryId: Long
            _tmpDeliveryId = _cursor.getLong(_cursorIndexOfDeliveryId)
            var _tmpFunctionalAttributeRef: String?
            if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) {
              _tmpFunctionalAttributeRef = null
            } else {
              _tmpFunctionalAttributeRef = _cursor.getString(_cursorIndexOfFunctionalAttributeRef)
            }
            val _tmpCurrency: Currency?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrency)
            }
            // A NULL currency makes the !! throw, which aborts the whole result and ends the
            // transaction without marking it successful.
            _tmpCurrency = TypeConverter.valueToCurrency(_tmp_3!!)
            var _tmpRef: String?
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef)
            }
            var _tmpVendorCode: Long
            _tmpVendorCode = _cursor.getLong(_cursorIndexOfVendorCode)
            var _tmpName_1: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpSdCode: String?
            if (_cursor.isNull(_cursorIndexOfSdCode)) {
              _tmpSdCode = null
            } else {
              _tmpSdCode = _cursor.getString(_cursorIndexOfSdCode)
            }
            val _tmpCurrency_1: Currency?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCurrency_1)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCurrency_1)
            }
            _tmpCurrency_1 = TypeConverter.valueToCurrency(_tmp_4!!)
            val _tmpCoefficient: Double
            _tmpCoefficient = _cursor.getDouble(_cursorIndexOfCoefficient)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            var _tmpBrandRef: String?
            if (_cursor.isNull(_cursorIndexOfBrandRef)) {
              _tmpBrandRef = null
            } else {
              _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef)
            }
            val _tmpFunctionalAttributeRef_1: String?
            if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef_1)) {
              _tmpFunctionalAttributeRef_1 = null
            } else {
              _tmpFunctionalAttributeRef_1 = _cursor.getString(_cursorIndexOfFunctionalAttributeRef_1)
            }
            var _tmpCategoryRef: String?
            if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
              _tmpCategoryRef = null
            } else {
              _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef)
            }
            var _tmpGroupRef: String?
            if (_cursor.isNull(_cursorIndexOfGroupRef)) {
              _tmpGroupRef = null
            } else {
              _tmpGroupRef = _cursor.getString(_cursorIndexOfGroupRef)
            }
            var _tmpBasicUnitName: String?
            if (_cursor.isNull(_cursorIndexOfBasicUnitName)) {
              _tmpBasicUnitName = null
            } else {
              _tmpBasicUnitName = _cursor.getString(_cursorIndexOfBasicUnitName)
            }
            var _tmpBasicUnitRef: String?
            if (_cursor.isNull(_cursorIndexOfBasicUnitRef)) {
              _tmpBasicUnitRef = null
            } else {
              _tmpBasicUnitRef = _cursor.getString(_cursorIndexOfBasicUnitRef)
            }
            // The prices converter receives null for a NULL column, but its result is forced with
            // !!. For packings the column text itself is forced, so a NULL packings column throws.
            var _tmpPrices: List<Price>
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPrices)
            }
            _tmpPrices = __typeConverter.valueToPriceList(_tmp_5)!!
            val _tmpPackings: List<Packing>
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPackings)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPackings)
            }
            _tmpPackings = __typeConverter.valueToPackings(_tmp_6!!)
            // Flags are stored as integers, and any non-zero value means true. A NULL column reads
            // as 0 and therefore false.
            val _tmpGrate: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfGrate)
            _tmpGrate = _tmp_7 != 0
            val _tmpFragile: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfFragile)
            _tmpFragile = _tmp_8 != 0
            val _tmpGlass: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfGlass)
            _tmpGlass = _tmp_9 != 0
            // weight and volume use the same Long-to-BigDecimal decoding as the cart item amounts.
            var _tmpWeight: BigDecimal?
            val _tmp_10: Long
            _tmp_10 = _cursor.getLong(_cursorIndexOfWeight)
            _tmpWeight = TypeConverter.longToBigDecimal(_tmp_10)
            var _tmpVolume: BigDecimal?
            val _tmp_11: Long
            _tmp_11 = _cursor.getLong(_cursorIndexOfVolume)
            _tmpVolume = TypeConverter.longToBigDecimal(_tmp_11)
            val _tmpTradeCategoryId: Int?
            if (_cursor.isNull(_cursorIndexOfTradeCategoryId)) {
              _tmpTradeCategoryId = null
            } else {
              _tmpTradeCategoryId = _cursor.getInt(_cursorIndexOfTradeCategoryId)
            }
            if (!_cursor.isNull(_cursorIndexOfType_1)) {
              _cursor.getString(_cursorIndexOfType_1)
            }
            val _tmpSetComposition: List<CompositionProduct>?
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfSetComposition)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfSetComposition)
            }
            _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_13)
            val _tmpAnalogs: List<Analog>?
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfAnalogs)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfAnalogs)
            }
            _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_14)
            var _tmpArt: String?
            if (_cursor.isNull(_cursorIndexOfArt)) {
              _tmpArt = null
            } else {
              _tmpArt = _cursor.getString(_cursorIndexOfArt)
            }
            val _tmpIsIgnoreWholesaleRate: Boolean
            val _tmp_15: Int
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate)
            _tmpIsIgnoreWholesaleRate = _tmp_15 != 0
            // The count subquery becomes a flag: 0 matching product rows give false, and 1 or more
            // give true.
            val _tmpIsAvailable: Boolean
            val _tmp_16: Int
            _tmp_16 = _cursor.getInt(_cursorIndexOfAvailable)
            _tmpIsAvailable = _tmp_16 != 0
            var _tmpLastUpdate: Long?
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmpLastUpdate = null
            } else {
              _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate)
            }
            // oddments is the JSON warehouse column, decoded into a map of Long keys to Double
            // values. With no oddments row, the converter receives null.
            var _tmpOddments: Map<Long, Double>
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfOddments)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfOddments)
            }
            _tmpOddments = __typeConverter.valueToWarehouses(_tmp_17)
            // With no oddments row, total is NULL and getDouble reads it as 0.0.
            var _tmpTotal: Double
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal)
            // Wholesale and retail rates are both decoded by valueToWholesaleRates, so the two
            // brand columns must share one JSON format.
            var _tmpWholesaleRates: Map<Currency, BigDecimal>?
            val _tmp_19: String?
            if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfWholesaleRates)
            }
            _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp_19)
            var _tmpRetailRates: Map<Currency, BigDecimal>?
            val _tmp_20: String?
            if (_cursor.isNull(_cursorIndexOfRetailRates)) {
              _tmp_20 = null
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfRetailRates)
            }
            _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_20)
            // With no matching brand, bnMarkupPercent is NULL, reads as 0, and is converted from 0
            // instead of staying null.
            var _tmpBnMarkupPercent: BigDecimal?
            val _tmp_21: Long
            _tmp_21 = _cursor.getLong(_cursorIndexOfBnMarkupPercent)
            _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_21)
            // With no matching brand, policyDiscountEnabled reads as 0 and becomes false.
            val _tmpPolicyDiscountEnabled: Boolean
            val _tmp_22: Int
            _tmp_22 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled)
            _tmpPolicyDiscountEnabled = _tmp_22 != 0
            // ref, name, brandRef, categoryRef, groupRef, basicUnitName, basicUnitRef, clientRef
            // and type must all be non-NULL. A NULL in any of them throws NullPointerException and
            // ends the method without a result.
            _tmpProduct = DeliveryProduct(_tmpRef!!, _tmpVendorCode, _tmpName_1!!, _tmpSdCode,
                _tmpCurrency, _tmpCoefficient, _tmpSortOrder, _tmpBrandRef!!,
                _tmpCategoryRef!!, _tmpGroupRef!!, _tmpFunctionalAttributeRef,
                _tmpQuantity, _tmpManualPriceRef, _tmpManualDiscount, _tmpManualPrice, _tmpIsAvailable,
                _tmpLastUpdate, _tmpTotal, _tmpOddments, _tmpBasicUnitName!!, _tmpBasicUnitRef!!,
                _tmpPrices, _tmpPackings, _tmpGrate, _tmpFragile, _tmpGlass, _tmpWholesaleRates,
                _tmpRetailRates, _tmpBnMarkupPercent, _tmpWeight, _tmpVolume, _tmpClientRef_1!!,
                _tmpPolicyDiscountEnabled, _tmpTradeCategoryId, _tmpType!!, _tmpSetComposition,
                _tmpAnalogs, _tmpArt, _tmpIsIgnoreWholesaleRate, _tmpDeliveryId)
            // These nine fields are assigned as properties after construction instead of being
            // passed to the DeliveryProduct constructor.
            val _tmpParentCategoryRef: String?
            if (_cursor.isNull(_cursorIndexOfParentCategoryRef)) {
              _tmpParentCategoryRef = null
            } else {
              _tmpParentCategoryRef = _cursor.getString(_cursorIndexOfParentCategoryRef)
            }
            _tmpProduct.parentCategoryRef = _tmpParentCategoryRef
            val _tmp_23: String?
            if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
              _tmp_23 = null
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfAdditionalImages)
            }
            // additionalImages, markers and attributeValues are all decoded with valueToRefs, so
            // they share one stored format.
            val _tmpAdditionalImages = __typeConverter.valueToRefs(_tmp_23)
            _tmpProduct.additionalImages = _tmpAdditionalImages
            val _tmpNormalRef: String?
            if (_cursor.isNull(_cursorIndexOfNormalRef)) {
              _tmpNormalRef = null
            } else {
              _tmpNormalRef = _cursor.getString(_cursorIndexOfNormalRef)
            }
            _tmpProduct.normalRef = _tmpNormalRef
            val _tmpGrade: Int?
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null
            } else {
              _tmpGrade = _cursor.getInt(_cursorIndexOfGrade)
            }
            _tmpProduct.grade = _tmpGrade
            val _tmpParentGroupRef: String?
            if (_cursor.isNull(_cursorIndexOfParentGroupRef)) {
              _tmpParentGroupRef = null
            } else {
              _tmpParentGroupRef = _cursor.getString(_cursorIndexOfParentGroupRef)
            }
            _tmpProduct.parentGroupRef = _tmpParentGroupRef
            val _tmp_24: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_24 = null
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfTags)
            }
            // tags use their own converter, valueToTags, unlike the other list-valued extras.
            val _tmpTags = __typeConverter.valueToTags(_tmp_24)
            _tmpProduct.tags = _tmpTags
            val _tmp_25: String?
            if (_cursor.isNull(_cursorIndexOfMarkers)) {
              _tmp_25 = null
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfMarkers)
            }
            val _tmpMarkers = __typeConverter.valueToRefs(_tmp_25)
            _tmpProduct.markers = _tmpMarkers
            val _tmpCharacteristicRef: String?
            if (_cursor.isNull(_cursorIndexOfCharacteristicRef)) {
              _tmpCharacteristicRef = null
            } else {
              _tmpCharacteristicRef = _cursor.getString(_cursorIndexOfCharacteristicRef)
            }
            _tmpProduct.characteristicRef = _tmpCharacteristicRef
            val _tmp_26: String?
            if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
              _tmp_26 = null
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfAttributeValues)
            }
            val _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_26)
            _tmpProduct.attributeValues = _tmpAttributeValues
          }
          // Looks up the policy list by the same ref used in the first pass, and falls back to a
          // new empty list if the ref has no entry.
          var _tmpPolicies: List<PricePolicy>?
          val _tmpKey_1: String
          _tmpKey_1 = _cursor.getString(_cursorIndexOfRef)
          _tmpPolicies = _collectionpricePolicy.get(_tmpKey_1)
          if (_tmpPolicies == null) {
            _tmpPolicies = ArrayList<PricePolicy>()
          }
          // The wrapper is built empty, then its product and policies are assigned.
          _item = DeliveryProductWithPolicies()
          // The product is forced with !!, so a row that produced no product throws here.
          _item.product = _tmpProduct!!
          // The list from the map is the same ArrayList the fetch helper filled, not a copy.
          _item.policies = _tmpPolicies as MutableList<PricePolicy>
          _result.add(_item)
        }
        // Success is marked only after every row is mapped. Any exception earlier ends the
        // transaction without it.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // The cursor and statement are released in the inner finally, before the outer finally
        // ends the transaction.
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads plain cart rows for one delivery, with no joins. Unlike
   * getDeliveryCartItemsByDeliveryId, it also returns items whose stored quantity is 0 or less.
   */
  public override fun getDeliveryCartItems(deliveryId: Long): ArrayList<DeliveryCartItem> {
    val _sql: String = "SELECT * FROM delivery_cart_item WHERE deliveryId=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The delivery id fills the only placeholder, at index 1.
    _statement.bindLong(_argIndex, deliveryId)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfClientRef: Int = getColumnIndexOrThrow(_cursor, "clientRef")
      val _cursorIndexOfProductRef: Int = getColumnIndexOrThrow(_cursor, "productRef")
      val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
      val _cursorIndexOfManualPriceRef: Int = getColumnIndexOrThrow(_cursor, "manualPriceRef")
      val _cursorIndexOfManualDiscount: Int = getColumnIndexOrThrow(_cursor, "manualDiscount")
      val _cursorIndexOfManualPrice: Int = getColumnIndexOrThrow(_cursor, "manualPrice")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfDeliveryId: Int = getColumnIndexOrThrow(_cursor, "deliveryId")
      val _cursorIndexOfProductGroupRef: Int = getColumnIndexOrThrow(_cursor, "productGroupRef")
      val _cursorIndexOfFunctionalAttributeRef: Int = getColumnIndexOrThrow(_cursor, "functionalAttributeRef")
      val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
      val _cursorIndexOfProceeds: Int = getColumnIndexOrThrow(_cursor, "proceeds")
      val _cursorIndexOfProceedsUSD: Int = getColumnIndexOrThrow(_cursor, "proceedsUSD")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _result: ArrayList<DeliveryCartItem> = ArrayList<DeliveryCartItem>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DeliveryCartItem
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpClientRef: String?
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef)
        }
        val _tmpProductRef: String?
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
        }
        val _tmpQuantity: BigDecimal?
        val _tmp: Long
        _tmp = _cursor.getLong(_cursorIndexOfQuantity)
        // All amount columns are decoded from Long, so a NULL column comes back as
        // longToBigDecimal(0), not as null.
        _tmpQuantity = TypeConverter.longToBigDecimal(_tmp)
        val _tmpManualPriceRef: String?
        if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
          _tmpManualPriceRef = null
        } else {
          _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef)
        }
        val _tmpManualDiscount: BigDecimal?
        val _tmp_1: Long
        _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount)
        _tmpManualDiscount = TypeConverter.longToBigDecimal(_tmp_1)
        val _tmpManualPrice: BigDecimal?
        val _tmp_2: Long
        _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice)
        _tmpManualPrice = TypeConverter.longToBigDecimal(_tmp_2)
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpDeliveryId: Long
        _tmpDeliveryId = _cursor.getLong(_cursorIndexOfDeliveryId)
        val _tmpProductGroupRef: String?
        if (_cursor.isNull(_cursorIndexOfProductGroupRef)) {
          _tmpProductGroupRef = null
        } else {
          _tmpProductGroupRef = _cursor.getString(_cursorIndexOfProductGroupRef)
        }
        val _tmpFunctionalAttributeRef: String?
        if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) {
          _tmpFunctionalAttributeRef = null
        } else {
          _tmpFunctionalAttributeRef = _cursor.getString(_cursorIndexOfFunctionalAttributeRef)
        }
        val _tmpCurrency: Currency?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCurrency)
        }
        // A NULL currency throws here, the same rule as in the joined readers.
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp_3!!)
        val _tmpProceeds: BigDecimal?
        val _tmp_4: Long
        _tmp_4 = _cursor.getLong(_cursorIndexOfProceeds)
        _tmpProceeds = TypeConverter.longToBigDecimal(_tmp_4)
        val _tmpProceedsUSD: BigDecimal?
        val _tmp_5: Long
        _tmp_5 = _cursor.getLong(_cursorIndexOfProceedsUSD)
        _tmpProceedsUSD = TypeConverter.longToBigDecimal(_tmp_5)
        val _tmpTimestamp: Long
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        // clientRef, productRef, type, productGroupRef and functionalAttributeRef must be
        // non-NULL, or the row throws NullPointerException. The remaining nullable fields pass
        // through as read.
        _item = DeliveryCartItem(_tmpId,_tmpClientRef!!,_tmpProductRef!!,_tmpQuantity,_tmpManualPriceRef,_tmpManualDiscount,_tmpManualPrice,_tmpType!!,_tmpDeliveryId,_tmpProductGroupRef!!,_tmpFunctionalAttributeRef!!,_tmpCurrency,_tmpProceeds,_tmpProceedsUSD,_tmpTimestamp)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Observable lookup of one delivery. It re-runs on any change to the delivery table and emits
   * null while no row has that id.
   */
  public override fun getDeliveryById(deliveryId: Long): LiveData<Delivery?> {
    val _sql: String = "SELECT * FROM delivery WHERE id=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound once, when the LiveData is created, so every re-run looks up the same
    // delivery.
    _statement.bindLong(_argIndex, deliveryId)
    return __db.invalidationTracker.createLiveData(arrayOf<String>("delivery"), false,
        object : Callable<Delivery?> {
      public override fun call(): Delivery? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfForm: Int = getColumnIndexOrThrow(_cursor, "form")
          val _cursorIndexOfWarehouseId: Int = getColumnIndexOrThrow(_cursor, "warehouseId")
          val _result: Delivery?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpForm: Form
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfForm)
            }
            _tmpForm = __typeConverter.valueToForm(_tmp!!)
            val _tmpWarehouseId: Long?
            if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
              _tmpWarehouseId = null
            } else {
              _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId)
            }
            _result = Delivery(_tmpId,_tmpName!!,_tmpForm,_tmpWarehouseId)
          } else {
            // No matching row yields null, not an exception.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Same lifetime rule as getDeliveries: the statement stays bound to the Callable and is
      // released only when that Callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot form of getDeliveryById, run on the calling thread; the statement is released right
   * after the single query.
   */
  public override fun getDeliveryByIdDirectly(deliveryId: Long): Delivery? {
    val _sql: String = "SELECT * FROM delivery WHERE id=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, deliveryId)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfForm: Int = getColumnIndexOrThrow(_cursor, "form")
      val _cursorIndexOfWarehouseId: Int = getColumnIndexOrThrow(_cursor, "warehouseId")
      val _result: Delivery?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpForm: Form
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfForm)
        }
        _tmpForm = __typeConverter.valueToForm(_tmp!!)
        val _tmpWarehouseId: Long?
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null
        } else {
          _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId)
        }
        _result = Delivery(_tmpId,_tmpName!!,_tmpForm,_tmpWarehouseId)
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
   * Same joined read as getAllDeliveryCartItems, restricted to one delivery and to items with a
   * positive stored quantity.
   */
  public override fun getDeliveryCartItemsByDeliveryId(deliveryId: Long):
      ArrayList<DeliveryProductWithPolicies> {
    // The trailing WHERE keeps only items with quantity>0 for the given deliveryId. For example,
    // items for delivery 4 with stored quantities 0, 3 and 5 return two rows.
    val _sql: String =
        "SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse AS oddments, oddments.total AS total,\n            (SELECT COUNT(*) FROM  product WHERE item.productRef=product.ref) AS available,\n            brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent,\n            brand.policyDiscountEnabled AS policyDiscountEnabled\n            FROM delivery_cart_item item\n            INNER JOIN reserved_product ON item.productRef=reserved_product.ref\n            LEFT JOIN oddments ON item.productRef=oddments.productRef\n            LEFT JOIN brand ON reserved_product.brandRef=brand.ref\n            WHERE quantity>0 AND deliveryId=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id fills the single placeholder at the end of the WHERE clause.
    _statement.bindLong(_argIndex, deliveryId)
    __db.assertNotSuspendingTransaction()
    // As in the unfiltered version, the join and the policy fetch share one transaction.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, true, null)
      try {
        val _cursorIndexOfClientRef: Int = getColumnIndexOrThrow(_cursor, "clientRef")
        val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
        val _cursorIndexOfManualPriceRef: Int = getColumnIndexOrThrow(_cursor, "manualPriceRef")
        val _cursorIndexOfManualDiscount: Int = getColumnIndexOrThrow(_cursor, "manualDiscount")
        val _cursorIndexOfManualPrice: Int = getColumnIndexOrThrow(_cursor, "manualPrice")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfDeliveryId: Int = getColumnIndexOrThrow(_cursor, "deliveryId")
        val _cursorIndexOfFunctionalAttributeRef: Int = getColumnIndexOrThrow(_cursor, "functionalAttributeRef")
        val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
        val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
        val _cursorIndexOfVendorCode: Int = getColumnIndexOrThrow(_cursor, "vendorCode")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfSdCode: Int = getColumnIndexOrThrow(_cursor, "sdCode")
        val _cursorIndexOfCurrency_1: Int = getColumnIndexOrThrow(_cursor, "currency")
        val _cursorIndexOfCoefficient: Int = getColumnIndexOrThrow(_cursor, "coefficient")
        val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
        val _cursorIndexOfBrandRef: Int = getColumnIndexOrThrow(_cursor, "brandRef")
        val _cursorIndexOfFunctionalAttributeRef_1: Int = getColumnIndexOrThrow(_cursor, "functionalAttributeRef")
        val _cursorIndexOfCategoryRef: Int = getColumnIndexOrThrow(_cursor, "categoryRef")
        val _cursorIndexOfParentCategoryRef: Int = getColumnIndexOrThrow(_cursor, "parentCategoryRef")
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
        val _cursorIndexOfType_1: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfSetComposition: Int = getColumnIndexOrThrow(_cursor, "setComposition")
        val _cursorIndexOfAnalogs: Int = getColumnIndexOrThrow(_cursor, "analogs")
        val _cursorIndexOfArt: Int = getColumnIndexOrThrow(_cursor, "art")
        val _cursorIndexOfIsIgnoreWholesaleRate: Int = getColumnIndexOrThrow(_cursor, "isIgnoreWholesaleRate")
        val _cursorIndexOfAdditionalImages: Int = getColumnIndexOrThrow(_cursor, "additionalImages")
        val _cursorIndexOfNormalRef: Int = getColumnIndexOrThrow(_cursor, "normalRef")
        val _cursorIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, "grade")
        val _cursorIndexOfParentGroupRef: Int = getColumnIndexOrThrow(_cursor, "parentGroupRef")
        val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
        val _cursorIndexOfMarkers: Int = getColumnIndexOrThrow(_cursor, "markers")
        val _cursorIndexOfCharacteristicRef: Int = getColumnIndexOrThrow(_cursor, "characteristicRef")
        val _cursorIndexOfAttributeValues: Int = getColumnIndexOrThrow(_cursor, "attributeValues")
        val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "lastUpdate")
        val _cursorIndexOfOddments: Int = getColumnIndexOrThrow(_cursor, "oddments")
        val _cursorIndexOfTotal: Int = getColumnIndexOrThrow(_cursor, "total")
        val _cursorIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
        val _cursorIndexOfWholesaleRates: Int = getColumnIndexOrThrow(_cursor, "wholesaleRates")
        val _cursorIndexOfRetailRates: Int = getColumnIndexOrThrow(_cursor, "retailRates")
        val _cursorIndexOfBnMarkupPercent: Int = getColumnIndexOrThrow(_cursor, "bnMarkupPercent")
        val _cursorIndexOfPolicyDiscountEnabled: Int = getColumnIndexOrThrow(_cursor, "policyDiscountEnabled")
        // The ref-to-policies map is filled in the first pass with empty lists, one per distinct
        // ref among the filtered rows only.
        val _collectionpricePolicy: ArrayMap<String, ArrayList<PricePolicy>> = ArrayMap<String, ArrayList<PricePolicy>>()
        // Only refs from rows that passed the quantity and delivery filter are collected, so
        // policies are fetched only for those products.
        while (_cursor.moveToNext()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_cursorIndexOfRef)
          if (_collectionpricePolicy.get(_tmpKey) == null) {
            _collectionpricePolicy.put(_tmpKey, ArrayList<PricePolicy>())
          }
        }
        // Rewinds the cursor before the row-building pass.
        _cursor.moveToPosition(-1)
        // Fills the lists in the map in place.
        __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_collectionpricePolicy)
        val _result: ArrayList<DeliveryProductWithPolicies> = ArrayList<DeliveryProductWithPolicies>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: DeliveryProductWithPolicies
          val _tmpProduct: DeliveryProduct?
          if (_cursor.isNull(_cursorIndexOfClientRef) && _cursor.isNull(_cursorIndexOfQuantity)
              && _cursor.isNull(_cursorIndexOfManualPriceRef) && _cursor.isNull(_cursorIndexOfManualDiscount)
              && _cursor.isNull(_cursorIndexOfManualPrice) && _cursor.isNull(_cursorIndexOfType)
              && _cursor.isNull(_cursorIndexOfDeliveryId) && _cursor.isNull(_cursorIndexOfFunctionalAttributeRef)
              && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRef)
              && _cursor.isNull(_cursorIndexOfVendorCode) && _cursor.isNull(_cursorIndexOfName)
              && _cursor.isNull(_cursorIndexOfSdCode) && _cursor.isNull(_cursorIndexOfCurrency_1)
              && _cursor.isNull(_cursorIndexOfCoefficient) && _cursor.isNull(_cursorIndexOfSortOrder)
              && _cursor.isNull(_cursorIndexOfBrandRef) && _cursor.isNull(_cursorIndexOfFunctionalAttributeRef_1)
              && _cursor.isNull(_cursorIndexOfCategoryRef) && _cursor.isNull(_cursorIndexOfParentCategoryRef)
              && _cursor.isNull(_cursorIndexOfGroupRef) && _cursor.isNull(_cursorIndexOfBasicUnitName)
              && _cursor.isNull(_cursorIndexOfBasicUnitRef) && _cursor.isNull(_cursorIndexOfPrices)
              && _cursor.isNull(_cursorIndexOfPackings) && _cursor.isNull(_cursorIndexOfGrate)
              && _cursor.isNull(_cursorIndexOfFragile) && _cursor.isNull(_cursorIndexOfGlass)
              && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfVolume)
              && _cursor.isNull(_cursorIndexOfTradeCategoryId) && _cursor.isNull(_cursorIndexOfType_1)
              && _cursor.isNull(_cursorIndexOfSetComposition) && _cursor.isNull(_cursorIndexOfAnalogs)
              && _cursor.isNull(_cursorIndexOfArt) && _cursor.isNull(_cursorIndexOfIsIgnoreWholesaleRate)
              && _cursor.isNull(_cursorIndexOfAdditionalImages) && _cursor.isNull(_cursorIndexOfNormalRef)
              && _cursor.isNull(_cursorIndexOfGrade) && _cursor.isNull(_cursorIndexOfParentGroupRef)
              && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfMarkers)
              && _cursor.isNull(_cursorIndexOfCharacteristicRef) && _cursor.isNull(_cursorIndexOfAttributeValues)
              && _cursor.isNull(_cursorIndexOfLastUpdate) && _cursor.isNull(_cursorIndexOfOddments)
              && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfAvailable)
              && _cursor.isNull(_cursorIndexOfWholesaleRates) && _cursor.isNull(_cursorIndexOfRetailRates)
              && _cursor.isNull(_cursorIndexOfBnMarkupPercent) && _cursor.isNull(_cursorIndexOfPolicyDiscountEnabled)) {
            _tmpProduct = null
          } else {
            var _tmpClientRef_1: String?
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmpClientRef_1 = null
            } else {
              _tmpClientRef_1 = _cursor.getString(_cursorIndexOfClientRef)
            }
            var _tmpQuantity: BigDecimal?
            val _tmp: Long
            _tmp = _cursor.getLong(_cursorIndexOfQuantity)
            _tmpQuantity = TypeConverter.longToBigDecimal(_tmp)
            val _tmpManualPriceRef: String?
            if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
              _tmpManualPriceRef = null
            } else {
              _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef)
            }
            var _tmpManualDiscount: BigDecimal?
            val _tmp_1: Long
            _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount)
            _tmpManualDiscount = TypeConverter.longToBigDecimal(_tmp_1)
            var _tmpManualPrice: BigDecimal?
            val _tmp_2: Long
            _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice)
            _tmpManualPrice = TypeConverter.longToBigDecimal(_tmp_2)
            var _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            var _tmpDeliveryId: Long
            _tmpDeliveryId = _cursor.getLong(_cursorIndexOfDeliveryId)
            var _tmpFunctionalAttributeRef: String?
            if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) {
              _tmpFunctionalAttributeRef = null
            } else {
              _tmpFunctionalAttributeRef = _cursor.getString(_cursorIndexOfFunctionalAttributeRef)
            }
            val _tmpCurrency: Currency?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrency)
            }
            // A NULL currency on any filtered row throws and aborts the whole result.
            _tmpCurrency = TypeConverter.valueToCurrency(_tmp_3!!)
            var _tmpRef: String?
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef)
            }
            var _tmpVendorCode: Long
            _tmpVendorCode = _cursor.getLong(_cursorIndexOfVendorCode)
            var _tmpName_1: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpSdCode: String?
            if (_cursor.isNull(_cursorIndexOfSdCode)) {
              _tmpSdCode = null
            } else {
              _tmpSdCode = _cursor.getString(_cursorIndexOfSdCode)
            }
            val _tmpCurrency_1: Currency?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCurrency_1)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCurrency_1)
            }
            _tmpCurrency_1 = TypeConverter.valueToCurrency(_tmp_4!!)
            val _tmpCoefficient: Double
            _tmpCoefficient = _cursor.getDouble(_cursorIndexOfCoefficient)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            var _tmpBrandRef: String?
            if (_cursor.isNull(_cursorIndexOfBrandRef)) {
              _tmpBrandRef = null
            } else {
              _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef)
            }
            val _tmpFunctionalAttributeRef_1: String?
            if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef_1)) {
              _tmpFunctionalAttributeRef_1 = null
            } else {
              _tmpFunctionalAttributeRef_1 = _cursor.getString(_cursorIndexOfFunctionalAttributeRef_1)
            }
            var _tmpCategoryRef: String?
            if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
              _tmpCategoryRef = null
            } else {
              _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef)
            }
            var _tmpGroupRef: String?
            if (_cursor.isNull(_cursorIndexOfGroupRef)) {
              _tmpGroupRef = null
            } else {
              _tmpGroupRef = _cursor.getString(_cursorIndexOfGroupRef)
            }
            var _tmpBasicUnitName: String?
            if (_cursor.isNull(_cursorIndexOfBasicUnitName)) {
              _tmpBasicUnitName = null
            } else {
              _tmpBasicUnitName = _cursor.getString(_cursorIndexOfBasicUnitName)
            }
            var _tmpBasicUnitRef: String?
            if (_cursor.isNull(_cursorIndexOfBasicUnitRef)) {
              _tmpBasicUnitRef = null
            } else {
              _tmpBasicUnitRef = _cursor.getString(_cursorIndexOfBasicUnitRef)
            }
            var _tmpPrices: List<Price>
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPrices)
            }
            // Prices and packings follow the same forced-non-null rules as in
            // getAllDeliveryCartItems.
            _tmpPrices = __typeConverter.valueToPriceList(_tmp_5)!!
            val _tmpPackings: List<Packing>
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPackings)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPackings)
            }
            _tmpPackings = __typeConverter.valueToPackings(_tmp_6!!)
            val _tmpGrate: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfGrate)
            _tmpGrate = _tmp_7 != 0
            val _tmpFragile: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfFragile)
            _tmpFragile = _tmp_8 != 0
            val _tmpGlass: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfGlass)
            _tmpGlass = _tmp_9 != 0
            var _tmpWeight: BigDecimal?
            val _tmp_10: Long
            _tmp_10 = _cursor.getLong(_cursorIndexOfWeight)
            _tmpWeight = TypeConverter.longToBigDecimal(_tmp_10)
            var _tmpVolume: BigDecimal?
            val _tmp_11: Long
            _tmp_11 = _cursor.getLong(_cursorIndexOfVolume)
            _tmpVolume = TypeConverter.longToBigDecimal(_tmp_11)
            val _tmpTradeCategoryId: Int?
            if (_cursor.isNull(_cursorIndexOfTradeCategoryId)) {
              _tmpTradeCategoryId = null
            } else {
              _tmpTradeCategoryId = _cursor.getInt(_cursorIndexOfTradeCategoryId)
            }
            if (!_cursor.isNull(_cursorIndexOfType_1)) {
              _cursor.getString(_cursorIndexOfType_1)
            }
            val _tmpSetComposition: List<CompositionProduct>?
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfSetComposition)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfSetComposition)
            }
            _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_13)
            val _tmpAnalogs: List<Analog>?
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfAnalogs)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfAnalogs)
            }
            _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_14)
            var _tmpArt: String?
            if (_cursor.isNull(_cursorIndexOfArt)) {
              _tmpArt = null
            } else {
              _tmpArt = _cursor.getString(_cursorIndexOfArt)
            }
            val _tmpIsIgnoreWholesaleRate: Boolean
            val _tmp_15: Int
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate)
            _tmpIsIgnoreWholesaleRate = _tmp_15 != 0
            val _tmpIsAvailable: Boolean
            val _tmp_16: Int
            // The product count becomes a flag, where a count of 0 means unavailable.
            _tmp_16 = _cursor.getInt(_cursorIndexOfAvailable)
            _tmpIsAvailable = _tmp_16 != 0
            var _tmpLastUpdate: Long?
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmpLastUpdate = null
            } else {
              _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate)
            }
            var _tmpOddments: Map<Long, Double>
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfOddments)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfOddments)
            }
            _tmpOddments = __typeConverter.valueToWarehouses(_tmp_17)
            var _tmpTotal: Double
            // A missing oddments row makes total read as 0.0.
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal)
            var _tmpWholesaleRates: Map<Currency, BigDecimal>?
            val _tmp_19: String?
            if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfWholesaleRates)
            }
            _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp_19)
            var _tmpRetailRates: Map<Currency, BigDecimal>?
            val _tmp_20: String?
            if (_cursor.isNull(_cursorIndexOfRetailRates)) {
              _tmp_20 = null
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfRetailRates)
            }
            _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_20)
            var _tmpBnMarkupPercent_1: BigDecimal?
            val _tmp_21: Long
            _tmp_21 = _cursor.getLong(_cursorIndexOfBnMarkupPercent)
            // A missing brand gives a markup decoded from 0.
            _tmpBnMarkupPercent_1 = TypeConverter.longToBigDecimal(_tmp_21)
            val _tmpPolicyDiscountEnabled: Boolean
            val _tmp_22: Int
            _tmp_22 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled)
            _tmpPolicyDiscountEnabled = _tmp_22 != 0
            // The same nine columns must be non-NULL for the product to be built.
            _tmpProduct = DeliveryProduct(_tmpRef!!, _tmpVendorCode, _tmpName_1!!, _tmpSdCode,
                _tmpCurrency, _tmpCoefficient, _tmpSortOrder, _tmpBrandRef!!,
                _tmpCategoryRef!!, _tmpGroupRef!!, _tmpFunctionalAttributeRef,
                _tmpQuantity, _tmpManualPriceRef, _tmpManualDiscount, _tmpManualPrice, _tmpIsAvailable,
                _tmpLastUpdate, _tmpTotal, _tmpOddments, _tmpBasicUnitName!!, _tmpBasicUnitRef!!,
                _tmpPrices, _tmpPackings, _tmpGrate, _tmpFragile, _tmpGlass, _tmpWholesaleRates,
                _tmpRetailRates, _tmpBnMarkupPercent_1, _tmpWeight, _tmpVolume, _tmpClientRef_1!!,
                _tmpPolicyDiscountEnabled, _tmpTradeCategoryId, _tmpType!!, _tmpSetComposition,
                _tmpAnalogs, _tmpArt, _tmpIsIgnoreWholesaleRate, _tmpDeliveryId)
            val _tmpParentCategoryRef: String?
            if (_cursor.isNull(_cursorIndexOfParentCategoryRef)) {
              _tmpParentCategoryRef = null
            } else {
              _tmpParentCategoryRef = _cursor.getString(_cursorIndexOfParentCategoryRef)
            }
            _tmpProduct.parentCategoryRef = _tmpParentCategoryRef
            val _tmp_23: String?
            if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
              _tmp_23 = null
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfAdditionalImages)
            }
            val _tmpAdditionalImages = __typeConverter.valueToRefs(_tmp_23)
            _tmpProduct.additionalImages = _tmpAdditionalImages
            val _tmpNormalRef: String?
            if (_cursor.isNull(_cursorIndexOfNormalRef)) {
              _tmpNormalRef = null
            } else {
              _tmpNormalRef = _cursor.getString(_cursorIndexOfNormalRef)
            }
            _tmpProduct.normalRef = _tmpNormalRef
            val _tmpGrade: Int?
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null
            } else {
              _tmpGrade = _cursor.getInt(_cursorIndexOfGrade)
            }
            _tmpProduct.grade = _tmpGrade
            val _tmpParentGroupRef: String?
            if (_cursor.isNull(_cursorIndexOfParentGroupRef)) {
              _tmpParentGroupRef = null
            } else {
              _tmpParentGroupRef = _cursor.getString(_cursorIndexOfParentGroupRef)
            }
            _tmpProduct.parentGroupRef = _tmpParentGroupRef
            val _tmp_24: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_24 = null
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfTags)
            }
            val _tmpTags = __typeConverter.valueToTags(_tmp_24)
            _tmpProduct.tags = _tmpTags
            val _tmp_25: String?
            if (_cursor.isNull(_cursorIndexOfMarkers)) {
              _tmp_25 = null
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfMarkers)
            }
            val _tmpMarkers = __typeConverter.valueToRefs(_tmp_25)
            _tmpProduct.markers = _tmpMarkers
            val _tmpCharacteristicRef: String?
            if (_cursor.isNull(_cursorIndexOfCharacteristicRef)) {
              _tmpCharacteristicRef = null
            } else {
              _tmpCharacteristicRef = _cursor.getString(_cursorIndexOfCharacteristicRef)
            }
            _tmpProduct.characteristicRef = _tmpCharacteristicRef
            val _tmp_26: String?
            if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
              _tmp_26 = null
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfAttributeValues)
            }
            val _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_26)
            _tmpProduct.attributeValues = _tmpAttributeValues
          }
          // The policy list is found by ref, with an empty-list fallback.
          var _tmpPolicies: List<PricePolicy>?
          val _tmpKey_1: String
          _tmpKey_1 = _cursor.getString(_cursorIndexOfRef)
          _tmpPolicies = _collectionpricePolicy.get(_tmpKey_1)
          if (_tmpPolicies == null) {
            _tmpPolicies = ArrayList<PricePolicy>()
          }
          _item = DeliveryProductWithPolicies()
          // The product is forced non-null, as in the unfiltered reader.
          _item.product = _tmpProduct!!
          _item.policies = _tmpPolicies as MutableList<PricePolicy>
          _result.add(_item)
        }
        // Success is marked only after every filtered row is mapped.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Emits the distinct delivery ids that have at least one cart item, re-running on any change to
   * delivery_cart_item. Items with deliveryId 3, 3 and 5 produce one 3 and one 5.
   */
  public override fun getCartDeliveryIds(): LiveData<List<Long>> {
    val _sql: String = "SELECT deliveryId FROM delivery_cart_item GROUP BY deliveryId"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData<List<Long>>(arrayOf<String>("delivery_cart_item"),
        false, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long?> = ArrayList<Long?>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getLong(0)
            }
            _result.add(_item)
          }
          // The list is built with nullable elements and then cast to List<Long>.
          return _result as List<Long>
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when the Callable is collected, as with the other LiveData
      // readers.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot read of every recipient row on the calling thread.
   */
  public override fun getRecipientsDataDirectly(): ArrayList<RecipientData> {
    val _sql: String = "SELECT * FROM recipient_data"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
      val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
      val _cursorIndexOfThirdName: Int = getColumnIndexOrThrow(_cursor, "thirdName")
      val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
      val _cursorIndexOfMoney: Int = getColumnIndexOrThrow(_cursor, "money")
      val _cursorIndexOfOther: Int = getColumnIndexOrThrow(_cursor, "other")
      val _result: ArrayList<RecipientData> = ArrayList<RecipientData>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: RecipientData
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpFirstName: String?
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
        }
        val _tmpThirdName: String?
        if (_cursor.isNull(_cursorIndexOfThirdName)) {
          _tmpThirdName = null
        } else {
          _tmpThirdName = _cursor.getString(_cursorIndexOfThirdName)
        }
        val _tmpPhone: String?
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
        }
        val _tmpMoney: String?
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmpMoney = null
        } else {
          _tmpMoney = _cursor.getString(_cursorIndexOfMoney)
        }
        val _tmpOther: String?
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpOther = null
        } else {
          _tmpOther = _cursor.getString(_cursorIndexOfOther)
        }
        // All six string fields are forced non-null, so any NULL text column throws for that row
        // and aborts the call.
        _item = RecipientData(_tmpId,_tmpFirstName!!,_tmpLastName!!,_tmpThirdName!!,_tmpPhone!!,_tmpMoney!!,_tmpOther!!)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Deletes every delivery row inside its own transaction, which becomes part of the caller's
   * transaction when one is open, as in clearInsert. The statement is released in the finally
   * block, so it returns to the shared pool even if the delete throws.
   */
  override fun clearDeliveries(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearDeliveries.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearDeliveries.release(_stmt)
    }
  }

  /**
   * Same pattern as clearDeliveries, applied to recipient_data.
   */
  override fun clearRecipientsData(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearRecipientsData.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearRecipientsData.release(_stmt)
    }
  }

  /**
   * The adapter binds and runs the insert once per element inside one transaction. Either the
   * whole list is committed or none of it is, and an empty list commits nothing.
   */
  override fun insertDeliveries(list: ArrayList<Delivery>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDelivery.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Whole-list insert for recipients; an existing id is overwritten because of OR REPLACE.
   */
  override fun insertRecipientsData(list: List<RecipientData>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfRecipientData.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Items with id 0 get new keys through nullif; items with a non-zero id replace the stored item
   * with that id.
   */
  public override fun insertDeliveryCartItems(list: List<DeliveryCartItem>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDeliveryCartItem.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Removes every cart item for every delivery, not just one delivery's items.
   */
  public override fun removeDeliveryCartItems(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveDeliveryCartItems.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfRemoveDeliveryCartItems.release(_stmt)
    }
  }

  /**
   * Loads the price_policy rows whose productRef is a key of the map and appends each one to that
   * key's list. The caller supplies the keys with empty lists, so the lists are filled in place
   * and nothing is returned. An empty map returns at once, without a query.
   */
  fun __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_map:
      ArrayMap<String, ArrayList<PricePolicy>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches of 999 to stay within SQLite's bound-argument limit
    if (_map.size > 999) {
      // Each batch map holds the caller's own list objects, so filling a batch fills the original
      // map. For example, 2500 keys run as batches of 999, 999 and 502.
      var __tmpMap: ArrayMap<String, ArrayList<PricePolicy>> = ArrayMap<String, ArrayList<PricePolicy>>(999)
      var __tmpIndex: Int = 0
      var __mapIndex: Int = 0
      val __limit: Int = _map.size
      while (__mapIndex < __limit) {
        // keyAt and valueAt walk the ArrayMap by storage index, copying each key with its existing
        // list.
        __tmpMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex))
        __mapIndex++
        __tmpIndex++
        if (__tmpIndex == 999) {
          __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(__tmpMap)
          __tmpMap = ArrayMap<String, ArrayList<PricePolicy>>(999)
          __tmpIndex = 0
        }
      }
      // Sends the final partial batch. When the size is an exact multiple of 999, tmpIndex is
      // already 0 and nothing is left to send.
      if (__tmpIndex > 0) {
        __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(__tmpMap)
      }
      // Returning here means the single-query path below only ever sees 999 keys or fewer.
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The column order here fixes the constant indexes 0 to 32 further down, so the SELECT list
    // and those constants must change together.
    _stringBuilder.append("SELECT `internalId`,`productRef`,`isAvailable`,`isSale`,`packCount`,`unitName`,`unitRef`,`packingName`,`nomenclatureRef`,`priceName`,`priceValue`,`priceValueOld`,`discount`,`discountOld`,`supRateUsd`,`supRateEur`,`bnPriceName`,`bnPriceValue`,`bnPriceValueOld`,`bnDiscount`,`bnSupRateUsd`,`bnSupRateEur`,`retailPrice`,`retailPriceOld`,`retailPriceCurrency`,`retailPriceOldCurrency`,`retailPriceRef`,`complimentaryPolicy`,`sortedPrice`,`priceTypeRef`,`isDefective`,`currency`,`clientOnly` FROM `price_policy` WHERE `productRef` IN (")
    val _inputSize: Int = __mapKeySet.size
    // One placeholder is added per key, so 3 keys produce IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Keys are bound in key-set order. The IN test does not depend on that order.
    for (_item: String in __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // No transaction is opened here. The two joined readers already hold one when they call this
    // method.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // The key column is found by name. If it were missing, the method returns with all lists
      // left empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "productRef")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions follow the SELECT order above and are not looked up by name.
      val _cursorIndexOfInternalId: Int = 0
      val _cursorIndexOfProductRef: Int = 1
      val _cursorIndexOfIsAvailable: Int = 2
      val _cursorIndexOfIsSale: Int = 3
      val _cursorIndexOfPackCount: Int = 4
      val _cursorIndexOfUnitName: Int = 5
      val _cursorIndexOfUnitRef: Int = 6
      val _cursorIndexOfPackingName: Int = 7
      val _cursorIndexOfNomenclatureRef: Int = 8
      val _cursorIndexOfPriceName: Int = 9
      val _cursorIndexOfPriceValue: Int = 10
      val _cursorIndexOfPriceValueOld: Int = 11
      val _cursorIndexOfDiscount: Int = 12
      val _cursorIndexOfDiscountOld: Int = 13
      val _cursorIndexOfSupRateUsd: Int = 14
      val _cursorIndexOfSupRateEur: Int = 15
      val _cursorIndexOfBnPriceName: Int = 16
      val _cursorIndexOfBnPriceValue: Int = 17
      val _cursorIndexOfBnPriceValueOld: Int = 18
      val _cursorIndexOfBnDiscount: Int = 19
      val _cursorIndexOfBnSupRateUsd: Int = 20
      val _cursorIndexOfBnSupRateEur: Int = 21
      val _cursorIndexOfRetailPrice: Int = 22
      val _cursorIndexOfRetailPriceOld: Int = 23
      val _cursorIndexOfRetailPriceCurrency: Int = 24
      val _cursorIndexOfRetailPriceOldCurrency: Int = 25
      val _cursorIndexOfRetailPriceRef: Int = 26
      val _cursorIndexOfComplimentaryPolicy: Int = 27
      val _cursorIndexOfSortedPrice: Int = 28
      val _cursorIndexOfPriceTypeRef: Int = 29
      val _cursorIndexOfIsDefective: Int = 30
      val _cursorIndexOfCurrency: Int = 31
      val _cursorIndexOfClientOnly: Int = 32
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        // Rows whose productRef is not a key are skipped. Each matching row adds one PricePolicy,
        // so a ref with three policy rows ends up with three entries.
        val _tmpRelation: ArrayList<PricePolicy>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PricePolicy
          val _tmpInternalId: Long
          _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId)
          val _tmpProductRef: String?
          if (_cursor.isNull(_cursorIndexOfProductRef)) {
            _tmpProductRef = null
          } else {
            _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef)
          }
          val _tmpIsAvailable: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAvailable)
          _tmpIsAvailable = _tmp != 0
          val _tmpIsSale: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSale)
          _tmpIsSale = _tmp_1 != 0
          val _tmpPackCount: Int
          _tmpPackCount = _cursor.getInt(_cursorIndexOfPackCount)
          val _tmpUnitName: String?
          if (_cursor.isNull(_cursorIndexOfUnitName)) {
            _tmpUnitName = null
          } else {
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
          }
          val _tmpUnitRef: String?
          if (_cursor.isNull(_cursorIndexOfUnitRef)) {
            _tmpUnitRef = null
          } else {
            _tmpUnitRef = _cursor.getString(_cursorIndexOfUnitRef)
          }
          val _tmpPackingName: String?
          if (_cursor.isNull(_cursorIndexOfPackingName)) {
            _tmpPackingName = null
          } else {
            _tmpPackingName = _cursor.getString(_cursorIndexOfPackingName)
          }
          val _tmpNomenclatureRef: String?
          if (_cursor.isNull(_cursorIndexOfNomenclatureRef)) {
            _tmpNomenclatureRef = null
          } else {
            _tmpNomenclatureRef = _cursor.getString(_cursorIndexOfNomenclatureRef)
          }
          val _tmpPriceName: String?
          if (_cursor.isNull(_cursorIndexOfPriceName)) {
            _tmpPriceName = null
          } else {
            _tmpPriceName = _cursor.getString(_cursorIndexOfPriceName)
          }
          val _tmpPriceValue: BigDecimal?
          val _tmp_2: Long
          // Price, discount and rate columns are read with getLong and decoded. A NULL column
          // comes back decoded from 0.
          _tmp_2 = _cursor.getLong(_cursorIndexOfPriceValue)
          _tmpPriceValue = TypeConverter.longToBigDecimal(_tmp_2)
          val _tmpPriceValueOld: BigDecimal?
          val _tmp_3: Long
          _tmp_3 = _cursor.getLong(_cursorIndexOfPriceValueOld)
          _tmpPriceValueOld = TypeConverter.longToBigDecimal(_tmp_3)
          val _tmpDiscount: BigDecimal?
          val _tmp_4: Long
          _tmp_4 = _cursor.getLong(_cursorIndexOfDiscount)
          _tmpDiscount = TypeConverter.longToBigDecimal(_tmp_4)
          val _tmpDiscountOld: BigDecimal?
          val _tmp_5: Long
          _tmp_5 = _cursor.getLong(_cursorIndexOfDiscountOld)
          _tmpDiscountOld = TypeConverter.longToBigDecimal(_tmp_5)
          val _tmpSupRateUsd: BigDecimal?
          val _tmp_6: Long
          _tmp_6 = _cursor.getLong(_cursorIndexOfSupRateUsd)
          _tmpSupRateUsd = TypeConverter.longToBigDecimal(_tmp_6)
          val _tmpSupRateEur: BigDecimal?
          val _tmp_7: Long
          _tmp_7 = _cursor.getLong(_cursorIndexOfSupRateEur)
          _tmpSupRateEur = TypeConverter.longToBigDecimal(_tmp_7)
          val _tmpBnPriceName: String?
          if (_cursor.isNull(_cursorIndexOfBnPriceName)) {
            _tmpBnPriceName = null
          } else {
            _tmpBnPriceName = _cursor.getString(_cursorIndexOfBnPriceName)
          }
          val _tmpBnPriceValue: BigDecimal?
          val _tmp_8: Long
          _tmp_8 = _cursor.getLong(_cursorIndexOfBnPriceValue)
          _tmpBnPriceValue = TypeConverter.longToBigDecimal(_tmp_8)
          val _tmpBnPriceValueOld: BigDecimal?
          val _tmp_9: Long
          _tmp_9 = _cursor.getLong(_cursorIndexOfBnPriceValueOld)
          _tmpBnPriceValueOld = TypeConverter.longToBigDecimal(_tmp_9)
          val _tmpBnDiscount: BigDecimal?
          val _tmp_10: Long
          _tmp_10 = _cursor.getLong(_cursorIndexOfBnDiscount)
          _tmpBnDiscount = TypeConverter.longToBigDecimal(_tmp_10)
          val _tmpBnSupRateUsd: BigDecimal?
          val _tmp_11: Long
          _tmp_11 = _cursor.getLong(_cursorIndexOfBnSupRateUsd)
          _tmpBnSupRateUsd = TypeConverter.longToBigDecimal(_tmp_11)
          val _tmpBnSupRateEur: BigDecimal?
          val _tmp_12: Long
          _tmp_12 = _cursor.getLong(_cursorIndexOfBnSupRateEur)
          _tmpBnSupRateEur = TypeConverter.longToBigDecimal(_tmp_12)
          val _tmpRetailPrice: BigDecimal?
          val _tmp_13: Long
          _tmp_13 = _cursor.getLong(_cursorIndexOfRetailPrice)
          _tmpRetailPrice = TypeConverter.longToBigDecimal(_tmp_13)
          val _tmpRetailPriceOld: BigDecimal?
          val _tmp_14: Long
          _tmp_14 = _cursor.getLong(_cursorIndexOfRetailPriceOld)
          _tmpRetailPriceOld = TypeConverter.longToBigDecimal(_tmp_14)
          val _tmpRetailPriceCurrency: Currency?
          val _tmp_15: String?
          if (_cursor.isNull(_cursorIndexOfRetailPriceCurrency)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfRetailPriceCurrency)
          }
          // Both retail currency columns and the main currency column are forced non-null, so a
          // NULL in any of them throws.
          _tmpRetailPriceCurrency = TypeConverter.valueToCurrency(_tmp_15!!)
          val _tmpRetailPriceOldCurrency: Currency?
          val _tmp_16: String?
          if (_cursor.isNull(_cursorIndexOfRetailPriceOldCurrency)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfRetailPriceOldCurrency)
          }
          _tmpRetailPriceOldCurrency = TypeConverter.valueToCurrency(_tmp_16!!)
          val _tmpRetailPriceRef: String?
          if (_cursor.isNull(_cursorIndexOfRetailPriceRef)) {
            _tmpRetailPriceRef = null
          } else {
            _tmpRetailPriceRef = _cursor.getString(_cursorIndexOfRetailPriceRef)
          }
          val _tmpComplimentaryPolicy: ComplimentaryPolicy?
          val _tmp_17: String?
          if (_cursor.isNull(_cursorIndexOfComplimentaryPolicy)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfComplimentaryPolicy)
          }
          // complimentaryPolicy is JSON text and may be NULL; the converter receives null in that
          // case.
          _tmpComplimentaryPolicy = __typeConverter.complimentaryPolicyFromJson(_tmp_17)
          val _tmpSortedPrice: BigDecimal?
          val _tmp_18: Long
          _tmp_18 = _cursor.getLong(_cursorIndexOfSortedPrice)
          _tmpSortedPrice = TypeConverter.longToBigDecimal(_tmp_18)
          val _tmpPriceTypeRef: String?
          if (_cursor.isNull(_cursorIndexOfPriceTypeRef)) {
            _tmpPriceTypeRef = null
          } else {
            _tmpPriceTypeRef = _cursor.getString(_cursorIndexOfPriceTypeRef)
          }
          val _tmpIsDefective: Boolean
          val _tmp_19: Int
          _tmp_19 = _cursor.getInt(_cursorIndexOfIsDefective)
          _tmpIsDefective = _tmp_19 != 0
          val _tmpCurrency: Currency?
          val _tmp_20: String?
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfCurrency)
          }
          _tmpCurrency = TypeConverter.valueToCurrency(_tmp_20!!)
          val _tmpClientOnly: Boolean
          val _tmp_21: Int
          _tmp_21 = _cursor.getInt(_cursorIndexOfClientOnly)
          _tmpClientOnly = _tmp_21 != 0
          // productRef, unitName, unitRef, packingName and retailPriceRef must be non-NULL, or
          // building this policy throws.
          _item_1 = PricePolicy(_tmpInternalId,_tmpProductRef!!,_tmpIsAvailable,_tmpIsSale,_tmpPackCount,_tmpUnitName!!,_tmpUnitRef!!,_tmpPackingName!!,_tmpNomenclatureRef,_tmpPriceName,_tmpPriceValue,_tmpPriceValueOld,_tmpDiscount,_tmpDiscountOld,_tmpSupRateUsd,_tmpSupRateEur,_tmpBnPriceName,_tmpBnPriceValue,_tmpBnPriceValueOld,_tmpBnDiscount,_tmpBnSupRateUsd,_tmpBnSupRateEur,_tmpRetailPrice,_tmpRetailPriceOld,_tmpRetailPriceCurrency,_tmpRetailPriceOldCurrency,_tmpRetailPriceRef!!,_tmpComplimentaryPolicy,_tmpSortedPrice,_tmpPriceTypeRef,_tmpIsDefective,_tmpCurrency,_tmpClientOnly)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closing here also covers the early return above, because that return still passes through
      // this finally block.
      _cursor.close()
    }
  }

}
