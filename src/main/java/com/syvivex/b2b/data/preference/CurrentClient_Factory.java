/*
 * Builds CurrentClient objects from two dependencies, a Context and a UserBalance, each fetched
 * from its own provider when get() runs.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class CurrentClient_Factory implements Provider<CurrentClient> {
  public final Provider<Context> contextProvider;

  public final Provider<UserBalance> userBalanceProvider;

  public CurrentClient_Factory(Provider<Context> contextProvider,
      Provider<UserBalance> userBalanceProvider) {
    this.contextProvider = contextProvider;
    this.userBalanceProvider = userBalanceProvider;
  }

  @Override
  public CurrentClient get() {
    // Context is resolved before UserBalance; if the second provider is a UserBalance_Factory,
    // every CurrentClient receives its own new UserBalance.
    return new CurrentClient(contextProvider.get(), userBalanceProvider.get());
  }
}
