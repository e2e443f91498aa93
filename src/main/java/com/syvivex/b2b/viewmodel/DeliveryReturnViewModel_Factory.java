/*
 * Produces DeliveryReturnViewModel instances by combining five providers: two concrete repository
 * factories and three raw providers for live data, exchange rate and URLs. Each get call resolves
 * all five and passes them to the view model constructor in the same order as the fields.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.repository.CartRepository;
import com.syvivex.b2b.data.repository.CartRepository_Factory;
import com.syvivex.b2b.data.repository.DeliveryReturnRepository;
import com.syvivex.b2b.data.repository.DeliveryReturnRepository_Factory;
import com.syvivex.b2b.livedata.PendingDeliveryReturnLiveData;

import javax.inject.Provider;

public final class DeliveryReturnViewModel_Factory implements Provider {
  public final Provider<DeliveryReturnRepository> deliveryReturnRepositoryProvider;

  public final Provider<CartRepository> cartRepositoryProvider;

  public final Provider<PendingDeliveryReturnLiveData> pendingDeliveryReturnLiveDataProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  public final Provider<ProjectUrls> urlsProvider;

  /**
   * Stores the repository factories themselves as providers, so repository creation follows
   * whatever those factories do on their own get calls.
   */
  public DeliveryReturnViewModel_Factory(
      DeliveryReturnRepository_Factory deliveryReturnRepositoryProvider,
      CartRepository_Factory cartRepositoryProvider,
      Provider pendingDeliveryReturnLiveDataProvider,
      Provider exchangeRateProvider, Provider urlsProvider) {
    this.deliveryReturnRepositoryProvider = deliveryReturnRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.pendingDeliveryReturnLiveDataProvider = pendingDeliveryReturnLiveDataProvider;
    this.exchangeRateProvider = exchangeRateProvider;
    this.urlsProvider = urlsProvider;
  }

  @Override
  public final Object get() {
    // Evaluation runs left to right, so the return repository is obtained before the cart
    // repository and the rest.
    return new DeliveryReturnViewModel(deliveryReturnRepositoryProvider.get(), cartRepositoryProvider.get(), pendingDeliveryReturnLiveDataProvider.get(), exchangeRateProvider.get(), urlsProvider.get());
  }
}
