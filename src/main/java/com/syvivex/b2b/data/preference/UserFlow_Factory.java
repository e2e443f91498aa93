/*
 * Assembles UserFlow objects from a Context, a CartRepository and a CurrentClient, each resolved
 * from its own provider inside get(). The chain can run deeper: when the matching factories back
 * these providers, a CartRepository pulls six dependencies and a CurrentClient pulls a
 * UserBalance.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import com.syvivex.b2b.data.repository.CartRepository;

import javax.inject.Provider;

public final class UserFlow_Factory implements Provider<UserFlow> {
  public final Provider<Context> contextProvider;

  public final Provider<CartRepository> cartRepositoryProvider;

  public final Provider<CurrentClient> currentClientProvider;

  public UserFlow_Factory(Provider<Context> contextProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CurrentClient> currentClientProvider) {
    this.contextProvider = contextProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.currentClientProvider = currentClientProvider;
  }

  @Override
  public UserFlow get() {
    // Providers are called left to right; an exception from any of them ends construction before
    // the later providers are queried.
    return new UserFlow(contextProvider.get(), cartRepositoryProvider.get(), currentClientProvider.get());
  }
}
