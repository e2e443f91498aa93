/*
 * Produces PatternsViewModel instances from five typed providers: patterns, product and account
 * repositories, project URLs and the exchange rate. Construction only stores them; get resolves
 * every provider once per call and returns a new view model.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.data.repository.PatternsRepository;
import com.syvivex.b2b.data.repository.ProductRepository;

import javax.inject.Provider;

public final class PatternsViewModel_Factory implements Provider {
  public final Provider<PatternsRepository> patternsRepositoryProvider;

  public final Provider<ProductRepository> productRepositoryProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<ProjectUrls> urlsProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  public PatternsViewModel_Factory(Provider<PatternsRepository> patternsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<ProjectUrls> urlsProvider,
      Provider<ExchangeRate> exchangeRateProvider) {
    this.patternsRepositoryProvider = patternsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.urlsProvider = urlsProvider;
    this.exchangeRateProvider = exchangeRateProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the field order and are evaluated left to right, so a failure in the
    // patterns repository provider means none of the others are asked. Sharing of repositories
    // between view models depends entirely on what each provider returns.
    return new PatternsViewModel(patternsRepositoryProvider.get(), productRepositoryProvider.get(), accountRepositoryProvider.get(), urlsProvider.get(), exchangeRateProvider.get());
  }
}
