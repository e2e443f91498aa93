/*
 * Creates a LogoutApiClient around the LogoutApi from its provider; the factory keeps no instance,
 * so every get() returns a new client.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.network.api.LogoutApi;

import javax.inject.Provider;

public final class LogoutApiClient_Factory implements Provider<LogoutApiClient> {
  public final Provider<LogoutApi> apiProvider;

  public LogoutApiClient_Factory(Provider<LogoutApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LogoutApiClient get() {
    return new LogoutApiClient(apiProvider.get());
  }
}
