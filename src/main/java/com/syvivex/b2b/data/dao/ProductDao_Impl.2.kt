package com.syvivex.b2b.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.TypeConverter
import com.syvivex.b2b.data.model.AttributeModel
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.FavoriteModel
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Marker
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductAttributeModel
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.ProductIndex
import com.syvivex.b2b.data.model.Staff
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.data.model.UserSearchModel

/**
 * Room DAO implementation. Every adapter and shared statement here is bound to `__db` and runs
 * against that database only. Each is built once in `init` and then reused for every call.
 */
class ProductDao_Impl(@JvmField val __db: RoomDatabase) : ProductDao {
    @JvmField val __typeConverter: TypeConverter = TypeConverter()

    @JvmField val __insertionAdapterOfCategory: EntityInsertionAdapter<Category>

    @JvmField val __insertionAdapterOfBrand: EntityInsertionAdapter<Brand>

    @JvmField val __insertionAdapterOfBrandGroup: EntityInsertionAdapter<BrandGroup>

    @JvmField val __insertionAdapterOfProduct: EntityInsertionAdapter<Product>

    @JvmField val __insertionAdapterOfProductGroup: EntityInsertionAdapter<ProductGroup>

    @JvmField val __insertionAdapterOfProductIndex: EntityInsertionAdapter<ProductIndex>

    @JvmField val __insertionAdapterOfFunctionalAttribute: EntityInsertionAdapter<FunctionalAttribute>

    @JvmField val __insertionAdapterOfStaff: EntityInsertionAdapter<Staff>

    @JvmField val __insertionAdapterOfOddments: EntityInsertionAdapter<Oddments>

    @JvmField val __insertionAdapterOfTag: EntityInsertionAdapter<Tag>

    @JvmField val __insertionAdapterOfMarker: EntityInsertionAdapter<Marker>

    @JvmField val __insertionAdapterOfAttributeModel: EntityInsertionAdapter<AttributeModel>

    @JvmField val __insertionAdapterOfProductAttributeModel: EntityInsertionAdapter<ProductAttributeModel>

    @JvmField val __insertionAdapterOfUserSearchModel: EntityInsertionAdapter<UserSearchModel>

    @JvmField val __insertionAdapterOfFavoriteModel: EntityInsertionAdapter<FavoriteModel>

    @JvmField val __preparedStmtOfRemoveAllCategories: SharedSQLiteStatement

    @JvmField val __preparedStmtOfRemoveAllBrands: SharedSQLiteStatement

    @JvmField val __preparedStmtOfRemoveAllBrandGroups: SharedSQLiteStatement

    @JvmField val __preparedStmtOfRemoveAllProducts: SharedSQLiteStatement

    @JvmField val __preparedStmtOfRemoveAllProductGroups: SharedSQLiteStatement

    @JvmField val __preparedStmtOfRemoveAllProductIndexes: SharedSQLiteStatement

    @JvmField val __preparedStmtOfRemoveAllOddments: SharedSQLiteStatement

    @JvmField val __preparedStmtOfRemoveAllFunctionalAttributes: SharedSQLiteStatement

    @JvmField val __preparedStmtOfRemoveAllStaffs: SharedSQLiteStatement

    @JvmField val __preparedStmtOfClearTags: SharedSQLiteStatement

    @JvmField val __preparedStmtOfClearFavoritesTags: SharedSQLiteStatement

    @JvmField val __preparedStmtOfClearMarkers: SharedSQLiteStatement

    @JvmField val __preparedStmtOfClearAttributes: SharedSQLiteStatement

    @JvmField val __preparedStmtOfClearProductAttribute: SharedSQLiteStatement

    @JvmField val __preparedStmtOfClearFavorites: SharedSQLiteStatement

