/*
 * Supplies a new CartApiClient on each get() call, pulling its CartApi from the injected provider
 * at that moment rather than at construction.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.network.api.CartApi;

import javax.inject.Provider;

public final class CartApiClient_Factory implements Provider<CartApiClient> {
  public final Provider<CartApi> apiProvider;

  public CartApiClient_Factory(Provider<CartApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CartApiClient get() {
    return new CartApiClient(apiProvider.get());
  }
}
