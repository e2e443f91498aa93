/*
 * Produces CatalogDownloadApi objects from the injected Retrofit provider.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.CatalogDownloadApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCatalogDownloadApiFactory implements Provider<CatalogDownloadApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCatalogDownloadApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final CatalogDownloadApi get() {
    // Resolving Retrofit inside get, not in the constructor, lets this factory be built before any
    // Retrofit instance exists and defers that work until an API is requested.
    return retrofitProvider.get().create(CatalogDownloadApi.class);
  }
}
