/*
 * Deletes user_search rows matching a query string the caller binds to placeholder 1.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteUserSearchByQueryStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String = "DELETE FROM user_search WHERE `query`=?"
}
