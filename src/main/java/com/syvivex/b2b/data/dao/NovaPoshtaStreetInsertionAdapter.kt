/*
 * Writes NovaPoshtaStreet objects into np_street. createQuery supplies an INSERT OR REPLACE with
 * five placeholders, and bind fills them from one entity before each execution. Saving a street
 * whose key already exists replaces the stored row.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.model.NovaPoshtaStreet

class NovaPoshtaStreetInsertionAdapter(
  db: RoomDatabase
) : EntityInsertionAdapter<NovaPoshtaStreet>(db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `np_street` (`ref`,`cityRef`,`streetType`,`description`,`searchIndex`) VALUES (?,?,?,?,?)"

  /**
   * Slots run 1 to 5 in the createQuery column order: ref, cityRef, streetType, description,
   * searchIndex. Reordering either side without the other would store values under the wrong
   * columns. Null fields are stored as SQL NULL.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: NovaPoshtaStreet) {
    val _tmpRef: String? = entity.ref
    if (_tmpRef == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpRef)
    }
    val _tmpCityRef: String? = entity.cityRef
    if (_tmpCityRef == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpCityRef)
    }
    val _tmpStreetType: String? = entity.streetType
    if (_tmpStreetType == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpStreetType)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpDescription)
    }
    val _tmpSearchIndex: String? = entity.searchIndex
    if (_tmpSearchIndex == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpSearchIndex)
    }
  }
}
