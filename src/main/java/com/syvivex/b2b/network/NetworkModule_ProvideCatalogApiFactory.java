/*
 * Exposes CatalogApi through javax.inject. get resolves Retrofit from the provider and lets
 * Retrofit generate the interface implementation, producing a new object each time get runs.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.CatalogApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCatalogApiFactory implements Provider<CatalogApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCatalogApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final CatalogApi get() {
    return retrofitProvider.get().create(CatalogApi.class);
  }
}
