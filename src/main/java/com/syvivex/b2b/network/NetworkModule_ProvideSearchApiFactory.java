/*
 * Hands out SearchApi instances. get resolves Retrofit from the injected provider, then create
 * produces a new proxy, so two get calls return two distinct objects.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.SearchApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSearchApiFactory implements Provider<SearchApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSearchApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final SearchApi get() {
    return retrofitProvider.get().create(SearchApi.class);
  }
}
