/*
 * Supplies PlanFactApiClient for injection: each get() fetches a PlanFactApi from the provider and
 * wraps it in a newly created client.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.network.api.PlanFactApi;

import javax.inject.Provider;

public final class PlanFactApiClient_Factory implements Provider<PlanFactApiClient> {
  public final Provider<PlanFactApi> apiProvider;

  public PlanFactApiClient_Factory(Provider<PlanFactApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlanFactApiClient get() {
    return new PlanFactApiClient(apiProvider.get());
  }
}
