/*
 * Produces a new SearchRepository on each get() call, taking one app database, one catalog API
 * client and one current client preference from the injected providers at that moment.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.network.client.CatalogApiClient;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Provider<SearchRepository> {
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<CatalogApiClient> catalogApiProvider;
    public final Provider<CurrentClient> currentClientProvider;

    public SearchRepository_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<CatalogApiClient> catalogApiProvider, Provider<CurrentClient> currentClientProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.catalogApiProvider = catalogApiProvider;
        this.currentClientProvider = currentClientProvider;
    }

    @Override
    public final SearchRepository get() {
        // Nothing is cached in this factory, so two get() calls yield two distinct repositories
        // even when the providers return shared dependencies.
        return new SearchRepository(appDatabaseProvider.get(), catalogApiProvider.get(), currentClientProvider.get());
    }
}
