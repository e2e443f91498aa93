/*
 * Creates PlanFactViewModel instances from providers for the current client, settings, a plan-fact
 * update value and the plan-fact repository, all resolved only inside get.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.PlanFactUpdate;
import com.syvivex.b2b.data.preference.Settings;
import com.syvivex.b2b.data.repository.PlanFactRepository;
import com.syvivex.b2b.data.repository.PlanFactRepository_Factory;

import javax.inject.Provider;

public final class PlanFactViewModel_Factory implements Provider {
  public final Provider<CurrentClient> currentClientProvider;

  public final Provider<Settings> settingsProvider;

  public final Provider<PlanFactUpdate> planFactUpdateProvider;

  public final Provider<PlanFactRepository> planFactRepositoryProvider;

  /**
   * Three raw providers plus the concrete repository factory; the factory is stored last and also
   * passed last.
   */
  public PlanFactViewModel_Factory(Provider currentClientProvider,
      Provider settingsProvider, Provider planFactUpdateProvider,
      PlanFactRepository_Factory planFactRepositoryProvider) {
    this.currentClientProvider = currentClientProvider;
    this.settingsProvider = settingsProvider;
    this.planFactUpdateProvider = planFactUpdateProvider;
    this.planFactRepositoryProvider = planFactRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Each call constructs a new view model; a throw from any provider leaves nothing built.
    return new PlanFactViewModel(currentClientProvider.get(), settingsProvider.get(), planFactUpdateProvider.get(), planFactRepositoryProvider.get());
  }
}
