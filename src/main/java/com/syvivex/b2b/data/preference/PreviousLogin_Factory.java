/*
 * Creates PreviousLogin instances on request, each from the Context that the stored provider
 * returns when get() is invoked.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class PreviousLogin_Factory implements Provider<PreviousLogin> {
  public final Provider<Context> contextProvider;

  public PreviousLogin_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviousLogin get() {
    return new PreviousLogin(contextProvider.get());
  }
}
