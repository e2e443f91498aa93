/*
 * Builds DeveloperFeaturesRepository objects from the app database, the current client, the
 * exchange rate and the catalog-update preferences. Each get() call queries the four providers in
 * that order and constructs a new repository from the results.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CatalogUpdate;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;

import javax.inject.Provider;

public final class DeveloperFeaturesRepository_Factory implements Provider<DeveloperFeaturesRepository> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<CurrentClient> currentClientProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  /**
   * CatalogUpdate is also an AccountRepository dependency; whether both share one instance depends
   * on how this provider is bound.
   */
  public final Provider<CatalogUpdate> catalogUpdateProvider;

  public DeveloperFeaturesRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<CurrentClient> currentClientProvider,
      Provider<ExchangeRate> exchangeRateProvider,
      Provider<CatalogUpdate> catalogUpdateProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.currentClientProvider = currentClientProvider;
    this.exchangeRateProvider = exchangeRateProvider;
    this.catalogUpdateProvider = catalogUpdateProvider;
  }

  @Override
  public DeveloperFeaturesRepository get() {
    return new DeveloperFeaturesRepository(appDatabaseProvider.get(), currentClientProvider.get(), exchangeRateProvider.get(), catalogUpdateProvider.get());
  }
}
