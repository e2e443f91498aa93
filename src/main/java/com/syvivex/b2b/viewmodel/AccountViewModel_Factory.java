/*
 * Assembles AccountViewModel from six providers: account, logout and product repositories, plus
 * current client, app state preferences and project URLs. The constructor keeps the providers
 * without touching them. get() resolves all six in turn and passes them positionally to a new
 * AccountViewModel.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.AppStatePrefs;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.data.repository.LogoutRepository;
import com.syvivex.b2b.data.repository.ProductRepository;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Provider {
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<LogoutRepository> logoutRepositoryProvider;
    public final Provider<ProductRepository> productRepositoryProvider;
    public final Provider<CurrentClient> currentClientProvider;
    public final Provider<AppStatePrefs> appStatePrefsProvider;
    public final Provider<ProjectUrls> projectUrlsProvider;

    /**
     * The parameter order matches both the field declarations and the AccountViewModel
     * constructor, so the values line up one to one.
     */
    public AccountViewModel_Factory(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<LogoutRepository> logoutRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<CurrentClient> currentClientProvider,
            Provider<AppStatePrefs> appStatePrefsProvider,
            Provider<ProjectUrls> projectUrlsProvider
    ) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.logoutRepositoryProvider = logoutRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.currentClientProvider = currentClientProvider;
        this.appStatePrefsProvider = appStatePrefsProvider;
        this.projectUrlsProvider = projectUrlsProvider;
    }
    @Override
    public final Object get(){
        AccountRepository accountRepository = accountRepositoryProvider.get();
        LogoutRepository logoutRepository = logoutRepositoryProvider.get();
        ProductRepository productRepository = productRepositoryProvider.get();
        CurrentClient currentClient = currentClientProvider.get();
        AppStatePrefs appStatePrefs = appStatePrefsProvider.get();
        ProjectUrls projectUrls = projectUrlsProvider.get();
        return new AccountViewModel(accountRepository, logoutRepository,productRepository,currentClient,appStatePrefs, projectUrls);
    }
}
