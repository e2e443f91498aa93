/*
 * Supplies RefreshToken instances, constructing one per get() call from the Context its provider
 * returns; no instance is stored here.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class RefreshToken_Factory implements Provider<RefreshToken> {
  public final Provider<Context> contextProvider;

  public RefreshToken_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RefreshToken get() {
    return new RefreshToken(contextProvider.get());
  }
}
