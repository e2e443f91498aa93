/*
 * Builds a new HeaderInterceptor on each get() from the Settings preference object the stored
 * provider returns at that moment.
 */
package com.syvivex.b2b.network.interceptor;

import com.syvivex.b2b.data.preference.Settings;

import javax.inject.Provider;

public final class HeaderInterceptor_Factory implements Provider<HeaderInterceptor> {
  public final Provider<Settings> settingsProvider;

  public HeaderInterceptor_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return new HeaderInterceptor(settingsProvider.get());
  }
}
