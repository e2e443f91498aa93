/*
 * Builds CatalogSchedulePrefs for injection; get() pulls a Context from the held provider and
 * constructs a new CatalogSchedulePrefs with it, keeping no instance between calls.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class CatalogSchedulePrefs_Factory implements Provider<CatalogSchedulePrefs> {
  public final Provider<Context> contextProvider;

  public CatalogSchedulePrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CatalogSchedulePrefs get() {
    return new CatalogSchedulePrefs(contextProvider.get());
  }
}
