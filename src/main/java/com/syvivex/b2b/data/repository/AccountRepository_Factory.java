/*
 * Wires together an AccountRepository from thirteen dependencies: the app database, token and
 * login preferences, account and catalog API clients, balance, URLs, exchange-rate and
 * catalog-update preferences, the current client, a data eraser and app-state preferences. Each
 * dependency has its own provider field, set once by the constructor and read only in get(). Every
 * get() call queries all thirteen providers and passes the results to a new AccountRepository, so
 * whether the repository shares objects with others depends entirely on what those providers
 * return.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.DataEraser;
import com.syvivex.b2b.data.preference.AppStatePrefs;
import com.syvivex.b2b.data.preference.AuthToken;
import com.syvivex.b2b.data.preference.CatalogUpdate;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.PreviousLogin;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.preference.RefreshToken;
import com.syvivex.b2b.data.preference.UserBalance;
import com.syvivex.b2b.network.client.AccountApiClient;
import com.syvivex.b2b.network.client.CatalogApiClient;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Provider<AccountRepository> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<AuthToken> authTokenProvider;

  public final Provider<RefreshToken> refreshTokenProvider;

  /**
   * Holds the AccountApiClient provider, separate from the CatalogApiClient provider below; the
   * two are passed as the fourth and fifth constructor arguments.
   */
  public final Provider<AccountApiClient> clientProvider;

  public final Provider<CatalogApiClient> catalogApiClientProvider;

  public final Provider<PreviousLogin> previousLoginProvider;

  public final Provider<UserBalance> userBalanceProvider;

  /**
   * Provides ProjectUrls despite the shorter field name; its result is the eighth constructor
   * argument.
   */
  public final Provider<ProjectUrls> urlsProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  public final Provider<CatalogUpdate> catalogUpdateProvider;

  public final Provider<CurrentClient> currentClientProvider;

  /**
   * Provides the DataEraser whose result is passed twelfth to AccountRepository.
   */
  public final Provider<DataEraser> loginDataEraserProvider;

  public final Provider<AppStatePrefs> appStatePrefsProvider;

  public AccountRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<AuthToken> authTokenProvider, Provider<RefreshToken> refreshTokenProvider,
      Provider<AccountApiClient> clientProvider,
      Provider<CatalogApiClient> catalogApiClientProvider,
      Provider<PreviousLogin> previousLoginProvider, Provider<UserBalance> userBalanceProvider,
      Provider<ProjectUrls> urlsProvider, Provider<ExchangeRate> exchangeRateProvider,
      Provider<CatalogUpdate> catalogUpdateProvider,
      Provider<CurrentClient> currentClientProvider, Provider<DataEraser> loginDataEraserProvider,
      Provider<AppStatePrefs> appStatePrefsProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.authTokenProvider = authTokenProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.clientProvider = clientProvider;
    this.catalogApiClientProvider = catalogApiClientProvider;
    this.previousLoginProvider = previousLoginProvider;
    this.userBalanceProvider = userBalanceProvider;
    this.urlsProvider = urlsProvider;
    this.exchangeRateProvider = exchangeRateProvider;
    this.catalogUpdateProvider = catalogUpdateProvider;
    this.currentClientProvider = currentClientProvider;
    this.loginDataEraserProvider = loginDataEraserProvider;
    this.appStatePrefsProvider = appStatePrefsProvider;
  }

  @Override
  public AccountRepository get() {
    // Arguments are evaluated left to right, so the providers are called in field-declaration
    // order; a failure in any provider stops construction before later ones are queried.
    return new AccountRepository(appDatabaseProvider.get(), authTokenProvider.get(), refreshTokenProvider.get(), clientProvider.get(), catalogApiClientProvider.get(), previousLoginProvider.get(), userBalanceProvider.get(), urlsProvider.get(), exchangeRateProvider.get(), catalogUpdateProvider.get(), currentClientProvider.get(), loginDataEraserProvider.get(), appStatePrefsProvider.get());
  }
}
