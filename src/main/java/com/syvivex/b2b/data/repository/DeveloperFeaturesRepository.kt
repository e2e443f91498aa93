/*
 * Bundles the product, cart, search and account DAOs with the client, exchange-rate and
 * catalog-update preference objects into one holder.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate

class DeveloperFeaturesRepository(
    appDatabase: AppDatabase,
    val currentClient: CurrentClient,
    val exchangeRate: ExchangeRate,
    val catalogUpdate: CatalogUpdate
) {

    val productDao = appDatabase.productDao()
    val cartDao = appDatabase.cartDao()
    val searchDao = appDatabase.searchDao()
    val accountDao = appDatabase.accountDao()

    /**
     * The flag is read once, at construction, so later preference changes don't show here and
     * assigning this var doesn't write back.
     */
    var isAttributesDownloaded = currentClient._isAttributesAlreadyDownloaded
}
