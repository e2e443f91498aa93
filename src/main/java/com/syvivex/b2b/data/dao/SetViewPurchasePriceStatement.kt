/*
 * A reusable compiled UPDATE that sets viewPurchasePrice on every user_account row.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetViewPurchasePriceStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery() = "UPDATE user_account SET viewPurchasePrice=?"
}
