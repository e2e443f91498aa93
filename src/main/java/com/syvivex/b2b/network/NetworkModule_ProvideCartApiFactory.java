/*
 * Provides CartApi for dependency injection: each get() asks retrofitProvider for a Retrofit and
 * has it create the CartApi interface, so nothing is cached in this class.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.CartApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCartApiFactory implements Provider<CartApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCartApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final CartApi get() {
    return retrofitProvider.get().create(CartApi.class);
  }
}
