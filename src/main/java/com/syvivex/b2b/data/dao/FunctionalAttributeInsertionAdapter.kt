/*
 * Upserts FunctionalAttribute rows into functional_attributes; bind maps ref, description and
 * parentRef to placeholders 1 to 3, writing SQL NULL for any that is null.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.FunctionalAttribute

class FunctionalAttributeInsertionAdapter(db: RoomDatabase) :
    EntityInsertionAdapter<FunctionalAttribute>(db) {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `functional_attributes` (`ref`,`description`,`parentRef`) VALUES (?,?,?)"

  override fun bind(stmt: SupportSQLiteStatement, value: FunctionalAttribute) {
    if (value.ref == null) {
      stmt.bindNull(1)
    } else {
      stmt.bindString(1, value.ref)
    }
    if (value.description == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, value.description)
    }
    // A null parentRef is stored as NULL rather than an empty string, so queries must test it with
    // IS NULL.
    if (value.parentRef == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, value.parentRef)
    }
  }
}
