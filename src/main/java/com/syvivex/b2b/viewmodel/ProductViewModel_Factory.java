/*
 * Creates a ProductViewModel from eleven dependencies, each pulled from its own Provider. The
 * constructor only stores the providers, and nothing is resolved until get(). That method calls
 * every provider once and passes the results in position order to the view model constructor. Each
 * get() call builds a new view model, while whether the dependencies are shared or fresh is left
 * to the providers themselves.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.AuthToken;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.preference.Settings;
import com.syvivex.b2b.data.preference.Warehouses;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.data.repository.CartRepository;
import com.syvivex.b2b.data.repository.ProductRepository;
import com.syvivex.b2b.livedata.CartUpdateLiveData;
import com.syvivex.b2b.livedata.OddmentsUpdateLiveData;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * ProductViewModel.
 */
public final class ProductViewModel_Factory implements Provider {
  public final Provider<ProductRepository> productRepositoryProvider;

  public final Provider<CartRepository> cartRepositoryProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Settings> settingsProvider;

  public final Provider<AuthToken> authTokenProvider;

  public final Provider<ProjectUrls> urlsProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  public final Provider<Warehouses> warehousesProvider;

  public final Provider<CartUpdateLiveData> cartUpdateLiveDataProvider;

  public final Provider<OddmentsUpdateLiveData> oddmentsUpdateLiveDataProvider;

  public final Provider<CurrentClient> currentClientProvider;

  /**
   * Stores the providers without calling or checking them, so a null provider only shows up later,
   * as a NullPointerException inside get().
   */
  public ProductViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Settings> settingsProvider,
      Provider<AuthToken> authTokenProvider, Provider<ProjectUrls> urlsProvider,
      Provider<ExchangeRate> exchangeRateProvider, Provider<Warehouses> warehousesProvider,
      Provider<CartUpdateLiveData> cartUpdateLiveDataProvider,
      Provider<OddmentsUpdateLiveData> oddmentsUpdateLiveDataProvider,
      Provider<CurrentClient> currentClientProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.authTokenProvider = authTokenProvider;
    this.urlsProvider = urlsProvider;
    this.exchangeRateProvider = exchangeRateProvider;
    this.warehousesProvider = warehousesProvider;
    this.cartUpdateLiveDataProvider = cartUpdateLiveDataProvider;
    this.oddmentsUpdateLiveDataProvider = oddmentsUpdateLiveDataProvider;
    this.currentClientProvider = currentClientProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; if one
    // throws, the later ones are not called and no view model is returned.
    return new ProductViewModel(productRepositoryProvider.get(), cartRepositoryProvider.get(), accountRepositoryProvider.get(), settingsProvider.get(), authTokenProvider.get(), urlsProvider.get(), exchangeRateProvider.get(), warehousesProvider.get(), cartUpdateLiveDataProvider.get(), oddmentsUpdateLiveDataProvider.get(), currentClientProvider.get());
  }
}
