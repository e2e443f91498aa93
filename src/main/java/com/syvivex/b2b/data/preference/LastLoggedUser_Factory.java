/*
 * Hands out LastLoggedUser instances, constructed anew in every get() call from a Context taken
 * from the injected Context provider at that moment.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class LastLoggedUser_Factory implements Provider<LastLoggedUser> {
  public final Provider<Context> contextProvider;

  public LastLoggedUser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastLoggedUser get() {
    return new LastLoggedUser(contextProvider.get());
  }
}
