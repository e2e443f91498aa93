/*
 * Creates CertificatesViewModel from a brand repository obtained through a single stored provider.
 * Each get() call builds a new view model.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.repository.BrandRepository;
import com.syvivex.b2b.data.repository.BrandRepository_Factory;

import javax.inject.Provider;

public final class CertificatesViewModel_Factory implements Provider {
    public final Provider<BrandRepository> brandRepositoryProvider;

    /**
     * Takes a BrandRepository_Factory but stores it in a field typed as Provider<BrandRepository>.
     * get() uses it only through that type.
     */
    public CertificatesViewModel_Factory(
            BrandRepository_Factory brandRepositoryProvider
    ) {
        this.brandRepositoryProvider = brandRepositoryProvider;

    }
    @Override
    public final Object get(){
        BrandRepository brandRepository = brandRepositoryProvider.get();
        return new CertificatesViewModel(brandRepository);
    }
}
