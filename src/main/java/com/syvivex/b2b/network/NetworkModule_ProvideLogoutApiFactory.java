/*
 * Creates the LogoutApi service from Retrofit on demand. The module and Retrofit provider are
 * fixed at construction, and each get builds a new proxy from the current Retrofit.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.LogoutApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLogoutApiFactory implements Provider<LogoutApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLogoutApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final LogoutApi get() {
    return retrofitProvider.get().create(LogoutApi.class);
  }
}
