/*
 * Holds an UPDATE that sets brandRef on all new_plan rows with a given productRef: slot 1 is the
 * brandRef, slot 2 the productRef.
 */
package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePlanBrandRefStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String = "UPDATE new_plan SET brandRef=? WHERE productRef=?"
}
