/*
 * Holds an UPDATE that sets categoryRef on all new_plan rows with a given productRef: slot 1 is
 * the categoryRef, slot 2 the productRef.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePlanCategoryRefStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String = "UPDATE new_plan SET categoryRef=? WHERE productRef=?"
}
