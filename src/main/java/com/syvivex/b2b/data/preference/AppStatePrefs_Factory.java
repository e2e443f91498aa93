/*
 * Hands out AppStatePrefs through the javax.inject Provider interface, constructing a new instance
 * on every get() from the Context the held provider returns.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class AppStatePrefs_Factory implements Provider<AppStatePrefs> {
  public final Provider<Context> contextProvider;

  public AppStatePrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStatePrefs get() {
    return new AppStatePrefs(contextProvider.get());
  }
}
