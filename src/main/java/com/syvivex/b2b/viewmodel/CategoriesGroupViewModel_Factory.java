/*
 * Supplies CategoriesGroupViewModel with the brand repository, current client, project URLs,
 * account repository and product repository, each obtained through a provider. The constructor
 * stores the five providers in the same order as its parameters. get() resolves them and passes
 * them to a new view model in that same order, so a parameter list, field list and argument list
 * that agree keep this factory easy to extend.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.data.repository.BrandRepository;
import com.syvivex.b2b.data.repository.ProductRepository;

import javax.inject.Provider;

public final class CategoriesGroupViewModel_Factory implements Provider {
    public final Provider<BrandRepository> brandRepositoryProvider;
    public final Provider<CurrentClient> currentClientProvider;
    public final Provider<ProjectUrls> projectUrlsProvider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<ProductRepository> productRepositoryProvider;

    public CategoriesGroupViewModel_Factory(
            Provider<BrandRepository> brandRepositoryProvider,
            Provider<CurrentClient> currentClientProvider,
            Provider<ProjectUrls> projectUrlsProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider

    ) {
        this.brandRepositoryProvider = brandRepositoryProvider;
        this.currentClientProvider = currentClientProvider;
        this.projectUrlsProvider = projectUrlsProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }
    @Override
    public final Object get(){
        BrandRepository brandRepository = brandRepositoryProvider.get();
        CurrentClient currentClient = currentClientProvider.get();
        ProjectUrls projectUrls = projectUrlsProvider.get();
        AccountRepository accountRepository = accountRepositoryProvider.get();
        ProductRepository productRepository = productRepositoryProvider.get();

        return new CategoriesGroupViewModel(brandRepository, currentClient, projectUrls,accountRepository,productRepository);
    }
}
