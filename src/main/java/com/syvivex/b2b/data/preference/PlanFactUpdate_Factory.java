/*
 * Supplies PlanFactUpdate objects for injection; get() asks the Context provider for a Context and
 * wraps it in a newly constructed PlanFactUpdate.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class PlanFactUpdate_Factory implements Provider<PlanFactUpdate> {
  public final Provider<Context> contextProvider;

  public PlanFactUpdate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlanFactUpdate get() {
    return new PlanFactUpdate(contextProvider.get());
  }
}
