/*
 * Upserts ProductGroup rows into product_group, binding ref, parentRef and name to placeholders 1
 * to 3; each null field is written as SQL NULL, and a row hitting an existing key is replaced.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.ProductGroup

class ProductGroupInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<ProductGroup>(db) {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `product_group` (`ref`,`parentRef`,`name`) VALUES (?,?,?)"

  override fun bind(stmt: SupportSQLiteStatement, value: ProductGroup) {
    if (value.ref == null) {
      stmt.bindNull(1)
    } else {
      stmt.bindString(1, value.ref)
    }
    if (value.parentRef == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, value.parentRef)
    }
    if (value.name == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, value.name)
    }
  }
}
