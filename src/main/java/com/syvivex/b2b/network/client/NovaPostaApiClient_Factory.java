/*
 * Hands out NovaPostaApiClient objects, each constructed on get() from the NovaPostaApi the stored
 * provider supplies; the factory retains no client instance.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.network.api.NovaPostaApi;

import javax.inject.Provider;

public final class NovaPostaApiClient_Factory implements Provider<NovaPostaApiClient> {
  public final Provider<NovaPostaApi> apiProvider;

  public NovaPostaApiClient_Factory(Provider<NovaPostaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NovaPostaApiClient get() {
    return new NovaPostaApiClient(apiProvider.get());
  }
}
