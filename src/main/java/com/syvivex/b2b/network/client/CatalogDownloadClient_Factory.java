/*
 * Produces a new CatalogDownloadClient per get() call, backed by the CatalogDownloadApi its
 * provider supplies.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.network.NetworkModule_ProvideCatalogDownloadApiFactory;
import com.syvivex.b2b.network.api.CatalogDownloadApi;

import javax.inject.Provider;

public final class CatalogDownloadClient_Factory implements Provider<CatalogDownloadClient> {
  public final Provider<CatalogDownloadApi> apiProvider;

  /**
   * Takes the module's concrete factory; storing it in a Provider-typed field requires it to
   * implement Provider<CatalogDownloadApi>.
   */
  public CatalogDownloadClient_Factory(
      NetworkModule_ProvideCatalogDownloadApiFactory apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CatalogDownloadClient get() {
    return new CatalogDownloadClient(apiProvider.get());
  }
}