    /**
     * Each insertion adapter pairs a `bind` with a `createQuery`. Bind indices are 1-based and
     * follow the order of the column list in the query exactly. Adding, removing or reordering a
     * column means changing both together, or values land in the wrong columns.
     */
    init {
        this.__insertionAdapterOfCategory = object : EntityInsertionAdapter<Category>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Category) {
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
                // `level` is stored as the text of its `name`. Renaming what `name` returns
                // changes what is written here for new rows, while rows already stored keep the
                // old text.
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
                statement.bindString(5, __typeConverter.refsToValue(value.childRefs))
                // `sortOrder` on a category is a double and goes through `bindDouble`. On brand,
                // product and productGroup it goes through `bindLong`, so the same column name
                // holds a different storage type in each table.
                statement.bindDouble(6, value.sortOrder)
                // SQLite has no boolean type, so flags are stored as the integers 1 and 0. For
                // example, `available = true` writes 1 to column 7.
                val _tmp_1: Int = if (value.available) 1 else 0
                statement.bindLong(7, _tmp_1.toLong())
                val _tmp_2: Int = if (value.defectiveAvailable) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                val _tmp_3: Int = if (value.saleAvailable) 1 else 0
                statement.bindLong(9, _tmp_3.toLong())
                statement.bindString(10, __typeConverter.refsToValue(value.availableTagNamesToValues))
                statement.bindString(11, __typeConverter.refsToValue(value.availablePriceTagNamesToValues))
            }

