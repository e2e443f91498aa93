/*
 * Supplies LoginPhoneViewModel instances from six providers covering the account repository, both
 * token stores, the database, a data eraser and the account API client. The constructor keeps
 * them; get resolves each once per call and constructs a new view model.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.DataEraser;
import com.syvivex.b2b.data.preference.AuthToken;
import com.syvivex.b2b.data.preference.RefreshToken;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.network.client.AccountApiClient;

import javax.inject.Provider;

public final class LoginPhoneViewModel_Factory implements Provider {
  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<AuthToken> authTokenProvider;

  public final Provider<RefreshToken> refreshTokenProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Provides the DataEraser passed as the view model's fifth argument.
   */
  public final Provider<DataEraser> loginDataEraserProvider;

  public final Provider<AccountApiClient> clientProvider;

  public LoginPhoneViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthToken> authTokenProvider, Provider<RefreshToken> refreshTokenProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<DataEraser> loginDataEraserProvider,
      Provider<AccountApiClient> clientProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authTokenProvider = authTokenProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.loginDataEraserProvider = loginDataEraserProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    // Values are read left to right, so the tokens and database are obtained before the eraser and
    // client; a throw from any provider aborts the call without building a view model.
    return new LoginPhoneViewModel(accountRepositoryProvider.get(), authTokenProvider.get(), refreshTokenProvider.get(), appDatabaseProvider.get(), loginDataEraserProvider.get(), clientProvider.get());
  }
}
