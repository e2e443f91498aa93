/*
 * Provides UserBalance objects for injection, each new one built in get() from a Context obtained
 * through the held provider.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class UserBalance_Factory implements Provider<UserBalance> {
  public final Provider<Context> contextProvider;

  public UserBalance_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserBalance get() {
    return new UserBalance(contextProvider.get());
  }
}
