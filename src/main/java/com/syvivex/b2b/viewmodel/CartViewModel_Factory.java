/*
 * Creates CartViewModel from seven providers covering the cart, product, account and delivery
 * repositories, the current client, the project URLs and the exchange rate. The constructor only
 * records the providers. get() resolves each one and builds a new view model, so separate calls
 * never receive the same CartViewModel object.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.data.repository.CartRepository;
import com.syvivex.b2b.data.repository.DeliveryRepository;
import com.syvivex.b2b.data.repository.ProductRepository;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Provider {
    public final Provider<CartRepository> cartRepositoryProvider;
    public final Provider<ProductRepository> productRepositoryProvider;
    public final Provider<DeliveryRepository> deliveryRepositoryProvider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<CurrentClient> currentClientProvider;
    public final Provider<ProjectUrls> urlsProvider;
    public final Provider<ExchangeRate> exchangeRateProvider;

    /**
     * The account provider comes before the delivery provider here, while the fields declare them
     * the other way round. The ProjectUrls provider is kept under the name urlsProvider.
     */
    public CartViewModel_Factory(
            Provider<CartRepository> cartRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<DeliveryRepository> deliveryRepositoryProvider,
            Provider<CurrentClient> currentClientProvider,
            Provider<ProjectUrls> urlsProvider,
            Provider<ExchangeRate> exchangeRateProvider
    ) {
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.deliveryRepositoryProvider = deliveryRepositoryProvider;
        this.currentClientProvider = currentClientProvider;
        this.urlsProvider = urlsProvider;
        this.exchangeRateProvider = exchangeRateProvider;
    }
    @Override
    public final Object get(){
        CartRepository cartRepository = cartRepositoryProvider.get();
        ProductRepository productRepository = productRepositoryProvider.get();
        AccountRepository accountRepository = accountRepositoryProvider.get();
        DeliveryRepository deliveryRepository = deliveryRepositoryProvider.get();
        CurrentClient currentClient = currentClientProvider.get();
        ProjectUrls projectUrls = urlsProvider.get();
        ExchangeRate exchangeRate = exchangeRateProvider.get();

        return new CartViewModel(cartRepository,productRepository,accountRepository,deliveryRepository,currentClient,projectUrls,exchangeRate);
    }
}
