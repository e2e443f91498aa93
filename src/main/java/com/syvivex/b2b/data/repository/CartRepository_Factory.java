/*
 * Assembles CartRepository objects from six dependencies: the app database, the cart API client, a
 * CartUpdateLiveData, the current client, the form data holder and the exchange rate. Each is read
 * from its own provider inside get(), so a new repository is built on every call. UserFlow_Factory
 * and DeliveryRepository_Factory accept a Provider<CartRepository>, which this class can fill.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.FormDataHolder;
import com.syvivex.b2b.livedata.CartUpdateLiveData;
import com.syvivex.b2b.network.client.CartApiClient;

import javax.inject.Provider;

public final class CartRepository_Factory implements Provider<CartRepository> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<CartApiClient> clientProvider;

  public final Provider<CartUpdateLiveData> cartUpdateLiveDataProvider;

  public final Provider<CurrentClient> currentClientProvider;

  public final Provider<FormDataHolder> formDataHolderProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  public CartRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<CartApiClient> clientProvider,
      Provider<CartUpdateLiveData> cartUpdateLiveDataProvider,
      Provider<CurrentClient> currentClientProvider,
      Provider<FormDataHolder> formDataHolderProvider,
      Provider<ExchangeRate> exchangeRateProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.clientProvider = clientProvider;
    this.cartUpdateLiveDataProvider = cartUpdateLiveDataProvider;
    this.currentClientProvider = currentClientProvider;
    this.formDataHolderProvider = formDataHolderProvider;
    this.exchangeRateProvider = exchangeRateProvider;
  }

  @Override
  public CartRepository get() {
    // Providers run in declaration order; if any throws, no CartRepository is created and the
    // later providers are never called.
    return new CartRepository(appDatabaseProvider.get(), clientProvider.get(), cartUpdateLiveDataProvider.get(), currentClientProvider.get(), formDataHolderProvider.get(), exchangeRateProvider.get());
  }
}
