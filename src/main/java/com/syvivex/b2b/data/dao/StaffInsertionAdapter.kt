/*
 * Upserts Staff rows into staffs, binding ref and description to placeholders 1 and 2 and writing
 * SQL NULL for either when null; a row with an existing key is replaced.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.Staff

class StaffInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<Staff>(db) {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `staffs` (`ref`,`description`) VALUES (?,?)"

  override fun bind(stmt: SupportSQLiteStatement, value: Staff) {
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
  }
}
