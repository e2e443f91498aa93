/*
 * Reusable compiled statement that deletes every row of delivery_cart_item when executed.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteDeliveryCartItemStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM delivery_cart_item"
    }
}
