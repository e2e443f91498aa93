/*
 * Supplies BarcodeCatalogPrefs on demand; every get() call resolves the Context provider anew and
 * passes that Context to a newly built BarcodeCatalogPrefs, so nothing is cached here.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class BarcodeCatalogPrefs_Factory implements Provider<BarcodeCatalogPrefs> {
  public final Provider<Context> contextProvider;

  public BarcodeCatalogPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BarcodeCatalogPrefs get() {
    return new BarcodeCatalogPrefs(contextProvider.get());
  }
}
