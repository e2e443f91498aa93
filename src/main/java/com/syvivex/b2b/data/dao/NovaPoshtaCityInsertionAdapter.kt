/*
 * Writes NovaPoshtaCity objects into np_city through an INSERT OR REPLACE with four placeholders,
 * which bind fills for each entity. A row that clashes on a unique or primary key is replaced
 * rather than rejected.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.model.NovaPoshtaCity

class NovaPoshtaCityInsertionAdapter(
  db: RoomDatabase
) : EntityInsertionAdapter<NovaPoshtaCity>(db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `np_city` (`ref`,`areaRef`,`description`,`searchIndex`) VALUES (?,?,?,?)"

  /**
   * Slot numbers 1 to 4 must stay in step with the column list in createQuery: ref, areaRef,
   * description, searchIndex. Null fields are bound as SQL NULL.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: NovaPoshtaCity) {
    val _tmpRef: String? = entity.ref
    if (_tmpRef == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpRef)
    }
    val _tmpAreaRef: String? = entity.areaRef
    if (_tmpAreaRef == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpAreaRef)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpDescription)
    }
    val _tmpSearchIndex: String? = entity.searchIndex
    if (_tmpSearchIndex == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpSearchIndex)
    }
  }
}
