/*
 * Supplies a new PatternsRepository each time get() is called, wiring it to the app database, the
 * current client preference, the form data holder and the cart API client. The four providers are
 * kept in final fields and only queried inside get(), so creating this factory resolves no
 * dependencies.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.FormDataHolder;
import com.syvivex.b2b.network.client.CartApiClient;

import javax.inject.Provider;

public final class PatternsRepository_Factory implements Provider<PatternsRepository> {
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<CurrentClient> currentClientProvider;
    public final Provider<FormDataHolder> formDataHolderProvider;
    public final Provider<CartApiClient> cartApiClientProvider;

    public PatternsRepository_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<CurrentClient> currentClientProvider, Provider<FormDataHolder> formDataHolderProvider, Provider<CartApiClient> cartApiClientProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.currentClientProvider = currentClientProvider;
        this.formDataHolderProvider = formDataHolderProvider;
        this.cartApiClientProvider = cartApiClientProvider;
    }

    @Override
    public final PatternsRepository get() {
        // The four argument types all differ, so a mix-up in their order here is caught at compile
        // time.
        return new PatternsRepository(appDatabaseProvider.get(), currentClientProvider.get(), formDataHolderProvider.get(), cartApiClientProvider.get());
    }
}
