/*
 * Wires up AuthInterceptor from five collaborators: an Android Context, the stored auth and
 * refresh tokens, a RefreshTokenApiClient, and a DataEraser. Each get() resolves all five
 * providers and builds a new interceptor. The refresh-token client has its own factory that also
 * pulls a RefreshToken, so the interceptor and that client each receive a token object from their
 * respective providers.
 */
package com.syvivex.b2b.network.interceptor;

import android.content.Context;

import com.syvivex.b2b.data.DataEraser;
import com.syvivex.b2b.data.DataModule_ProvideDataEraserFactory;
import com.syvivex.b2b.data.preference.AuthToken;
import com.syvivex.b2b.data.preference.RefreshToken;
import com.syvivex.b2b.network.client.RefreshTokenApiClient;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Provider<AuthInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthToken> authTokenProvider;

  public final Provider<RefreshToken> refreshTokenProvider;

  public final Provider<RefreshTokenApiClient> clientProvider;

  public final Provider<DataEraser> dataEraserProvider;

  public AuthInterceptor_Factory(Provider<Context> contextProvider,
      Provider<AuthToken> authTokenProvider, Provider<RefreshToken> refreshTokenProvider,
      Provider<RefreshTokenApiClient> clientProvider,
      DataModule_ProvideDataEraserFactory dataEraserProvider) {
    // The DataEraser source is the data module's concrete factory and must implement
    // Provider<DataEraser>.
    this.contextProvider = contextProvider;
    this.authTokenProvider = authTokenProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.clientProvider = clientProvider;
    this.dataEraserProvider = dataEraserProvider;
  }

  @Override
  public AuthInterceptor get() {
    return new AuthInterceptor(contextProvider.get(), authTokenProvider.get(), refreshTokenProvider.get(), clientProvider.get(), dataEraserProvider.get());
  }
}
