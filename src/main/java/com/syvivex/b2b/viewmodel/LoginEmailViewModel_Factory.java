/*
 * Builds LoginEmailViewModel instances from an account repository provider and an account API
 * client provider, both stored at construction and read only inside get.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.network.client.AccountApiClient;

import javax.inject.Provider;

public final class LoginEmailViewModel_Factory implements Provider {
  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<AccountApiClient> clientProvider;

  public LoginEmailViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountApiClient> clientProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    // Each call yields a new view model; the repository is fetched before the client.
    return new LoginEmailViewModel(accountRepositoryProvider.get(), clientProvider.get());
  }
}
