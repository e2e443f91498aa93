/*
 * Writes NovaPoshtaArea objects into the np_area table. createQuery supplies an INSERT OR REPLACE
 * with three placeholders, and bind fills them from one entity before each execution. A row that
 * clashes on a unique or primary key is replaced rather than making the insert fail.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.model.NovaPoshtaArea

class NovaPoshtaAreaInsertionAdapter(
  db: RoomDatabase
) : EntityInsertionAdapter<NovaPoshtaArea>(db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `np_area` (`ref`,`description`,`searchIndex`) VALUES (?,?,?)"

  /**
   * Slots are 1-based and follow the column order in createQuery. A null field is stored as SQL
   * NULL.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: NovaPoshtaArea) {
    val _tmpRef: String? = entity.ref
    if (_tmpRef == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpRef)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpDescription)
    }
    val _tmpSearchIndex: String? = entity.searchIndex
    if (_tmpSearchIndex == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpSearchIndex)
    }
  }
}
