/*
 * Reads and writes the cart tables of a Room database: cart_item rows scoped by client,
 * reserved_product snapshots, price_policy rows and a table-wide delete of delivery_cart_item.
 * Writes go through insertion adapters, update adapters or shared DELETE statements, and each runs
 * in its own transaction; clearCart and updateReservedProducts open an outer transaction so that
 * several of those writes commit or roll back together. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, map each cursor row column by column through the single shared TypeConverter,
 * and release the query when they finish. The LiveData reads instead release it when their
 * callable is finalized. The two cart-product reads join cart_item with reserved_product, oddments
 * and brand, then fill each row's price policies with a second, batched query inside the same
 * transaction.
 */
package com.syvivex.b2b.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivex.b2b.data.TypeConverter;
import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.Analog;
import com.syvivex.b2b.data.model.CartItem;
import com.syvivex.b2b.data.model.CartProduct;
import com.syvivex.b2b.data.model.CartProductWithPolicies;
import com.syvivex.b2b.data.model.ComplimentaryPolicy;
import com.syvivex.b2b.data.model.CompositionProduct;
import com.syvivex.b2b.data.model.Packing;
import com.syvivex.b2b.data.model.Price;
import com.syvivex.b2b.data.model.PricePolicy;
import com.syvivex.b2b.data.model.ReservedProduct;
import com.syvivex.b2b.data.model.Tag;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Column names, placeholder positions and cursor indexes in this class are all tied to the
 * cart_item, reserved_product and price_policy schemas. Adding or renaming a column means changing
 * the insert and update SQL, their bind methods, and every read that builds the entity, in step.
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class CartDao_Impl implements CartDao {
  // The database that every statement here runs against. It also holds the per-thread transaction
  // state, so the nested beginTransaction and endTransaction calls in clearCart and
  // updateReservedProducts share one real transaction with the inner methods they call.
  public final RoomDatabase __db;

  // Writes CartItem rows through one INSERT OR REPLACE statement, which it compiles on first use
  // and then reuses. Both insertCartItem overloads go through it, so single and batch inserts
  // behave the same when a key conflicts.
  public final EntityInsertionAdapter<CartItem> __insertionAdapterOfCartItem;

  // Writes full ReservedProduct snapshots through one INSERT OR REPLACE statement. Only
  // insertReservedProduct uses it; updates of existing snapshots go through
  // __updateAdapterOfReservedProduct instead.
  public final EntityInsertionAdapter<ReservedProduct> __insertionAdapterOfReservedProduct;

  // The one converter instance used by every bind and every read in this class. Instance methods
  // such as priceListToValue or valueToRefs are called on it, and static ones such as
  // bigDecimalToLong or valueToCurrency are reached through the class. Gson serialization also
  // uses its gson field.
  public final TypeConverter __typeConverter = new TypeConverter();

  // Rewrites every column of the reserved_product row whose ref equals the object's ref.
  // updateReservedProduct uses it directly; what updateReservedProducts does is left to the
  // interface's default body.
  public final EntityDeletionOrUpdateAdapter<ReservedProduct> __updateAdapterOfReservedProduct;

  // Rewrites every column of the cart_item row whose internalId equals the item's internalId. A
  // change of quantity or of a manual price reaches the database only through this adapter or
  // through a replacing insert.
  public final EntityDeletionOrUpdateAdapter<CartItem> __updateAdapterOfCartItem;

  // A reusable DELETE for one product of one client. acquire hands out the compiled statement and
  // release returns it, so each caller releases it in a finally block and the next acquire can
  // reuse the same compiled statement.
  public final SharedSQLiteStatement __preparedStmtOfRemoveItemFromCart;

  // A reusable DELETE for all cart rows of one client. removeCartItems uses it on its own, and
  // clearCart uses it through that method.
  public final SharedSQLiteStatement __preparedStmtOfRemoveCartItems;

  // A reusable DELETE with no WHERE clause. Only removeDeliveryCartItems uses it, and clearCart
  // reaches it through that method.
  public final SharedSQLiteStatement __preparedStmtOfRemoveDeliveryCartItems;

  // Only builds the adapters and statement holders around the given database. None of them
  // compiles SQL here; each produces its query string through createQuery when it first acquires a
  // statement.
  public CartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an incoming row that clashes with an existing unique or primary key
        // makes SQLite delete the old row before inserting the new one. Inserting a CartItem that
        // already exists therefore overwrites its quantity and manual fields instead of failing.
        return "INSERT OR REPLACE INTO `cart_item` (`clientRef`,`productRef`,`quantity`,`manualPriceRef`,`manualDiscount`,`manualPrice`,`internalId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        // Nullable string fields get an explicit bindNull, because
        // SupportSQLiteStatement.bindString is documented not to take null. The same pattern
        // repeats for every nullable String and boxed number below.
        if (value.getClientRef() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientRef());
        }
        if (value.getProductRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductRef());
        }
        final long _tmp;
        // The result of getClass() is discarded. The call only dereferences the converter field
        // before the static bigDecimalToLong runs, so it has no effect on the value bound.
        __typeConverter.getClass();
        // Quantity is stored as an integer column produced by bigDecimalToLong, and every read
        // turns it back with longToBigDecimal. A stored quantity comes back unchanged only while
        // those two converter methods stay exact inverses.
        _tmp = TypeConverter.bigDecimalToLong(value.getQuantity());
        stmt.bindLong(3, _tmp);
        if (value.getManualPriceRef() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getManualPriceRef());
        }
        final long _tmp_1;
        __typeConverter.getClass();
        // Manual discount and manual price have no null branch here: whatever bigDecimalToLong
        // returns is stored. How an item without a manual value is represented is therefore
        // decided by that converter, not by this binding.
        _tmp_1 = TypeConverter.bigDecimalToLong(value.getManualDiscount());
        stmt.bindLong(5, _tmp_1);
        final long _tmp_2;
        __typeConverter.getClass();
        _tmp_2 = TypeConverter.bigDecimalToLong(value.getManualPrice());
        stmt.bindLong(6, _tmp_2);
        // internalId is written last, at position 7. The update adapter for cart_item uses the
        // same field as its WHERE key.
        if (value.getInternalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInternalId());
        }
      }
    };
    // Writes all 35 columns of a reserved_product row, in the order listed in createQuery. The
    // update adapter repeats this binding position for position, so a change here has to be copied
    // there.
    this.__insertionAdapterOfReservedProduct = new EntityInsertionAdapter<ReservedProduct>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, reserving a product again under the same key overwrites the whole
        // snapshot, including its serialized prices, packings, tags and image lists, rather than
        // merging with the stored row.
        return "INSERT OR REPLACE INTO `reserved_product` (`ref`,`vendorCode`,`name`,`sdCode`,`currency`,`coefficient`,`sortOrder`,`brandRef`,`functionalAttributeRef`,`categoryRef`,`parentCategoryRef`,`groupRef`,`basicUnitName`,`basicUnitRef`,`prices`,`packings`,`grate`,`fragile`,`glass`,`weight`,`volume`,`tradeCategoryId`,`type`,`setComposition`,`analogs`,`art`,`isIgnoreWholesaleRate`,`additionalImages`,`normalRef`,`grade`,`parentGroupRef`,`tags`,`markers`,`characteristicRef`,`attributeValues`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservedProduct value) {
        if (value.getRef() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRef());
        }
        // vendorCode, coefficient and sortOrder are primitives with no null case. They are bound
        // directly and read back with getLong, getDouble and getInt.
        stmt.bindLong(2, value.getVendorCode());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSdCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSdCode());
        }
        final String _tmp;
        __typeConverter.getClass();
        // Currency is stored as text from currencyToValue. A null result becomes SQL NULL, and the
        // reads map the text back with valueToCurrency, so the two methods must agree on the
        // stored form.
        _tmp = TypeConverter.currencyToValue(value.getCurrency());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // coefficient goes in as a REAL through bindDouble and comes back through getDouble, so it
        // keeps double precision rather than the long encoding used for BigDecimal fields.
        stmt.bindDouble(6, value.getCoefficient());
        stmt.bindLong(7, value.getSortOrder());
        if (value.getBrandRef() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrandRef());
        }
        if (value.getFunctionalAttributeRef() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFunctionalAttributeRef());
        }
        if (value.getCategoryRef() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryRef());
        }
        if (value.getParentCategoryRef() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParentCategoryRef());
        }
        if (value.getGroupRef() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupRef());
        }
        if (value.getBasicUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBasicUnitName());
        }
        if (value.getBasicUnitRef() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBasicUnitRef());
        }
        final String _tmp_1;
        // Prices are serialized to one string by priceListToValue. A null string is stored as
        // NULL, and reads decode the column with valueToPriceList.
        _tmp_1 = __typeConverter.priceListToValue(value.getPrices());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __typeConverter.packingsToValue(value.getPackings());
        // packingsToValue is bound with bindString and no null branch, so it has to return a
        // non-null string for every ReservedProduct, including one with no packings.
        stmt.bindString(16, _tmp_2);
        final int _tmp_3;
        // grate, fragile and glass are stored as 1 or 0. Every read converts them back with != 0,
        // so any stored non-zero value counts as true.
        _tmp_3 = value.getGrate() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFragile() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getGlass() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final long _tmp_6;
        __typeConverter.getClass();
        // Weight and volume use the same long encoding as the cart decimals. The getClass() call
        // before each one only touches the field, as above.
        _tmp_6 = TypeConverter.bigDecimalToLong(value.getWeight());
        stmt.bindLong(20, _tmp_6);
        final long _tmp_7;
        __typeConverter.getClass();
        _tmp_7 = TypeConverter.bigDecimalToLong(value.getVolume());
        stmt.bindLong(21, _tmp_7);
        if (value.getTradeCategoryId() == null) {
          stmt.bindNull(22);
        } else {
          // tradeCategoryId is written from an Integer and read back with getInt after an isNull
          // check, so a null Integer stays NULL and the stored value stays within int range in
          // both directions.
          stmt.bindLong(22, value.getTradeCategoryId());
        }
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getType());
        }
        final String _tmp_8;
        // The set composition is serialized directly with the converter's gson instance rather
        // than through a converter method. A null list stays NULL and an empty list is stored as
        // the JSON text [], and reads parse the column with valueToCompositionProducts, which must
        // accept gson's output.
        final List<CompositionProduct> _setComposition = value.getSetComposition();
        if (_setComposition == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = __typeConverter.gson.toJson(_setComposition);
        }
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_8);
        }
        final String _tmp_9;
        final List<Analog> _analogs = value.getAnalogs();
        if (_analogs == null) {
          _tmp_9 = null;
        } else {
          // Analogs follow the same path as the set composition: gson.toJson on write,
          // valueToAnalogs on read, and SQL NULL for a null list.
          _tmp_9 = __typeConverter.gson.toJson(_analogs);
        }
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        if (value.getArt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getArt());
        }
        final int _tmp_10;
        _tmp_10 = value.isIgnoreWholesaleRate() ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
        final String _tmp_11;
        // additionalImages, markers and attributeValues all pass through refsToValue and are bound
        // without a null branch, so refsToValue must return a non-null string for each of these
        // three lists.
        _tmp_11 = __typeConverter.refsToValue(value.getAdditionalImages());
        stmt.bindString(28, _tmp_11);
        if (value.getNormalRef() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getNormalRef());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getGrade());
        }
        if (value.getParentGroupRef() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParentGroupRef());
        }
        final String _tmp_12;
        // Tags have their own encoder, tagsToValue, and reads decode them with valueToTags. The
        // column is bound without a null branch, like the reference lists.
        _tmp_12 = __typeConverter.tagsToValue(value.getTags());
        stmt.bindString(32, _tmp_12);
        final String _tmp_13;
        _tmp_13 = __typeConverter.refsToValue(value.getMarkers());
        stmt.bindString(33, _tmp_13);
        if (value.getCharacteristicRef() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCharacteristicRef());
        }
        final String _tmp_14;
        _tmp_14 = __typeConverter.refsToValue(value.getAttributeValues());
        stmt.bindString(35, _tmp_14);
      }
    };
    // UPDATE OR ABORT stops this statement and raises an error on a constraint violation rather
    // than replacing other rows. A ReservedProduct whose ref matches no stored row changes nothing
    // and raises no error.
    this.__updateAdapterOfReservedProduct = new EntityDeletionOrUpdateAdapter<ReservedProduct>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `reserved_product` SET `ref` = ?,`vendorCode` = ?,`name` = ?,`sdCode` = ?,`currency` = ?,`coefficient` = ?,`sortOrder` = ?,`brandRef` = ?,`functionalAttributeRef` = ?,`categoryRef` = ?,`parentCategoryRef` = ?,`groupRef` = ?,`basicUnitName` = ?,`basicUnitRef` = ?,`prices` = ?,`packings` = ?,`grate` = ?,`fragile` = ?,`glass` = ?,`weight` = ?,`volume` = ?,`tradeCategoryId` = ?,`type` = ?,`setComposition` = ?,`analogs` = ?,`art` = ?,`isIgnoreWholesaleRate` = ?,`additionalImages` = ?,`normalRef` = ?,`grade` = ?,`parentGroupRef` = ?,`tags` = ?,`markers` = ?,`characteristicRef` = ?,`attributeValues` = ? WHERE `ref` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservedProduct value) {
        if (value.getRef() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRef());
        }
        stmt.bindLong(2, value.getVendorCode());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSdCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSdCode());
        }
        final String _tmp;
        __typeConverter.getClass();
        _tmp = TypeConverter.currencyToValue(value.getCurrency());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindDouble(6, value.getCoefficient());
        stmt.bindLong(7, value.getSortOrder());
        if (value.getBrandRef() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrandRef());
        }
        if (value.getFunctionalAttributeRef() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFunctionalAttributeRef());
        }
        if (value.getCategoryRef() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryRef());
        }
        if (value.getParentCategoryRef() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParentCategoryRef());
        }
        if (value.getGroupRef() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupRef());
        }
        if (value.getBasicUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBasicUnitName());
        }
        if (value.getBasicUnitRef() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBasicUnitRef());
        }
        final String _tmp_1;
        _tmp_1 = __typeConverter.priceListToValue(value.getPrices());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __typeConverter.packingsToValue(value.getPackings());
        stmt.bindString(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getGrate() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFragile() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getGlass() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final long _tmp_6;
        __typeConverter.getClass();
        _tmp_6 = TypeConverter.bigDecimalToLong(value.getWeight());
        stmt.bindLong(20, _tmp_6);
        final long _tmp_7;
        __typeConverter.getClass();
        _tmp_7 = TypeConverter.bigDecimalToLong(value.getVolume());
        stmt.bindLong(21, _tmp_7);
        if (value.getTradeCategoryId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getTradeCategoryId());
        }
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getType());
        }
        final String _tmp_8;
        final List<CompositionProduct> _setComposition = value.getSetComposition();
        if (_setComposition == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = __typeConverter.gson.toJson(_setComposition);
        }
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_8);
        }
        final String _tmp_9;
        final List<Analog> _analogs = value.getAnalogs();
        if (_analogs == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = __typeConverter.gson.toJson(_analogs);
        }
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        if (value.getArt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getArt());
        }
        final int _tmp_10;
        _tmp_10 = value.isIgnoreWholesaleRate() ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
        final String _tmp_11;
        _tmp_11 = __typeConverter.refsToValue(value.getAdditionalImages());
        stmt.bindString(28, _tmp_11);
        if (value.getNormalRef() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getNormalRef());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getGrade());
        }
        if (value.getParentGroupRef() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParentGroupRef());
        }
        final String _tmp_12;
        _tmp_12 = __typeConverter.tagsToValue(value.getTags());
        stmt.bindString(32, _tmp_12);
        final String _tmp_13;
        _tmp_13 = __typeConverter.refsToValue(value.getMarkers());
        stmt.bindString(33, _tmp_13);
        if (value.getCharacteristicRef() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCharacteristicRef());
        }
        final String _tmp_14;
        _tmp_14 = __typeConverter.refsToValue(value.getAttributeValues());
        stmt.bindString(35, _tmp_14);
        // ref is bound again as the WHERE key, so the row updated is the one whose ref equals the
        // object's ref. A null ref binds NULL, and because ref = NULL is never true in SQL,
        // nothing is updated.
        if (value.getRef() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getRef());
        }
      }
    };
    // Updates a cart item in place, keyed by internalId, instead of replacing it as the insert
    // adapter does.
    this.__updateAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by internalId alone, not by client and product. An item whose clientRef
        // or productRef has changed is still found, because only the internalId needs to match the
        // stored row.
        return "UPDATE OR ABORT `cart_item` SET `clientRef` = ?,`productRef` = ?,`quantity` = ?,`manualPriceRef` = ?,`manualDiscount` = ?,`manualPrice` = ?,`internalId` = ? WHERE `internalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        if (value.getClientRef() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientRef());
        }
        if (value.getProductRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductRef());
        }
        final long _tmp;
        __typeConverter.getClass();
        _tmp = TypeConverter.bigDecimalToLong(value.getQuantity());
        stmt.bindLong(3, _tmp);
        if (value.getManualPriceRef() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getManualPriceRef());
        }
        final long _tmp_1;
        __typeConverter.getClass();
        _tmp_1 = TypeConverter.bigDecimalToLong(value.getManualDiscount());
        stmt.bindLong(5, _tmp_1);
        final long _tmp_2;
        __typeConverter.getClass();
        _tmp_2 = TypeConverter.bigDecimalToLong(value.getManualPrice());
        stmt.bindLong(6, _tmp_2);
        if (value.getInternalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInternalId());
        }
        // internalId is bound twice: position 7 sets it, to the same value, and position 8 selects
        // the row. For example, an item with internalId "a1" rewrites all seven columns of the row
        // whose internalId is "a1", and a null internalId matches no row.
        if (value.getInternalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInternalId());
        }
      }
    };
    // Removes the rows of one product for one client. removeItemFromCart binds productRef first
    // and clientRef second, matching the placeholder order in this SQL.
    this.__preparedStmtOfRemoveItemFromCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart_item WHERE productRef=? AND clientRef=?";
        return _query;
      }
    };
    // Removes every cart_item row of one client, leaving other clients' carts untouched.
    this.__preparedStmtOfRemoveCartItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart_item WHERE clientRef=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveDeliveryCartItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties delivery_cart_item, whichever client is current. It takes no argument.
        final String _query = "DELETE FROM delivery_cart_item";
        return _query;
      }
    };
  }

  // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back. When this call is nested in an outer transaction on the same
  // thread, a failure here also makes that outer transaction roll back when it ends.
  @Override
  public void insertCartItem(final CartItem items) {
    // Throws if the current thread is inside a suspending, coroutine-based transaction of this
    // database, where this blocking call is not allowed. Every blocking write and read below
    // starts with the same guard.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items of the list are inserted under one transaction, so an exception partway through
  // leaves none of them written. The list is raw, and the adapter binds each element as a
  // CartItem, so every element must be one.
  @Override
  public void insertCartItem(final List items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one reserved snapshot, replacing any stored row with the same key, inside its own
  // transaction.
  @Override
  public void insertReservedProduct(final ReservedProduct product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReservedProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows it updated, but the count is discarded here, so updating a
  // product that has no stored row finishes without error and without any signal to the caller.
  @Override
  public void updateReservedProduct(final ReservedProduct product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReservedProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Like updateReservedProduct, the affected row count is discarded. A CartItem whose internalId
  // is not stored changes nothing and is not inserted either.
  @Override
  public void updateCartItem(final CartItem cartItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCartItem.handle(cartItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted. A null productRef binds NULL, and productRef=NULL is never
  // true in SQL, so nothing is deleted and 0 is returned. clientRef has no null branch, so callers
  // must pass a non-null value.
  @Override
  public int removeItemFromCart(final String productRef, final String clientRef) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItemFromCart.acquire();
    int _argIndex = 1;
    if (productRef == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productRef);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, clientRef);
    // The statement is bound before the transaction starts. The finally block releases it after
    // endTransaction, so the shared statement goes back to the pool even when the delete throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveItemFromCart.release(_stmt);
    }
  }

  // Deletes every cart row of one client and returns how many rows went. For example, a client
  // with 3 items gets 3, and an immediate second call gets 0. clientRef is bound without a null
  // branch, so it must be non-null. clearCart calls this inside its own transaction.
  public int removeCartItems(final String clientRef) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCartItems.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, clientRef);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCartItems.release(_stmt);
    }
  }

  // Returns the number of delivery cart items removed.
  @Override
  public int removeDeliveryCartItems() {
    // No argument is bound, so the acquired statement runs exactly as compiled. The count it
    // returns is what clearCart tests.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDeliveryCartItems.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveDeliveryCartItems.release(_stmt);
    }
  }

  // Both deletes run inside one outer transaction, and the inner begin and end calls nest within
  // it. Returns true if either delete removed a row: 0 and 2 gives true, 0 and 0 gives false. The
  // second delete also empties the delivery cart.
  @Override
  public boolean clearCart(final String clientRef) {
    __db.beginTransaction();
    try {
      final int _removedCartItems = removeCartItems(clientRef);
      final int _removedDeliveryCartItems = removeDeliveryCartItems();
      // Both deletes have already run before this test, so the || cannot skip either of them. The
      // delivery cart is emptied even when the client's cart delete removed rows.
      final boolean _result = _removedCartItems > 0 || _removedDeliveryCartItems > 0;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // This method adds only a transaction around the interface's default updateReservedProducts
  // body. Every write that body makes through this same database commits together, or rolls back
  // together if it throws. The list is raw.
  @Override
  public void updateReservedProducts(final List products) {
    __db.beginTransaction();
    try {
      CartDao.DefaultImpls.updateReservedProducts(CartDao_Impl.this, products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData that runs the query on each refresh and emits the first matching cart item,
  // or null. The arguments are bound once here, so observing a different product or client needs a
  // new call. A null productRef binds NULL, which never matches, so the LiveData then emits null.
  @Override
  public LiveData<CartItem> getCartItemByRef(final String productRef, final String clientRef) {
    final String _sql = "SELECT * FROM cart_item WHERE productRef=? AND clientRef=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productRef == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productRef);
    }
    _argIndex = 2;
    _statement.bindString(_argIndex, clientRef);
    // false means the callable is not run inside a transaction. Only invalidation of the cart_item
    // table triggers a refresh, so changes to other tables do not make this LiveData emit again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cart_item"}, false, new Callable<CartItem>() {
      @Override
      public CartItem call() throws Exception {
        // The same bound statement is queried again on every refresh. The cursor is closed in
        // finally each time, while the statement is kept until finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
          final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfManualPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPriceRef");
          final int _cursorIndexOfManualDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiscount");
          final int _cursorIndexOfManualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPrice");
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
          final CartItem _result;
          // Only the first row is mapped. If several rows share productRef and clientRef, the item
          // returned is whichever one SQLite yields first, and the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpClientRef;
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmpClientRef = null;
            } else {
              _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
            }
            final String _tmpProductRef;
            if (_cursor.isNull(_cursorIndexOfProductRef)) {
              _tmpProductRef = null;
            } else {
              _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
            }
            final BigDecimal _tmpQuantity;
            final long _tmp;
            // Decimal columns skip the isNull check that strings get: they go through getLong and
            // then longToBigDecimal, the reverse of bigDecimalToLong in the insert binding.
            _tmp = _cursor.getLong(_cursorIndexOfQuantity);
            __typeConverter.getClass();
            _tmpQuantity = TypeConverter.longToBigDecimal(_tmp);
            final String _tmpManualPriceRef;
            if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
              _tmpManualPriceRef = null;
            } else {
              _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef);
            }
            final BigDecimal _tmpManualDiscount;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount);
            __typeConverter.getClass();
            _tmpManualDiscount = TypeConverter.longToBigDecimal(_tmp_1);
            final BigDecimal _tmpManualPrice;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice);
            __typeConverter.getClass();
            _tmpManualPrice = TypeConverter.longToBigDecimal(_tmp_2);
            final String _tmpInternalId;
            if (_cursor.isNull(_cursorIndexOfInternalId)) {
              _tmpInternalId = null;
            } else {
              _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            }
            // The constructor takes the seven columns in table order: clientRef, productRef,
            // quantity, manualPriceRef, manualDiscount, manualPrice, internalId.
            _result = new CartItem(_tmpClientRef,_tmpProductRef,_tmpQuantity,_tmpManualPriceRef,_tmpManualDiscount,_tmpManualPrice,_tmpInternalId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized by the garbage
      // collector. Every refresh reuses the same bound statement, so it cannot be released after
      // the first run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking, one-shot form of getCartItemByRef. It uses the same SQL and mapping, runs on the
  // calling thread, returns null when no row matches, and releases both the cursor and the query
  // in finally.
  @Override
  public CartItem getCartItemByRefDirectly(final String productRef, final String clientRef) {
    final String _sql = "SELECT * FROM cart_item WHERE productRef=? AND clientRef=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productRef == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productRef);
    }
    _argIndex = 2;
    _statement.bindString(_argIndex, clientRef);
    // The guard runs after the arguments are bound but before any database access, so a call from
    // inside a suspending transaction fails before it queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
      final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfManualPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPriceRef");
      final int _cursorIndexOfManualDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiscount");
      final int _cursorIndexOfManualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPrice");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
      final CartItem _result;
      if(_cursor.moveToFirst()) {
        final String _tmpClientRef;
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null;
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
        }
        final String _tmpProductRef;
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null;
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
        }
        final BigDecimal _tmpQuantity;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfQuantity);
        __typeConverter.getClass();
        _tmpQuantity = TypeConverter.longToBigDecimal(_tmp);
        final String _tmpManualPriceRef;
        if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
          _tmpManualPriceRef = null;
        } else {
          _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef);
        }
        final BigDecimal _tmpManualDiscount;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount);
        __typeConverter.getClass();
        _tmpManualDiscount = TypeConverter.longToBigDecimal(_tmp_1);
        final BigDecimal _tmpManualPrice;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice);
        __typeConverter.getClass();
        _tmpManualPrice = TypeConverter.longToBigDecimal(_tmp_2);
        final String _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
        }
        _result = new CartItem(_tmpClientRef,_tmpProductRef,_tmpQuantity,_tmpManualPriceRef,_tmpManualDiscount,_tmpManualPrice,_tmpInternalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every cart item of one client in a new ArrayList. A client with no rows gets an empty
  // list, not null. clientRef has no null branch and must be non-null. The list is returned raw
  // but holds only CartItem objects.
  @Override
  public ArrayList getCartItemsDirectly(final String clientRef) {
    final String _sql = "SELECT * FROM cart_item WHERE clientRef=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, clientRef);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
      final int _cursorIndexOfProductRef = CursorUtil.getColumnIndexOrThrow(_cursor, "productRef");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfManualPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPriceRef");
      final int _cursorIndexOfManualDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiscount");
      final int _cursorIndexOfManualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPrice");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
      // The list is sized from the cursor's row count, so it is allocated once for, for example,
      // 12 rows and then filled in cursor order.
      final ArrayList<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItem _item;
        final String _tmpClientRef;
        if (_cursor.isNull(_cursorIndexOfClientRef)) {
          _tmpClientRef = null;
        } else {
          _tmpClientRef = _cursor.getString(_cursorIndexOfClientRef);
        }
        final String _tmpProductRef;
        if (_cursor.isNull(_cursorIndexOfProductRef)) {
          _tmpProductRef = null;
        } else {
          _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
        }
        final BigDecimal _tmpQuantity;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfQuantity);
        __typeConverter.getClass();
        _tmpQuantity = TypeConverter.longToBigDecimal(_tmp);
        final String _tmpManualPriceRef;
        if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
          _tmpManualPriceRef = null;
        } else {
          _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef);
        }
        final BigDecimal _tmpManualDiscount;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfManualDiscount);
        __typeConverter.getClass();
        _tmpManualDiscount = TypeConverter.longToBigDecimal(_tmp_1);
        final BigDecimal _tmpManualPrice;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfManualPrice);
        __typeConverter.getClass();
        _tmpManualPrice = TypeConverter.longToBigDecimal(_tmp_2);
        final String _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
        }
        _item = new CartItem(_tmpClientRef,_tmpProductRef,_tmpQuantity,_tmpManualPriceRef,_tmpManualDiscount,_tmpManualPrice,_tmpInternalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the number of cart rows of one client and refreshes whenever cart_item changes. A null
  // clientRef is bound as NULL, and clientRef=NULL matches nothing, so the count is then 0.
  @Override
  public LiveData<Integer> getCartItemsCount(final String clientRef) {
    final String _sql = "SELECT COUNT(*) FROM cart_item WHERE clientRef=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientRef == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientRef);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"cart_item"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY returns exactly one row, so a client with no items yields 0
          // here rather than an empty cursor.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fills each list in _map with the price_policy rows whose productRef equals that list's key.
  // Callers put one empty list per key into the map before calling. Rows whose productRef is not a
  // key are ignored, and a key with no policies keeps its empty list.
  public void __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(
      final ArrayMap<String, ArrayList<PricePolicy>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once without building SQL, which also avoids a malformed IN ()
    // clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound variables, so large key sets are fetched in batches of 999
    if (_map.size() > 999) {
      // The inner map holds the outer map's own list objects, so policies added during each
      // recursive call land in the caller's lists. For example, 2,500 keys run three queries, with
      // 999, 999 and 502 keys.
      final ArrayMap<String, ArrayList<PricePolicy>> _tmpInnerMap = new ArrayMap<String, ArrayList<PricePolicy>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Each recursive call receives at most 999 keys, so it skips this branch and runs the
          // query directly. Clearing the inner map afterwards drops only its references; the lists
          // it held stay in the outer map.
          __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Handles the last partial batch. Without this call, the final 502 keys of the 2,500 example
      // would get no policies.
      if (_tmpIndex > 0) {
        __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT list fixes the column positions read below, from internalId at 0 to clientOnly at
    // 32. Reordering these columns requires changing every fixed index.
    _stringBuilder.append("SELECT `internalId`,`productRef`,`isAvailable`,`isSale`,`packCount`,`unitName`,`unitRef`,`packingName`,`nomenclatureRef`,`priceName`,`priceValue`,`priceValueOld`,`discount`,`discountOld`,`supRateUsd`,`supRateEur`,`bnPriceName`,`bnPriceValue`,`bnPriceValueOld`,`bnDiscount`,`bnSupRateUsd`,`bnSupRateEur`,`retailPrice`,`retailPriceOld`,`retailPriceCurrency`,`retailPriceOldCurrency`,`retailPriceRef`,`complimentaryPolicy`,`sortedPrice`,`priceTypeRef`,`isDefective`,`currency`,`clientOnly` FROM `price_policy` WHERE `productRef` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one ? per key, separated by commas. Three keys give IN (?,?,?),
    // and the argument count below is the same number.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, matching the placeholders one for one. A null key binds
    // NULL, which matches no productRef, so its list stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name, unlike the fixed indexes below. If it is missing, the
      // method returns with every list still empty instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productRef");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions replace name lookups because this method writes its own SELECT list. There
      // are 33 columns in all, and each index here must equal that column's place in the list
      // above.
      final int _cursorIndexOfInternalId = 0;
      final int _cursorIndexOfProductRef = 1;
      final int _cursorIndexOfIsAvailable = 2;
      final int _cursorIndexOfIsSale = 3;
      final int _cursorIndexOfPackCount = 4;
      final int _cursorIndexOfUnitName = 5;
      final int _cursorIndexOfUnitRef = 6;
      final int _cursorIndexOfPackingName = 7;
      final int _cursorIndexOfNomenclatureRef = 8;
      final int _cursorIndexOfPriceName = 9;
      final int _cursorIndexOfPriceValue = 10;
      final int _cursorIndexOfPriceValueOld = 11;
      final int _cursorIndexOfDiscount = 12;
      final int _cursorIndexOfDiscountOld = 13;
      final int _cursorIndexOfSupRateUsd = 14;
      final int _cursorIndexOfSupRateEur = 15;
      final int _cursorIndexOfBnPriceName = 16;
      final int _cursorIndexOfBnPriceValue = 17;
      final int _cursorIndexOfBnPriceValueOld = 18;
      final int _cursorIndexOfBnDiscount = 19;
      final int _cursorIndexOfBnSupRateUsd = 20;
      final int _cursorIndexOfBnSupRateEur = 21;
      final int _cursorIndexOfRetailPrice = 22;
      final int _cursorIndexOfRetailPriceOld = 23;
      final int _cursorIndexOfRetailPriceCurrency = 24;
      final int _cursorIndexOfRetailPriceOldCurrency = 25;
      final int _cursorIndexOfRetailPriceRef = 26;
      final int _cursorIndexOfComplimentaryPolicy = 27;
      final int _cursorIndexOfSortedPrice = 28;
      final int _cursorIndexOfPriceTypeRef = 29;
      final int _cursorIndexOfIsDefective = 30;
      final int _cursorIndexOfCurrency = 31;
      final int _cursorIndexOfClientOnly = 32;
      while(_cursor.moveToNext()) {
        // Each row is routed to its list by productRef. ArrayMap lookup by key means that several
        // policies for one product all end up in that product's single list.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<PricePolicy> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PricePolicy _item_1;
          final long _tmpInternalId;
          // internalId is a primitive long with no null check, unlike productRef.
          _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
          final String _tmpProductRef;
          if (_cursor.isNull(_cursorIndexOfProductRef)) {
            _tmpProductRef = null;
          } else {
            _tmpProductRef = _cursor.getString(_cursorIndexOfProductRef);
          }
          final boolean _tmpIsAvailable;
          final int _tmp;
          // Boolean columns such as isAvailable, isSale, isDefective and clientOnly are read as
          // int, and any non-zero value counts as true.
          _tmp = _cursor.getInt(_cursorIndexOfIsAvailable);
          _tmpIsAvailable = _tmp != 0;
          final boolean _tmpIsSale;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSale);
          _tmpIsSale = _tmp_1 != 0;
          final int _tmpPackCount;
          _tmpPackCount = _cursor.getInt(_cursorIndexOfPackCount);
          final String _tmpUnitName;
          if (_cursor.isNull(_cursorIndexOfUnitName)) {
            _tmpUnitName = null;
          } else {
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
          }
          final String _tmpUnitRef;
          if (_cursor.isNull(_cursorIndexOfUnitRef)) {
            _tmpUnitRef = null;
          } else {
            _tmpUnitRef = _cursor.getString(_cursorIndexOfUnitRef);
          }
          final String _tmpPackingName;
          if (_cursor.isNull(_cursorIndexOfPackingName)) {
            _tmpPackingName = null;
          } else {
            _tmpPackingName = _cursor.getString(_cursorIndexOfPackingName);
          }
          final String _tmpNomenclatureRef;
          if (_cursor.isNull(_cursorIndexOfNomenclatureRef)) {
            _tmpNomenclatureRef = null;
          } else {
            _tmpNomenclatureRef = _cursor.getString(_cursorIndexOfNomenclatureRef);
          }
          final String _tmpPriceName;
          if (_cursor.isNull(_cursorIndexOfPriceName)) {
            _tmpPriceName = null;
          } else {
            _tmpPriceName = _cursor.getString(_cursorIndexOfPriceName);
          }
          final BigDecimal _tmpPriceValue;
          final long _tmp_2;
          _tmp_2 = _cursor.getLong(_cursorIndexOfPriceValue);
          __typeConverter.getClass();
          // Each price, discount and rate column uses the same long-to-BigDecimal decoding as the
          // cart decimals, so the price_policy table must have been written with the matching
          // encoding.
          _tmpPriceValue = TypeConverter.longToBigDecimal(_tmp_2);
          final BigDecimal _tmpPriceValueOld;
          final long _tmp_3;
          _tmp_3 = _cursor.getLong(_cursorIndexOfPriceValueOld);
          __typeConverter.getClass();
          _tmpPriceValueOld = TypeConverter.longToBigDecimal(_tmp_3);
          final BigDecimal _tmpDiscount;
          final long _tmp_4;
          _tmp_4 = _cursor.getLong(_cursorIndexOfDiscount);
          __typeConverter.getClass();
          _tmpDiscount = TypeConverter.longToBigDecimal(_tmp_4);
          final BigDecimal _tmpDiscountOld;
          final long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfDiscountOld);
          __typeConverter.getClass();
          _tmpDiscountOld = TypeConverter.longToBigDecimal(_tmp_5);
          final BigDecimal _tmpSupRateUsd;
          final long _tmp_6;
          _tmp_6 = _cursor.getLong(_cursorIndexOfSupRateUsd);
          __typeConverter.getClass();
          _tmpSupRateUsd = TypeConverter.longToBigDecimal(_tmp_6);
          final BigDecimal _tmpSupRateEur;
          final long _tmp_7;
          _tmp_7 = _cursor.getLong(_cursorIndexOfSupRateEur);
          __typeConverter.getClass();
          _tmpSupRateEur = TypeConverter.longToBigDecimal(_tmp_7);
          final String _tmpBnPriceName;
          if (_cursor.isNull(_cursorIndexOfBnPriceName)) {
            _tmpBnPriceName = null;
          } else {
            _tmpBnPriceName = _cursor.getString(_cursorIndexOfBnPriceName);
          }
          final BigDecimal _tmpBnPriceValue;
          final long _tmp_8;
          _tmp_8 = _cursor.getLong(_cursorIndexOfBnPriceValue);
          __typeConverter.getClass();
          _tmpBnPriceValue = TypeConverter.longToBigDecimal(_tmp_8);
          final BigDecimal _tmpBnPriceValueOld;
          final long _tmp_9;
          _tmp_9 = _cursor.getLong(_cursorIndexOfBnPriceValueOld);
          __typeConverter.getClass();
          _tmpBnPriceValueOld = TypeConverter.longToBigDecimal(_tmp_9);
          final BigDecimal _tmpBnDiscount;
          final long _tmp_10;
          _tmp_10 = _cursor.getLong(_cursorIndexOfBnDiscount);
          __typeConverter.getClass();
          _tmpBnDiscount = TypeConverter.longToBigDecimal(_tmp_10);
          final BigDecimal _tmpBnSupRateUsd;
          final long _tmp_11;
          _tmp_11 = _cursor.getLong(_cursorIndexOfBnSupRateUsd);
          __typeConverter.getClass();
          _tmpBnSupRateUsd = TypeConverter.longToBigDecimal(_tmp_11);
          final BigDecimal _tmpBnSupRateEur;
          final long _tmp_12;
          _tmp_12 = _cursor.getLong(_cursorIndexOfBnSupRateEur);
          __typeConverter.getClass();
          _tmpBnSupRateEur = TypeConverter.longToBigDecimal(_tmp_12);
          final BigDecimal _tmpRetailPrice;
          final long _tmp_13;
          _tmp_13 = _cursor.getLong(_cursorIndexOfRetailPrice);
          __typeConverter.getClass();
          _tmpRetailPrice = TypeConverter.longToBigDecimal(_tmp_13);
          final BigDecimal _tmpRetailPriceOld;
          final long _tmp_14;
          _tmp_14 = _cursor.getLong(_cursorIndexOfRetailPriceOld);
          __typeConverter.getClass();
          _tmpRetailPriceOld = TypeConverter.longToBigDecimal(_tmp_14);
          final Currency _tmpRetailPriceCurrency;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfRetailPriceCurrency)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfRetailPriceCurrency);
          }
          __typeConverter.getClass();
          // Both retail currencies and the policy currency go through valueToCurrency, and a NULL
          // column reaches it as a null string.
          _tmpRetailPriceCurrency = TypeConverter.valueToCurrency(_tmp_15);
          final Currency _tmpRetailPriceOldCurrency;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfRetailPriceOldCurrency)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfRetailPriceOldCurrency);
          }
          __typeConverter.getClass();
          _tmpRetailPriceOldCurrency = TypeConverter.valueToCurrency(_tmp_16);
          final String _tmpRetailPriceRef;
          if (_cursor.isNull(_cursorIndexOfRetailPriceRef)) {
            _tmpRetailPriceRef = null;
          } else {
            _tmpRetailPriceRef = _cursor.getString(_cursorIndexOfRetailPriceRef);
          }
          final ComplimentaryPolicy _tmpComplimentaryPolicy;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfComplimentaryPolicy)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfComplimentaryPolicy);
          }
          // The complimentary policy is stored as JSON text and decoded by the converter's
          // complimentaryPolicyFromJson. A NULL column is passed to it as null.
          _tmpComplimentaryPolicy = __typeConverter.complimentaryPolicyFromJson(_tmp_17);
          final BigDecimal _tmpSortedPrice;
          final long _tmp_18;
          _tmp_18 = _cursor.getLong(_cursorIndexOfSortedPrice);
          __typeConverter.getClass();
          _tmpSortedPrice = TypeConverter.longToBigDecimal(_tmp_18);
          final String _tmpPriceTypeRef;
          if (_cursor.isNull(_cursorIndexOfPriceTypeRef)) {
            _tmpPriceTypeRef = null;
          } else {
            _tmpPriceTypeRef = _cursor.getString(_cursorIndexOfPriceTypeRef);
          }
          final boolean _tmpIsDefective;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfIsDefective);
          _tmpIsDefective = _tmp_19 != 0;
          final Currency _tmpCurrency;
          final String _tmp_20;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfCurrency);
          }
          __typeConverter.getClass();
          _tmpCurrency = TypeConverter.valueToCurrency(_tmp_20);
          final boolean _tmpClientOnly;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfClientOnly);
          _tmpClientOnly = _tmp_21 != 0;
          // The PricePolicy constructor takes its 33 values in the same order as the SELECT list,
          // so this call mirrors the fixed indexes above.
          _item_1 = new PricePolicy(_tmpInternalId,_tmpProductRef,_tmpIsAvailable,_tmpIsSale,_tmpPackCount,_tmpUnitName,_tmpUnitRef,_tmpPackingName,_tmpNomenclatureRef,_tmpPriceName,_tmpPriceValue,_tmpPriceValueOld,_tmpDiscount,_tmpDiscountOld,_tmpSupRateUsd,_tmpSupRateEur,_tmpBnPriceName,_tmpBnPriceValue,_tmpBnPriceValueOld,_tmpBnDiscount,_tmpBnSupRateUsd,_tmpBnSupRateEur,_tmpRetailPrice,_tmpRetailPriceOld,_tmpRetailPriceCurrency,_tmpRetailPriceOldCurrency,_tmpRetailPriceRef,_tmpComplimentaryPolicy,_tmpSortedPrice,_tmpPriceTypeRef,_tmpIsDefective,_tmpCurrency,_tmpClientOnly);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns one CartProductWithPolicies for each joined row of a client's cart, with the product's
  // price policies attached. It runs its main query and the price_policy batch in one transaction,
  // so both see the same data. The list is empty when the client has no cart rows that join.
  @Override
  public ArrayList getCurrentCartProductsDirectly(final String clientRef) {
    // The INNER JOIN drops cart items that have no reserved_product row. The LEFT JOINs keep items
    // that lack oddments or brand rows, and those columns then read as NULL. available counts the
    // product rows that share the item's productRef.
    final String _sql = "SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse AS oddments, oddments.total AS total,\n"
            + "            (SELECT COUNT(*) FROM  product WHERE item.productRef=product.ref) AS available,\n"
            + "            brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent, \n"
            + "            brand.policyDiscountEnabled AS policyDiscountEnabled\n"
            + "            FROM cart_item item\n"
            + "            INNER JOIN reserved_product ON item.productRef=reserved_product.ref\n"
            + "            LEFT JOIN oddments ON item.productRef=oddments.productRef\n"
            + "            LEFT JOIN brand ON reserved_product.brandRef=brand.ref\n"
            + "            WHERE clientRef=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, clientRef);
    __db.assertNotSuspendingTransaction();
    // The transaction covers both the main query and the price_policy query, so a write on another
    // connection cannot land between them and leave policies inconsistent with products.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow throws when a name is missing from the result, so renaming a
        // column or an alias in the SQL above must be matched here. The cart item's productRef and
        // internalId are not read; the product is identified by reserved_product's ref, which the
        // join makes equal to productRef.
        final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfManualPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPriceRef");
        final int _cursorIndexOfManualDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiscount");
        final int _cursorIndexOfManualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPrice");
        final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
        final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorCode");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sdCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfCoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "coefficient");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
        final int _cursorIndexOfBrandRef = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef");
        final int _cursorIndexOfFunctionalAttributeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "functionalAttributeRef");
        final int _cursorIndexOfCategoryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef");
        final int _cursorIndexOfParentCategoryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryRef");
        final int _cursorIndexOfGroupRef = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRef");
        final int _cursorIndexOfBasicUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitName");
        final int _cursorIndexOfBasicUnitRef = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitRef");
        final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
        final int _cursorIndexOfPackings = CursorUtil.getColumnIndexOrThrow(_cursor, "packings");
        final int _cursorIndexOfGrate = CursorUtil.getColumnIndexOrThrow(_cursor, "grate");
        final int _cursorIndexOfFragile = CursorUtil.getColumnIndexOrThrow(_cursor, "fragile");
        final int _cursorIndexOfGlass = CursorUtil.getColumnIndexOrThrow(_cursor, "glass");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
        final int _cursorIndexOfTradeCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeCategoryId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfSetComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "setComposition");
        final int _cursorIndexOfAnalogs = CursorUtil.getColumnIndexOrThrow(_cursor, "analogs");
        final int _cursorIndexOfArt = CursorUtil.getColumnIndexOrThrow(_cursor, "art");
        final int _cursorIndexOfIsIgnoreWholesaleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isIgnoreWholesaleRate");
        final int _cursorIndexOfAdditionalImages = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalImages");
        final int _cursorIndexOfNormalRef = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRef");
        final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
        final int _cursorIndexOfParentGroupRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupRef");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfMarkers = CursorUtil.getColumnIndexOrThrow(_cursor, "markers");
        final int _cursorIndexOfCharacteristicRef = CursorUtil.getColumnIndexOrThrow(_cursor, "characteristicRef");
        final int _cursorIndexOfAttributeValues = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeValues");
        final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
        final int _cursorIndexOfOddments = CursorUtil.getColumnIndexOrThrow(_cursor, "oddments");
        final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
        final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
        final int _cursorIndexOfWholesaleRates = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRates");
        final int _cursorIndexOfRetailRates = CursorUtil.getColumnIndexOrThrow(_cursor, "retailRates");
        final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bnMarkupPercent");
        final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "policyDiscountEnabled");
        // Keyed by reserved_product.ref, so every product that appears in the result gets exactly
        // one list, however many rows mention it.
        final ArrayMap<String, ArrayList<PricePolicy>> _collectionPricePolicy = new ArrayMap<String, ArrayList<PricePolicy>>();
        // The first pass only collects the distinct refs, so that one batched price_policy query
        // can serve all rows instead of one query per row.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfRef);
          if (!_collectionPricePolicy.containsKey(_tmpKey)) {
            _collectionPricePolicy.put(_tmpKey, new ArrayList<PricePolicy>());
          }
        }
        // moveToPosition(-1) puts the cursor before the first row, so the mapping loop's first
        // moveToNext lands on row 0. Without it, that loop would start past the end and return an
        // empty list.
        _cursor.moveToPosition(-1);
        __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_collectionPricePolicy);
        final ArrayList<CartProductWithPolicies> _result = new ArrayList<CartProductWithPolicies>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CartProductWithPolicies _item;
          final CartProduct _tmpProduct;
          // The product is null only when every selected column is NULL. A single non-null column,
          // for example just ref, is enough to build a CartProduct, and any remaining NULLs are
          // then read as the getters below return them.
          if (_cursor.isNull(_cursorIndexOfClientRef) && _cursor.isNull(_cursorIndexOfQuantity)
              && _cursor.isNull(_cursorIndexOfManualPriceRef) && _cursor.isNull(_cursorIndexOfManualDiscount)
              && _cursor.isNull(_cursorIndexOfManualPrice) && _cursor.isNull(_cursorIndexOfRef)
              && _cursor.isNull(_cursorIndexOfVendorCode) && _cursor.isNull(_cursorIndexOfName)
              && _cursor.isNull(_cursorIndexOfSdCode) && _cursor.isNull(_cursorIndexOfCurrency)
              && _cursor.isNull(_cursorIndexOfCoefficient) && _cursor.isNull(_cursorIndexOfSortOrder)
              && _cursor.isNull(_cursorIndexOfBrandRef) && _cursor.isNull(_cursorIndexOfFunctionalAttributeRef)
              && _cursor.isNull(_cursorIndexOfCategoryRef) && _cursor.isNull(_cursorIndexOfParentCategoryRef)
              && _cursor.isNull(_cursorIndexOfGroupRef) && _cursor.isNull(_cursorIndexOfBasicUnitName)
              && _cursor.isNull(_cursorIndexOfBasicUnitRef) && _cursor.isNull(_cursorIndexOfPrices)
              && _cursor.isNull(_cursorIndexOfPackings) && _cursor.isNull(_cursorIndexOfGrate)
              && _cursor.isNull(_cursorIndexOfFragile) && _cursor.isNull(_cursorIndexOfGlass)
              && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfVolume)
              && _cursor.isNull(_cursorIndexOfTradeCategoryId) && _cursor.isNull(_cursorIndexOfType)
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
            _tmpProduct = null;
          }
          else {
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfClientRef);
            }
            final BigDecimal _tmp_1;
            final long _tmp_2;
            // Here _tmp_1 receives the quantity, _tmp_4 the manual discount and _tmp_6 the manual
            // price. Each is decoded with longToBigDecimal and passed to the constructor under
            // these names.
            _tmp_2 = _cursor.getLong(_cursorIndexOfQuantity);
            __typeConverter.getClass();
            _tmp_1 = TypeConverter.longToBigDecimal(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfManualPriceRef);
            }
            final BigDecimal _tmp_4;
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfManualDiscount);
            __typeConverter.getClass();
            _tmp_4 = TypeConverter.longToBigDecimal(_tmp_5);
            final BigDecimal _tmp_6;
            final long _tmp_7;
            _tmp_7 = _cursor.getLong(_cursorIndexOfManualPrice);
            __typeConverter.getClass();
            _tmp_6 = TypeConverter.longToBigDecimal(_tmp_7);
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            final long _tmpVendorCode;
            _tmpVendorCode = _cursor.getLong(_cursorIndexOfVendorCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSdCode;
            if (_cursor.isNull(_cursorIndexOfSdCode)) {
              _tmpSdCode = null;
            } else {
              _tmpSdCode = _cursor.getString(_cursorIndexOfSdCode);
            }
            final Currency _tmpCurrency;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCurrency);
            }
            __typeConverter.getClass();
            _tmpCurrency = TypeConverter.valueToCurrency(_tmp_8);
            final double _tmpCoefficient;
            _tmpCoefficient = _cursor.getDouble(_cursorIndexOfCoefficient);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpBrandRef;
            if (_cursor.isNull(_cursorIndexOfBrandRef)) {
              _tmpBrandRef = null;
            } else {
              _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef);
            }
            final String _tmpFunctionalAttributeRef;
            if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) {
              _tmpFunctionalAttributeRef = null;
            } else {
              _tmpFunctionalAttributeRef = _cursor.getString(_cursorIndexOfFunctionalAttributeRef);
            }
            final String _tmpCategoryRef;
            if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
              _tmpCategoryRef = null;
            } else {
              _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef);
            }
            final String _tmpGroupRef;
            if (_cursor.isNull(_cursorIndexOfGroupRef)) {
              _tmpGroupRef = null;
            } else {
              _tmpGroupRef = _cursor.getString(_cursorIndexOfGroupRef);
            }
            final String _tmpBasicUnitName;
            if (_cursor.isNull(_cursorIndexOfBasicUnitName)) {
              _tmpBasicUnitName = null;
            } else {
              _tmpBasicUnitName = _cursor.getString(_cursorIndexOfBasicUnitName);
            }
            final String _tmpBasicUnitRef;
            if (_cursor.isNull(_cursorIndexOfBasicUnitRef)) {
              _tmpBasicUnitRef = null;
            } else {
              _tmpBasicUnitRef = _cursor.getString(_cursorIndexOfBasicUnitRef);
            }
            final List<Price> _tmpPrices;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPrices);
            }
            _tmpPrices = __typeConverter.valueToPriceList(_tmp_9);
            final List<Packing> _tmpPackings;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPackings)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPackings);
            }
            _tmpPackings = __typeConverter.valueToPackings(_tmp_10);
            final boolean _tmpGrate;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfGrate);
            _tmpGrate = _tmp_11 != 0;
            final boolean _tmpFragile;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfFragile);
            _tmpFragile = _tmp_12 != 0;
            final boolean _tmpGlass;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfGlass);
            _tmpGlass = _tmp_13 != 0;
            final BigDecimal _tmpWeight;
            final long _tmp_14;
            _tmp_14 = _cursor.getLong(_cursorIndexOfWeight);
            __typeConverter.getClass();
            _tmpWeight = TypeConverter.longToBigDecimal(_tmp_14);
            final BigDecimal _tmpVolume;
            final long _tmp_15;
            _tmp_15 = _cursor.getLong(_cursorIndexOfVolume);
            __typeConverter.getClass();
            _tmpVolume = TypeConverter.longToBigDecimal(_tmp_15);
            final Integer _tmpTradeCategoryId;
            if (_cursor.isNull(_cursorIndexOfTradeCategoryId)) {
              _tmpTradeCategoryId = null;
            } else {
              _tmpTradeCategoryId = _cursor.getInt(_cursorIndexOfTradeCategoryId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<CompositionProduct> _tmpSetComposition;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfSetComposition)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfSetComposition);
            }
            _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_16);
            final List<Analog> _tmpAnalogs;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfAnalogs)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfAnalogs);
            }
            _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_17);
            final String _tmpArt;
            if (_cursor.isNull(_cursorIndexOfArt)) {
              _tmpArt = null;
            } else {
              _tmpArt = _cursor.getString(_cursorIndexOfArt);
            }
            final boolean _tmpIsIgnoreWholesaleRate;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate);
            _tmpIsIgnoreWholesaleRate = _tmp_18 != 0;
            // lastUpdate comes from the LEFT JOIN to oddments. A cart item without an oddments row
            // gets a null Long here rather than 0.
            final Long _tmpLastUpdate;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmpLastUpdate = null;
            } else {
              _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            final Map<Long, Double> _tmpWarehouse;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfOddments)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfOddments);
            }
            // The oddments.warehouse column is selected under the alias oddments and decoded into
            // a map by valueToWarehouses. A missing oddments row passes null to that converter.
            _tmpWarehouse = __typeConverter.valueToWarehouses(_tmp_19);
            final double _tmpTotal;
            // total is read with getDouble and has no null branch, unlike lastUpdate, so a missing
            // oddments row reaches the product as whatever getDouble returns for NULL.
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            final boolean _tmpAvailable;
            final int _tmp_20;
            // available is the COUNT subquery, read as a boolean. A count of 1 gives true and 0
            // gives false, and any count above 0 is true.
            _tmp_20 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp_20 != 0;
            final Map<Currency, BigDecimal> _tmpWholesaleRates;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfWholesaleRates);
            }
            _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp_21);
            final Map<Currency, BigDecimal> _tmpRetailRates;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfRetailRates)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfRetailRates);
            }
            // Retail rates use the same decoder as wholesale rates, valueToWholesaleRates, so both
            // brand columns hold the same currency-to-decimal map format. A missing brand row
            // passes null to it.
            _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_22);
            final BigDecimal _tmpBnMarkupPercent;
            final long _tmp_23;
            _tmp_23 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
            __typeConverter.getClass();
            // bnMarkupPercent comes from the brand row and uses the long encoding shared by the
            // other decimal fields.
            _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_23);
            final boolean _tmpPolicyDiscountEnabled;
            final int _tmp_24;
            _tmp_24 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
            _tmpPolicyDiscountEnabled = _tmp_24 != 0;
            // Arguments go by constructor position, not column order. categoryRef comes before
            // groupRef and functionalAttributeRef, and the cart fields (clientRef, quantity,
            // manualPriceRef, manual discount, manual price) follow isIgnoreWholesaleRate.
            _tmpProduct = new CartProduct(_tmpRef, _tmpVendorCode, _tmpName, _tmpSdCode, _tmpCurrency, _tmpCoefficient, _tmpSortOrder, _tmpBrandRef, _tmpCategoryRef, _tmpGroupRef, _tmpFunctionalAttributeRef, _tmpBasicUnitName, _tmpBasicUnitRef, _tmpPrices, _tmpPackings, _tmpGrate, _tmpFragile, _tmpGlass, _tmpWeight, _tmpVolume, _tmpTradeCategoryId, _tmpType, _tmpSetComposition, _tmpAnalogs, _tmpArt, _tmpIsIgnoreWholesaleRate, _tmp, _tmp_1, _tmp_3, _tmp_4, _tmp_6, _tmpAvailable, _tmpLastUpdate, _tmpTotal,_tmpWarehouse,_tmpPolicyDiscountEnabled,_tmpWholesaleRates,_tmpRetailRates,_tmpBnMarkupPercent);
            // The fields from parentCategoryRef to attributeValues are not constructor parameters.
            // They are set afterwards through setters, so each new CartProduct gets them only if
            // these lines run.
            final String _tmpParentCategoryRef;
            if (_cursor.isNull(_cursorIndexOfParentCategoryRef)) {
              _tmpParentCategoryRef = null;
            } else {
              _tmpParentCategoryRef = _cursor.getString(_cursorIndexOfParentCategoryRef);
            }
            _tmpProduct.setParentCategoryRef(_tmpParentCategoryRef);
            final List<String> _tmpAdditionalImages;
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfAdditionalImages);
            }
            _tmpAdditionalImages = __typeConverter.valueToRefs(_tmp_25);
            _tmpProduct.setAdditionalImages(_tmpAdditionalImages);
            final String _tmpNormalRef;
            if (_cursor.isNull(_cursorIndexOfNormalRef)) {
              _tmpNormalRef = null;
            } else {
              _tmpNormalRef = _cursor.getString(_cursorIndexOfNormalRef);
            }
            _tmpProduct.setNormalRef(_tmpNormalRef);
            final Integer _tmpGrade;
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null;
            } else {
              _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            }
            _tmpProduct.setGrade(_tmpGrade);
            final String _tmpParentGroupRef;
            if (_cursor.isNull(_cursorIndexOfParentGroupRef)) {
              _tmpParentGroupRef = null;
            } else {
              _tmpParentGroupRef = _cursor.getString(_cursorIndexOfParentGroupRef);
            }
            _tmpProduct.setParentGroupRef(_tmpParentGroupRef);
            final List<Tag> _tmpTags;
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __typeConverter.valueToTags(_tmp_26);
            _tmpProduct.setTags(_tmpTags);
            final List<String> _tmpMarkers;
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfMarkers)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfMarkers);
            }
            _tmpMarkers = __typeConverter.valueToRefs(_tmp_27);
            _tmpProduct.setMarkers(_tmpMarkers);
            final String _tmpCharacteristicRef;
            if (_cursor.isNull(_cursorIndexOfCharacteristicRef)) {
              _tmpCharacteristicRef = null;
            } else {
              _tmpCharacteristicRef = _cursor.getString(_cursorIndexOfCharacteristicRef);
            }
            _tmpProduct.setCharacteristicRef(_tmpCharacteristicRef);
            final List<String> _tmpAttributeValues;
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfAttributeValues);
            }
            _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_28);
            _tmpProduct.setAttributeValues(_tmpAttributeValues);
          }
          // The policy list is looked up by the same ref used in the first pass. A product with no
          // policies, or a row whose ref is null, gets a new empty list, so policies is never
          // null.
          ArrayList<PricePolicy> _tmpPolicy = null;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfRef);
          _tmpPolicy = _collectionPricePolicy.get(_tmpKey_1);
          if (_tmpPolicy == null) {
            _tmpPolicy = new ArrayList<PricePolicy>();
          }
          _item = new CartProductWithPolicies();
          _item.product = _tmpProduct;
          _item.policies = _tmpPolicy;
          _result.add(_item);
        }
        // The transaction is marked successful only after every row is mapped. An exception in any
        // conversion skips this step, so endTransaction rolls back and the exception propagates.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the outer finally ends the
        // transaction. This order holds whether the method returns normally or throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the single cart row for one product of one client, with its policies, or null when
  // nothing matches. It uses the same joins, mapping and transaction as
  // getCurrentCartProductsDirectly. clientRef is bound first and productRef second, matching the
  // placeholders.
  @Override
  public CartProductWithPolicies getSingleCartProductDirectly(final String clientRef,
      final String productRef) {
    // The WHERE clause qualifies clientRef and productRef with the item alias. The product's
    // identity therefore comes from the cart row, and the INNER JOIN requires a reserved snapshot
    // for it.
    final String _sql = "SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse AS oddments, oddments.total AS total,\n"
            + "            (SELECT COUNT(*) FROM product WHERE item.productRef=product.ref) AS available,\n"
            + "            brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent, \n"
            + "            brand.policyDiscountEnabled AS policyDiscountEnabled\n"
            + "            FROM cart_item item\n"
            + "            INNER JOIN reserved_product ON item.productRef=reserved_product.ref\n"
            + "            LEFT JOIN oddments ON item.productRef=oddments.productRef\n"
            + "            LEFT JOIN brand ON reserved_product.brandRef=brand.ref\n"
            + "            WHERE item.clientRef=? AND item.productRef = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, clientRef);
    _argIndex = 2;
    // A null productRef binds NULL, and item.productRef = NULL is never true, so the cursor is
    // empty and the method returns null.
    if (productRef == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productRef);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfClientRef = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRef");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfManualPriceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPriceRef");
        final int _cursorIndexOfManualDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiscount");
        final int _cursorIndexOfManualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPrice");
        final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
        final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorCode");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sdCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfCoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "coefficient");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
        final int _cursorIndexOfBrandRef = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef");
        final int _cursorIndexOfFunctionalAttributeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "functionalAttributeRef");
        final int _cursorIndexOfCategoryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef");
        final int _cursorIndexOfParentCategoryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryRef");
        final int _cursorIndexOfGroupRef = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRef");
        final int _cursorIndexOfBasicUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitName");
        final int _cursorIndexOfBasicUnitRef = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitRef");
        final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
        final int _cursorIndexOfPackings = CursorUtil.getColumnIndexOrThrow(_cursor, "packings");
        final int _cursorIndexOfGrate = CursorUtil.getColumnIndexOrThrow(_cursor, "grate");
        final int _cursorIndexOfFragile = CursorUtil.getColumnIndexOrThrow(_cursor, "fragile");
        final int _cursorIndexOfGlass = CursorUtil.getColumnIndexOrThrow(_cursor, "glass");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
        final int _cursorIndexOfTradeCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeCategoryId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfSetComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "setComposition");
        final int _cursorIndexOfAnalogs = CursorUtil.getColumnIndexOrThrow(_cursor, "analogs");
        final int _cursorIndexOfArt = CursorUtil.getColumnIndexOrThrow(_cursor, "art");
        final int _cursorIndexOfIsIgnoreWholesaleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isIgnoreWholesaleRate");
        final int _cursorIndexOfAdditionalImages = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalImages");
        final int _cursorIndexOfNormalRef = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRef");
        final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
        final int _cursorIndexOfParentGroupRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupRef");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfMarkers = CursorUtil.getColumnIndexOrThrow(_cursor, "markers");
        final int _cursorIndexOfCharacteristicRef = CursorUtil.getColumnIndexOrThrow(_cursor, "characteristicRef");
        final int _cursorIndexOfAttributeValues = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeValues");
        final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
        final int _cursorIndexOfOddments = CursorUtil.getColumnIndexOrThrow(_cursor, "oddments");
        final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
        final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
        final int _cursorIndexOfWholesaleRates = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesaleRates");
        final int _cursorIndexOfRetailRates = CursorUtil.getColumnIndexOrThrow(_cursor, "retailRates");
        final int _cursorIndexOfBnMarkupPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bnMarkupPercent");
        final int _cursorIndexOfPolicyDiscountEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "policyDiscountEnabled");
        final ArrayMap<String, ArrayList<PricePolicy>> _collectionPricePolicy = new ArrayMap<String, ArrayList<PricePolicy>>();
        // The collection pass still loops over every row, so if the joins produce several rows,
        // all their refs get policy lists, although only the first row becomes the result below.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfRef);
          if (!_collectionPricePolicy.containsKey(_tmpKey)) {
            _collectionPricePolicy.put(_tmpKey, new ArrayList<PricePolicy>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshippricePolicyAscomSyvivexB2bDataModelPricePolicy(_collectionPricePolicy);
        final CartProductWithPolicies _result;
        // Only the first row is mapped. An empty cursor skips the mapping and yields a null
        // result, but the transaction is still marked successful.
        if(_cursor.moveToFirst()) {
          final CartProduct _tmpProduct;
          if (_cursor.isNull(_cursorIndexOfClientRef) && _cursor.isNull(_cursorIndexOfQuantity)
              && _cursor.isNull(_cursorIndexOfManualPriceRef) && _cursor.isNull(_cursorIndexOfManualDiscount)
              && _cursor.isNull(_cursorIndexOfManualPrice) && _cursor.isNull(_cursorIndexOfRef)
              && _cursor.isNull(_cursorIndexOfVendorCode) && _cursor.isNull(_cursorIndexOfName)
              && _cursor.isNull(_cursorIndexOfSdCode) && _cursor.isNull(_cursorIndexOfCurrency)
              && _cursor.isNull(_cursorIndexOfCoefficient) && _cursor.isNull(_cursorIndexOfSortOrder)
              && _cursor.isNull(_cursorIndexOfBrandRef) && _cursor.isNull(_cursorIndexOfFunctionalAttributeRef)
              && _cursor.isNull(_cursorIndexOfCategoryRef) && _cursor.isNull(_cursorIndexOfParentCategoryRef)
              && _cursor.isNull(_cursorIndexOfGroupRef) && _cursor.isNull(_cursorIndexOfBasicUnitName)
              && _cursor.isNull(_cursorIndexOfBasicUnitRef) && _cursor.isNull(_cursorIndexOfPrices)
              && _cursor.isNull(_cursorIndexOfPackings) && _cursor.isNull(_cursorIndexOfGrate)
              && _cursor.isNull(_cursorIndexOfFragile) && _cursor.isNull(_cursorIndexOfGlass)
              && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfVolume)
              && _cursor.isNull(_cursorIndexOfTradeCategoryId) && _cursor.isNull(_cursorIndexOfType)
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
            _tmpProduct = null;
          }
          else {
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfClientRef)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfClientRef);
            }
            final BigDecimal _tmpQuantity;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfQuantity);
            __typeConverter.getClass();
            _tmpQuantity = TypeConverter.longToBigDecimal(_tmp_1);
            final String _tmpManualPriceRef;
            if (_cursor.isNull(_cursorIndexOfManualPriceRef)) {
              _tmpManualPriceRef = null;
            } else {
              _tmpManualPriceRef = _cursor.getString(_cursorIndexOfManualPriceRef);
            }
            final BigDecimal _tmpManualDiscount;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfManualDiscount);
            __typeConverter.getClass();
            _tmpManualDiscount = TypeConverter.longToBigDecimal(_tmp_2);
            final BigDecimal _tmpManualPrice;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfManualPrice);
            __typeConverter.getClass();
            _tmpManualPrice = TypeConverter.longToBigDecimal(_tmp_3);
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            final long _tmpVendorCode;
            _tmpVendorCode = _cursor.getLong(_cursorIndexOfVendorCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSdCode;
            if (_cursor.isNull(_cursorIndexOfSdCode)) {
              _tmpSdCode = null;
            } else {
              _tmpSdCode = _cursor.getString(_cursorIndexOfSdCode);
            }
            final Currency _tmpCurrency;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCurrency);
            }
            __typeConverter.getClass();
            _tmpCurrency = TypeConverter.valueToCurrency(_tmp_4);
            final double _tmpCoefficient;
            _tmpCoefficient = _cursor.getDouble(_cursorIndexOfCoefficient);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpBrandRef;
            if (_cursor.isNull(_cursorIndexOfBrandRef)) {
              _tmpBrandRef = null;
            } else {
              _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef);
            }
            final String _tmpFunctionalAttributeRef;
            if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) {
              _tmpFunctionalAttributeRef = null;
            } else {
              _tmpFunctionalAttributeRef = _cursor.getString(_cursorIndexOfFunctionalAttributeRef);
            }
            final String _tmpCategoryRef;
            if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
              _tmpCategoryRef = null;
            } else {
              _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef);
            }
            final String _tmpGroupRef;
            if (_cursor.isNull(_cursorIndexOfGroupRef)) {
              _tmpGroupRef = null;
            } else {
              _tmpGroupRef = _cursor.getString(_cursorIndexOfGroupRef);
            }
            final String _tmpBasicUnitName;
            if (_cursor.isNull(_cursorIndexOfBasicUnitName)) {
              _tmpBasicUnitName = null;
            } else {
              _tmpBasicUnitName = _cursor.getString(_cursorIndexOfBasicUnitName);
            }
            final String _tmpBasicUnitRef;
            if (_cursor.isNull(_cursorIndexOfBasicUnitRef)) {
              _tmpBasicUnitRef = null;
            } else {
              _tmpBasicUnitRef = _cursor.getString(_cursorIndexOfBasicUnitRef);
            }
            final List<Price> _tmpPrices;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPrices);
            }
            _tmpPrices = __typeConverter.valueToPriceList(_tmp_5);
            final List<Packing> _tmpPackings;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPackings)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPackings);
            }
            _tmpPackings = __typeConverter.valueToPackings(_tmp_6);
            final boolean _tmpGrate;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfGrate);
            _tmpGrate = _tmp_7 != 0;
            final boolean _tmpFragile;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFragile);
            _tmpFragile = _tmp_8 != 0;
            final boolean _tmpGlass;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfGlass);
            _tmpGlass = _tmp_9 != 0;
            final BigDecimal _tmpWeight;
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfWeight);
            __typeConverter.getClass();
            _tmpWeight = TypeConverter.longToBigDecimal(_tmp_10);
            final BigDecimal _tmpVolume;
            final long _tmp_11;
            _tmp_11 = _cursor.getLong(_cursorIndexOfVolume);
            __typeConverter.getClass();
            _tmpVolume = TypeConverter.longToBigDecimal(_tmp_11);
            final Integer _tmpTradeCategoryId;
            if (_cursor.isNull(_cursorIndexOfTradeCategoryId)) {
              _tmpTradeCategoryId = null;
            } else {
              _tmpTradeCategoryId = _cursor.getInt(_cursorIndexOfTradeCategoryId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<CompositionProduct> _tmpSetComposition;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSetComposition)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSetComposition);
            }
            _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_12);
            final List<Analog> _tmpAnalogs;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAnalogs)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAnalogs);
            }
            _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_13);
            final String _tmpArt;
            if (_cursor.isNull(_cursorIndexOfArt)) {
              _tmpArt = null;
            } else {
              _tmpArt = _cursor.getString(_cursorIndexOfArt);
            }
            final boolean _tmpIsIgnoreWholesaleRate;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate);
            _tmpIsIgnoreWholesaleRate = _tmp_14 != 0;
            final Long _tmpLastUpdate;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmpLastUpdate = null;
            } else {
              _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            final Map<Long, Double> _tmpWarehouse;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfOddments)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfOddments);
            }
            _tmpWarehouse = __typeConverter.valueToWarehouses(_tmp_15);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            final boolean _tmpAvailable;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp_16 != 0;
            final Map<Currency, BigDecimal> _tmpWholesaleRates;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfWholesaleRates)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfWholesaleRates);
            }
            _tmpWholesaleRates = __typeConverter.valueToWholesaleRates(_tmp_17);
            final Map<Currency, BigDecimal> _tmpRetailRates;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfRetailRates)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfRetailRates);
            }
            _tmpRetailRates = __typeConverter.valueToWholesaleRates(_tmp_18);
            final BigDecimal _tmpBnMarkupPercent;
            final long _tmp_19;
            _tmp_19 = _cursor.getLong(_cursorIndexOfBnMarkupPercent);
            __typeConverter.getClass();
            _tmpBnMarkupPercent = TypeConverter.longToBigDecimal(_tmp_19);
            final boolean _tmpPolicyDiscountEnabled;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfPolicyDiscountEnabled);
            _tmpPolicyDiscountEnabled = _tmp_20 != 0;
            // The constructor argument order is identical to the list method's, with the cart
            // fields named _tmp, _tmpQuantity, _tmpManualPriceRef, _tmpManualDiscount and
            // _tmpManualPrice here.
            _tmpProduct = new CartProduct(_tmpRef, _tmpVendorCode, _tmpName, _tmpSdCode, _tmpCurrency, _tmpCoefficient, _tmpSortOrder, _tmpBrandRef, _tmpCategoryRef, _tmpGroupRef, _tmpFunctionalAttributeRef, _tmpBasicUnitName, _tmpBasicUnitRef, _tmpPrices, _tmpPackings, _tmpGrate, _tmpFragile, _tmpGlass, _tmpWeight, _tmpVolume, _tmpTradeCategoryId, _tmpType, _tmpSetComposition, _tmpAnalogs, _tmpArt, _tmpIsIgnoreWholesaleRate, _tmp, _tmpQuantity, _tmpManualPriceRef, _tmpManualDiscount, _tmpManualPrice, _tmpAvailable, _tmpLastUpdate, _tmpTotal,_tmpWarehouse,_tmpPolicyDiscountEnabled,_tmpWholesaleRates,_tmpRetailRates,_tmpBnMarkupPercent);
            final String _tmpParentCategoryRef;
            if (_cursor.isNull(_cursorIndexOfParentCategoryRef)) {
              _tmpParentCategoryRef = null;
            } else {
              _tmpParentCategoryRef = _cursor.getString(_cursorIndexOfParentCategoryRef);
            }
            _tmpProduct.setParentCategoryRef(_tmpParentCategoryRef);
            final List<String> _tmpAdditionalImages;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfAdditionalImages);
            }
            _tmpAdditionalImages = __typeConverter.valueToRefs(_tmp_21);
            _tmpProduct.setAdditionalImages(_tmpAdditionalImages);
            final String _tmpNormalRef;
            if (_cursor.isNull(_cursorIndexOfNormalRef)) {
              _tmpNormalRef = null;
            } else {
              _tmpNormalRef = _cursor.getString(_cursorIndexOfNormalRef);
            }
            _tmpProduct.setNormalRef(_tmpNormalRef);
            final Integer _tmpGrade;
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null;
            } else {
              _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            }
            _tmpProduct.setGrade(_tmpGrade);
            final String _tmpParentGroupRef;
            if (_cursor.isNull(_cursorIndexOfParentGroupRef)) {
              _tmpParentGroupRef = null;
            } else {
              _tmpParentGroupRef = _cursor.getString(_cursorIndexOfParentGroupRef);
            }
            _tmpProduct.setParentGroupRef(_tmpParentGroupRef);
            final List<Tag> _tmpTags;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __typeConverter.valueToTags(_tmp_22);
            _tmpProduct.setTags(_tmpTags);
            final List<String> _tmpMarkers;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfMarkers)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfMarkers);
            }
            _tmpMarkers = __typeConverter.valueToRefs(_tmp_23);
            _tmpProduct.setMarkers(_tmpMarkers);
            final String _tmpCharacteristicRef;
            if (_cursor.isNull(_cursorIndexOfCharacteristicRef)) {
              _tmpCharacteristicRef = null;
            } else {
              _tmpCharacteristicRef = _cursor.getString(_cursorIndexOfCharacteristicRef);
            }
            _tmpProduct.setCharacteristicRef(_tmpCharacteristicRef);
            final List<String> _tmpAttributeValues;
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfAttributeValues);
            }
            _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_24);
            _tmpProduct.setAttributeValues(_tmpAttributeValues);
          }
          // As in the list method, a missing list falls back to a new empty one, so a returned
          // result always carries a non-null policies list.
          ArrayList<PricePolicy> _tmpPolicy = null;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfRef);
          _tmpPolicy = _collectionPricePolicy.get(_tmpKey_1);
          if (_tmpPolicy == null) {
            _tmpPolicy = new ArrayList<PricePolicy>();
          }
          _result = new CartProductWithPolicies();
          _result.product = _tmpProduct;
          _result.policies = _tmpPolicy;
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every reserved_product row, without a filter, without a transaction and without
  // policies. It returns an empty list when the table is empty. The list is raw but holds only
  // ReservedProduct objects.
  @Override
  public ArrayList getReservedProducts() {
    final String _sql = "SELECT * FROM reserved_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sdCode");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "coefficient");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfBrandRef = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRef");
      final int _cursorIndexOfFunctionalAttributeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "functionalAttributeRef");
      final int _cursorIndexOfCategoryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRef");
      final int _cursorIndexOfParentCategoryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryRef");
      final int _cursorIndexOfGroupRef = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRef");
      final int _cursorIndexOfBasicUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitName");
      final int _cursorIndexOfBasicUnitRef = CursorUtil.getColumnIndexOrThrow(_cursor, "basicUnitRef");
      final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
      final int _cursorIndexOfPackings = CursorUtil.getColumnIndexOrThrow(_cursor, "packings");
      final int _cursorIndexOfGrate = CursorUtil.getColumnIndexOrThrow(_cursor, "grate");
      final int _cursorIndexOfFragile = CursorUtil.getColumnIndexOrThrow(_cursor, "fragile");
      final int _cursorIndexOfGlass = CursorUtil.getColumnIndexOrThrow(_cursor, "glass");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfTradeCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeCategoryId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSetComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "setComposition");
      final int _cursorIndexOfAnalogs = CursorUtil.getColumnIndexOrThrow(_cursor, "analogs");
      final int _cursorIndexOfArt = CursorUtil.getColumnIndexOrThrow(_cursor, "art");
      final int _cursorIndexOfIsIgnoreWholesaleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isIgnoreWholesaleRate");
      final int _cursorIndexOfAdditionalImages = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalImages");
      final int _cursorIndexOfNormalRef = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRef");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfParentGroupRef = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupRef");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfMarkers = CursorUtil.getColumnIndexOrThrow(_cursor, "markers");
      final int _cursorIndexOfCharacteristicRef = CursorUtil.getColumnIndexOrThrow(_cursor, "characteristicRef");
      final int _cursorIndexOfAttributeValues = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeValues");
      // The list is sized from the row count and filled in cursor order. No ORDER BY is given, so
      // the order is whatever SQLite returns.
      final ArrayList<ReservedProduct> _result = new ArrayList<ReservedProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReservedProduct _item;
        final String _tmpRef;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null;
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef);
        }
        final long _tmpVendorCode;
        _tmpVendorCode = _cursor.getLong(_cursorIndexOfVendorCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSdCode;
        if (_cursor.isNull(_cursorIndexOfSdCode)) {
          _tmpSdCode = null;
        } else {
          _tmpSdCode = _cursor.getString(_cursorIndexOfSdCode);
        }
        final Currency _tmpCurrency;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCurrency);
        }
        __typeConverter.getClass();
        _tmpCurrency = TypeConverter.valueToCurrency(_tmp);
        final double _tmpCoefficient;
        _tmpCoefficient = _cursor.getDouble(_cursorIndexOfCoefficient);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final String _tmpBrandRef;
        if (_cursor.isNull(_cursorIndexOfBrandRef)) {
          _tmpBrandRef = null;
        } else {
          _tmpBrandRef = _cursor.getString(_cursorIndexOfBrandRef);
        }
        final String _tmpFunctionalAttributeRef;
        if (_cursor.isNull(_cursorIndexOfFunctionalAttributeRef)) {
          _tmpFunctionalAttributeRef = null;
        } else {
          _tmpFunctionalAttributeRef = _cursor.getString(_cursorIndexOfFunctionalAttributeRef);
        }
        final String _tmpCategoryRef;
        if (_cursor.isNull(_cursorIndexOfCategoryRef)) {
          _tmpCategoryRef = null;
        } else {
          _tmpCategoryRef = _cursor.getString(_cursorIndexOfCategoryRef);
        }
        final String _tmpGroupRef;
        if (_cursor.isNull(_cursorIndexOfGroupRef)) {
          _tmpGroupRef = null;
        } else {
          _tmpGroupRef = _cursor.getString(_cursorIndexOfGroupRef);
        }
        final String _tmpBasicUnitName;
        if (_cursor.isNull(_cursorIndexOfBasicUnitName)) {
          _tmpBasicUnitName = null;
        } else {
          _tmpBasicUnitName = _cursor.getString(_cursorIndexOfBasicUnitName);
        }
        final String _tmpBasicUnitRef;
        if (_cursor.isNull(_cursorIndexOfBasicUnitRef)) {
          _tmpBasicUnitRef = null;
        } else {
          _tmpBasicUnitRef = _cursor.getString(_cursorIndexOfBasicUnitRef);
        }
        final List<Price> _tmpPrices;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrices);
        }
        _tmpPrices = __typeConverter.valueToPriceList(_tmp_1);
        final List<Packing> _tmpPackings;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPackings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPackings);
        }
        _tmpPackings = __typeConverter.valueToPackings(_tmp_2);
        final boolean _tmpGrate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfGrate);
        _tmpGrate = _tmp_3 != 0;
        final boolean _tmpFragile;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFragile);
        _tmpFragile = _tmp_4 != 0;
        final boolean _tmpGlass;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfGlass);
        _tmpGlass = _tmp_5 != 0;
        final BigDecimal _tmpWeight;
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfWeight);
        __typeConverter.getClass();
        _tmpWeight = TypeConverter.longToBigDecimal(_tmp_6);
        final BigDecimal _tmpVolume;
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfVolume);
        __typeConverter.getClass();
        _tmpVolume = TypeConverter.longToBigDecimal(_tmp_7);
        final Integer _tmpTradeCategoryId;
        if (_cursor.isNull(_cursorIndexOfTradeCategoryId)) {
          _tmpTradeCategoryId = null;
        } else {
          _tmpTradeCategoryId = _cursor.getInt(_cursorIndexOfTradeCategoryId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final List<CompositionProduct> _tmpSetComposition;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSetComposition)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSetComposition);
        }
        _tmpSetComposition = __typeConverter.valueToCompositionProducts(_tmp_8);
        final List<Analog> _tmpAnalogs;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAnalogs)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfAnalogs);
        }
        _tmpAnalogs = __typeConverter.valueToAnalogs(_tmp_9);
        final String _tmpArt;
        if (_cursor.isNull(_cursorIndexOfArt)) {
          _tmpArt = null;
        } else {
          _tmpArt = _cursor.getString(_cursorIndexOfArt);
        }
        final boolean _tmpIsIgnoreWholesaleRate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsIgnoreWholesaleRate);
        _tmpIsIgnoreWholesaleRate = _tmp_10 != 0;
        // Here markers and attributeValues are read before construction because the
        // ReservedProduct constructor takes them as its last two arguments. In CartProduct they
        // are set later through setters.
        final List<String> _tmpMarkers;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfMarkers)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfMarkers);
        }
        _tmpMarkers = __typeConverter.valueToRefs(_tmp_11);
        final List<String> _tmpAttributeValues;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfAttributeValues)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfAttributeValues);
        }
        _tmpAttributeValues = __typeConverter.valueToRefs(_tmp_12);
        // The constructor takes 28 values, with categoryRef, groupRef and functionalAttributeRef
        // in that order, the same argument order that CartProduct uses for those three fields.
        _item = new ReservedProduct(_tmpRef, _tmpVendorCode, _tmpName, _tmpSdCode, _tmpCurrency, _tmpCoefficient, _tmpSortOrder, _tmpBrandRef, _tmpCategoryRef, _tmpGroupRef, _tmpFunctionalAttributeRef, _tmpBasicUnitName, _tmpBasicUnitRef, _tmpPrices, _tmpPackings, _tmpGrate, _tmpFragile, _tmpGlass, _tmpWeight, _tmpVolume, _tmpTradeCategoryId, _tmpType, _tmpSetComposition, _tmpAnalogs, _tmpArt, _tmpIsIgnoreWholesaleRate, _tmpMarkers, _tmpAttributeValues);
        final String _tmpParentCategoryRef;
        if (_cursor.isNull(_cursorIndexOfParentCategoryRef)) {
          _tmpParentCategoryRef = null;
        } else {
          _tmpParentCategoryRef = _cursor.getString(_cursorIndexOfParentCategoryRef);
        }
        // The fields from parentCategoryRef to characteristicRef are set through setters after
        // construction, because they are not constructor parameters of ReservedProduct.
        _item.setParentCategoryRef(_tmpParentCategoryRef);
        final List<String> _tmpAdditionalImages;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAdditionalImages)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAdditionalImages);
        }
        _tmpAdditionalImages = __typeConverter.valueToRefs(_tmp_13);
        _item.setAdditionalImages(_tmpAdditionalImages);
        final String _tmpNormalRef;
        if (_cursor.isNull(_cursorIndexOfNormalRef)) {
          _tmpNormalRef = null;
        } else {
          _tmpNormalRef = _cursor.getString(_cursorIndexOfNormalRef);
        }
        _item.setNormalRef(_tmpNormalRef);
        final Integer _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final String _tmpParentGroupRef;
        if (_cursor.isNull(_cursorIndexOfParentGroupRef)) {
          _tmpParentGroupRef = null;
        } else {
          _tmpParentGroupRef = _cursor.getString(_cursorIndexOfParentGroupRef);
        }
        _item.setParentGroupRef(_tmpParentGroupRef);
        final List<Tag> _tmpTags;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __typeConverter.valueToTags(_tmp_14);
        _item.setTags(_tmpTags);
        final String _tmpCharacteristicRef;
        if (_cursor.isNull(_cursorIndexOfCharacteristicRef)) {
          _tmpCharacteristicRef = null;
        } else {
          _tmpCharacteristicRef = _cursor.getString(_cursorIndexOfCharacteristicRef);
        }
        _item.setCharacteristicRef(_tmpCharacteristicRef);
        _result.add(_item);
      }
      // The cursor and the query are released in finally, so the pooled statement goes back even
      // when a converter throws partway through the rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
