/*
 * Keeps the local client table and the single signed-in client user, and searches clients by free
 * text. Bulk refreshes go through clearInsert and clearInsertClientUser, which wipe a table and
 * refill it inside one Room transaction. getClients builds raw SQL from the search text and runs
 * it through queryClients. The LiveData readers re-emit whenever Room sees their table change.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.ClientUser
import com.syvivex.b2b.extensions.and

@Dao
abstract class ClientDao {

    /**
     * Runs delete and insert as one transaction, so readers never see an empty client table
     * between the two steps, and a failed insert rolls the delete back.
     */
    @Transaction
    open fun clearInsert(clients: List<Client>) {
        clearClients()
        insertClients(clients)
    }

    /**
     * Deleting first keeps client_user at a single row, which the LIMIT 1 readers below depend on.
     */
    @Transaction
    open fun clearInsertClientUser(clientUser: ClientUser) {
        clearClientUser()
        insertClientUser(clientUser)
    }


    @Query("SELECT * FROM client")
    abstract fun getAllClients(): LiveData<List<Client>>

    @Query("SELECT * FROM client")
    abstract fun getAllClientsNow(): ArrayList<Client>

    @RawQuery(observedEntities = [Client::class])
    abstract fun queryClients(query: SimpleSQLiteQuery): ArrayList<Client>

    /**
     * A null string skips filtering and returns up to 100 clients, highest arrearType first.
     */
    fun getClients(string: String?): List<Client> {

        val sqlQuery = StringBuilder("SELECT * FROM client")

        if (string != null) {
            val builder = StringBuilder()

            // Each word is pasted inside a quoted SQL literal, so apostrophes are stripped and
            // backslash, % and _ are escaped first. For example, "Ab 5%" becomes "ab 5\%", which
            // gives two LIKE clauses, '%ab%' and '%5\%%'.
            fun buildLike(str: String) = builder.append(" WHERE client.searchData LIKE '%$str%' ESCAPE '\\'")

            // Every space-separated word has to occur in searchData
            string.lowercase()
                .replace("'", "")
                .replace("\\", "\\\\")
                .replace("%", "\\%")
                .replace("_", "\\_")
                .split(" ")
                .forEachIndexed { index, s ->
                    if (index == 0) buildLike(s)
                    else builder.and {
                        // Two spaces in a row produce an empty word, whose pattern '%%' matches
                        // any non-null searchData.
                        builder.append("client.searchData LIKE '%$s%' ESCAPE '\\'")
                    }
                }

            sqlQuery.append(builder.toString())
        }

        // LIMIT applies after ordering, so it keeps the 100 highest arrearType rows.
        sqlQuery.append(" ORDER BY client.arrearType DESC LIMIT 100 ")

        return queryClients(SimpleSQLiteQuery(sqlQuery.toString()))
    }

    @Query("SELECT * FROM client WHERE ref=:ref")
    abstract fun getClientsByRef(ref: String): Client

    @Query("SELECT * FROM client_user LIMIT 1")
    abstract fun getClientUser(): ClientUser?

    @Query("SELECT * FROM client_user LIMIT 1")
    abstract fun getClientUserLiveData(): LiveData<ClientUser>

    @Query("DELETE FROM client_user")
    abstract fun clearClientUser()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertClients(clients: List<Client>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSomeClient(clients: Client)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertClientUser(clientUser: ClientUser)

    @Query("DELETE FROM client")
    abstract fun clearClients()
}
