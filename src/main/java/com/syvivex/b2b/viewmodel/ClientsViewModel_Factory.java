/*
 * Builds ClientsViewModel from seven providers: client, product and account repositories, the
 * current client, user balance, client-selection LiveData and exchange rate. Construction only
 * records the providers. get() resolves every one and passes them to a new view model in
 * constructor order. Whether the selection LiveData is shared with other view models, such as the
 * catalog one, depends on the provider given for SelectClientLiveData.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.UserBalance;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.data.repository.ClientRepository;
import com.syvivex.b2b.data.repository.ProductRepository;
import com.syvivex.b2b.service.SelectClientLiveData;

import javax.inject.Provider;

public final class ClientsViewModel_Factory  implements Provider {
    public final Provider<ProductRepository> productRepositoryProvider;
    public final Provider<ClientRepository> clientRepositoryProvider;
    public final Provider<CurrentClient> currentClientProvider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<UserBalance> userBalanceProvider;
    public final Provider<SelectClientLiveData> selectClientLiveDataProvider;
    public final Provider<ExchangeRate> exchangeRateProvider;

    /**
     * The client repository and current client come first here, ahead of the product repository,
     * although the fields declare the product provider first. Each assignment goes by name, so
     * only the argument order at the call site matters.
     */
    public ClientsViewModel_Factory(
            Provider<ClientRepository> clientRepositoryProvider,
            Provider<CurrentClient> currentClientProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserBalance> userBalanceProvider,
            Provider<SelectClientLiveData> selectClientLiveDataProvider,
            Provider<ExchangeRate> exchangeRateProvider

    ) {
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.currentClientProvider = currentClientProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.userBalanceProvider = userBalanceProvider;
        this.selectClientLiveDataProvider = selectClientLiveDataProvider;
        this.exchangeRateProvider = exchangeRateProvider;

    }
    @Override
    public final Object get(){
        ClientRepository clientRepository = clientRepositoryProvider.get();
        CurrentClient currentClient = currentClientProvider.get();
        ProductRepository productRepository = productRepositoryProvider.get();
        AccountRepository accountRepository = accountRepositoryProvider.get();
        UserBalance userBalance = userBalanceProvider.get();
        SelectClientLiveData selectClientLiveData = selectClientLiveDataProvider.get();
        ExchangeRate exchangeRate = exchangeRateProvider.get();
        return new ClientsViewModel(clientRepository, currentClient,productRepository, accountRepository,userBalance,selectClientLiveData,exchangeRate);
    }
}
