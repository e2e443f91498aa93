/*
 * Produces AddToCartViewModel from providers for the cart, product, account and patterns
 * repositories, the exchange rate and the current client. The providers are stored when the
 * factory is constructed and read only inside get(), so each call yields a new view model built
 * from whatever those providers return at that moment.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.data.repository.CartRepository;
import com.syvivex.b2b.data.repository.PatternsRepository;
import com.syvivex.b2b.data.repository.ProductRepository;

import javax.inject.Provider;

public final class AddToCartViewModel_Factory implements Provider {
    public final Provider<CartRepository> cartRepositoryProvider;
    public final Provider<ProductRepository> productRepositoryProvider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<ExchangeRate> exchangeRateProvider;
    public final Provider<CurrentClient> currentClientProvider;
    public final Provider<PatternsRepository> patternsRepositoryProvider;

    /**
     * PatternsRepository comes fourth here but is declared last among the fields. The constructor
     * assigns it by name, so field order does not matter, but the argument order for callers does.
     */
    public AddToCartViewModel_Factory(
            Provider<CartRepository> cartRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PatternsRepository> patternsRepositoryProvider,
            Provider<ExchangeRate> exchangeRateProvider,
            Provider<CurrentClient> currentClientProvider
    ) {
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.patternsRepositoryProvider = patternsRepositoryProvider;
        this.exchangeRateProvider = exchangeRateProvider;
        this.currentClientProvider = currentClientProvider;
    }
    @Override
    public final Object get(){
        CartRepository cartRepository = cartRepositoryProvider.get();
        ProductRepository productRepository = productRepositoryProvider.get();
        AccountRepository accountRepository = accountRepositoryProvider.get();
        PatternsRepository patternsRepository = patternsRepositoryProvider.get();
        ExchangeRate exchangeRate = exchangeRateProvider.get();
        CurrentClient currentClient = currentClientProvider.get();


        return new AddToCartViewModel(cartRepository,productRepository,accountRepository,patternsRepository,exchangeRate,currentClient);
    }
}
