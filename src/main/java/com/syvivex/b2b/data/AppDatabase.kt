/*
 * Declares the Room database: the entity classes that become tables, the schema version with its
 * automatic step, the type converters, and the DAO accessors that other code uses to read and
 * write those tables. It also implements ErasableData so the local store can be wiped. erase
 * deletes rows table by table from a fixed list of names, and if any delete throws, it falls back
 * to Room's clearAllTables. DataModule builds the instance through Room.databaseBuilder, which
 * supplies the concrete class, and erase is the first step DataEraser runs.
 */
package com.syvivex.b2b.data

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.syvivex.b2b.data.dao.AccountDao
import com.syvivex.b2b.data.dao.BarcodeDao
import com.syvivex.b2b.data.dao.BlockedBrandDao
import com.syvivex.b2b.data.dao.BrandDao
import com.syvivex.b2b.data.dao.CartDao
import com.syvivex.b2b.data.dao.CategoryDao
import com.syvivex.b2b.data.dao.ClientDao
import com.syvivex.b2b.data.dao.DefectivePercentageDao
import com.syvivex.b2b.data.dao.DeliveryDao
import com.syvivex.b2b.data.dao.NewPlanFactDao
import com.syvivex.b2b.data.dao.NovaPoshtaDao
import com.syvivex.b2b.data.dao.PatternsDao
import com.syvivex.b2b.data.dao.PendingDeliveryReturnDao
import com.syvivex.b2b.data.dao.PendingOrderDao
import com.syvivex.b2b.data.dao.PlanFactDao
import com.syvivex.b2b.data.dao.PricePolicyDao
import com.syvivex.b2b.data.dao.PriceTypeDao
import com.syvivex.b2b.data.dao.ProductDao
import com.syvivex.b2b.data.dao.ProductGroupDao
import com.syvivex.b2b.data.dao.ProductUnitDao
import com.syvivex.b2b.data.dao.PromotionDao
import com.syvivex.b2b.data.dao.RegionDao
import com.syvivex.b2b.data.dao.SearchDao
import com.syvivex.b2b.data.dao.SectionsDao
import com.syvivex.b2b.data.dao.ShipmentDao
import com.syvivex.b2b.data.model.AttributeModel
import com.syvivex.b2b.data.model.BlockedBrand
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.CartItem
import com.syvivex.b2b.data.model.CartPattern
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.ClientUser
import com.syvivex.b2b.data.model.ComplementaryProduct
import com.syvivex.b2b.data.model.DefectivePercentage
import com.syvivex.b2b.data.model.Delivery
import com.syvivex.b2b.data.model.DeliveryCartItem
import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.FactToday
import com.syvivex.b2b.data.model.FavoriteModel
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Marker
import com.syvivex.b2b.data.model.NewFact
import com.syvivex.b2b.data.model.NewPlan
import com.syvivex.b2b.data.model.NovaPoshtaArea
import com.syvivex.b2b.data.model.NovaPoshtaCity
import com.syvivex.b2b.data.model.NovaPoshtaDepartment
import com.syvivex.b2b.data.model.NovaPoshtaStreet
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.PatternItem
import com.syvivex.b2b.data.model.PendingDeliveryReturn
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.data.model.PlanFactRate
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.PriceType
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductAttributeModel
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.ProductIndex
import com.syvivex.b2b.data.model.ProductUnit
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.data.model.RecipientData
import com.syvivex.b2b.data.model.Region
import com.syvivex.b2b.data.model.ReservedProduct
import com.syvivex.b2b.data.model.ReturnInvoice
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.data.model.Shipment
import com.syvivex.b2b.data.model.Staff
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.model.UserSearchModel
import com.syvivex.b2b.data.model.barcode.Barcode
import com.syvivex.b2b.data.model.barcode.ProductBarcode

import timber.log.Timber

/**
 * Every class listed here becomes a table that Room checks when the database opens. Version 133 is
 * compared with the version stored in the file to choose migrations. exportSchema writes each
 * version's schema as JSON, and AutoMigration depends on it: the step from 132 to 133 is worked
 * out by diffing the exported 132 and 133 schemas, so both must exist when the project builds.
 * Adding or changing an entity needs a version bump and a migration, either here or in DataModule.
 */
