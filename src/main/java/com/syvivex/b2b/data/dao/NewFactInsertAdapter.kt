/*
 * Binds one NewFact into a seven-column INSERT on new_fact for Room's EntityInsertionAdapter,
 * which compiles the query once and then binds and executes it for each entity it is given.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.model.NewFact

class NewFactInsertAdapter(
  db: RoomDatabase,
) : EntityInsertionAdapter<NewFact>(db) {
  /**
   * Bind indexes are 1-based and must follow the column order in createQuery; each null text field
   * is bound as SQL NULL rather than skipped.
   */
  public override fun bind(stmt: SupportSQLiteStatement, fact: NewFact) {
    stmt.bindLong(1, fact.id)
    if (fact.productRef == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, fact.productRef)
    }
    if (fact.clientRef == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, fact.clientRef)
    }
    if (fact.proceeds == null) {
      stmt.bindNull(4)
    } else {
      stmt.bindString(4, fact.proceeds)
    }
    if (fact.quantity == null) {
      stmt.bindNull(5)
    } else {
      stmt.bindString(5, fact.quantity)
    }
    if (fact.brandRef == null) {
      stmt.bindNull(6)
    } else {
      stmt.bindString(6, fact.brandRef)
    }
    if (fact.categoryRef == null) {
      stmt.bindNull(7)
    } else {
      stmt.bindString(7, fact.categoryRef)
    }
  }

  /**
   * nullif maps an id of 0 to NULL, so id 0 inserts NULL into id while id 7 inserts 7. OR ABORT
   * makes a constraint conflict throw.
   */
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `new_fact` (`id`,`productRef`,`clientRef`,`proceeds`,`quantity`,`brandRef`,`categoryRef`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
}
