/*
 * Builds a new Settings object on every get(), passing it the Context fetched from the injected
 * provider.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class Settings_Factory implements Provider<Settings> {
  public final Provider<Context> contextProvider;

  public Settings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return new Settings(contextProvider.get());
  }
}
