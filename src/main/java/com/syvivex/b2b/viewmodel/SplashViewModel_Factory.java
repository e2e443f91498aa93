/*
 * Creates a new SplashViewModel on each get() call, passing it the AccountRepository returned by
 * the stored provider at that moment; nothing is cached.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.repository.AccountRepository;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Provider {
  public final Provider<AccountRepository> accountRepositoryProvider;

  public SplashViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new SplashViewModel(accountRepositoryProvider.get());
  }
}
