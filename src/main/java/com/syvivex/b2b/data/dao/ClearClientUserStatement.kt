/*
 * Deletes every row of client_user through a reusable Room statement.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearClientUserStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =   "DELETE FROM client_user"
    }
