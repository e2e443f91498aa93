/*
 * Edits one pattern_item by id, overwriting only quantity and the three manual price fields.
 * Parameters 1 to 4 follow the SET order, and parameter 5 is the id.
 */
package com.syvivex.b2b.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePatternStatement extends SharedSQLiteStatement {
  public UpdatePatternStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE pattern_item SET quantity=?, manualPriceRef=?,\n"
            + "            manualDiscount=?, manualPrice=? WHERE id=?";
  }
}
