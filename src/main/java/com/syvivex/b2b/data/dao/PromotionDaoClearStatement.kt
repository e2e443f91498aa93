/*
 * Holds a reusable statement that deletes every promotion row when executed.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class PromotionDaoClearStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String {
        return "DELETE FROM promotion"
    }
}
