/*
 * Wires BottomInfoViewModel with the account repository, the catalog update preference and
 * CatalogDownloadStateLiveData, all pulled through providers when get() runs. The download-state
 * LiveData is whatever its provider returns, so the view model sees shared download state only if
 * that provider hands out a shared object.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.CatalogUpdate;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.service.CatalogDownloadStateLiveData;

import javax.inject.Provider;

public final class BottomInfoViewModel_Factory implements Provider {
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<CatalogUpdate> catalogUpdateProvider;
    public final Provider<CatalogDownloadStateLiveData> catalogDownloadStateLiveDataProvider;

    public BottomInfoViewModel_Factory(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<CatalogUpdate> catalogUpdateProvider,
            Provider<CatalogDownloadStateLiveData> catalogDownloadStateLiveDataProvider
    ) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.catalogUpdateProvider = catalogUpdateProvider;
        this.catalogDownloadStateLiveDataProvider = catalogDownloadStateLiveDataProvider;
    }
    @Override
    public final Object get(){
        AccountRepository accountRepository = accountRepositoryProvider.get();
        CatalogUpdate catalogUpdate =catalogUpdateProvider.get();
        CatalogDownloadStateLiveData catalogDownloadStateLiveData = catalogDownloadStateLiveDataProvider.get();
        return new BottomInfoViewModel(accountRepository, catalogUpdate, catalogDownloadStateLiveData);
    }
}
