/*
 * Creates DeveloperFeatures objects for injection: each get() fetches a Context from the stored
 * provider and passes it to a new DeveloperFeatures.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class DeveloperFeatures_Factory implements Provider<DeveloperFeatures> {
  public final Provider<Context> contextProvider;

  public DeveloperFeatures_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperFeatures get() {
    return new DeveloperFeatures(contextProvider.get());
  }
}
