/*
 * Upserts Tag rows into tags, binding id, productRef, name and value in column order; each string
 * field is read into a local once and bound as NULL when absent.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.Tag

class TagInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<Tag>(db) {
  /**
   * nullif(?, 0) stores NULL for an id of 0 so the database assigns the key; any other id replaces
   * a conflicting row.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tags` (`id`,`productRef`,`name`,`value`) VALUES (nullif(?, 0),?,?,?)"

  override fun bind(stmt: SupportSQLiteStatement, value: Tag) {
    stmt.bindLong(1, value.id.toLong())
    val productRef = value.productRef
    if (productRef == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, productRef)
    }
    val name = value.name
    if (name == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, name)
    }
    val tagValue = value.value
    if (tagValue == null) {
      stmt.bindNull(4)
    } else {
      stmt.bindString(4, tagValue)
    }
  }
}
