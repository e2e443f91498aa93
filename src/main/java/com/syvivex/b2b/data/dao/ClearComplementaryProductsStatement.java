/*
 * Holds a reusable Room statement that deletes every row of complementary_product; each caller
 * acquires it, runs it and then releases it.
 */
package com.syvivex.b2b.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearComplementaryProductsStatement extends SharedSQLiteStatement {
    public ClearComplementaryProductsStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM complementary_product";
    }
}
