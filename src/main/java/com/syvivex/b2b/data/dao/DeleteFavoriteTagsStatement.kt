/*
 * A reusable statement that removes only tag rows whose name is favorites.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteFavoriteTagsStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE FROM tags WHERE name='favorites'"
}
