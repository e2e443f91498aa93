/*
 * Upserts BrandGroup rows into brand_group; bind fills the five placeholders of createQuery in
 * column order, with id, sortOrder and both flags bound as integers.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.BrandGroup

class BrandGroupInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<BrandGroup>(db) {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `brand_group` (`id`,`name`,`sortOrder`,`available`,`defectiveAvailable`) VALUES (?,?,?,?,?)"

  override fun bind(stmt: SupportSQLiteStatement, value: BrandGroup) {
    stmt.bindLong(1, value.id.toLong())
    if (value.name == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, value.name)
    }
    stmt.bindLong(3, value.sortOrder.toLong())
    // Both availability flags become 1 or 0, since SQLite stores booleans as integers.
    val _tmp: Int = if (value.available) 1 else 0
    stmt.bindLong(4, _tmp.toLong())
    val _tmp_1: Int = if (value.defectiveAvailable) 1 else 0
    stmt.bindLong(5, _tmp_1.toLong())
  }
}
