/*
 * Deletes the favorites rows of one productRef, which the caller binds to placeholder 1.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteFavoritesByProductRefStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE FROM favorites WHERE `productRef`=?"
}
