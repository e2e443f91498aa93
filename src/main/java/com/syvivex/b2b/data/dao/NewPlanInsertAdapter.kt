/*
 * Binds one NewPlan into a seven-column INSERT on new_plan for Room's EntityInsertionAdapter,
 * which compiles the query once and then binds and executes it for each plan inserted.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.model.NewPlan

class NewPlanInsertAdapter(
  db: RoomDatabase,
) : EntityInsertionAdapter<NewPlan>(db) {
  /**
   * Indexes 1 to 7 follow the column list in createQuery; any null text field is bound as SQL
   * NULL.
   */
  public override fun bind(stmt: SupportSQLiteStatement, plan: NewPlan) {
    stmt.bindLong(1, plan.id)
    if (plan.productRef == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, plan.productRef)
    }
    if (plan.clientRef == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, plan.clientRef)
    }
    if (plan.proceeds == null) {
      stmt.bindNull(4)
    } else {
      stmt.bindString(4, plan.proceeds)
    }
    if (plan.quantity == null) {
      stmt.bindNull(5)
    } else {
      stmt.bindString(5, plan.quantity)
    }
    if (plan.brandRef == null) {
      stmt.bindNull(6)
    } else {
      stmt.bindString(6, plan.brandRef)
    }
    if (plan.categoryRef == null) {
      stmt.bindNull(7)
    } else {
      stmt.bindString(7, plan.categoryRef)
    }
  }

  /**
   * nullif stores an id of 0 as NULL and any other id as given. OR ABORT throws on a constraint
   * conflict, which rolls back the caller's transaction.
   */
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `new_plan` (`id`,`productRef`,`clientRef`,`proceeds`,`quantity`,`brandRef`,`categoryRef`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
}
