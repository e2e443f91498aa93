/*
 * Creates LoginViewModel instances from a previous-login provider and an account repository
 * provider, resolving both only when get is called.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.PreviousLogin;
import com.syvivex.b2b.data.repository.AccountRepository;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider {
  public final Provider<PreviousLogin> previousLoginProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public LoginViewModel_Factory(Provider<PreviousLogin> previousLoginProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.previousLoginProvider = previousLoginProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public final Object get() {
    // A new view model is built per call, with the previous login value passed first.
    return new LoginViewModel(previousLoginProvider.get(), accountRepositoryProvider.get());
  }
}
