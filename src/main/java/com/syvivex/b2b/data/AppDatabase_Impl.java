/*
 * Builds and manages the app's local SQLite database: it creates, drops, validates, clears and
 * tracks a fixed set of entity tables, and hands out one lazily built DAO object per DAO
 * interface. createOpenHelper puts the schema logic into a RoomOpenHelper delegate. The open
 * helper then calls createAllTables for a new file, dropAllTables for a destructive rebuild and
 * onValidateSchema after migrating, so the DDL strings and the TableInfo expectations must
 * describe identical tables. The same table list also feeds createInvalidationTracker and
 * clearAllTables, so adding, renaming or removing a table means editing all five places. Every DAO
 * getter caches its result in a volatile field and locks this database object.
 */
package com.syvivex.b2b.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syvivex.b2b.data.dao.AccountDao;
import com.syvivex.b2b.data.dao.AccountDao_Impl;
import com.syvivex.b2b.data.dao.BarcodeDao;
import com.syvivex.b2b.data.dao.BarcodeDao_Impl;
import com.syvivex.b2b.data.dao.BlockedBrandDao;
import com.syvivex.b2b.data.dao.BlockedBrandDao_Impl;
import com.syvivex.b2b.data.dao.BrandDao;
import com.syvivex.b2b.data.dao.BrandDao_Impl;
import com.syvivex.b2b.data.dao.CartDao;
import com.syvivex.b2b.data.dao.CartDao_Impl;
import com.syvivex.b2b.data.dao.CategoryDao;
import com.syvivex.b2b.data.dao.CategoryDao_Impl;
import com.syvivex.b2b.data.dao.ClientDao;
import com.syvivex.b2b.data.dao.ClientDao_Impl;
import com.syvivex.b2b.data.dao.DefectivePercentageDao;
import com.syvivex.b2b.data.dao.DefectivePercentageDao_Impl;
import com.syvivex.b2b.data.dao.DeliveryDao;
import com.syvivex.b2b.data.dao.DeliveryDao_Impl;
import com.syvivex.b2b.data.dao.NewPlanFactDao;
import com.syvivex.b2b.data.dao.NewPlanFactDao_Impl;
import com.syvivex.b2b.data.dao.NovaPoshtaDao;
import com.syvivex.b2b.data.dao.NovaPoshtaDao_Impl;
import com.syvivex.b2b.data.dao.PatternsDao;
import com.syvivex.b2b.data.dao.PatternsDao_Impl;
import com.syvivex.b2b.data.dao.PendingDeliveryReturnDao;
import com.syvivex.b2b.data.dao.PendingDeliveryReturnDao_Impl;
import com.syvivex.b2b.data.dao.PendingOrderDao;
import com.syvivex.b2b.data.dao.PendingOrderDao_Impl;
import com.syvivex.b2b.data.dao.PlanFactDao;
import com.syvivex.b2b.data.dao.PlanFactDao_Impl;
import com.syvivex.b2b.data.dao.PricePolicyDao;
import com.syvivex.b2b.data.dao.PricePolicyDao_Impl;
import com.syvivex.b2b.data.dao.PriceTypeDao;
import com.syvivex.b2b.data.dao.PriceTypeDao_Impl;
import com.syvivex.b2b.data.dao.ProductDao;
import com.syvivex.b2b.data.dao.ProductDao_Impl;
import com.syvivex.b2b.data.dao.ProductGroupDao;
import com.syvivex.b2b.data.dao.ProductGroupDao_Impl;
import com.syvivex.b2b.data.dao.ProductUnitDao;
import com.syvivex.b2b.data.dao.ProductUnitDao_Impl;
import com.syvivex.b2b.data.dao.PromotionDao;
import com.syvivex.b2b.data.dao.PromotionDao_Impl;
import com.syvivex.b2b.data.dao.RegionDao;
import com.syvivex.b2b.data.dao.RegionDao_Impl;
import com.syvivex.b2b.data.dao.SearchDao;
import com.syvivex.b2b.data.dao.SearchDao_Impl;
import com.syvivex.b2b.data.dao.SectionsDao;
import com.syvivex.b2b.data.dao.SectionsDao_Impl;
import com.syvivex.b2b.data.dao.ShipmentDao;
import com.syvivex.b2b.data.dao.ShipmentDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract DAO accessors of AppDatabase. The library builder instantiates this
 * subclass and, while setting it up, calls createInvalidationTracker and createOpenHelper, so both
 * must work before any DAO is requested.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for accountDao(). Like every DAO field below, it starts null and is filled at most once,
   * under the lock on this database object. Being volatile, a thread that reads a non-null value
   * here also sees the fully constructed DAO behind it.
   */
  public volatile AccountDao_Impl _accountDao;

  public volatile RegionDao_Impl _regionDao;

  public volatile ProductDao_Impl _productDao;

  public volatile BrandDao_Impl _brandDao;

  public volatile CartDao_Impl _cartDao;

  public volatile ShipmentDao_Impl _shipmentDao;

  public volatile SearchDao_Impl _searchDao;

  public volatile CategoryDao_Impl _categoryDao;

  public volatile ProductGroupDao_Impl _productGroupDao;

  public volatile PatternsDao_Impl _patternsDao;

  public volatile DeliveryDao_Impl _deliveryDao;

  public volatile PendingOrderDao_Impl _pendingOrderDao;

  public volatile PendingDeliveryReturnDao_Impl _pendingDeliveryReturnDao;

  public volatile ClientDao_Impl _clientDao;

  public volatile PricePolicyDao_Impl _pricePolicyDao;

  public volatile ProductUnitDao_Impl _productUnitDao;

  public volatile PriceTypeDao_Impl _priceTypeDao;

  public volatile NovaPoshtaDao_Impl _novaPoshtaDao;

  public volatile PlanFactDao_Impl _planFactDao;

  public volatile BarcodeDao_Impl _barcodeDao;

  public volatile DefectivePercentageDao_Impl _defectivePercentageDao;

  public volatile BlockedBrandDao_Impl _blockedBrandDao;

  public volatile PromotionDao_Impl _promotionDao;

  public volatile SectionsDao_Impl _sectionsDao;

  public volatile NewPlanFactDao_Impl _newPlanFactDao;

  /**
   * Builds the SQLite open helper for the configuration passed in by the library builder. The
   * schema logic lives in an anonymous RoomOpenHelper.Delegate, RoomOpenHelper wraps that delegate
   * as the open callback, and the factory from the configuration combines that callback with the
   * context and file name into the helper that RoomDatabase uses for its connections.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 133 is the schema version given to the delegate. RoomOpenHelper compares it with the version
    // stored in the file to decide whether to create the tables or run migrations, such as the 132
    // to 133 auto migration below. The two strings passed after the delegate are the identity
    // values compared with room_master_table on open; the second one is also accepted as a match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(133) {
      // Runs when the open helper creates the file, and again after dropAllTables during a
      // destructive rebuild. Every statement uses IF NOT EXISTS, so a table that is already
      // present is skipped rather than raising an error, and its existing shape is left for
      // onValidateSchema to judge.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Keyed by the integer id, without AUTOINCREMENT. Of its 21 columns only patronymic, phone
        // and regionName accept NULL, so writing a row with any other column null fails the NOT
        // NULL check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_account` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `email` TEXT NOT NULL, `patronymic` TEXT, `phone` TEXT, `viewOddments` INTEGER NOT NULL, `viewPurchasePrice` INTEGER NOT NULL, `viewIrPrice` INTEGER NOT NULL, `viewBnPrice` INTEGER NOT NULL, `deliveryToCustomer` INTEGER NOT NULL, `allowNoOddmentsPurchase` INTEGER NOT NULL, `role` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `regionRef` TEXT NOT NULL, `regionName` TEXT, `regionRetailPriceRef` TEXT NOT NULL, `userPurchasePriceVisible` INTEGER NOT NULL, `allowOrder` INTEGER NOT NULL, `allowReturnOrder` INTEGER NOT NULL, `isOnlineSearch` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Two-column table keyed by the text ref. Both columns are required, and a second row with
        // an existing ref conflicts on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `region` (`ref` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // Keyed by ref. parentRef and childRefs are nullable text, sortOrder is REAL so it can
        // hold fractional values, and the two tag-map columns are nullable TEXT. No constraint
        // links parentRef to another category row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`ref` TEXT NOT NULL, `name` TEXT NOT NULL, `level` TEXT NOT NULL, `parentRef` TEXT, `childRefs` TEXT, `sortOrder` REAL NOT NULL, `available` INTEGER NOT NULL, `defectiveAvailable` INTEGER NOT NULL, `saleAvailable` INTEGER NOT NULL, `availableTagNamesToValues` TEXT, `availablePriceTagNamesToValues` TEXT, PRIMARY KEY(`ref`))");
        // Keyed by ref, with integer sortOrder and groupId. The three rate columns and
        // certificates are the only nullable ones. groupId is a plain column, not a declared
        // foreign key, so SQLite enforces no link to brand_group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`ref` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `wholesaleRates` TEXT, `wholesaleRatesExceptions` TEXT, `retailRates` TEXT, `bnMarkupPercent` INTEGER NOT NULL, `policyDiscountEnabled` INTEGER NOT NULL, `available` INTEGER NOT NULL, `defectiveAvailable` INTEGER NOT NULL, `certificates` TEXT, PRIMARY KEY(`ref`))");
        // Keyed by the integer id without AUTOINCREMENT, and all five columns are NOT NULL. No
        // other table declares a constraint against it, so deleting a row here never touches rows
        // elsewhere.
        db.execSQL("CREATE TABLE IF NOT EXISTS `brand_group` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `available` INTEGER NOT NULL, `defectiveAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The widest table, keyed by ref. brandRef, categoryRef and groupRef are required text but
        // carry no foreign keys, and prices, packings and tags are NOT NULL TEXT, while most other
        // descriptive columns, including the integers tradeCategoryId and grade, accept NULL.
        // reserved_product repeats this exact definition, so a column change here needs the same
        // change there and in both validation blocks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`ref` TEXT NOT NULL, `vendorCode` INTEGER NOT NULL, `name` TEXT NOT NULL, `sdCode` TEXT, `currency` TEXT NOT NULL, `coefficient` REAL NOT NULL, `sortOrder` INTEGER NOT NULL, `brandRef` TEXT NOT NULL, `functionalAttributeRef` TEXT, `categoryRef` TEXT NOT NULL, `parentCategoryRef` TEXT, `groupRef` TEXT NOT NULL, `basicUnitName` TEXT NOT NULL, `basicUnitRef` TEXT NOT NULL, `prices` TEXT NOT NULL, `packings` TEXT NOT NULL, `grate` INTEGER NOT NULL, `fragile` INTEGER NOT NULL, `glass` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `tradeCategoryId` INTEGER, `type` TEXT NOT NULL, `setComposition` TEXT, `analogs` TEXT, `art` TEXT, `isIgnoreWholesaleRate` INTEGER NOT NULL, `additionalImages` TEXT, `normalRef` TEXT, `grade` INTEGER, `parentGroupRef` TEXT, `tags` TEXT NOT NULL, `markers` TEXT, `characteristicRef` TEXT, `attributeValues` TEXT, PRIMARY KEY(`ref`))");
        // Keyed by ref. parentRef may be NULL and is a plain column with no self-referencing
        // constraint, so SQLite does not check that it names an existing group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_group` (`ref` TEXT NOT NULL, `parentRef` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // Keyed by the text internalId rather than by clientRef and productRef, so the schema
        // itself allows several rows for the same client and product pair. manualPriceRef is the
        // only nullable column; manualDiscount and manualPrice are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_item` (`clientRef` TEXT NOT NULL, `productRef` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `manualPriceRef` TEXT, `manualDiscount` INTEGER NOT NULL, `manualPrice` INTEGER NOT NULL, `internalId` TEXT NOT NULL, PRIMARY KEY(`internalId`))");
        // The key internalId is declared last and uses AUTOINCREMENT, so SQLite hands out
        // increasing ids and does not reuse those of deleted rows. uah, eur, usd and xlsUrl are
        // optional text, while date, code and realizations are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shipment` (`date` TEXT NOT NULL, `code` TEXT NOT NULL, `xlsUrl` TEXT, `uah` TEXT, `eur` TEXT, `usd` TEXT, `realizations` TEXT NOT NULL, `internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by ref, with all four columns required TEXT, including vendorCode, which is
        // INTEGER in product. A number written to vendorCode here is therefore stored as text
        // under SQLite's TEXT affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_index` (`ref` TEXT NOT NULL, `data` TEXT NOT NULL, `vendorCode` TEXT NOT NULL, `sdCode` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // At most one row per productRef, because that column is the key. total is REAL,
        // lastUpdate is a required integer, and supplyDate is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `oddments` (`productRef` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, `total` REAL NOT NULL, `warehouse` TEXT NOT NULL, `data` TEXT NOT NULL, `supplyDate` INTEGER, PRIMARY KEY(`productRef`))");
        // Same columns, types, nullability and key as product. As a separate table, its rows are
        // stored, validated, tracked and cleared independently of product.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reserved_product` (`ref` TEXT NOT NULL, `vendorCode` INTEGER NOT NULL, `name` TEXT NOT NULL, `sdCode` TEXT, `currency` TEXT NOT NULL, `coefficient` REAL NOT NULL, `sortOrder` INTEGER NOT NULL, `brandRef` TEXT NOT NULL, `functionalAttributeRef` TEXT, `categoryRef` TEXT NOT NULL, `parentCategoryRef` TEXT, `groupRef` TEXT NOT NULL, `basicUnitName` TEXT NOT NULL, `basicUnitRef` TEXT NOT NULL, `prices` TEXT NOT NULL, `packings` TEXT NOT NULL, `grate` INTEGER NOT NULL, `fragile` INTEGER NOT NULL, `glass` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `tradeCategoryId` INTEGER, `type` TEXT NOT NULL, `setComposition` TEXT, `analogs` TEXT, `art` TEXT, `isIgnoreWholesaleRate` INTEGER NOT NULL, `additionalImages` TEXT, `normalRef` TEXT, `grade` INTEGER, `parentGroupRef` TEXT, `tags` TEXT NOT NULL, `markers` TEXT, `characteristicRef` TEXT, `attributeValues` TEXT, PRIMARY KEY(`ref`))");
        // Parent side of the only declared foreign key in this schema: pattern_item.patternId
        // references this AUTOINCREMENT id. deletedAt, description and guid may be NULL, while
        // updatedAt and sync are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_pattern` (`name` TEXT NOT NULL, `clientRef` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deletedAt` INTEGER, `sync` INTEGER NOT NULL, `description` TEXT, `guid` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pattern_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientRef` TEXT NOT NULL, `productRef` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `manualPriceRef` TEXT, `manualDiscount` INTEGER NOT NULL, `manualPrice` INTEGER NOT NULL, `patternId` INTEGER NOT NULL, `internalId` TEXT NOT NULL, FOREIGN KEY(`patternId`) REFERENCES `cart_pattern`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on the foreign key column. SQLite can use it to find a pattern's items
        // during the cascade and on lookups by patternId. Its name, column and order must equal
        // the Index expected in the pattern_item validation block.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pattern_item_patternId` ON `pattern_item` (`patternId`)");
        // Keyed by the integer id without AUTOINCREMENT. warehouseId is the only optional column;
        // name and form are required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `delivery` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `form` TEXT NOT NULL, `warehouseId` INTEGER, PRIMARY KEY(`id`))");
        // AUTOINCREMENT id declared last. status and retryCount are required integers and body is
        // required text, while orderId and error are the nullable columns. delivery_return has the
        // same column names, but its deliveryName is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_order` (`timestamp` INTEGER NOT NULL, `deliveryName` TEXT NOT NULL, `status` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `body` TEXT NOT NULL, `orderId` TEXT, `error` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by ref. searchData, arrears, recommendedPrices and sales are required TEXT, and
        // lastUpdate and arrearType are nullable integers. client_user repeats this definition
        // column for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `client` (`ref` TEXT NOT NULL, `description` TEXT NOT NULL, `code` TEXT NOT NULL, `searchData` TEXT NOT NULL, `arrears` TEXT NOT NULL, `recommendedPrices` TEXT NOT NULL, `sales` TEXT NOT NULL, `lastUpdate` INTEGER, `isLastUpdateDone` INTEGER NOT NULL, `arrearType` INTEGER, PRIMARY KEY(`ref`))");
        // AUTOINCREMENT internalId is the key and productRef is an ordinary column, so the schema
        // allows several rows for one product. clientOnly is the only column in this table with a
        // DEFAULT, so inserts that omit it still pass NOT NULL by getting 0. nomenclatureRef,
        // priceName, bnPriceName, complimentaryPolicy and priceTypeRef are the nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `price_policy` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productRef` TEXT NOT NULL, `isAvailable` INTEGER NOT NULL, `isSale` INTEGER NOT NULL, `packCount` INTEGER NOT NULL, `unitName` TEXT NOT NULL, `unitRef` TEXT NOT NULL, `packingName` TEXT NOT NULL, `nomenclatureRef` TEXT, `priceName` TEXT, `priceValue` INTEGER NOT NULL, `priceValueOld` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `discountOld` INTEGER NOT NULL, `supRateUsd` INTEGER NOT NULL, `supRateEur` INTEGER NOT NULL, `bnPriceName` TEXT, `bnPriceValue` INTEGER NOT NULL, `bnPriceValueOld` INTEGER NOT NULL, `bnDiscount` INTEGER NOT NULL, `bnSupRateUsd` INTEGER NOT NULL, `bnSupRateEur` INTEGER NOT NULL, `retailPrice` INTEGER NOT NULL, `retailPriceOld` INTEGER NOT NULL, `retailPriceCurrency` TEXT NOT NULL, `retailPriceOldCurrency` TEXT NOT NULL, `retailPriceRef` TEXT NOT NULL, `complimentaryPolicy` TEXT, `sortedPrice` INTEGER NOT NULL, `priceTypeRef` TEXT, `isDefective` INTEGER NOT NULL, `currency` TEXT NOT NULL, `clientOnly` INTEGER NOT NULL DEFAULT 0)");
        // Keyed by ref, with all four columns required. coefficient is INTEGER here, whereas
        // product.coefficient is REAL, and unitRef is a plain value rather than a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `packing` (`ref` TEXT NOT NULL, `name` TEXT NOT NULL, `coefficient` INTEGER NOT NULL, `unitRef` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // Ref-to-name table with both columns required; region and price_type have the same shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_unit` (`ref` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // Ref-to-name table with both columns required. No column anywhere in this schema is
        // declared to reference it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `price_type` (`ref` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // Identical definition to client under another table name, so the two are created,
        // validated, tracked and cleared as separate tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `client_user` (`ref` TEXT NOT NULL, `description` TEXT NOT NULL, `code` TEXT NOT NULL, `searchData` TEXT NOT NULL, `arrears` TEXT NOT NULL, `recommendedPrices` TEXT NOT NULL, `sales` TEXT NOT NULL, `lastUpdate` INTEGER, `isLastUpdateDone` INTEGER NOT NULL, `arrearType` INTEGER, PRIMARY KEY(`ref`))");
        // AUTOINCREMENT id key. It shares quantity and the three manual price columns with
        // cart_item and pattern_item, and adds type, deliveryId, productGroupRef,
        // functionalAttributeRef, currency, proceeds, proceedsUSD and timestamp, all required.
        // manualPriceRef is the only nullable column, and functionalAttributeRef is required here
        // although it is nullable in product.
        db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_cart_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientRef` TEXT NOT NULL, `productRef` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `manualPriceRef` TEXT, `manualDiscount` INTEGER NOT NULL, `manualPrice` INTEGER NOT NULL, `type` TEXT NOT NULL, `deliveryId` INTEGER NOT NULL, `productGroupRef` TEXT NOT NULL, `functionalAttributeRef` TEXT NOT NULL, `currency` TEXT NOT NULL, `proceeds` INTEGER NOT NULL, `proceedsUSD` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // AUTOINCREMENT id key, with ref and productRef both required. Neither is unique, so the
        // same ref can appear in many rows for one product. price and quantity are integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `complementary_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `currency` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `productRef` TEXT NOT NULL)");
        // Keyed by ref, with description and a required searchIndex text column. np_city,
        // np_street and np_department carry the same searchIndex column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `np_area` (`ref` TEXT NOT NULL, `description` TEXT NOT NULL, `searchIndex` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // Keyed by ref. areaRef is a required plain column with no constraint tying it to np_area.
        db.execSQL("CREATE TABLE IF NOT EXISTS `np_city` (`ref` TEXT NOT NULL, `areaRef` TEXT NOT NULL, `description` TEXT NOT NULL, `searchIndex` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // Keyed by ref, with all five columns NOT NULL. cityRef, like np_city.areaRef, is not a
        // declared foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `np_street` (`ref` TEXT NOT NULL, `cityRef` TEXT NOT NULL, `streetType` TEXT NOT NULL, `description` TEXT NOT NULL, `searchIndex` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // Keyed by ref. number and typeOfWarehouse are required integers, while maxVolumeAllowed
        // and maxWeightAllowed are REAL, so they hold floating-point values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `np_department` (`ref` TEXT NOT NULL, `cityRef` TEXT NOT NULL, `description` TEXT NOT NULL, `number` INTEGER NOT NULL, `typeOfWarehouse` INTEGER NOT NULL, `maxVolumeAllowed` REAL NOT NULL, `maxWeightAllowed` REAL NOT NULL, `searchIndex` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // AUTOINCREMENT id key, and every column is required. date is stored as TEXT, and proceeds
        // is an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `plan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productGroupRef` TEXT NOT NULL, `functionalAttributeRef` TEXT NOT NULL, `departmentRef` TEXT NOT NULL, `managerRef` TEXT NOT NULL, `clientRef` TEXT NOT NULL, `date` TEXT NOT NULL, `currency` TEXT NOT NULL, `proceeds` INTEGER NOT NULL)");
        // Same columns as plan plus proceedsUSD and weightDoneDays, all required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productGroupRef` TEXT NOT NULL, `functionalAttributeRef` TEXT NOT NULL, `departmentRef` TEXT NOT NULL, `managerRef` TEXT NOT NULL, `clientRef` TEXT NOT NULL, `date` TEXT NOT NULL, `currency` TEXT NOT NULL, `proceeds` INTEGER NOT NULL, `proceedsUSD` INTEGER NOT NULL, `weightDoneDays` INTEGER NOT NULL)");
        // Same columns as fact, with a required timestamp listed first. Column order does not
        // affect validation, which compares columns by name through a map.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fact_today` (`timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productGroupRef` TEXT NOT NULL, `functionalAttributeRef` TEXT NOT NULL, `departmentRef` TEXT NOT NULL, `managerRef` TEXT NOT NULL, `clientRef` TEXT NOT NULL, `date` TEXT NOT NULL, `currency` TEXT NOT NULL, `proceeds` INTEGER NOT NULL, `proceedsUSD` INTEGER NOT NULL, `weightDoneDays` INTEGER NOT NULL)");
        // Keyed by ref with a nullable parentRef, which is a value-only parent link without a
        // constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `functional_attributes` (`ref` TEXT NOT NULL, `description` TEXT NOT NULL, `parentRef` TEXT, PRIMARY KEY(`ref`))");
        // AUTOINCREMENT id key. currency, name, value and date are all required, with value an
        // INTEGER and date TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `plan_fact_rates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currency` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT NOT NULL)");
        // Ref-to-description table with both columns required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `staffs` (`ref` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // AUTOINCREMENT id key. ref, art, barcodes and description are required and sku is
        // optional. barcodes is a single TEXT value per row, whereas the barcode table below holds
        // one barcode value per row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_barcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref` TEXT NOT NULL, `art` TEXT NOT NULL, `barcodes` TEXT NOT NULL, `description` TEXT NOT NULL, `sku` TEXT)");
        // AUTOINCREMENT id key with required ref and barcode. There is no unique constraint on
        // barcode, so duplicate values are accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `barcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref` TEXT NOT NULL, `barcode` TEXT NOT NULL)");
        // Same column names as pending_order, but deliveryName is nullable here and status comes
        // before it. The validation block for this table expects these same differences.
        db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_return` (`timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `deliveryName` TEXT, `retryCount` INTEGER NOT NULL, `body` TEXT NOT NULL, `orderId` TEXT, `error` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // AUTOINCREMENT id key. grade and percent are required integers, functionalRef and
        // groupRef are required text, and priceTypeRef is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `defective_percentage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `functionalRef` TEXT NOT NULL, `grade` INTEGER NOT NULL, `groupRef` TEXT NOT NULL, `percent` INTEGER NOT NULL, `priceTypeRef` TEXT)");
        // Keyed by ref, so each ref can be listed at most once; description is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_brand` (`ref` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`ref`))");
        // AUTOINCREMENT id key. imageUrl, action, expiresAt and priority are required, with
        // priority stored as TEXT. title, description, shortDescription, data, accessByBrands and
        // accessByCategories may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT NOT NULL, `title` TEXT, `description` TEXT, `shortDescription` TEXT, `action` TEXT NOT NULL, `data` TEXT, `expiresAt` INTEGER NOT NULL, `priority` TEXT NOT NULL, `accessByBrands` TEXT, `accessByCategories` TEXT)");
        // number carries DEFAULT '0', a quoted text default, so rows inserted without it get the
        // string 0. The validation block must list that default with its quotes or the comparison
        // fails. toWork, takenAway, closed, rejected and refunded are nullable, while code, date,
        // products and total are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `return_invoice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `date` TEXT NOT NULL, `products` TEXT NOT NULL, `total` TEXT NOT NULL, `toWork` TEXT, `takenAway` TEXT, `closed` TEXT, `rejected` TEXT, `refunded` TEXT, `number` TEXT NOT NULL DEFAULT '0')");
        // AUTOINCREMENT internalId is declared last. nameRes is a nullable integer, tag,
        // tagValues, imageBase64 and imageUrl are nullable text, and isDefaultSection and
        // catalogType are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`name` TEXT NOT NULL, `nameRes` INTEGER, `sortOrder` INTEGER NOT NULL, `tag` TEXT, `tagValues` TEXT, `imageBase64` TEXT, `imageUrl` TEXT, `isDefaultSection` INTEGER NOT NULL, `catalogType` INTEGER NOT NULL, `internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // AUTOINCREMENT id key with productRef, name and value all required. Nothing is unique
        // apart from id, so one product can have many rows, including repeated name and value
        // pairs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productRef` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL)");
        // AUTOINCREMENT local id, plus a separate required idRemote text column. sortOrder is
        // REAL, like category.sortOrder, and every other column is required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `markers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idRemote` TEXT NOT NULL, `label` TEXT NOT NULL, `sortOrder` REAL NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `style` TEXT NOT NULL)");
        // AUTOINCREMENT id key. proceeds and quantity are TEXT here, unlike the INTEGER proceeds
        // of plan and fact, while brandRef and categoryRef are optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `new_fact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productRef` TEXT NOT NULL, `clientRef` TEXT NOT NULL, `proceeds` TEXT NOT NULL, `quantity` TEXT NOT NULL, `brandRef` TEXT, `categoryRef` TEXT)");
        // Same definition as new_fact under its own table name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `new_plan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productRef` TEXT NOT NULL, `clientRef` TEXT NOT NULL, `proceeds` TEXT NOT NULL, `quantity` TEXT NOT NULL, `brandRef` TEXT, `categoryRef` TEXT)");
        // AUTOINCREMENT id key with six required text columns. money is one of them, so a number
        // written there is stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recipient_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `thirdName` TEXT NOT NULL, `phone` TEXT NOT NULL, `money` TEXT NOT NULL, `other` TEXT NOT NULL)");
        // Keyed by ref. isFilter and sort are required integers and name is required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attributes` (`ref` TEXT NOT NULL, `name` TEXT NOT NULL, `isFilter` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`ref`))");
        // AUTOINCREMENT id key with productRef, attribute, value and name all required. No unique
        // constraint prevents repeated rows for the same product and attribute.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_attributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productRef` TEXT NOT NULL, `attribute` TEXT NOT NULL, `value` TEXT NOT NULL, `name` TEXT NOT NULL)");
        // AUTOINCREMENT id key with required query and countOfUse, while time is a nullable
        // integer. query is not unique, so the schema alone does not merge repeated searches into
        // one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `countOfUse` INTEGER NOT NULL, `time` INTEGER)");
        // Single-column table keyed by productRef, so each product ref appears at most once; a
        // second insert of the same ref conflicts on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`productRef` TEXT NOT NULL, PRIMARY KEY(`productRef`))");
        // Bookkeeping table read by the open helper. Unlike the entity tables, it is not
        // validated, tracked, dropped or cleared by this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity string into the single fixed row id. INSERT OR REPLACE overwrites
        // any earlier value in that row. The string must equal the first identity value passed to
        // RoomOpenHelper, or a later open fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5bc631d1737eb84d39ca857cc5fed8e4')");
      }

      // Called by the open helper when it rebuilds the database instead of migrating, after which
      // the tables are recreated through createAllTables, so all stored rows are lost.
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS lets this run against a file in which some tables were never created or were
        // already removed.
        db.execSQL("DROP TABLE IF EXISTS `user_account`");
        db.execSQL("DROP TABLE IF EXISTS `region`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `brand`");
        db.execSQL("DROP TABLE IF EXISTS `brand_group`");
        db.execSQL("DROP TABLE IF EXISTS `product`");
        db.execSQL("DROP TABLE IF EXISTS `product_group`");
        db.execSQL("DROP TABLE IF EXISTS `cart_item`");
        db.execSQL("DROP TABLE IF EXISTS `shipment`");
        db.execSQL("DROP TABLE IF EXISTS `product_index`");
        db.execSQL("DROP TABLE IF EXISTS `oddments`");
        db.execSQL("DROP TABLE IF EXISTS `reserved_product`");
        db.execSQL("DROP TABLE IF EXISTS `cart_pattern`");
        // Dropping a table also drops its indices, so index_pattern_item_patternId needs no
        // statement of its own.
        db.execSQL("DROP TABLE IF EXISTS `pattern_item`");
        db.execSQL("DROP TABLE IF EXISTS `delivery`");
        db.execSQL("DROP TABLE IF EXISTS `pending_order`");
        db.execSQL("DROP TABLE IF EXISTS `client`");
        db.execSQL("DROP TABLE IF EXISTS `price_policy`");
        db.execSQL("DROP TABLE IF EXISTS `packing`");
        db.execSQL("DROP TABLE IF EXISTS `product_unit`");
        db.execSQL("DROP TABLE IF EXISTS `price_type`");
        db.execSQL("DROP TABLE IF EXISTS `client_user`");
        db.execSQL("DROP TABLE IF EXISTS `delivery_cart_item`");
        db.execSQL("DROP TABLE IF EXISTS `complementary_product`");
        db.execSQL("DROP TABLE IF EXISTS `np_area`");
        db.execSQL("DROP TABLE IF EXISTS `np_city`");
        db.execSQL("DROP TABLE IF EXISTS `np_street`");
        db.execSQL("DROP TABLE IF EXISTS `np_department`");
        db.execSQL("DROP TABLE IF EXISTS `plan`");
        db.execSQL("DROP TABLE IF EXISTS `fact`");
        db.execSQL("DROP TABLE IF EXISTS `fact_today`");
        db.execSQL("DROP TABLE IF EXISTS `functional_attributes`");
        db.execSQL("DROP TABLE IF EXISTS `plan_fact_rates`");
        db.execSQL("DROP TABLE IF EXISTS `staffs`");
        db.execSQL("DROP TABLE IF EXISTS `product_barcode`");
        db.execSQL("DROP TABLE IF EXISTS `barcode`");
        db.execSQL("DROP TABLE IF EXISTS `delivery_return`");
        db.execSQL("DROP TABLE IF EXISTS `defective_percentage`");
        db.execSQL("DROP TABLE IF EXISTS `blocked_brand`");
        db.execSQL("DROP TABLE IF EXISTS `promotion`");
        db.execSQL("DROP TABLE IF EXISTS `return_invoice`");
        db.execSQL("DROP TABLE IF EXISTS `sections`");
        db.execSQL("DROP TABLE IF EXISTS `tags`");
        db.execSQL("DROP TABLE IF EXISTS `markers`");
        db.execSQL("DROP TABLE IF EXISTS `new_fact`");
        db.execSQL("DROP TABLE IF EXISTS `new_plan`");
        db.execSQL("DROP TABLE IF EXISTS `recipient_data`");
        db.execSQL("DROP TABLE IF EXISTS `attributes`");
        db.execSQL("DROP TABLE IF EXISTS `product_attributes`");
        db.execSQL("DROP TABLE IF EXISTS `user_search`");
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        // Callbacks registered on the builder are told about the data loss only after every table
        // is gone. The null check covers a database built without callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables, when the file is first created. It only forwards the new
      // database to the registered callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration for this open has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored first so that the invalidation tracker setup and any callback below already find
        // the open database through the RoomDatabase instance.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking for the tables named in createInvalidationTracker, so that
        // observers can be notified of later writes.
        internalInitInvalidationTracker(db);
        // Callbacks run last, with foreign keys already on and tracking already set up.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations. It removes any FTS content-sync triggers that the library created,
      // so that migration statements do not run into them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after migrations here; the result of a migration is checked by
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected description of each table and compares it with what TableInfo.read
      // finds in the file. It stops at the first table that differs and returns a failed result
      // carrying both descriptions. The open helper calls this at least after migrations, and a
      // failed result stops the database from being used.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity equals the column count. TableInfo.Column takes the name, declared type, NOT
        // NULL flag, position in the primary key (1 for the single key column, 0 for the rest),
        // default value text and origin.
        final HashMap<String, TableInfo.Column> _columnsUserAccount = new HashMap<String, TableInfo.Column>(21);
        // Example: id is INTEGER, NOT NULL and key position 1, matching PRIMARY KEY(`id`) in the
        // DDL. If the table had been created without NOT NULL on id, this entry would need false.
        _columnsUserAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // patronymic is nullable in the DDL, so its flag is false. Changing either the DDL or this
        // flag alone makes the comparison fail.
        _columnsUserAccount.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("viewOddments", new TableInfo.Column("viewOddments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("viewPurchasePrice", new TableInfo.Column("viewPurchasePrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("viewIrPrice", new TableInfo.Column("viewIrPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("viewBnPrice", new TableInfo.Column("viewBnPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("deliveryToCustomer", new TableInfo.Column("deliveryToCustomer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("allowNoOddmentsPurchase", new TableInfo.Column("allowNoOddmentsPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("regionRef", new TableInfo.Column("regionRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("regionRetailPriceRef", new TableInfo.Column("regionRetailPriceRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("userPurchasePriceVisible", new TableInfo.Column("userPurchasePriceVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("allowOrder", new TableInfo.Column("allowOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("allowReturnOrder", new TableInfo.Column("allowReturnOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("isOnlineSearch", new TableInfo.Column("isOnlineSearch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because user_account declares no foreign keys or indices, and
        // TableInfo.read must also find none for equality to hold.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccount = new HashSet<TableInfo.Index>(0);
        // Expected shape. Equality compares the name, the column map, the foreign keys and the
        // indices, so neither the map's iteration order nor the DDL's column order matters.
        final TableInfo _infoUserAccount = new TableInfo("user_account", _columnsUserAccount, _foreignKeysUserAccount, _indicesUserAccount);
        final TableInfo _existingUserAccount = TableInfo.read(db, "user_account");
        if (!_infoUserAccount.equals(_existingUserAccount)) {
          // The message names the table and its model class, then prints the expected and found
          // shapes, so a failed migration can be diagnosed from the error text alone.
          return new RoomOpenHelper.ValidationResult(false, "user_account(com.syvivex.b2b.data.model.UserAccount).\n"
                  + " Expected:\n" + _infoUserAccount + "\n"
                  + " Found:\n" + _existingUserAccount);
        }
        // Two required TEXT entries, with ref at key position 1.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(2);
        _columnsRegion.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(db, "region");
        if (!_infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "region(com.syvivex.b2b.data.model.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // Eleven entries. sortOrder is expected as REAL, the same type the DDL declares, and the
        // two tag-map columns plus parentRef and childRefs are the ones with NOT NULL false.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(11);
        _columnsCategory.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("parentRef", new TableInfo.Column("parentRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("childRefs", new TableInfo.Column("childRefs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("sortOrder", new TableInfo.Column("sortOrder", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("defectiveAvailable", new TableInfo.Column("defectiveAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("saleAvailable", new TableInfo.Column("saleAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("availableTagNamesToValues", new TableInfo.Column("availableTagNamesToValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("availablePriceTagNamesToValues", new TableInfo.Column("availablePriceTagNamesToValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.syvivex.b2b.data.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Twelve entries. The four nullable ones, wholesaleRates, wholesaleRatesExceptions,
        // retailRates and certificates, are the entries with false.
        final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(12);
        _columnsBrand.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("wholesaleRates", new TableInfo.Column("wholesaleRates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("wholesaleRatesExceptions", new TableInfo.Column("wholesaleRatesExceptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("retailRates", new TableInfo.Column("retailRates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("bnMarkupPercent", new TableInfo.Column("bnMarkupPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("policyDiscountEnabled", new TableInfo.Column("policyDiscountEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("defectiveAvailable", new TableInfo.Column("defectiveAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("certificates", new TableInfo.Column("certificates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrand = new TableInfo("brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final TableInfo _existingBrand = TableInfo.read(db, "brand");
        if (!_infoBrand.equals(_existingBrand)) {
          return new RoomOpenHelper.ValidationResult(false, "brand(com.syvivex.b2b.data.model.Brand).\n"
                  + " Expected:\n" + _infoBrand + "\n"
                  + " Found:\n" + _existingBrand);
        }
        // Five required entries, with the INTEGER id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsBrandGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsBrandGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandGroup.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandGroup.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandGroup.put("defectiveAvailable", new TableInfo.Column("defectiveAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrandGroup = new TableInfo("brand_group", _columnsBrandGroup, _foreignKeysBrandGroup, _indicesBrandGroup);
        final TableInfo _existingBrandGroup = TableInfo.read(db, "brand_group");
        if (!_infoBrandGroup.equals(_existingBrandGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "brand_group(com.syvivex.b2b.data.model.BrandGroup).\n"
                  + " Expected:\n" + _infoBrandGroup + "\n"
                  + " Found:\n" + _existingBrandGroup);
        }
        // 35 entries, kept identical to the reserved_product block. brandRef, categoryRef and
        // groupRef are expected NOT NULL, while functionalAttributeRef and parentCategoryRef are
        // not.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(35);
        _columnsProduct.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("vendorCode", new TableInfo.Column("vendorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("sdCode", new TableInfo.Column("sdCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // coefficient is REAL here and in reserved_product but INTEGER in packing, so each block
        // must follow its own table's DDL.
        _columnsProduct.put("coefficient", new TableInfo.Column("coefficient", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("brandRef", new TableInfo.Column("brandRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("functionalAttributeRef", new TableInfo.Column("functionalAttributeRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("categoryRef", new TableInfo.Column("categoryRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("parentCategoryRef", new TableInfo.Column("parentCategoryRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("groupRef", new TableInfo.Column("groupRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("basicUnitName", new TableInfo.Column("basicUnitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("basicUnitRef", new TableInfo.Column("basicUnitRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("prices", new TableInfo.Column("prices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("packings", new TableInfo.Column("packings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("grate", new TableInfo.Column("grate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("fragile", new TableInfo.Column("fragile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("glass", new TableInfo.Column("glass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("tradeCategoryId", new TableInfo.Column("tradeCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("setComposition", new TableInfo.Column("setComposition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("analogs", new TableInfo.Column("analogs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("art", new TableInfo.Column("art", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("isIgnoreWholesaleRate", new TableInfo.Column("isIgnoreWholesaleRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("additionalImages", new TableInfo.Column("additionalImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("normalRef", new TableInfo.Column("normalRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("grade", new TableInfo.Column("grade", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("parentGroupRef", new TableInfo.Column("parentGroupRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("markers", new TableInfo.Column("markers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("characteristicRef", new TableInfo.Column("characteristicRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("attributeValues", new TableInfo.Column("attributeValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(db, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(com.syvivex.b2b.data.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // parentRef is the only entry with NOT NULL false.
        final HashMap<String, TableInfo.Column> _columnsProductGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsProductGroup.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroup.put("parentRef", new TableInfo.Column("parentRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductGroup = new TableInfo("product_group", _columnsProductGroup, _foreignKeysProductGroup, _indicesProductGroup);
        final TableInfo _existingProductGroup = TableInfo.read(db, "product_group");
        if (!_infoProductGroup.equals(_existingProductGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "product_group(com.syvivex.b2b.data.model.ProductGroup).\n"
                  + " Expected:\n" + _infoProductGroup + "\n"
                  + " Found:\n" + _existingProductGroup);
        }
        // internalId is listed last but holds key position 1. clientRef and productRef have
        // position 0, so neither is part of the key.
        final HashMap<String, TableInfo.Column> _columnsCartItem = new HashMap<String, TableInfo.Column>(7);
        _columnsCartItem.put("clientRef", new TableInfo.Column("clientRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("manualPriceRef", new TableInfo.Column("manualPriceRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("manualDiscount", new TableInfo.Column("manualDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("manualPrice", new TableInfo.Column("manualPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItem.put("internalId", new TableInfo.Column("internalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartItem = new TableInfo("cart_item", _columnsCartItem, _foreignKeysCartItem, _indicesCartItem);
        final TableInfo _existingCartItem = TableInfo.read(db, "cart_item");
        if (!_infoCartItem.equals(_existingCartItem)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_item(com.syvivex.b2b.data.model.CartItem).\n"
                  + " Expected:\n" + _infoCartItem + "\n"
                  + " Found:\n" + _existingCartItem);
        }
        // internalId is expected as an INTEGER at key position 1. uah, eur, usd and xlsUrl are
        // expected nullable.
        final HashMap<String, TableInfo.Column> _columnsShipment = new HashMap<String, TableInfo.Column>(8);
        _columnsShipment.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("xlsUrl", new TableInfo.Column("xlsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("uah", new TableInfo.Column("uah", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("eur", new TableInfo.Column("eur", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("usd", new TableInfo.Column("usd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("realizations", new TableInfo.Column("realizations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShipment = new TableInfo("shipment", _columnsShipment, _foreignKeysShipment, _indicesShipment);
        final TableInfo _existingShipment = TableInfo.read(db, "shipment");
        if (!_infoShipment.equals(_existingShipment)) {
          return new RoomOpenHelper.ValidationResult(false, "shipment(com.syvivex.b2b.data.model.Shipment).\n"
                  + " Expected:\n" + _infoShipment + "\n"
                  + " Found:\n" + _existingShipment);
        }
        // vendorCode and sdCode are expected here as required TEXT, unlike their types in the
        // product block.
        final HashMap<String, TableInfo.Column> _columnsProductIndex = new HashMap<String, TableInfo.Column>(4);
        _columnsProductIndex.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIndex.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIndex.put("vendorCode", new TableInfo.Column("vendorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductIndex.put("sdCode", new TableInfo.Column("sdCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductIndex = new TableInfo("product_index", _columnsProductIndex, _foreignKeysProductIndex, _indicesProductIndex);
        final TableInfo _existingProductIndex = TableInfo.read(db, "product_index");
        if (!_infoProductIndex.equals(_existingProductIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "product_index(com.syvivex.b2b.data.model.ProductIndex).\n"
                  + " Expected:\n" + _infoProductIndex + "\n"
                  + " Found:\n" + _existingProductIndex);
        }
        // productRef holds key position 1, total is expected REAL, and supplyDate is the nullable
        // entry.
        final HashMap<String, TableInfo.Column> _columnsOddments = new HashMap<String, TableInfo.Column>(6);
        _columnsOddments.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOddments.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOddments.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOddments.put("warehouse", new TableInfo.Column("warehouse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOddments.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOddments.put("supplyDate", new TableInfo.Column("supplyDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOddments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOddments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOddments = new TableInfo("oddments", _columnsOddments, _foreignKeysOddments, _indicesOddments);
        final TableInfo _existingOddments = TableInfo.read(db, "oddments");
        if (!_infoOddments.equals(_existingOddments)) {
          return new RoomOpenHelper.ValidationResult(false, "oddments(com.syvivex.b2b.data.model.Oddments).\n"
                  + " Expected:\n" + _infoOddments + "\n"
                  + " Found:\n" + _existingOddments);
        }
        // The same entries as the product block; only the table name and the model class in the
        // message differ.
        final HashMap<String, TableInfo.Column> _columnsReservedProduct = new HashMap<String, TableInfo.Column>(35);
        _columnsReservedProduct.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("vendorCode", new TableInfo.Column("vendorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("sdCode", new TableInfo.Column("sdCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("coefficient", new TableInfo.Column("coefficient", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("brandRef", new TableInfo.Column("brandRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("functionalAttributeRef", new TableInfo.Column("functionalAttributeRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("categoryRef", new TableInfo.Column("categoryRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("parentCategoryRef", new TableInfo.Column("parentCategoryRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("groupRef", new TableInfo.Column("groupRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("basicUnitName", new TableInfo.Column("basicUnitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("basicUnitRef", new TableInfo.Column("basicUnitRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("prices", new TableInfo.Column("prices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("packings", new TableInfo.Column("packings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("grate", new TableInfo.Column("grate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("fragile", new TableInfo.Column("fragile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("glass", new TableInfo.Column("glass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("tradeCategoryId", new TableInfo.Column("tradeCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("setComposition", new TableInfo.Column("setComposition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("analogs", new TableInfo.Column("analogs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("art", new TableInfo.Column("art", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("isIgnoreWholesaleRate", new TableInfo.Column("isIgnoreWholesaleRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("additionalImages", new TableInfo.Column("additionalImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("normalRef", new TableInfo.Column("normalRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("grade", new TableInfo.Column("grade", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("parentGroupRef", new TableInfo.Column("parentGroupRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("markers", new TableInfo.Column("markers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("characteristicRef", new TableInfo.Column("characteristicRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservedProduct.put("attributeValues", new TableInfo.Column("attributeValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservedProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReservedProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReservedProduct = new TableInfo("reserved_product", _columnsReservedProduct, _foreignKeysReservedProduct, _indicesReservedProduct);
        final TableInfo _existingReservedProduct = TableInfo.read(db, "reserved_product");
        if (!_infoReservedProduct.equals(_existingReservedProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "reserved_product(com.syvivex.b2b.data.model.ReservedProduct).\n"
                  + " Expected:\n" + _infoReservedProduct + "\n"
                  + " Found:\n" + _existingReservedProduct);
        }
        // id is the INTEGER at key position 1. deletedAt, description and guid are the nullable
        // entries.
        final HashMap<String, TableInfo.Column> _columnsCartPattern = new HashMap<String, TableInfo.Column>(8);
        _columnsCartPattern.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartPattern.put("clientRef", new TableInfo.Column("clientRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartPattern.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartPattern.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartPattern.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartPattern.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartPattern.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartPattern.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartPattern = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartPattern = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartPattern = new TableInfo("cart_pattern", _columnsCartPattern, _foreignKeysCartPattern, _indicesCartPattern);
        final TableInfo _existingCartPattern = TableInfo.read(db, "cart_pattern");
        if (!_infoCartPattern.equals(_existingCartPattern)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_pattern(com.syvivex.b2b.data.model.CartPattern).\n"
                  + " Expected:\n" + _infoCartPattern + "\n"
                  + " Found:\n" + _existingCartPattern);
        }
        // The only validation block that also expects a foreign key and an index; every other
        // block passes empty sets.
        final HashMap<String, TableInfo.Column> _columnsPatternItem = new HashMap<String, TableInfo.Column>(9);
        _columnsPatternItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternItem.put("clientRef", new TableInfo.Column("clientRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternItem.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternItem.put("manualPriceRef", new TableInfo.Column("manualPriceRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternItem.put("manualDiscount", new TableInfo.Column("manualDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternItem.put("manualPrice", new TableInfo.Column("manualPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternItem.put("patternId", new TableInfo.Column("patternId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternItem.put("internalId", new TableInfo.Column("internalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatternItem = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. CASCADE and NO ACTION here therefore mirror ON
        // DELETE CASCADE and ON UPDATE NO ACTION in the DDL.
        _foreignKeysPatternItem.add(new TableInfo.ForeignKey("cart_pattern", "CASCADE", "NO ACTION", Arrays.asList("patternId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPatternItem = new HashSet<TableInfo.Index>(1);
        // Index takes the name, a unique flag, the columns and their sort orders. false and ASC
        // match the plain CREATE INDEX, which has no UNIQUE and no DESC.
        _indicesPatternItem.add(new TableInfo.Index("index_pattern_item_patternId", false, Arrays.asList("patternId"), Arrays.asList("ASC")));
        final TableInfo _infoPatternItem = new TableInfo("pattern_item", _columnsPatternItem, _foreignKeysPatternItem, _indicesPatternItem);
        final TableInfo _existingPatternItem = TableInfo.read(db, "pattern_item");
        if (!_infoPatternItem.equals(_existingPatternItem)) {
          return new RoomOpenHelper.ValidationResult(false, "pattern_item(com.syvivex.b2b.data.model.PatternItem).\n"
                  + " Expected:\n" + _infoPatternItem + "\n"
                  + " Found:\n" + _existingPatternItem);
        }
        // warehouseId is the only nullable entry, and id is the INTEGER at key position 1.
        final HashMap<String, TableInfo.Column> _columnsDelivery = new HashMap<String, TableInfo.Column>(4);
        _columnsDelivery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelivery.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelivery.put("form", new TableInfo.Column("form", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelivery.put("warehouseId", new TableInfo.Column("warehouseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDelivery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDelivery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDelivery = new TableInfo("delivery", _columnsDelivery, _foreignKeysDelivery, _indicesDelivery);
        final TableInfo _existingDelivery = TableInfo.read(db, "delivery");
        if (!_infoDelivery.equals(_existingDelivery)) {
          return new RoomOpenHelper.ValidationResult(false, "delivery(com.syvivex.b2b.data.model.Delivery).\n"
                  + " Expected:\n" + _infoDelivery + "\n"
                  + " Found:\n" + _existingDelivery);
        }
        // deliveryName is expected NOT NULL here, which is the difference from the delivery_return
        // block.
        final HashMap<String, TableInfo.Column> _columnsPendingOrder = new HashMap<String, TableInfo.Column>(8);
        _columnsPendingOrder.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOrder.put("deliveryName", new TableInfo.Column("deliveryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOrder.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOrder.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOrder.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOrder.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOrder.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingOrder = new TableInfo("pending_order", _columnsPendingOrder, _foreignKeysPendingOrder, _indicesPendingOrder);
        final TableInfo _existingPendingOrder = TableInfo.read(db, "pending_order");
        if (!_infoPendingOrder.equals(_existingPendingOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_order(com.syvivex.b2b.data.model.PendingOrder).\n"
                  + " Expected:\n" + _infoPendingOrder + "\n"
                  + " Found:\n" + _existingPendingOrder);
        }
        // Ten entries, repeated by the client_user block. lastUpdate and arrearType are the
        // nullable integers.
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(10);
        _columnsClient.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("searchData", new TableInfo.Column("searchData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("arrears", new TableInfo.Column("arrears", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("recommendedPrices", new TableInfo.Column("recommendedPrices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("sales", new TableInfo.Column("sales", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("isLastUpdateDone", new TableInfo.Column("isLastUpdateDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("arrearType", new TableInfo.Column("arrearType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClient = new TableInfo("client", _columnsClient, _foreignKeysClient, _indicesClient);
        final TableInfo _existingClient = TableInfo.read(db, "client");
        if (!_infoClient.equals(_existingClient)) {
          return new RoomOpenHelper.ValidationResult(false, "client(com.syvivex.b2b.data.model.Client).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        // 33 entries. clientOnly is the only one with a default value.
        final HashMap<String, TableInfo.Column> _columnsPricePolicy = new HashMap<String, TableInfo.Column>(33);
        _columnsPricePolicy.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("isSale", new TableInfo.Column("isSale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("packCount", new TableInfo.Column("packCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("unitName", new TableInfo.Column("unitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("unitRef", new TableInfo.Column("unitRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("packingName", new TableInfo.Column("packingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("nomenclatureRef", new TableInfo.Column("nomenclatureRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("priceName", new TableInfo.Column("priceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("priceValue", new TableInfo.Column("priceValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("priceValueOld", new TableInfo.Column("priceValueOld", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("discount", new TableInfo.Column("discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("discountOld", new TableInfo.Column("discountOld", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("supRateUsd", new TableInfo.Column("supRateUsd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("supRateEur", new TableInfo.Column("supRateEur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("bnPriceName", new TableInfo.Column("bnPriceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("bnPriceValue", new TableInfo.Column("bnPriceValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("bnPriceValueOld", new TableInfo.Column("bnPriceValueOld", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("bnDiscount", new TableInfo.Column("bnDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("bnSupRateUsd", new TableInfo.Column("bnSupRateUsd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("bnSupRateEur", new TableInfo.Column("bnSupRateEur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("retailPrice", new TableInfo.Column("retailPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("retailPriceOld", new TableInfo.Column("retailPriceOld", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("retailPriceCurrency", new TableInfo.Column("retailPriceCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("retailPriceOldCurrency", new TableInfo.Column("retailPriceOldCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("retailPriceRef", new TableInfo.Column("retailPriceRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("complimentaryPolicy", new TableInfo.Column("complimentaryPolicy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("sortedPrice", new TableInfo.Column("sortedPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("priceTypeRef", new TableInfo.Column("priceTypeRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("isDefective", new TableInfo.Column("isDefective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricePolicy.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fifth argument is the default as SQLite reports it for DEFAULT 0. A file whose
        // column lacks this default would not match, even if every other entry did.
        _columnsPricePolicy.put("clientOnly", new TableInfo.Column("clientOnly", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPricePolicy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPricePolicy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPricePolicy = new TableInfo("price_policy", _columnsPricePolicy, _foreignKeysPricePolicy, _indicesPricePolicy);
        final TableInfo _existingPricePolicy = TableInfo.read(db, "price_policy");
        if (!_infoPricePolicy.equals(_existingPricePolicy)) {
          return new RoomOpenHelper.ValidationResult(false, "price_policy(com.syvivex.b2b.data.model.PricePolicy).\n"
                  + " Expected:\n" + _infoPricePolicy + "\n"
                  + " Found:\n" + _existingPricePolicy);
        }
        // coefficient is expected as INTEGER, following this table's DDL rather than the REAL
        // coefficient of product.
        final HashMap<String, TableInfo.Column> _columnsPacking = new HashMap<String, TableInfo.Column>(4);
        _columnsPacking.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacking.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacking.put("coefficient", new TableInfo.Column("coefficient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacking.put("unitRef", new TableInfo.Column("unitRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPacking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPacking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPacking = new TableInfo("packing", _columnsPacking, _foreignKeysPacking, _indicesPacking);
        final TableInfo _existingPacking = TableInfo.read(db, "packing");
        if (!_infoPacking.equals(_existingPacking)) {
          return new RoomOpenHelper.ValidationResult(false, "packing(com.syvivex.b2b.data.model.Packing).\n"
                  + " Expected:\n" + _infoPacking + "\n"
                  + " Found:\n" + _existingPacking);
        }
        // Two required TEXT entries, with ref at key position 1.
        final HashMap<String, TableInfo.Column> _columnsProductUnit = new HashMap<String, TableInfo.Column>(2);
        _columnsProductUnit.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductUnit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductUnit = new TableInfo("product_unit", _columnsProductUnit, _foreignKeysProductUnit, _indicesProductUnit);
        final TableInfo _existingProductUnit = TableInfo.read(db, "product_unit");
        if (!_infoProductUnit.equals(_existingProductUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "product_unit(com.syvivex.b2b.data.model.ProductUnit).\n"
                  + " Expected:\n" + _infoProductUnit + "\n"
                  + " Found:\n" + _existingProductUnit);
        }
        // Same two-entry shape as the product_unit and region blocks.
        final HashMap<String, TableInfo.Column> _columnsPriceType = new HashMap<String, TableInfo.Column>(2);
        _columnsPriceType.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceType = new TableInfo("price_type", _columnsPriceType, _foreignKeysPriceType, _indicesPriceType);
        final TableInfo _existingPriceType = TableInfo.read(db, "price_type");
        if (!_infoPriceType.equals(_existingPriceType)) {
          return new RoomOpenHelper.ValidationResult(false, "price_type(com.syvivex.b2b.data.model.PriceType).\n"
                  + " Expected:\n" + _infoPriceType + "\n"
                  + " Found:\n" + _existingPriceType);
        }
        // Mirrors the client block entry for entry; only the table name and the model class
        // differ.
        final HashMap<String, TableInfo.Column> _columnsClientUser = new HashMap<String, TableInfo.Column>(10);
        _columnsClientUser.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientUser.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientUser.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientUser.put("searchData", new TableInfo.Column("searchData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientUser.put("arrears", new TableInfo.Column("arrears", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientUser.put("recommendedPrices", new TableInfo.Column("recommendedPrices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientUser.put("sales", new TableInfo.Column("sales", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientUser.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientUser.put("isLastUpdateDone", new TableInfo.Column("isLastUpdateDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientUser.put("arrearType", new TableInfo.Column("arrearType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientUser = new TableInfo("client_user", _columnsClientUser, _foreignKeysClientUser, _indicesClientUser);
        final TableInfo _existingClientUser = TableInfo.read(db, "client_user");
        if (!_infoClientUser.equals(_existingClientUser)) {
          return new RoomOpenHelper.ValidationResult(false, "client_user(com.syvivex.b2b.data.model.ClientUser).\n"
                  + " Expected:\n" + _infoClientUser + "\n"
                  + " Found:\n" + _existingClientUser);
        }
        // 15 entries. manualPriceRef is the only one with NOT NULL false.
        final HashMap<String, TableInfo.Column> _columnsDeliveryCartItem = new HashMap<String, TableInfo.Column>(15);
        _columnsDeliveryCartItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("clientRef", new TableInfo.Column("clientRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("manualPriceRef", new TableInfo.Column("manualPriceRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("manualDiscount", new TableInfo.Column("manualDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("manualPrice", new TableInfo.Column("manualPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("deliveryId", new TableInfo.Column("deliveryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("productGroupRef", new TableInfo.Column("productGroupRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("functionalAttributeRef", new TableInfo.Column("functionalAttributeRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("proceeds", new TableInfo.Column("proceeds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("proceedsUSD", new TableInfo.Column("proceedsUSD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCartItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryCartItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryCartItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryCartItem = new TableInfo("delivery_cart_item", _columnsDeliveryCartItem, _foreignKeysDeliveryCartItem, _indicesDeliveryCartItem);
        final TableInfo _existingDeliveryCartItem = TableInfo.read(db, "delivery_cart_item");
        if (!_infoDeliveryCartItem.equals(_existingDeliveryCartItem)) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_cart_item(com.syvivex.b2b.data.model.DeliveryCartItem).\n"
                  + " Expected:\n" + _infoDeliveryCartItem + "\n"
                  + " Found:\n" + _existingDeliveryCartItem);
        }
        // All seven entries are NOT NULL; price and quantity are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsComplementaryProduct = new HashMap<String, TableInfo.Column>(7);
        _columnsComplementaryProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplementaryProduct.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplementaryProduct.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplementaryProduct.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplementaryProduct.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplementaryProduct.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplementaryProduct.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComplementaryProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComplementaryProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComplementaryProduct = new TableInfo("complementary_product", _columnsComplementaryProduct, _foreignKeysComplementaryProduct, _indicesComplementaryProduct);
        final TableInfo _existingComplementaryProduct = TableInfo.read(db, "complementary_product");
        if (!_infoComplementaryProduct.equals(_existingComplementaryProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "complementary_product(com.syvivex.b2b.data.model.ComplementaryProduct).\n"
                  + " Expected:\n" + _infoComplementaryProduct + "\n"
                  + " Found:\n" + _existingComplementaryProduct);
        }
        // Three required TEXT entries, with ref as the key.
        final HashMap<String, TableInfo.Column> _columnsNpArea = new HashMap<String, TableInfo.Column>(3);
        _columnsNpArea.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpArea.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpArea.put("searchIndex", new TableInfo.Column("searchIndex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNpArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNpArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNpArea = new TableInfo("np_area", _columnsNpArea, _foreignKeysNpArea, _indicesNpArea);
        final TableInfo _existingNpArea = TableInfo.read(db, "np_area");
        if (!_infoNpArea.equals(_existingNpArea)) {
          return new RoomOpenHelper.ValidationResult(false, "np_area(com.syvivex.b2b.data.model.NovaPoshtaArea).\n"
                  + " Expected:\n" + _infoNpArea + "\n"
                  + " Found:\n" + _existingNpArea);
        }
        // areaRef is an ordinary required column, so the foreign key set stays empty.
        final HashMap<String, TableInfo.Column> _columnsNpCity = new HashMap<String, TableInfo.Column>(4);
        _columnsNpCity.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpCity.put("areaRef", new TableInfo.Column("areaRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpCity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpCity.put("searchIndex", new TableInfo.Column("searchIndex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNpCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNpCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNpCity = new TableInfo("np_city", _columnsNpCity, _foreignKeysNpCity, _indicesNpCity);
        final TableInfo _existingNpCity = TableInfo.read(db, "np_city");
        if (!_infoNpCity.equals(_existingNpCity)) {
          return new RoomOpenHelper.ValidationResult(false, "np_city(com.syvivex.b2b.data.model.NovaPoshtaCity).\n"
                  + " Expected:\n" + _infoNpCity + "\n"
                  + " Found:\n" + _existingNpCity);
        }
        // Five required TEXT entries, with ref as the key.
        final HashMap<String, TableInfo.Column> _columnsNpStreet = new HashMap<String, TableInfo.Column>(5);
        _columnsNpStreet.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpStreet.put("cityRef", new TableInfo.Column("cityRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpStreet.put("streetType", new TableInfo.Column("streetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpStreet.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpStreet.put("searchIndex", new TableInfo.Column("searchIndex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNpStreet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNpStreet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNpStreet = new TableInfo("np_street", _columnsNpStreet, _foreignKeysNpStreet, _indicesNpStreet);
        final TableInfo _existingNpStreet = TableInfo.read(db, "np_street");
        if (!_infoNpStreet.equals(_existingNpStreet)) {
          return new RoomOpenHelper.ValidationResult(false, "np_street(com.syvivex.b2b.data.model.NovaPoshtaStreet).\n"
                  + " Expected:\n" + _infoNpStreet + "\n"
                  + " Found:\n" + _existingNpStreet);
        }
        // maxVolumeAllowed and maxWeightAllowed are expected as REAL, and number and
        // typeOfWarehouse as INTEGER, all required.
        final HashMap<String, TableInfo.Column> _columnsNpDepartment = new HashMap<String, TableInfo.Column>(8);
        _columnsNpDepartment.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpDepartment.put("cityRef", new TableInfo.Column("cityRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpDepartment.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpDepartment.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpDepartment.put("typeOfWarehouse", new TableInfo.Column("typeOfWarehouse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpDepartment.put("maxVolumeAllowed", new TableInfo.Column("maxVolumeAllowed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpDepartment.put("maxWeightAllowed", new TableInfo.Column("maxWeightAllowed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpDepartment.put("searchIndex", new TableInfo.Column("searchIndex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNpDepartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNpDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNpDepartment = new TableInfo("np_department", _columnsNpDepartment, _foreignKeysNpDepartment, _indicesNpDepartment);
        final TableInfo _existingNpDepartment = TableInfo.read(db, "np_department");
        if (!_infoNpDepartment.equals(_existingNpDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "np_department(com.syvivex.b2b.data.model.NovaPoshtaDepartment).\n"
                  + " Expected:\n" + _infoNpDepartment + "\n"
                  + " Found:\n" + _existingNpDepartment);
        }
        // Nine required entries, with the INTEGER id as the key.
        final HashMap<String, TableInfo.Column> _columnsPlan = new HashMap<String, TableInfo.Column>(9);
        _columnsPlan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("productGroupRef", new TableInfo.Column("productGroupRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("functionalAttributeRef", new TableInfo.Column("functionalAttributeRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("departmentRef", new TableInfo.Column("departmentRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("managerRef", new TableInfo.Column("managerRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("clientRef", new TableInfo.Column("clientRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("proceeds", new TableInfo.Column("proceeds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlan = new TableInfo("plan", _columnsPlan, _foreignKeysPlan, _indicesPlan);
        final TableInfo _existingPlan = TableInfo.read(db, "plan");
        if (!_infoPlan.equals(_existingPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "plan(com.syvivex.b2b.data.model.Plan).\n"
                  + " Expected:\n" + _infoPlan + "\n"
                  + " Found:\n" + _existingPlan);
        }
        // The plan block's entries plus proceedsUSD and weightDoneDays.
        final HashMap<String, TableInfo.Column> _columnsFact = new HashMap<String, TableInfo.Column>(11);
        _columnsFact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("productGroupRef", new TableInfo.Column("productGroupRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("functionalAttributeRef", new TableInfo.Column("functionalAttributeRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("departmentRef", new TableInfo.Column("departmentRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("managerRef", new TableInfo.Column("managerRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("clientRef", new TableInfo.Column("clientRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("proceeds", new TableInfo.Column("proceeds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("proceedsUSD", new TableInfo.Column("proceedsUSD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFact.put("weightDoneDays", new TableInfo.Column("weightDoneDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFact = new TableInfo("fact", _columnsFact, _foreignKeysFact, _indicesFact);
        final TableInfo _existingFact = TableInfo.read(db, "fact");
        if (!_infoFact.equals(_existingFact)) {
          return new RoomOpenHelper.ValidationResult(false, "fact(com.syvivex.b2b.data.model.Fact).\n"
                  + " Expected:\n" + _infoFact + "\n"
                  + " Found:\n" + _existingFact);
        }
        // timestamp is added first, but as a map entry its position plays no part in the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsFactToday = new HashMap<String, TableInfo.Column>(12);
        _columnsFactToday.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("productGroupRef", new TableInfo.Column("productGroupRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("functionalAttributeRef", new TableInfo.Column("functionalAttributeRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("departmentRef", new TableInfo.Column("departmentRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("managerRef", new TableInfo.Column("managerRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("clientRef", new TableInfo.Column("clientRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("proceeds", new TableInfo.Column("proceeds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("proceedsUSD", new TableInfo.Column("proceedsUSD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactToday.put("weightDoneDays", new TableInfo.Column("weightDoneDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFactToday = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFactToday = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFactToday = new TableInfo("fact_today", _columnsFactToday, _foreignKeysFactToday, _indicesFactToday);
        final TableInfo _existingFactToday = TableInfo.read(db, "fact_today");
        if (!_infoFactToday.equals(_existingFactToday)) {
          return new RoomOpenHelper.ValidationResult(false, "fact_today(com.syvivex.b2b.data.model.FactToday).\n"
                  + " Expected:\n" + _infoFactToday + "\n"
                  + " Found:\n" + _existingFactToday);
        }
        // parentRef is the nullable entry; ref and description are required.
        final HashMap<String, TableInfo.Column> _columnsFunctionalAttributes = new HashMap<String, TableInfo.Column>(3);
        _columnsFunctionalAttributes.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionalAttributes.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionalAttributes.put("parentRef", new TableInfo.Column("parentRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFunctionalAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFunctionalAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFunctionalAttributes = new TableInfo("functional_attributes", _columnsFunctionalAttributes, _foreignKeysFunctionalAttributes, _indicesFunctionalAttributes);
        final TableInfo _existingFunctionalAttributes = TableInfo.read(db, "functional_attributes");
        if (!_infoFunctionalAttributes.equals(_existingFunctionalAttributes)) {
          return new RoomOpenHelper.ValidationResult(false, "functional_attributes(com.syvivex.b2b.data.model.FunctionalAttribute).\n"
                  + " Expected:\n" + _infoFunctionalAttributes + "\n"
                  + " Found:\n" + _existingFunctionalAttributes);
        }
        // value is expected as INTEGER and date as TEXT, both required.
        final HashMap<String, TableInfo.Column> _columnsPlanFactRates = new HashMap<String, TableInfo.Column>(5);
        _columnsPlanFactRates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanFactRates.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanFactRates.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanFactRates.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanFactRates.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanFactRates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanFactRates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanFactRates = new TableInfo("plan_fact_rates", _columnsPlanFactRates, _foreignKeysPlanFactRates, _indicesPlanFactRates);
        final TableInfo _existingPlanFactRates = TableInfo.read(db, "plan_fact_rates");
        if (!_infoPlanFactRates.equals(_existingPlanFactRates)) {
          return new RoomOpenHelper.ValidationResult(false, "plan_fact_rates(com.syvivex.b2b.data.model.PlanFactRate).\n"
                  + " Expected:\n" + _infoPlanFactRates + "\n"
                  + " Found:\n" + _existingPlanFactRates);
        }
        // ref key and a required description.
        final HashMap<String, TableInfo.Column> _columnsStaffs = new HashMap<String, TableInfo.Column>(2);
        _columnsStaffs.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffs.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaffs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaffs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaffs = new TableInfo("staffs", _columnsStaffs, _foreignKeysStaffs, _indicesStaffs);
        final TableInfo _existingStaffs = TableInfo.read(db, "staffs");
        if (!_infoStaffs.equals(_existingStaffs)) {
          return new RoomOpenHelper.ValidationResult(false, "staffs(com.syvivex.b2b.data.model.Staff).\n"
                  + " Expected:\n" + _infoStaffs + "\n"
                  + " Found:\n" + _existingStaffs);
        }
        // sku is the only nullable entry.
        final HashMap<String, TableInfo.Column> _columnsProductBarcode = new HashMap<String, TableInfo.Column>(6);
        _columnsProductBarcode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBarcode.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBarcode.put("art", new TableInfo.Column("art", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBarcode.put("barcodes", new TableInfo.Column("barcodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBarcode.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBarcode.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductBarcode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductBarcode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductBarcode = new TableInfo("product_barcode", _columnsProductBarcode, _foreignKeysProductBarcode, _indicesProductBarcode);
        final TableInfo _existingProductBarcode = TableInfo.read(db, "product_barcode");
        if (!_infoProductBarcode.equals(_existingProductBarcode)) {
          return new RoomOpenHelper.ValidationResult(false, "product_barcode(com.syvivex.b2b.data.model.barcode.ProductBarcode).\n"
                  + " Expected:\n" + _infoProductBarcode + "\n"
                  + " Found:\n" + _existingProductBarcode);
        }
        // Three required entries. The index set is empty, matching the absence of any unique index
        // on barcode.
        final HashMap<String, TableInfo.Column> _columnsBarcode = new HashMap<String, TableInfo.Column>(3);
        _columnsBarcode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcode.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcode.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarcode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBarcode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBarcode = new TableInfo("barcode", _columnsBarcode, _foreignKeysBarcode, _indicesBarcode);
        final TableInfo _existingBarcode = TableInfo.read(db, "barcode");
        if (!_infoBarcode.equals(_existingBarcode)) {
          return new RoomOpenHelper.ValidationResult(false, "barcode(com.syvivex.b2b.data.model.barcode.Barcode).\n"
                  + " Expected:\n" + _infoBarcode + "\n"
                  + " Found:\n" + _existingBarcode);
        }
        // deliveryName is expected nullable here, unlike in the pending_order block.
        final HashMap<String, TableInfo.Column> _columnsDeliveryReturn = new HashMap<String, TableInfo.Column>(8);
        _columnsDeliveryReturn.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryReturn.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryReturn.put("deliveryName", new TableInfo.Column("deliveryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryReturn.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryReturn.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryReturn.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryReturn.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryReturn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryReturn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryReturn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryReturn = new TableInfo("delivery_return", _columnsDeliveryReturn, _foreignKeysDeliveryReturn, _indicesDeliveryReturn);
        final TableInfo _existingDeliveryReturn = TableInfo.read(db, "delivery_return");
        if (!_infoDeliveryReturn.equals(_existingDeliveryReturn)) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_return(com.syvivex.b2b.data.model.PendingDeliveryReturn).\n"
                  + " Expected:\n" + _infoDeliveryReturn + "\n"
                  + " Found:\n" + _existingDeliveryReturn);
        }
        // priceTypeRef is nullable, while grade and percent are required INTEGER entries.
        final HashMap<String, TableInfo.Column> _columnsDefectivePercentage = new HashMap<String, TableInfo.Column>(6);
        _columnsDefectivePercentage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefectivePercentage.put("functionalRef", new TableInfo.Column("functionalRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefectivePercentage.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefectivePercentage.put("groupRef", new TableInfo.Column("groupRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefectivePercentage.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefectivePercentage.put("priceTypeRef", new TableInfo.Column("priceTypeRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefectivePercentage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefectivePercentage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefectivePercentage = new TableInfo("defective_percentage", _columnsDefectivePercentage, _foreignKeysDefectivePercentage, _indicesDefectivePercentage);
        final TableInfo _existingDefectivePercentage = TableInfo.read(db, "defective_percentage");
        if (!_infoDefectivePercentage.equals(_existingDefectivePercentage)) {
          return new RoomOpenHelper.ValidationResult(false, "defective_percentage(com.syvivex.b2b.data.model.DefectivePercentage).\n"
                  + " Expected:\n" + _infoDefectivePercentage + "\n"
                  + " Found:\n" + _existingDefectivePercentage);
        }
        // ref key and a required description.
        final HashMap<String, TableInfo.Column> _columnsBlockedBrand = new HashMap<String, TableInfo.Column>(2);
        _columnsBlockedBrand.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedBrand.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockedBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockedBrand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockedBrand = new TableInfo("blocked_brand", _columnsBlockedBrand, _foreignKeysBlockedBrand, _indicesBlockedBrand);
        final TableInfo _existingBlockedBrand = TableInfo.read(db, "blocked_brand");
        if (!_infoBlockedBrand.equals(_existingBlockedBrand)) {
          return new RoomOpenHelper.ValidationResult(false, "blocked_brand(com.syvivex.b2b.data.model.BlockedBrand).\n"
                  + " Expected:\n" + _infoBlockedBrand + "\n"
                  + " Found:\n" + _existingBlockedBrand);
        }
        // expiresAt is a required INTEGER. Six text entries are nullable: title, description,
        // shortDescription, data, accessByBrands and accessByCategories.
        final HashMap<String, TableInfo.Column> _columnsPromotion = new HashMap<String, TableInfo.Column>(11);
        _columnsPromotion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("accessByBrands", new TableInfo.Column("accessByBrands", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("accessByCategories", new TableInfo.Column("accessByCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotion = new TableInfo("promotion", _columnsPromotion, _foreignKeysPromotion, _indicesPromotion);
        final TableInfo _existingPromotion = TableInfo.read(db, "promotion");
        if (!_infoPromotion.equals(_existingPromotion)) {
          return new RoomOpenHelper.ValidationResult(false, "promotion(com.syvivex.b2b.data.model.Promotion).\n"
                  + " Expected:\n" + _infoPromotion + "\n"
                  + " Found:\n" + _existingPromotion);
        }
        // number is the one entry in this block with a default value.
        final HashMap<String, TableInfo.Column> _columnsReturnInvoice = new HashMap<String, TableInfo.Column>(11);
        _columnsReturnInvoice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnInvoice.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnInvoice.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnInvoice.put("products", new TableInfo.Column("products", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnInvoice.put("total", new TableInfo.Column("total", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnInvoice.put("toWork", new TableInfo.Column("toWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnInvoice.put("takenAway", new TableInfo.Column("takenAway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnInvoice.put("closed", new TableInfo.Column("closed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnInvoice.put("rejected", new TableInfo.Column("rejected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnInvoice.put("refunded", new TableInfo.Column("refunded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is written with its quotes, '0', because the DDL declares a quoted string
        // default. An unquoted 0 here would not equal the value the file reports.
        _columnsReturnInvoice.put("number", new TableInfo.Column("number", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnInvoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReturnInvoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReturnInvoice = new TableInfo("return_invoice", _columnsReturnInvoice, _foreignKeysReturnInvoice, _indicesReturnInvoice);
        final TableInfo _existingReturnInvoice = TableInfo.read(db, "return_invoice");
        if (!_infoReturnInvoice.equals(_existingReturnInvoice)) {
          return new RoomOpenHelper.ValidationResult(false, "return_invoice(com.syvivex.b2b.data.model.ReturnInvoice).\n"
                  + " Expected:\n" + _infoReturnInvoice + "\n"
                  + " Found:\n" + _existingReturnInvoice);
        }
        // internalId holds key position 1 although it is listed last. nameRes, tag, tagValues,
        // imageBase64 and imageUrl are the nullable entries.
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>(10);
        _columnsSections.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("nameRes", new TableInfo.Column("nameRes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("tagValues", new TableInfo.Column("tagValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("imageBase64", new TableInfo.Column("imageBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("isDefaultSection", new TableInfo.Column("isDefaultSection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("catalogType", new TableInfo.Column("catalogType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        final TableInfo _existingSections = TableInfo.read(db, "sections");
        if (!_infoSections.equals(_existingSections)) {
          return new RoomOpenHelper.ValidationResult(false, "sections(com.syvivex.b2b.data.model.Section).\n"
                  + " Expected:\n" + _infoSections + "\n"
                  + " Found:\n" + _existingSections);
        }
        // Four required entries, with the INTEGER id as the key.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(4);
        _columnsTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(com.syvivex.b2b.data.model.Tag).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // sortOrder is expected as REAL, and idRemote as required TEXT alongside the INTEGER id
        // key.
        final HashMap<String, TableInfo.Column> _columnsMarkers = new HashMap<String, TableInfo.Column>(7);
        _columnsMarkers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkers.put("idRemote", new TableInfo.Column("idRemote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkers.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkers.put("sortOrder", new TableInfo.Column("sortOrder", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkers.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkers.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarkers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarkers = new TableInfo("markers", _columnsMarkers, _foreignKeysMarkers, _indicesMarkers);
        final TableInfo _existingMarkers = TableInfo.read(db, "markers");
        if (!_infoMarkers.equals(_existingMarkers)) {
          return new RoomOpenHelper.ValidationResult(false, "markers(com.syvivex.b2b.data.model.Marker).\n"
                  + " Expected:\n" + _infoMarkers + "\n"
                  + " Found:\n" + _existingMarkers);
        }
        // proceeds and quantity are expected as TEXT, and brandRef and categoryRef as nullable.
        final HashMap<String, TableInfo.Column> _columnsNewFact = new HashMap<String, TableInfo.Column>(7);
        _columnsNewFact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFact.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFact.put("clientRef", new TableInfo.Column("clientRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFact.put("proceeds", new TableInfo.Column("proceeds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFact.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFact.put("brandRef", new TableInfo.Column("brandRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFact.put("categoryRef", new TableInfo.Column("categoryRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewFact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewFact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewFact = new TableInfo("new_fact", _columnsNewFact, _foreignKeysNewFact, _indicesNewFact);
        final TableInfo _existingNewFact = TableInfo.read(db, "new_fact");
        if (!_infoNewFact.equals(_existingNewFact)) {
          return new RoomOpenHelper.ValidationResult(false, "new_fact(com.syvivex.b2b.data.model.NewFact).\n"
                  + " Expected:\n" + _infoNewFact + "\n"
                  + " Found:\n" + _existingNewFact);
        }
        // Same entries as the new_fact block under the new_plan table name.
        final HashMap<String, TableInfo.Column> _columnsNewPlan = new HashMap<String, TableInfo.Column>(7);
        _columnsNewPlan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlan.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlan.put("clientRef", new TableInfo.Column("clientRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlan.put("proceeds", new TableInfo.Column("proceeds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlan.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlan.put("brandRef", new TableInfo.Column("brandRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlan.put("categoryRef", new TableInfo.Column("categoryRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewPlan = new TableInfo("new_plan", _columnsNewPlan, _foreignKeysNewPlan, _indicesNewPlan);
        final TableInfo _existingNewPlan = TableInfo.read(db, "new_plan");
        if (!_infoNewPlan.equals(_existingNewPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "new_plan(com.syvivex.b2b.data.model.NewPlan).\n"
                  + " Expected:\n" + _infoNewPlan + "\n"
                  + " Found:\n" + _existingNewPlan);
        }
        // Seven entries: the INTEGER id key and six required TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsRecipientData = new HashMap<String, TableInfo.Column>(7);
        _columnsRecipientData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientData.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientData.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientData.put("thirdName", new TableInfo.Column("thirdName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientData.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientData.put("money", new TableInfo.Column("money", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientData.put("other", new TableInfo.Column("other", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecipientData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecipientData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecipientData = new TableInfo("recipient_data", _columnsRecipientData, _foreignKeysRecipientData, _indicesRecipientData);
        final TableInfo _existingRecipientData = TableInfo.read(db, "recipient_data");
        if (!_infoRecipientData.equals(_existingRecipientData)) {
          return new RoomOpenHelper.ValidationResult(false, "recipient_data(com.syvivex.b2b.data.model.RecipientData).\n"
                  + " Expected:\n" + _infoRecipientData + "\n"
                  + " Found:\n" + _existingRecipientData);
        }
        // isFilter and sort are required INTEGER entries beside the ref key.
        final HashMap<String, TableInfo.Column> _columnsAttributes = new HashMap<String, TableInfo.Column>(4);
        _columnsAttributes.put("ref", new TableInfo.Column("ref", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("isFilter", new TableInfo.Column("isFilter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributes = new TableInfo("attributes", _columnsAttributes, _foreignKeysAttributes, _indicesAttributes);
        final TableInfo _existingAttributes = TableInfo.read(db, "attributes");
        if (!_infoAttributes.equals(_existingAttributes)) {
          return new RoomOpenHelper.ValidationResult(false, "attributes(com.syvivex.b2b.data.model.AttributeModel).\n"
                  + " Expected:\n" + _infoAttributes + "\n"
                  + " Found:\n" + _existingAttributes);
        }
        // Five required entries, with the INTEGER id as the key.
        final HashMap<String, TableInfo.Column> _columnsProductAttributes = new HashMap<String, TableInfo.Column>(5);
        _columnsProductAttributes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAttributes.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAttributes.put("attribute", new TableInfo.Column("attribute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAttributes.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductAttributes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductAttributes = new TableInfo("product_attributes", _columnsProductAttributes, _foreignKeysProductAttributes, _indicesProductAttributes);
        final TableInfo _existingProductAttributes = TableInfo.read(db, "product_attributes");
        if (!_infoProductAttributes.equals(_existingProductAttributes)) {
          return new RoomOpenHelper.ValidationResult(false, "product_attributes(com.syvivex.b2b.data.model.ProductAttributeModel).\n"
                  + " Expected:\n" + _infoProductAttributes + "\n"
                  + " Found:\n" + _existingProductAttributes);
        }
        // time is the nullable INTEGER entry; query and countOfUse are required.
        final HashMap<String, TableInfo.Column> _columnsUserSearch = new HashMap<String, TableInfo.Column>(4);
        _columnsUserSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("countOfUse", new TableInfo.Column("countOfUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSearch = new TableInfo("user_search", _columnsUserSearch, _foreignKeysUserSearch, _indicesUserSearch);
        final TableInfo _existingUserSearch = TableInfo.read(db, "user_search");
        if (!_infoUserSearch.equals(_existingUserSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "user_search(com.syvivex.b2b.data.model.UserSearchModel).\n"
                  + " Expected:\n" + _infoUserSearch + "\n"
                  + " Found:\n" + _existingUserSearch);
        }
        // A single entry, productRef, at key position 1.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(1);
        _columnsFavorites.put("productRef", new TableInfo.Column("productRef", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(db, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites(com.syvivex.b2b.data.model.FavoriteModel).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // Reached only when every table has matched; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5bc631d1737eb84d39ca857cc5fed8e4", "ac2ce74ac34721d04025ca9c51a05ba8");
    // Combines the context, the database file name and the callback above. A null name gives an
    // in-memory database through the same callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the concrete helper behind
    // SupportSQLiteOpenHelper is chosen there, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes can be reported to observers. A table left out would still work
   * for queries, but observable queries reading it would not be notified of its changes.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Empty: no table here is mapped to an FTS shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: the schema defines no views, so no view needs expanding into underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match createAllTables exactly. room_master_table is left out because it is
    // bookkeeping, not entity data.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_account","region","category","brand","brand_group","product","product_group","cart_item","shipment","product_index","oddments","reserved_product","cart_pattern","pattern_item","delivery","pending_order","client","price_policy","packing","product_unit","price_type","client_user","delivery_cart_item","complementary_product","np_area","np_city","np_street","np_department","plan","fact","fact_today","functional_attributes","plan_fact_rates","staffs","product_barcode","barcode","delivery_return","defective_percentage","blocked_brand","promotion","return_invoice","sections","tags","markers","new_fact","new_plan","recipient_data","attributes","product_attributes","user_search","favorites");
  }

  /**
   * Deletes every row from every entity table inside one transaction, then checkpoints the
   * write-ahead log and compacts the file. The tables themselves remain, so the schema, version
   * and identity row stay as they were.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries, because the
    // deletes, the checkpoint and VACUUM can take long.
    super.assertNotMainThread();
    // Uses the writable connection because every statement below modifies the file.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through RoomDatabase rather than directly on _db lets the
      // invalidation tracker take part, so observers can be told about the deletes once it ends.
      super.beginTransaction();
      // Postpones foreign key checks until commit, so the delete order below cannot fail halfway.
      // By commit, both cart_pattern and pattern_item are empty and no violation remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `user_account`");
      _db.execSQL("DELETE FROM `region`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `brand`");
      _db.execSQL("DELETE FROM `brand_group`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `product_group`");
      _db.execSQL("DELETE FROM `cart_item`");
      _db.execSQL("DELETE FROM `shipment`");
      _db.execSQL("DELETE FROM `product_index`");
      _db.execSQL("DELETE FROM `oddments`");
      _db.execSQL("DELETE FROM `reserved_product`");
      // With foreign keys on, this delete also removes the matching pattern_item rows through the
      // cascade, so the next statement finds little or nothing to delete.
      _db.execSQL("DELETE FROM `cart_pattern`");
      _db.execSQL("DELETE FROM `pattern_item`");
      _db.execSQL("DELETE FROM `delivery`");
      _db.execSQL("DELETE FROM `pending_order`");
      _db.execSQL("DELETE FROM `client`");
      _db.execSQL("DELETE FROM `price_policy`");
      _db.execSQL("DELETE FROM `packing`");
      _db.execSQL("DELETE FROM `product_unit`");
      _db.execSQL("DELETE FROM `price_type`");
      _db.execSQL("DELETE FROM `client_user`");
      _db.execSQL("DELETE FROM `delivery_cart_item`");
      _db.execSQL("DELETE FROM `complementary_product`");
      _db.execSQL("DELETE FROM `np_area`");
      _db.execSQL("DELETE FROM `np_city`");
      _db.execSQL("DELETE FROM `np_street`");
      _db.execSQL("DELETE FROM `np_department`");
      _db.execSQL("DELETE FROM `plan`");
      _db.execSQL("DELETE FROM `fact`");
      _db.execSQL("DELETE FROM `fact_today`");
      _db.execSQL("DELETE FROM `functional_attributes`");
      _db.execSQL("DELETE FROM `plan_fact_rates`");
      _db.execSQL("DELETE FROM `staffs`");
      _db.execSQL("DELETE FROM `product_barcode`");
      _db.execSQL("DELETE FROM `barcode`");
      _db.execSQL("DELETE FROM `delivery_return`");
      _db.execSQL("DELETE FROM `defective_percentage`");
      _db.execSQL("DELETE FROM `blocked_brand`");
      _db.execSQL("DELETE FROM `promotion`");
      _db.execSQL("DELETE FROM `return_invoice`");
      _db.execSQL("DELETE FROM `sections`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `markers`");
      _db.execSQL("DELETE FROM `new_fact`");
      _db.execSQL("DELETE FROM `new_plan`");
      _db.execSQL("DELETE FROM `recipient_data`");
      _db.execSQL("DELETE FROM `attributes`");
      _db.execSQL("DELETE FROM `product_attributes`");
      _db.execSQL("DELETE FROM `user_search`");
      _db.execSQL("DELETE FROM `favorites`");
      // Without this mark, endTransaction in the finally block rolls every delete back, as happens
      // when any statement above throws.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded; for a nested call it closes
      // only the innermost level.
      super.endTransaction();
      // A FULL checkpoint copies committed changes from the write-ahead log into the main file.
      // The cursor is closed at once because only the side effect matters. Sitting in finally, it
      // runs even after a failed transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had an
      // outer transaction open and only the nested level ended above.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that the space freed by the deletes is released.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unsynchronized read returns the cached DAO quickly, and the
   * second null check under the lock ensures that two threads racing here build only one
   * AccountDao_Impl.
   */
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      // Locks the database object itself, which every DAO getter shares, so first calls to
      // different getters briefly wait for one another.
      synchronized(this) {
        // Checked again because another thread may have created the DAO between the first check
        // and acquiring the lock.
        if(_accountDao == null) {
          // The DAO receives this database instance, and the volatile write publishes it to other
          // threads.
          _accountDao = new AccountDao_Impl(this);
        }
        // Returned inside the lock, so this thread sees the value it or another thread just
        // stored.
        return _accountDao;
      }
    }
  }

  /**
   * Same lazy pattern as accountDao; once created, the same RegionDao_Impl is returned for the
   * lifetime of this database object.
   */
  @Override
  public RegionDao regionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }

  /**
   * Returns one ProductDao_Impl per database object, so callers may keep the reference, since
   * later calls hand back the same instance.
   */
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * The unlocked first check is only sound because _brandDao is volatile; with a plain field,
   * another thread could see a partly built DAO.
   */
  @Override
  public BrandDao brandDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      synchronized(this) {
        if(_brandDao == null) {
          _brandDao = new BrandDao_Impl(this);
        }
        return _brandDao;
      }
    }
  }

  /**
   * Lazily builds the single CartDao_Impl. Concurrent first calls are serialized on the database
   * object, and only the first one constructs it.
   */
  @Override
  public CartDao cartDao() {
    if (_cartDao != null) {
      return _cartDao;
    } else {
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new CartDao_Impl(this);
        }
        return _cartDao;
      }
    }
  }

  /**
   * Lazily builds the single ShipmentDao_Impl. After the first call, no lock is taken, because the
   * volatile read already finds it.
   */
  @Override
  public ShipmentDao shipmentDao() {
    if (_shipmentDao != null) {
      return _shipmentDao;
    } else {
      synchronized(this) {
        if(_shipmentDao == null) {
          _shipmentDao = new ShipmentDao_Impl(this);
        }
        return _shipmentDao;
      }
    }
  }

  /**
   * Lazily builds the single SearchDao_Impl on first use rather than during database
   * initialization, so unused DAOs are never constructed.
   */
  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  /**
   * Same double-checked pattern; the CategoryDao_Impl is created under the shared lock and cached
   * in _categoryDao.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Lazily builds the single ProductGroupDao_Impl, bound to this database instance.
   */
  @Override
  public ProductGroupDao productGroupDao() {
    if (_productGroupDao != null) {
      return _productGroupDao;
    } else {
      synchronized(this) {
        if(_productGroupDao == null) {
          _productGroupDao = new ProductGroupDao_Impl(this);
        }
        return _productGroupDao;
      }
    }
  }

  /**
   * Lazily builds the single PatternsDao_Impl; the null check is repeated under the lock so that a
   * racing thread cannot create a second instance.
   */
  @Override
  public PatternsDao patternsDao() {
    if (_patternsDao != null) {
      return _patternsDao;
    } else {
      synchronized(this) {
        if(_patternsDao == null) {
          _patternsDao = new PatternsDao_Impl(this);
        }
        return _patternsDao;
      }
    }
  }

  /**
   * Lazily builds the single DeliveryDao_Impl and caches it in the volatile _deliveryDao for
   * lock-free later reads.
   */
  @Override
  public DeliveryDao deliveryDao() {
    if (_deliveryDao != null) {
      return _deliveryDao;
    } else {
      synchronized(this) {
        if(_deliveryDao == null) {
          _deliveryDao = new DeliveryDao_Impl(this);
        }
        return _deliveryDao;
      }
    }
  }

  /**
   * Lazily builds the single PendingOrderDao_Impl; each call after the first returns the cached
   * field without synchronization.
   */
  @Override
  public PendingOrderDao pendingOrderDao() {
    if (_pendingOrderDao != null) {
      return _pendingOrderDao;
    } else {
      synchronized(this) {
        if(_pendingOrderDao == null) {
          _pendingOrderDao = new PendingOrderDao_Impl(this);
        }
        return _pendingOrderDao;
      }
    }
  }

  /**
   * Lazily builds the single PendingDeliveryReturnDao_Impl under the lock on this database object.
   */
  @Override
  public PendingDeliveryReturnDao pendingDeliveryReturnDao() {
    if (_pendingDeliveryReturnDao != null) {
      return _pendingDeliveryReturnDao;
    } else {
      synchronized(this) {
        if(_pendingDeliveryReturnDao == null) {
          _pendingDeliveryReturnDao = new PendingDeliveryReturnDao_Impl(this);
        }
        return _pendingDeliveryReturnDao;
      }
    }
  }

  /**
   * Lazily builds the single ClientDao_Impl, created once and then shared by all callers of this
   * getter.
   */
  @Override
  public ClientDao clientDao() {
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  /**
   * Lazily builds the single PricePolicyDao_Impl with the same two null checks as the other
   * getters.
   */
  @Override
  public PricePolicyDao pricePolicyDao() {
    if (_pricePolicyDao != null) {
      return _pricePolicyDao;
    } else {
      synchronized(this) {
        if(_pricePolicyDao == null) {
          _pricePolicyDao = new PricePolicyDao_Impl(this);
        }
        return _pricePolicyDao;
      }
    }
  }

  /**
   * Lazily builds the single ProductUnitDao_Impl, which is stored only after its constructor has
   * finished.
   */
  @Override
  public ProductUnitDao productUnitDao() {
    if (_productUnitDao != null) {
      return _productUnitDao;
    } else {
      synchronized(this) {
        if(_productUnitDao == null) {
          _productUnitDao = new ProductUnitDao_Impl(this);
        }
        return _productUnitDao;
      }
    }
  }

  /**
   * Lazily builds the single PriceTypeDao_Impl; a null field only means that this getter has not
   * yet been called.
   */
  @Override
  public PriceTypeDao priceTypeDao() {
    if (_priceTypeDao != null) {
      return _priceTypeDao;
    } else {
      synchronized(this) {
        if(_priceTypeDao == null) {
          _priceTypeDao = new PriceTypeDao_Impl(this);
        }
        return _priceTypeDao;
      }
    }
  }

  /**
   * Lazily builds the single NovaPoshtaDao_Impl under the shared lock and caches it for later
   * calls.
   */
  @Override
  public NovaPoshtaDao novaPoshtaDao() {
    if (_novaPoshtaDao != null) {
      return _novaPoshtaDao;
    } else {
      synchronized(this) {
        if(_novaPoshtaDao == null) {
          _novaPoshtaDao = new NovaPoshtaDao_Impl(this);
        }
        return _novaPoshtaDao;
      }
    }
  }

  /**
   * Lazily builds the single PlanFactDao_Impl, kept separate from the NewPlanFactDao_Impl returned
   * by newPlanFactDao.
   */
  @Override
  public PlanFactDao planFactDao() {
    if (_planFactDao != null) {
      return _planFactDao;
    } else {
      synchronized(this) {
        if(_planFactDao == null) {
          _planFactDao = new PlanFactDao_Impl(this);
        }
        return _planFactDao;
      }
    }
  }

  /**
   * Lazily builds the single BarcodeDao_Impl, bound to this database instance.
   */
  @Override
  public BarcodeDao barcodeDao() {
    if (_barcodeDao != null) {
      return _barcodeDao;
    } else {
      synchronized(this) {
        if(_barcodeDao == null) {
          _barcodeDao = new BarcodeDao_Impl(this);
        }
        return _barcodeDao;
      }
    }
  }

  /**
   * Lazily builds the single DefectivePercentageDao_Impl; the cached instance is returned without
   * locking once it exists.
   */
  @Override
  public DefectivePercentageDao defectivePercentageDao() {
    if (_defectivePercentageDao != null) {
      return _defectivePercentageDao;
    } else {
      synchronized(this) {
        if(_defectivePercentageDao == null) {
          _defectivePercentageDao = new DefectivePercentageDao_Impl(this);
        }
        return _defectivePercentageDao;
      }
    }
  }

  /**
   * Lazily builds the single BlockedBrandDao_Impl with the double-checked pattern used throughout
   * this class.
   */
  @Override
  public BlockedBrandDao blockedBrandDao() {
    if (_blockedBrandDao != null) {
      return _blockedBrandDao;
    } else {
      synchronized(this) {
        if(_blockedBrandDao == null) {
          _blockedBrandDao = new BlockedBrandDao_Impl(this);
        }
        return _blockedBrandDao;
      }
    }
  }

  /**
   * Lazily builds the single PromotionDao_Impl and stores it in the volatile _promotionDao.
   */
  @Override
  public PromotionDao promotionDao() {
    if (_promotionDao != null) {
      return _promotionDao;
    } else {
      synchronized(this) {
        if(_promotionDao == null) {
          _promotionDao = new PromotionDao_Impl(this);
        }
        return _promotionDao;
      }
    }
  }

  /**
   * Lazily builds the single SectionsDao_Impl under the lock on this database object.
   */
  @Override
  public SectionsDao sectionsDao() {
    if (_sectionsDao != null) {
      return _sectionsDao;
    } else {
      synchronized(this) {
        if(_sectionsDao == null) {
          _sectionsDao = new SectionsDao_Impl(this);
        }
        return _sectionsDao;
      }
    }
  }

  /**
   * Lazily builds the single NewPlanFactDao_Impl, the last of the cached DAOs.
   */
  @Override
  public NewPlanFactDao newPlanFactDao() {
    if (_newPlanFactDao != null) {
      return _newPlanFactDao;
    } else {
      synchronized(this) {
        if(_newPlanFactDao == null) {
          _newPlanFactDao = new NewPlanFactDao_Impl(this);
        }
        return _newPlanFactDao;
      }
    }
  }

  /**
   * Supplies the automatic migrations that the library adds to the builder's own migrations: here
   * one migration from version 132 to 133, which ends at the version given to the delegate. A file
   * at an older version needs another migration path or destructive fallback to reach 132 first.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Creates a new migration instance on every call. Arrays.asList gives a fixed-size list, which
    // the caller only reads.
    return Arrays.asList(new AppDatabase_AutoMigration_132_133_Impl());
  }

  /**
   * Lists the AutoMigrationSpec classes that the builder must provide. The set is empty because
   * the single auto migration above is constructed without a spec.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new mutable set is returned on each call; adding a spec-based auto migration would mean
    // adding its spec class here.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Tells the library which type converter classes each DAO needs supplied at build time. Every
   * DAO maps to an empty list, so the builder does not have to provide converter instances for any
   * of them.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface, not by implementation class, matching the getters above.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Collections.emptyList is immutable, so each entry records an empty requirement and is never
    // added to later.
    _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
    _typeConvertersMap.put(RegionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductDao.class, Collections.emptyList());
    _typeConvertersMap.put(BrandDao.class, Collections.emptyList());
    _typeConvertersMap.put(CartDao.class, Collections.emptyList());
    _typeConvertersMap.put(ShipmentDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductGroupDao.class, Collections.emptyList());
    _typeConvertersMap.put(PatternsDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeliveryDao.class, Collections.emptyList());
    _typeConvertersMap.put(PendingOrderDao.class, Collections.emptyList());
    _typeConvertersMap.put(PendingDeliveryReturnDao.class, Collections.emptyList());
    _typeConvertersMap.put(ClientDao.class, Collections.emptyList());
    _typeConvertersMap.put(PricePolicyDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductUnitDao.class, Collections.emptyList());
    _typeConvertersMap.put(PriceTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(NovaPoshtaDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanFactDao.class, Collections.emptyList());
    _typeConvertersMap.put(BarcodeDao.class, Collections.emptyList());
    _typeConvertersMap.put(DefectivePercentageDao.class, Collections.emptyList());
    _typeConvertersMap.put(BlockedBrandDao.class, Collections.emptyList());
    _typeConvertersMap.put(PromotionDao.class, Collections.emptyList());
    _typeConvertersMap.put(SectionsDao.class, Collections.emptyList());
    _typeConvertersMap.put(NewPlanFactDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
