/*
 * Builds a PlanFactFragmentViewModel from the plan-fact repository on each get call.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.repository.PlanFactRepository;
import com.syvivex.b2b.data.repository.PlanFactRepository_Factory;

import javax.inject.Provider;

public final class PlanFactFragmentViewModel_Factory implements Provider {
  public final Provider<PlanFactRepository> planFactRepositoryProvider;

  /**
   * Takes the repository factory itself as the provider, so each view model receives whatever that
   * factory's get returns.
   */
  public PlanFactFragmentViewModel_Factory(
      PlanFactRepository_Factory planFactRepositoryProvider) {
    this.planFactRepositoryProvider = planFactRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new PlanFactFragmentViewModel(planFactRepositoryProvider.get());
  }
}
