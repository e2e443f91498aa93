/*
 * Supplies an AccountApi implementation built by Retrofit. Each get asks the injected provider for
 * a Retrofit instance and calls create on it, yielding a fresh interface proxy per call.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.AccountApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAccountApiFactory implements Provider<AccountApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccountApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final AccountApi get() {
    return retrofitProvider.get().create(AccountApi.class);
  }
}