@Database(
    entities = [
        UserAccount::class,
        Region::class,
        com.syvivex.b2b.data.model.Category::class,
        Brand::class,
        BrandGroup::class,
        Product::class,
        ProductGroup::class,
        CartItem::class,
        Shipment::class,
        ProductIndex::class,
        Oddments::class,
        ReservedProduct::class,
        CartPattern::class,
        PatternItem::class,
        Delivery::class,
        PendingOrder::class,
        Client::class,
        PricePolicy::class,
        Packing::class,
        ProductUnit::class,
        PriceType::class,
        ClientUser::class,
        DeliveryCartItem::class,
        ComplementaryProduct::class,
        NovaPoshtaArea::class,
        NovaPoshtaCity::class,
        NovaPoshtaStreet::class,
        NovaPoshtaDepartment::class,
        Plan::class,
        Fact::class,
        FactToday::class,
        FunctionalAttribute::class,
        PlanFactRate::class,
        Staff::class,
        ProductBarcode::class,
        Barcode::class,
        PendingDeliveryReturn::class,
        DefectivePercentage::class,
        BlockedBrand::class,
        Promotion::class,
        ReturnInvoice::class,
        Section::class,
        Tag::class,
        Marker::class,
        NewFact::class,
        NewPlan::class,
        RecipientData::class,
        AttributeModel::class,
        ProductAttributeModel::class,
        UserSearchModel::class,
        FavoriteModel::class
    ],
    version = 133,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 132, to = 133)
    ]
)
/**
 * Room uses the converters in TypeConverter for fields that it cannot store as a column type on
 * its own. The class stays abstract because Room supplies the concrete implementation, including
 * the DAO accessors below.
 */
@TypeConverters(TypeConverter::class)
abstract class AppDatabase : RoomDatabase(), ErasableData {

    // Empties every table named in the list below but keeps the schema, so the database is still
    // usable after a wipe. The names are matched against table names, not entity classes, and the
    // list is kept by hand: a new entity's rows survive erase until its table name is added here.
    override fun erase() {

        // Set by any failed delete. It is checked only after the loop, so every table still gets
        // its own attempt before the fallback runs.
        var hasError = false

        // Each table is cleared by its own statement, not inside one shared transaction, so a
        // failure partway through leaves the tables before it already empty.
        listOf(
            "user_account",
            "region",
            "category",
            "blocked_brand",
            "brand",
            "brand_group",
            "product",
            "product_group",
            "cart_item",
            "shipment",
            "product_index",
            "oddments",
            "reserved_product",
            "cart_pattern",
            "pattern_item",
            "delivery",
            "pending_order",
            "client",
            "price_policy",
            "packing",
            "product_unit",
            "price_type",
            "client_user",
            "delivery_cart_item",
            "complementary_product",
            "plan",
            "fact",
            "fact_today",
            "functional_attributes",
            "plan_fact_rates",
            "staffs",
            "np_area",
            "np_city",
            "np_department",
            "np_street",
            "delivery_return",
            "defective_percentage",
            "promotion",
            "return_invoice",
            "sections",
            "tags",
            "markers",
            "new_fact",
            "new_plan",
            "recipient_data",
            "attributes",
            "product_attributes",
            "user_search",
            "favorites"
        ).forEach {
            // A name with no matching table makes SQLite raise an error here, as does any other
            // failure; catching it keeps the loop going to the next name.
            try {
                // A delete with a null where clause and null arguments removes every row of the
                // table, so delete("cart_item", null, null) acts as DELETE FROM cart_item.
                mDatabase.delete(it, null, null)
            } catch (e: Exception) {
                hasError = true
                Timber.e(e)
            }
        }
        // If any single table could not be cleared, wipe everything instead
        if (hasError) {
            // clearAllTables empties every entity table that Room knows about, so it also covers
            // tables missing from the list. Room throws if it is called on the main thread, so
            // erase has to run off it.
            clearAllTables()
        }
    }

    // Each accessor returns Room's implementation of that DAO interface, bound to this database
    // instance and sharing its connection.
    abstract fun regionDao(): RegionDao
    abstract fun brandDao(): BrandDao
    abstract fun categoryDao(): CategoryDao
    abstract fun productDao(): ProductDao
    abstract fun productGroupDao(): ProductGroupDao
    abstract fun cartDao(): CartDao
    abstract fun shipmentDao(): ShipmentDao
    abstract fun accountDao(): AccountDao
    abstract fun searchDao(): SearchDao
    abstract fun patternsDao(): PatternsDao
    abstract fun deliveryDao(): DeliveryDao
    abstract fun pendingOrderDao(): PendingOrderDao
    abstract fun clientDao(): ClientDao
    abstract fun pricePolicyDao(): PricePolicyDao
    abstract fun productUnitDao(): ProductUnitDao
    abstract fun priceTypeDao(): PriceTypeDao
    abstract fun planFactDao(): PlanFactDao
    abstract fun novaPoshtaDao(): NovaPoshtaDao
    abstract fun barcodeDao(): BarcodeDao
    abstract fun pendingDeliveryReturnDao(): PendingDeliveryReturnDao
    abstract fun defectivePercentageDao(): DefectivePercentageDao
    abstract fun promotionDao(): PromotionDao
    abstract fun blockedBrandDao(): BlockedBrandDao
    abstract fun sectionsDao(): SectionsDao
    abstract fun newPlanFactDao(): NewPlanFactDao
}
