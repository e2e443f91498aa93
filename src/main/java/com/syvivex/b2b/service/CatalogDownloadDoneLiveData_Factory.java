/*
 * Supplies a new CatalogDownloadDoneLiveData on every get() call. The nested holder keeps one
 * stateless factory that all callers can share.
 */
package com.syvivex.b2b.service;

import javax.inject.Provider;

public final class CatalogDownloadDoneLiveData_Factory implements Provider {
    @Override
    public final Object get() {
        return new CatalogDownloadDoneLiveData();
    }

    public static final class InstanceHolder {
        public static final CatalogDownloadDoneLiveData_Factory INSTANCE = new CatalogDownloadDoneLiveData_Factory();
    }
}
