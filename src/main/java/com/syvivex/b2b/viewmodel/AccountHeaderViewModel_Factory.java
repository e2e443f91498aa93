/*
 * Creates AccountHeaderViewModel from five providers: the account repository, user balance,
 * exchange rate, current client and barcode catalog preferences. The constructor only stores the
 * providers. Nothing is resolved until get() runs, and each get() call resolves all five and
 * returns a new view model.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.BarcodeCatalogPrefs;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.UserBalance;
import com.syvivex.b2b.data.repository.AccountRepository;

import javax.inject.Provider;

public final class AccountHeaderViewModel_Factory implements Provider {
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<ExchangeRate> exchangeRateProvider;
    public final Provider<UserBalance> userBalanceProvider;
    public final Provider<BarcodeCatalogPrefs> barcodeCatalogPrefsProvider;
    public final Provider<CurrentClient> currentClientProvider;

    /**
     * The parameters come in a different order from the field declarations (user balance before
     * exchange rate, current client before barcode prefs), so callers must follow this parameter
     * list, not the field list.
     */
    public AccountHeaderViewModel_Factory(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserBalance> userBalanceProvider,
            Provider<ExchangeRate> exchangeRateProvider,
            Provider<CurrentClient> currentClientProvider,
            Provider<BarcodeCatalogPrefs> barcodeCatalogPrefsProvider
    ) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.userBalanceProvider = userBalanceProvider;
        this.exchangeRateProvider = exchangeRateProvider;
        this.currentClientProvider = currentClientProvider;
        this.barcodeCatalogPrefsProvider = barcodeCatalogPrefsProvider;
    }
    @Override
    public final Object get(){
        AccountRepository accountRepository = accountRepositoryProvider.get();
        UserBalance userBalance = userBalanceProvider.get();
        ExchangeRate exchangeRate = exchangeRateProvider.get();
        CurrentClient currentClient = currentClientProvider.get();
        BarcodeCatalogPrefs barcodeCatalogPrefs = barcodeCatalogPrefsProvider.get();
        return new AccountHeaderViewModel(accountRepository,userBalance,exchangeRate,currentClient,barcodeCatalogPrefs);
    }
}
