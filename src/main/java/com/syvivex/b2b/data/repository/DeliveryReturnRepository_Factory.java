/*
 * Creates DeliveryReturnRepository objects from the app database, the current client, the
 * delivery-return API client and a CartUpdateLiveData, each taken from its provider when get() is
 * called. CartUpdateLiveData is also a CartRepository dependency, so whether the two repositories
 * observe the same object depends on the binding behind these providers.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.livedata.CartUpdateLiveData;
import com.syvivex.b2b.network.client.DeliveryReturnClient;

import javax.inject.Provider;

public final class DeliveryReturnRepository_Factory implements Provider<DeliveryReturnRepository> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<CurrentClient> currentClientProvider;

  public final Provider<DeliveryReturnClient> deliveryReturnClientProvider;

  public final Provider<CartUpdateLiveData> cartUpdateLiveDataProvider;

  public DeliveryReturnRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<CurrentClient> currentClientProvider,
      Provider<DeliveryReturnClient> deliveryReturnClientProvider,
      Provider<CartUpdateLiveData> cartUpdateLiveDataProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.currentClientProvider = currentClientProvider;
    this.deliveryReturnClientProvider = deliveryReturnClientProvider;
    this.cartUpdateLiveDataProvider = cartUpdateLiveDataProvider;
  }

  @Override
  public DeliveryReturnRepository get() {
    // Providers are called left to right in the constructor's parameter order, and a new
    // repository results each time.
    return new DeliveryReturnRepository(appDatabaseProvider.get(), currentClientProvider.get(), deliveryReturnClientProvider.get(), cartUpdateLiveDataProvider.get());
  }
}
