/*
 * Assembles a ProductRepository from seventeen providers: the local database; the catalog,
 * plan-fact, account and catalog-download API clients; stored values such as exchange rate,
 * warehouses, current client and settings; and four LiveData holders for oddments updates and for
 * catalog download progress, content and state. The constructor only stores the providers, and
 * every get() call asks each one for an instance once and hands all seventeen to a new repository.
 * Whether repositories from separate get() calls share the same database, clients or LiveData
 * objects depends solely on what each provider returns.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CatalogUpdate;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.LastLoggedUser;
import com.syvivex.b2b.data.preference.PlanFactUpdate;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.preference.Settings;
import com.syvivex.b2b.data.preference.Warehouses;
import com.syvivex.b2b.livedata.CatalogDownloadProgressLiveData;
import com.syvivex.b2b.livedata.OddmentsUpdateLiveData;
import com.syvivex.b2b.network.client.AccountApiClient;
import com.syvivex.b2b.network.client.CatalogApiClient;
import com.syvivex.b2b.network.client.CatalogDownloadClient;
import com.syvivex.b2b.network.client.PlanFactApiClient;
import com.syvivex.b2b.service.CatalogDownloadLiveData;
import com.syvivex.b2b.service.CatalogDownloadStateLiveData;

import javax.inject.Provider;

public final class ProductRepository_Factory implements Provider<ProductRepository> {
    public final Provider<AppDatabase> appDatabaseProvider;
    /**
     * clientProvider is declared second among the fields but arrives fifth in the constructor and
     * is passed fifth in get(), so field order has no effect on the wiring.
     */
    public final Provider<AccountApiClient> clientProvider;
    public final Provider<CatalogApiClient> catalogApiProvider;
    public final Provider<PlanFactApiClient> planFactApiProvider;
    public final Provider<PlanFactUpdate> planFactUpdateProvider;
    public final Provider<ProjectUrls> urlsProvider;
    public final Provider<CatalogDownloadClient> downloadCatalogApiProvider;
    public final Provider<ExchangeRate> exchangeRateProvider;
    public final Provider<CatalogUpdate> catalogUpdateProvider;
    public final Provider<Warehouses> warehousesProvider;
    /**
     * These four providers supply LiveData objects; if a provider hands out one shared instance,
     * every repository from this factory and any other holder of that instance see the same
     * object.
     */
    public final Provider<OddmentsUpdateLiveData> oddmentsUpdateLiveDataProvider;
    public final Provider<CatalogDownloadProgressLiveData> catalogDownloadProgressLiveDataProvider;
    public final Provider<CatalogDownloadLiveData> catalogDownloadLiveDataProvider;
    public final Provider<CatalogDownloadStateLiveData> catalogStateLiveDataProvider;
    public final Provider<CurrentClient> currentClientProvider;
    public final Provider<LastLoggedUser> lastLoggedUserProvider;
    public final Provider<Settings> settingsProvider;

    /**
     * All seventeen parameters have distinct Provider type arguments, and Java generics are
     * invariant, so passing any two of them in swapped positions will not compile; get() uses this
     * same order when calling the repository constructor.
     */
    public ProductRepository_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<CatalogApiClient> catalogApiProvider, Provider<PlanFactApiClient> planFactApiProvider, Provider<CatalogDownloadClient> downloadCatalogApiProvider, Provider<AccountApiClient> clientProvider, Provider<PlanFactUpdate> planFactUpdateProvider, Provider<ProjectUrls> urlsProvider, Provider<ExchangeRate> exchangeRateProvider, Provider<CatalogUpdate> catalogUpdateProvider, Provider<Warehouses> warehousesProvider, Provider<OddmentsUpdateLiveData> oddmentsUpdateLiveDataProvider, Provider<CatalogDownloadProgressLiveData> catalogDownloadProgressLiveDataProvider, Provider<CatalogDownloadLiveData> catalogDownloadLiveDataProvider, Provider<CatalogDownloadStateLiveData> catalogStateLiveDataProvider, Provider<CurrentClient> currentClientProvider, Provider<LastLoggedUser> lastLoggedUserProvider, Provider<Settings> settingsProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.catalogApiProvider = catalogApiProvider;
        this.planFactApiProvider = planFactApiProvider;
        this.downloadCatalogApiProvider = downloadCatalogApiProvider;
        this.clientProvider = clientProvider;
        this.planFactUpdateProvider = planFactUpdateProvider;
        this.urlsProvider = urlsProvider;
        this.exchangeRateProvider = exchangeRateProvider;
        this.catalogUpdateProvider = catalogUpdateProvider;
        this.warehousesProvider = warehousesProvider;
        this.oddmentsUpdateLiveDataProvider = oddmentsUpdateLiveDataProvider;
        this.catalogDownloadProgressLiveDataProvider = catalogDownloadProgressLiveDataProvider;
        this.catalogDownloadLiveDataProvider = catalogDownloadLiveDataProvider;
        this.catalogStateLiveDataProvider = catalogStateLiveDataProvider;
        this.currentClientProvider = currentClientProvider;
        this.lastLoggedUserProvider = lastLoggedUserProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final ProductRepository get() {
        // The providers are called left to right within one expression, so the database is
        // obtained first and settings last; if any get() throws, the ones after it are never
        // called and no repository is created. For example, a failure in the exchange rate
        // provider (eighth) leaves the nine remaining providers untouched.
        return new ProductRepository(appDatabaseProvider.get(), catalogApiProvider.get(), planFactApiProvider.get(), downloadCatalogApiProvider.get(), clientProvider.get(), planFactUpdateProvider.get(), urlsProvider.get(), exchangeRateProvider.get(), catalogUpdateProvider.get(), warehousesProvider.get(), oddmentsUpdateLiveDataProvider.get(), catalogDownloadProgressLiveDataProvider.get(), catalogDownloadLiveDataProvider.get(), catalogStateLiveDataProvider.get(), currentClientProvider.get(), lastLoggedUserProvider.get(), settingsProvider.get());
    }
}
