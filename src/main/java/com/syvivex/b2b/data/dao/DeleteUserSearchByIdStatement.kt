/*
 * Deletes the user_search row whose id the caller binds to placeholder 1.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteUserSearchByIdStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE FROM user_search WHERE `id`=?"
}
