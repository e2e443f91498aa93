/*
 * Provides AuthToken objects: get() asks the stored Context provider for a Context and wraps it in
 * a newly constructed AuthToken each time.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class AuthToken_Factory implements Provider<AuthToken> {
  public final Provider<Context> contextProvider;

  public AuthToken_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthToken get() {
    return new AuthToken(contextProvider.get());
  }
}
