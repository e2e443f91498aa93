/*
 * Wraps a provider of developer feature settings and, on each get call, reads it once to build a
 * new InformationViewModel; nothing is fetched at construction.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.DeveloperFeatures;

import javax.inject.Provider;

public final class InformationViewModel_Factory implements Provider {
  public final Provider<DeveloperFeatures> developerFeaturesProvider;

  public InformationViewModel_Factory(Provider<DeveloperFeatures> developerFeaturesProvider) {
    this.developerFeaturesProvider = developerFeaturesProvider;
  }

  @Override
  public final Object get() {
    return new InformationViewModel(developerFeaturesProvider.get());
  }
}
