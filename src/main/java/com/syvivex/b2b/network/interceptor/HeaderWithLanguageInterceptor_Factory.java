/*
 * Produces HeaderWithLanguageInterceptor instances from two preference objects, Settings and
 * CurrentClient, each pulled from its provider when get() runs.
 */
package com.syvivex.b2b.network.interceptor;

import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.Settings;

import javax.inject.Provider;

public final class HeaderWithLanguageInterceptor_Factory implements Provider<HeaderWithLanguageInterceptor> {
  public final Provider<Settings> settingsProvider;

  public final Provider<CurrentClient> currentClientProvider;

  public HeaderWithLanguageInterceptor_Factory(Provider<Settings> settingsProvider,
      Provider<CurrentClient> currentClientProvider) {
    this.settingsProvider = settingsProvider;
    this.currentClientProvider = currentClientProvider;
  }

  @Override
  public HeaderWithLanguageInterceptor get() {
    // Arguments go in constructor order, settings first and then the current client; every call
    // yields a new interceptor.
    return new HeaderWithLanguageInterceptor(settingsProvider.get(), currentClientProvider.get());
  }
}
