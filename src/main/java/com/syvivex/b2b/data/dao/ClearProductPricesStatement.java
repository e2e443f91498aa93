/*
 * Holds a shared Room statement that empties price_policy; it is compiled once and handed out
 * again through acquire and release.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearProductPricesStatement extends SharedSQLiteStatement {
    public ClearProductPricesStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM price_policy";
    }
}
