package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate

class DeveloperFeaturesRepository(
    appDatabase: AppDatabase,
    private val currentClient: CurrentClient,
    private val exchangeRate: ExchangeRate,
    private val catalogUpdate: CatalogUpdate
) {

    private val productDao = appDatabase.productDao()
    private val cartDao = appDatabase.cartDao()
    private val searchDao = appDatabase.searchDao()
    private val accountDao = appDatabase.accountDao()

    /**
     * Read once at construction. Assigning this var later does not write back to currentClient.
     */
    var isAttributesDownloaded = currentClient._isAttributesAlreadyDownloaded
}
