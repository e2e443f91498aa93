/*
 * Upserts ProductIndex rows into product_index, binding ref, data, vendorCode and sdCode in that
 * order. Every field is nullable here and a null is bound as SQL NULL; a row that conflicts on a
 * key is replaced by the new one.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.ProductIndex

class ProductIndexInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<ProductIndex>(db) {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `product_index` (`ref`,`data`,`vendorCode`,`sdCode`) VALUES (?,?,?,?)"

  override fun bind(stmt: SupportSQLiteStatement, value: ProductIndex) {
    if (value.ref == null) {
      stmt.bindNull(1)
    } else {
      stmt.bindString(1, value.ref)
    }
    if (value.data == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, value.data)
    }
    if (value.vendorCode == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, value.vendorCode)
    }
    if (value.sdCode == null) {
      stmt.bindNull(4)
    } else {
      stmt.bindString(4, value.sdCode)
    }
  }
}
