/*
 * Assembles CatalogApiClient from four separate API providers: catalog, search, client data and
 * product links. The providers are only stored at construction; each get() asks all four for their
 * values and passes them to a new client.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.network.api.CatalogApi;
import com.syvivex.b2b.network.api.ClientDataApi;
import com.syvivex.b2b.network.api.ProductLinkApi;
import com.syvivex.b2b.network.api.SearchApi;

import javax.inject.Provider;

public final class CatalogApiClient_Factory implements Provider<CatalogApiClient> {
  public final Provider<CatalogApi> apiProvider;

  public final Provider<SearchApi> searchApiProvider;

  public final Provider<ClientDataApi> clientDataApiProvider;

  public final Provider<ProductLinkApi> productLinkApiProvider;

  public CatalogApiClient_Factory(Provider<CatalogApi> apiProvider,
      Provider<SearchApi> searchApiProvider, Provider<ClientDataApi> clientDataApiProvider,
      Provider<ProductLinkApi> productLinkApiProvider) {
    this.apiProvider = apiProvider;
    this.searchApiProvider = searchApiProvider;
    this.clientDataApiProvider = clientDataApiProvider;
    this.productLinkApiProvider = productLinkApiProvider;
  }

  @Override
  public CatalogApiClient get() {
    // Java evaluates arguments left to right, so the providers are queried in this order, which
    // matches the client constructor's parameter order.
    return new CatalogApiClient(apiProvider.get(), searchApiProvider.get(), clientDataApiProvider.get(), productLinkApiProvider.get());
  }
}
