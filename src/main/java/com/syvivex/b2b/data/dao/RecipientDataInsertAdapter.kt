/*
 * Writes RecipientData rows with a hand-written INSERT OR REPLACE statement, binding each field to
 * its placeholder. EntityInsertionAdapter supplies the insert calls that compile this query once
 * and call bind for each entity.
 */
package com.syvivex.b2b.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.syvivex.b2b.data.model.RecipientData

class RecipientDataInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<RecipientData>(database) {
    /**
     * nullif turns an id of 0 into NULL so SQLite assigns a fresh id. Any other id replaces the
     * existing row with that id. For example, id 0 adds a new row, while id 5 overwrites row 5.
     */
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `recipient_data` (`id`,`firstName`,`lastName`,`thirdName`,`phone`,`money`,`other`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    }

    /**
     * Placeholder indices are 1-based and follow the column order in createQuery: id is 1 and
     * other is 7.
     */
    override fun bind(stmt: SupportSQLiteStatement, value: RecipientData) {
        // Always bound, even when 0, because the SQL itself maps 0 to NULL.
        stmt.bindLong(1, value.id.toLong())
        // Each nullable string is bound as SQL NULL when absent, since bindString does not accept
        // null.
        if (value.firstName == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, value.firstName)
        }
        if (value.lastName == null) {
            stmt.bindNull(3)
        } else {
            stmt.bindString(3, value.lastName)
        }
        if (value.thirdName == null) {
            stmt.bindNull(4)
        } else {
            stmt.bindString(4, value.thirdName)
        }
        if (value.phone == null) {
            stmt.bindNull(5)
        } else {
            stmt.bindString(5, value.phone)
        }
        if (value.money == null) {
            stmt.bindNull(6)
        } else {
            stmt.bindString(6, value.money)
        }
        if (value.other == null) {
            stmt.bindNull(7)
        } else {
            stmt.bindString(7, value.other)
        }
    }
}
