/*
 * Creates RefreshTokenApiClient instances that combine the RefreshTokenApi with the stored
 * RefreshToken preference, each fetched from its provider on every get() call.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.data.preference.RefreshToken;
import com.syvivex.b2b.network.NetworkModule_ProvideRefreshTokenApiFactory;
import com.syvivex.b2b.network.api.RefreshTokenApi;

import javax.inject.Provider;

public final class RefreshTokenApiClient_Factory implements Provider<RefreshTokenApiClient> {
  public final Provider<RefreshTokenApi> apiProvider;

  public final Provider<RefreshToken> refreshTokenProvider;

  /**
   * The API comes from a concrete module factory, which must implement Provider<RefreshTokenApi>;
   * the token arrives through an ordinary Provider.
   */
  public RefreshTokenApiClient_Factory(
      NetworkModule_ProvideRefreshTokenApiFactory apiProvider,
      Provider<RefreshToken> refreshTokenProvider) {
    this.apiProvider = apiProvider;
    this.refreshTokenProvider = refreshTokenProvider;
  }

  @Override
  public RefreshTokenApiClient get() {
    return new RefreshTokenApiClient(apiProvider.get(), refreshTokenProvider.get());
  }
}
