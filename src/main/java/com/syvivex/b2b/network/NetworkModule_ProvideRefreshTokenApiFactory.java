/*
 * Supplies RefreshTokenApi from a Retrofit obtained through
 * NetworkModule_ProvideRefreshTokenRetrofitFactory. The constructor demands that type instead of a
 * general Provider<Retrofit>, so refresh-token calls are always built on that particular Retrofit
 * binding.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.RefreshTokenApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRefreshTokenApiFactory implements Provider<RefreshTokenApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRefreshTokenApiFactory(NetworkModule module,
      NetworkModule_ProvideRefreshTokenRetrofitFactory retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final RefreshTokenApi get() {
    return retrofitProvider.get().create(RefreshTokenApi.class);
  }
}
