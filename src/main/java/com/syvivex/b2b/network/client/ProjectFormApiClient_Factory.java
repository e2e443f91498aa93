/*
 * Builds ProjectFormApiClient from an Android Context and a CatalogApi, both obtained from their
 * providers each time get() is called.
 */
package com.syvivex.b2b.network.client;

import android.content.Context;

import com.syvivex.b2b.di.AppModule_ProvideApplicationContextFactory;
import com.syvivex.b2b.network.NetworkModule_ProvideCatalogApiFactory;
import com.syvivex.b2b.network.api.CatalogApi;

import javax.inject.Provider;

public final class ProjectFormApiClient_Factory implements Provider<ProjectFormApiClient> {
  public final Provider<Context> contextProvider;

  public final Provider<CatalogApi> apiProvider;

  /**
   * Both arguments are concrete module factories that must implement Provider<Context> and
   * Provider<CatalogApi> to be stored in these fields.
   */
  public ProjectFormApiClient_Factory(AppModule_ProvideApplicationContextFactory contextProvider,
      NetworkModule_ProvideCatalogApiFactory apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProjectFormApiClient get() {
    return new ProjectFormApiClient(contextProvider.get(), apiProvider.get());
  }
}
