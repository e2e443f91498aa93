/*
 * Exposes the client DAO taken from the application database.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.AppDatabase

class ClientRepository(
    appDatabase: AppDatabase
) {

    val clientDao = appDatabase.clientDao()

}
