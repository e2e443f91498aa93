/*
 * Upserts ProductAttributeModel rows into product_attributes, binding id, productRef, attribute,
 * value and name in that order; each nullable string becomes SQL NULL.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.ProductAttributeModel

class ProductAttributeInsertionAdapter(db: RoomDatabase) :
    EntityInsertionAdapter<ProductAttributeModel>(db) {
  /**
   * nullif(?, 0) turns an id of 0 into NULL, letting the database pick the key; a nonzero id such
   * as 7 is written as is and replaces a conflicting row.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `product_attributes` (`id`,`productRef`,`attribute`,`value`,`name`) VALUES (nullif(?, 0),?,?,?,?)"

  override fun bind(stmt: SupportSQLiteStatement, value: ProductAttributeModel) {
    stmt.bindLong(1, value.id.toLong())
    if (value.productRef == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, value.productRef)
    }
    if (value.attribute == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, value.attribute)
    }
    if (value.value == null) {
      stmt.bindNull(4)
    } else {
      stmt.bindString(4, value.value)
    }
    if (value.name == null) {
      stmt.bindNull(5)
    } else {
      stmt.bindString(5, value.name)
    }
  }
}
