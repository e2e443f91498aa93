/*
 * Assembles DeveloperFeaturesViewModel instances from five providers for product code live data, a
 * feature repository, the current client, the database and the exchange rate. The constructor only
 * stores them; each get call resolves them all and builds a new view model.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.repository.DeveloperFeaturesRepository;
import com.syvivex.b2b.data.repository.DeveloperFeaturesRepository_Factory;
import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel.Companion.ProductCodeLiveData;

import javax.inject.Provider;

public final class DeveloperFeaturesViewModel_Factory implements Provider {
  public final Provider<ProductCodeLiveData> productCodeLiveDataProvider;

  public final Provider<DeveloperFeaturesRepository> developerFeaturesRepositoryProvider;

  public final Provider<CurrentClient> currentClientProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  /**
   * Takes the feature repository factory as a concrete type while the other four arrive as raw
   * providers; all are kept as given.
   */
  public DeveloperFeaturesViewModel_Factory(
      Provider productCodeLiveDataProvider,
      DeveloperFeaturesRepository_Factory developerFeaturesRepositoryProvider,
      Provider currentClientProvider, Provider appDatabaseProvider,
      Provider exchangeRateProvider) {
    this.productCodeLiveDataProvider = productCodeLiveDataProvider;
    this.developerFeaturesRepositoryProvider = developerFeaturesRepositoryProvider;
    this.currentClientProvider = currentClientProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.exchangeRateProvider = exchangeRateProvider;
  }

  @Override
  public final Object get() {
    // If any provider throws, construction stops and values fetched earlier in the call are
    // discarded.
    return new DeveloperFeaturesViewModel(productCodeLiveDataProvider.get(), developerFeaturesRepositoryProvider.get(), currentClientProvider.get(), appDatabaseProvider.get(), exchangeRateProvider.get());
  }
}
