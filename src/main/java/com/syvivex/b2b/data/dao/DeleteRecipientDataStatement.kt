/*
 * Reusable compiled statement that deletes every row of recipient_data when executed.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteRecipientDataStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM recipient_data"
    }
}
