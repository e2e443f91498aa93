/*
 * Builds DeliveryRepository objects from the app database, the current client, the form data
 * holder, a CartRepository and the exchange rate. All five providers are queried inside get(), so
 * every call yields a new repository.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.FormDataHolder;

import javax.inject.Provider;

public final class DeliveryRepository_Factory implements Provider<DeliveryRepository> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<CurrentClient> currentClientProvider;

  public final Provider<FormDataHolder> formDataHolderProvider;

  /**
   * Resolved on every get(); when backed by CartRepository_Factory this builds a separate
   * CartRepository, with its six dependencies, for each DeliveryRepository.
   */
  public final Provider<CartRepository> cartRepositoryProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  public DeliveryRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<CurrentClient> currentClientProvider,
      Provider<FormDataHolder> formDataHolderProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ExchangeRate> exchangeRateProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.currentClientProvider = currentClientProvider;
    this.formDataHolderProvider = formDataHolderProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.exchangeRateProvider = exchangeRateProvider;
  }

  @Override
  public DeliveryRepository get() {
    return new DeliveryRepository(appDatabaseProvider.get(), currentClientProvider.get(), formDataHolderProvider.get(), cartRepositoryProvider.get(), exchangeRateProvider.get());
  }
}
