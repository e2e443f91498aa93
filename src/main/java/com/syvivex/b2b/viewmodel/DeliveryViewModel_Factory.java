/*
 * Holds one delivery repository provider and, on each get call, reads it once to construct a fresh
 * DeliveryViewModel.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.repository.DeliveryRepository;

import javax.inject.Provider;

public final class DeliveryViewModel_Factory implements Provider {
  public final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public DeliveryViewModel_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The repository is fetched only here, not when the factory is built.
    return new DeliveryViewModel(deliveryRepositoryProvider.get());
  }
}