            // OR REPLACE deletes any existing row that clashes on the primary key or a unique
            // constraint, then inserts the new one. Re-inserting a category with a known `ref`
            // therefore replaces every column rather than merging fields.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `category` (`ref`,`name`,`level`,`parentRef`,`childRefs`,`sortOrder`,`available`,`defectiveAvailable`,`saleAvailable`,`availableTagNamesToValues`,`availablePriceTagNamesToValues`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        }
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
                statement.bindLong(3, value.sortOrder)
                statement.bindLong(4, value.groupId)
                // `?.let` keeps a null `wholesaleRates` as SQL NULL instead of handing it to Gson.
                // A present value is stored as its JSON text.
                val _tmp: String? = value.wholesaleRates?.let { __typeConverter.gson.toJson(it) }
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp)
                }
                statement.bindString(6, __typeConverter.refsToValue(value.wholesaleRatesExceptions))
                val _tmp_1: String? = value.retailRates?.let { __typeConverter.gson.toJson(it) }
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_1)
                }
                // `bnMarkupPercent` is stored as an integer through
                // `TypeConverter.bigDecimalToLong`, not as text. Reading it back depends on the
                // matching converter in `TypeConverter` using the same conversion.
                statement.bindLong(8, TypeConverter.bigDecimalToLong(value.bnMarkupPercent))
                val _tmp_3: Int = if (value.policyDiscountEnabled) 1 else 0
                statement.bindLong(9, _tmp_3.toLong())
                val _tmp_4: Int = if (value.available) 1 else 0
                statement.bindLong(10, _tmp_4.toLong())
                val _tmp_5: Int = if (value.defectiveAvailable) 1 else 0
                statement.bindLong(11, _tmp_5.toLong())
                val _tmp_6: String? = value.certificates?.let { __typeConverter.gson.toJson(it) }
                if (_tmp_6 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmp_6)
                }
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `brand` (`ref`,`name`,`sortOrder`,`groupId`,`wholesaleRates`,`wholesaleRatesExceptions`,`retailRates`,`bnMarkupPercent`,`policyDiscountEnabled`,`available`,`defectiveAvailable`,`certificates`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        this.__insertionAdapterOfBrandGroup = object : EntityInsertionAdapter<BrandGroup>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: BrandGroup) {
                // `id` is widened with `toLong` before binding. A value of 0 is turned into NULL
                // by the query, so the database generates the key.
                statement.bindLong(1, value.id.toLong())
                statement.bindString(2, value.ref)
                statement.bindString(3, value.name)
                val _tmp: String? = __typeConverter.refsToValue(value.brands)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
            }

            // `nullif(?, 0)` turns an id of 0 into SQL NULL, so SQLite assigns a fresh key to a
            // new BrandGroup. A non-zero id is written as is and, under OR REPLACE, overwrites the
            // row holding that id. The same rule applies to every adapter below whose query starts
            // with `nullif(?, 0)`.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `brandGroup` (`id`,`ref`,`name`,`brands`) VALUES (nullif(?, 0),?,?,?)"
        }
        this.__insertionAdapterOfProduct = object : EntityInsertionAdapter<Product>(__db) {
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
                // Currency goes through the static `TypeConverter.currencyToValue`, not the
                // instance held in `__typeConverter`. A null result is stored as SQL NULL.
                val _tmp: String? = TypeConverter.currencyToValue(value.currency)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp)
                }
                statement.bindDouble(6, value.coefficient)
                statement.bindLong(7, value.sortOrder)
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
                // A null result from `priceListToValue` is stored as SQL NULL. By contrast,
                // `packingsToValue` on the next line is bound directly as text.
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
                // Weight and volume also go through `bigDecimalToLong`, so both columns hold
                // integers that only the converter can turn back into decimals.
                statement.bindLong(20, TypeConverter.bigDecimalToLong(value.weight))
                statement.bindLong(21, TypeConverter.bigDecimalToLong(value.volume))
                if (value.tradeCategoryId == null) {
                    statement.bindNull(22)
                } else {
                    // `!!` is needed because `tradeCategoryId` is not smart-cast after the null
                    // check above. On a single thread the check guarantees it is non-null here.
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
                // `additionalImages`, `tags`, `markers` and `attributeValues` are each flattened
                // into one text column. Queries filtering on their contents see only the converted
                // string, not separate rows.
                statement.bindString(28, __typeConverter.refsToValue(value.additionalImages))
                if (value.normalRef == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, value.normalRef)
                }
                if (value.grade == null) {
                    statement.bindNull(30)
                } else {
                    // Same pattern as `tradeCategoryId`: `grade` is checked for null first, so
                    // `!!` holds on this branch.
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
            }

            // This query fills 35 columns. The `bind` above must set all indices 1 to 35, and any
            // index left unbound stays NULL.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `product` (`ref`,`vendorCode`,`name`,`sdCode`,`currency`,`coefficient`,`sortOrder`,`brandRef`,`functionalAttributeRef`,`categoryRef`,`parentCategoryRef`,`groupRef`,`basicUnitName`,`basicUnitRef`,`prices`,`packings`,`grate`,`fragile`,`glass`,`weight`,`volume`,`tradeCategoryId`,`type`,`setComposition`,`analogs`,`art`,`isIgnoreWholesaleRate`,`additionalImages`,`normalRef`,`grade`,`parentGroupRef`,`tags`,`markers`,`characteristicRef`,`attributeValues`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        this.__insertionAdapterOfProductGroup = object : EntityInsertionAdapter<ProductGroup>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: ProductGroup) {
                statement.bindLong(1, value.id.toLong())
                // `ref`, `name` and `image` are bound with `bindString` and no null branch, so the
                // entity must supply non-null values for them.
                statement.bindString(2, value.ref)
                statement.bindString(3, value.name)
                statement.bindString(4, value.image)
                statement.bindDouble(5, value.coefficient)
                statement.bindLong(6, value.sortOrder)
                statement.bindLong(7, value.level.toLong())
                // `refsToValue` can return null for these lists, and that null is stored as SQL
                // NULL. Columns 13 and 14 below instead bind the converter result directly with
                // `bindString`.
                val _tmp: String? = __typeConverter.refsToValue(value.baseProducts)
                if (_tmp == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmp)
                }
                val _tmp_1: String? = __typeConverter.refsToValue(value.wrongBaseProducts)
                if (_tmp_1 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmp_1)
                }
                statement.bindString(10, __typeConverter.tagsToValue(value.tags))
                statement.bindLong(11, value.count.toLong())
                if (value.parentGroupRef == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, value.parentGroupRef)
                }
                statement.bindString(13, __typeConverter.refsToValue(value.childRefs))
                statement.bindString(14, __typeConverter.refsToValue(value.childProductRefs))
                // Both a null `markers` list and a null result from `refsToValue` end up as SQL
                // NULL in column 15. Only a non-null converted string is written as text.
                val marker: ArrayList<Marker?>? = value.markers
                if (marker == null) {
                    statement.bindNull(15)
                } else {
                    val _tmp_2: String? = __typeConverter.refsToValue(marker)
                    if (_tmp_2 == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindString(15, _tmp_2)
                    }
                }
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `productGroup` (`id`,`ref`,`name`,`image`,`coefficient`,`sortOrder`,`level`,`baseProducts`,`wrongBaseProducts`,`tags`,`count`,`parentGroupRef`,`childRefs`,`childProductRefs`,`markers`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        this.__insertionAdapterOfProductIndex = object : EntityInsertionAdapter<ProductIndex>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: ProductIndex) {
                statement.bindLong(1, value.id.toLong())
                statement.bindLong(2, value.vendorCode)
                // `text` and `productRef` are bound without a null branch and must be non-null.
                // The id follows the `nullif` rule, so index rows inserted with id 0 always get
                // new keys.
                statement.bindString(3, value.text)
                statement.bindString(4, value.productRef)
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `productIndex` (`id`,`vendorCode`,`text`,`productRef`) VALUES (nullif(?, 0),?,?,?)"
        }
        this.__insertionAdapterOfFunctionalAttribute = object : EntityInsertionAdapter<FunctionalAttribute>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: FunctionalAttribute) {
                statement.bindLong(1, value.id.toLong())
                statement.bindString(2, value.ref)
                statement.bindString(3, value.name)
                // `baseProductsRefs` and `analogsRefs` are stored as plain strings here, not run
                // through `TypeConverter`.
                statement.bindString(4, value.baseProductsRefs)
                statement.bindString(5, value.analogsRefs)
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `functionalAttribute` (`id`,`ref`,`name`,`baseProductsRefs`,`analogsRefs`) VALUES (nullif(?, 0),?,?,?,?)"
        }
        this.__insertionAdapterOfStaff = object : EntityInsertionAdapter<Staff>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Staff) {
                statement.bindLong(1, value.id.toLong())
                statement.bindString(2, value.ref)
                statement.bindString(3, value.metaLink)
                statement.bindString(4, value.name)
                statement.bindString(5, value.position)
                statement.bindString(6, value.phone)
                statement.bindString(7, value.photo)
                statement.bindString(8, value.positionImage)
                // `priority` is written directly as 1L or 0L, with the same encoding as the `Int`
                // flags in the other adapters.
                statement.bindLong(9, if (value.priority) 1L else 0L)
                statement.bindString(10, value.propertyValue)
                statement.bindString(11, value.propertyId)
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `staff` (`id`,`ref`,`metaLink`,`name`,`position`,`phone`,`photo`,`positionImage`,`priority`,`propertyValue`,`propertyId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
        }
        this.__insertionAdapterOfOddments = object : EntityInsertionAdapter<Oddments>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Oddments) {
                // `productRef` comes first in the column list and may be bound as NULL. OR REPLACE
                // then matches on whatever key the `oddments` table declares.
                if (value.productRef == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.productRef)
                }
                // `lastUpdate` is stored as a raw integer with no conversion.
                statement.bindLong(2, value.lastUpdate)
                statement.bindDouble(3, value.total)
                // Unlike the nullable JSON columns elsewhere, `warehouse` is always passed to Gson
                // without a null check. Gson writes a null object as the text `null`, so this
                // column always receives a string.
                statement.bindString(4, __typeConverter.gson.toJson(value.warehouse))
                if (value.data == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.data)
                }
                if (value.supplyDate == null) {
                    statement.bindNull(6)
                } else {
                    // `supplyDate` is nullable and bound as an integer when present. A missing
                    // date is stored as SQL NULL rather than 0, so queries must test `IS NULL` for
                    // it.
                    statement.bindLong(6, value.supplyDate!!)
                }
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `oddments` (`productRef`,`lastUpdate`,`total`,`warehouse`,`data`,`supplyDate`) VALUES (?,?,?,?,?,?)"
        }
        this.__insertionAdapterOfTag = object : EntityInsertionAdapter<Tag>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Tag) {
                statement.bindLong(1, value.id.toLong())
                statement.bindString(2, value.ref)
                statement.bindString(3, value.name)
                statement.bindString(4, value.value)
                statement.bindString(5, value.valueType)
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `tag` (`id`,`ref`,`name`,`value`,`valueType`) VALUES (nullif(?, 0),?,?,?,?)"
        }
        this.__insertionAdapterOfMarker = object : EntityInsertionAdapter<Marker>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: Marker) {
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
                // `style` is serialised with Gson unconditionally, as with `warehouse` in
                // oddments, so column 7 is always bound as text.
                statement.bindString(7, __typeConverter.gson.toJson(value.style))
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `markers` (`id`,`idRemote`,`label`,`sortOrder`,`name`,`description`,`style`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        }
        this.__insertionAdapterOfAttributeModel = object : EntityInsertionAdapter<AttributeModel>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: AttributeModel) {
                statement.bindLong(1, value.id.toLong())
                if (value.ref == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.ref)
                }
                if (value.name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.name)
                }
                // `isDefault` uses the same 1/0 encoding as the other flags.
                statement.bindLong(4, if (value.isDefault) 1L else 0L)
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `attributes` (`id`,`ref`,`name`,`isDefault`) VALUES (nullif(?, 0),?,?,?)"
        }
        this.__insertionAdapterOfProductAttributeModel = object : EntityInsertionAdapter<ProductAttributeModel>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: ProductAttributeModel) {
                statement.bindLong(1, value.id.toLong())
                statement.bindString(2, value.name)
                // `attributeId` is stored as an integer. This adapter does not check that it
                // refers to an existing row in `attributes`.
                statement.bindLong(3, value.attributeId.toLong())
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `productAttribute` (`id`,`name`,`attributeId`) VALUES (nullif(?, 0),?,?)"
        }
        this.__insertionAdapterOfUserSearchModel = object : EntityInsertionAdapter<UserSearchModel>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: UserSearchModel) {
                statement.bindLong(1, value.id.toLong())
                // Every search string is written as a new row when id is 0. OR REPLACE only
                // overwrites when a non-zero id that already exists is passed.
                statement.bindString(2, value.search)
            }

            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `user_search` (`id`,`search`) VALUES (nullif(?, 0),?)"
        }
        this.__insertionAdapterOfFavoriteModel = object : EntityInsertionAdapter<FavoriteModel>(__db) {
            public override fun bind(statement: SupportSQLiteStatement, value: FavoriteModel) {
                statement.bindLong(1, value.id.toLong())
                statement.bindString(2, value.ref)
            }

            // The table name `favories` is used exactly as written. It must match the name used by
            // `__preparedStmtOfClearFavorites` and by the entity's table declaration.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `favories` (`id`,`ref`) VALUES (nullif(?, 0),?)"
        }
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
                statement.bindLong(7, value.sortOrder)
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
        // A `SharedSQLiteStatement` compiles its query once and hands out the same statement while
        // it is not in use. Each of these runs `DELETE FROM` with no `WHERE`, so every row of its
        // table is removed.
        this.__preparedStmtOfRemoveAllCategories = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `category`"
        }
        this.__preparedStmtOfRemoveAllBrands = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `brand`"
        }
        this.__preparedStmtOfRemoveAllBrandGroups = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `brandGroup`"
        }
        this.__preparedStmtOfRemoveAllProducts = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `product`"
        }
        this.__preparedStmtOfRemoveAllProductGroups = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `productGroup`"
        }
        // Product index rows refer to products by `productRef` only. Clearing products does not
        // clear this table, and clearing this table does not clear products.
        this.__preparedStmtOfRemoveAllProductIndexes = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `productIndex`"
        }
        this.__preparedStmtOfRemoveAllOddments = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `oddments`"
        }
        this.__preparedStmtOfRemoveAllFunctionalAttributes = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `functionalAttribute`"
        }
        this.__preparedStmtOfRemoveAllStaffs = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `staff`"
        }
        // Clears `tag` only. Tag data embedded in product and productGroup text columns through
        // `tagsToValue` is not affected.
        this.__preparedStmtOfClearTags = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `tag`"
        }
        // This clears `favoritesTag`, a table that no insertion adapter in this class writes to.
        // Favourites themselves are cleared separately through `favories`.
        this.__preparedStmtOfClearFavoritesTags = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `favoritesTag`"
        }
        this.__preparedStmtOfClearMarkers = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `markers`"
        }
        this.__preparedStmtOfClearAttributes = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `attributes`"
        }
        this.__preparedStmtOfClearProductAttribute = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `productAttribute`"
        }
        object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `productAttributeModel`"
        }
        object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `user_search`"
        }
        // Clears the same `favories` table that `__insertionAdapterOfFavoriteModel` fills.
        this.__preparedStmtOfClearFavorites = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `favories`"
        }
        object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM `favoritesProduct`"
        }
    }
}
