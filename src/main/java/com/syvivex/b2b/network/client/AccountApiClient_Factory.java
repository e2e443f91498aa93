/*
 * Supplies AccountApiClient instances for injection, wrapping whatever AccountApi its provider
 * yields; each get() call constructs a fresh client.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.network.api.AccountApi;

import javax.inject.Provider;

public final class AccountApiClient_Factory implements Provider<AccountApiClient> {
  public final Provider<AccountApi> apiProvider;

  public AccountApiClient_Factory(Provider<AccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AccountApiClient get() {
    return new AccountApiClient(apiProvider.get());
  }
}
