/*
 * Provides DeliveryReturnClient instances, each built on get() around the DeliveryReturnApi
 * returned by the stored provider at that call; nothing is cached between calls.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.network.api.DeliveryReturnApi;

import javax.inject.Provider;

public final class DeliveryReturnClient_Factory implements Provider<DeliveryReturnClient> {
  public final Provider<DeliveryReturnApi> apiProvider;

  public DeliveryReturnClient_Factory(Provider<DeliveryReturnApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeliveryReturnClient get() {
    return new DeliveryReturnClient(apiProvider.get());
  }
}
