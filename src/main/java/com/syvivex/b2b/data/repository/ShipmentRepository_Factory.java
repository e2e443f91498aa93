/*
 * Builds ShipmentRepository instances that combine the app database, the catalog API client, the
 * NovaPostaApiClient and the current client preference, resolving all four providers only when
 * get() is called.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.network.client.CatalogApiClient;
import com.syvivex.b2b.network.client.NovaPostaApiClient;

import javax.inject.Provider;

public final class ShipmentRepository_Factory implements Provider<ShipmentRepository> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the
     * constructor and the get() call define the wiring, and both list the database first, then the
     * catalog client, the NovaPostaApiClient and the current client.
     */
    public final Provider<CatalogApiClient> apiClientProvider;
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<CurrentClient> currentClientProvider;
    public final Provider<NovaPostaApiClient> novaPostaApiClientProvider;

    public ShipmentRepository_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<CatalogApiClient> apiClientProvider, Provider<NovaPostaApiClient> novaPostaApiClientProvider, Provider<CurrentClient> currentClientProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.apiClientProvider = apiClientProvider;
        this.novaPostaApiClientProvider = novaPostaApiClientProvider;
        this.currentClientProvider = currentClientProvider;
    }

    @Override
    public final ShipmentRepository get() {
        return new ShipmentRepository(appDatabaseProvider.get(), apiClientProvider.get(), novaPostaApiClientProvider.get(), currentClientProvider.get());
    }
}
