/*
 * Upserts FavoriteModel rows into favorites, whose only written column is productRef; a null
 * productRef is bound as SQL NULL and a conflicting row is replaced.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.FavoriteModel

class FavoriteInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<FavoriteModel>(db) {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `favorites` (`productRef`) VALUES (?)"

  override fun bind(stmt: SupportSQLiteStatement, value: FavoriteModel) {
    if (value.productRef == null) {
      stmt.bindNull(1)
    } else {
      stmt.bindString(1, value.productRef)
    }
  }
}
