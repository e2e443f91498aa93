/*
 * Supplies a DataEraser built from six preference objects. Each get() call asks every provider for
 * its value and passes the results to a new DataEraser, in the order catalog update, exchange
 * rate, user balance, warehouses, current client, catalog schedule prefs.
 */
package com.syvivex.b2b.data

import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.data.preference.Warehouses

import javax.inject.Provider

class DataModule_ProvideLoginDataEraserFactory(
    val module: DataModule,
    val catalogUpdateProvider: Provider<CatalogUpdate>,
    val exchangeRateProvider: Provider<ExchangeRate>,
    val userBalanceProvider: Provider<UserBalance>,
    val warehousesProvider: Provider<Warehouses>,
    val currentClientProvider: Provider<CurrentClient>,
    val catalogSchedulePrefsProvider: Provider<CatalogSchedulePrefs>
) : Provider<Any> {
    /**
     * Builds a new DataEraser on every call, so callers never share an instance through this
     * factory.
     */
    override fun get(): Any {
        return DataEraser(catalogUpdateProvider.get(), exchangeRateProvider.get(), userBalanceProvider.get(), warehousesProvider.get(), currentClientProvider.get(), catalogSchedulePrefsProvider.get())
    }

}
