/*
 * Creates a ProjectFormViewModel on each get() call from a Context and a ProjectFormApiClient,
 * each taken from its stored provider at that moment.
 */
package com.syvivex.b2b.viewmodel;

import android.content.Context;

import com.syvivex.b2b.di.AppModule_ProvideApplicationContextFactory;
import com.syvivex.b2b.network.client.ProjectFormApiClient;
import com.syvivex.b2b.network.client.ProjectFormApiClient_Factory;

import javax.inject.Provider;

public final class ProjectFormViewModel_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<ProjectFormApiClient> apiProvider;

  /**
   * Takes concrete factory classes but stores them as plain Providers, so only those factory types
   * can be passed in.
   */
  public ProjectFormViewModel_Factory(AppModule_ProvideApplicationContextFactory contextProvider,
      ProjectFormApiClient_Factory apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public final Object get() {
    return new ProjectFormViewModel(contextProvider.get(), apiProvider.get());
  }
}
