/*
 * Writes AttributeModel rows into the attributes table: createQuery supplies an upsert whose four
 * placeholders bind fills one to one, so a row with an existing key is replaced rather than
 * rejected.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.AttributeModel

class AttributeInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<AttributeModel>(db) {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `attributes` (`ref`,`name`,`isFilter`,`sort`) VALUES (?,?,?,?)"

  override fun bind(stmt: SupportSQLiteStatement, value: AttributeModel) {
    if (value.ref == null) {
      stmt.bindNull(1)
    } else {
      stmt.bindString(1, value.ref)
    }
    if (value.name == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, value.name)
    }
    // SQLite has no boolean type, so isFilter is stored as 1 or 0.
    val _tmp: Int = if (value.isFilter) 1 else 0
    stmt.bindLong(3, _tmp.toLong())
    stmt.bindLong(4, value.sort.toLong())
  }
}
