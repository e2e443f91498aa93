/*
 * Upserts UserSearchModel rows into user_search, binding id, query, use count and time in column
 * order.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.syvivex.b2b.data.model.UserSearchModel

class UserSearchInsertionAdapter(db: RoomDatabase) :
    EntityInsertionAdapter<UserSearchModel>(db) {
  /**
   * An id of 0 becomes NULL via nullif so the database assigns one; time is bound as an integer,
   * or NULL when absent.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user_search` (`id`,`query`,`countOfUse`,`time`) VALUES (nullif(?, 0),?,?,?)"

  override fun bind(stmt: SupportSQLiteStatement, value: UserSearchModel) {
    stmt.bindLong(1, value.id.toLong())
    if (value.query == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, value.query)
    }
    stmt.bindLong(3, value.countOfUse.toLong())
    if (value.time == null) {
      stmt.bindNull(4)
    } else {
      stmt.bindLong(4, value.time)
    }
  }
}
