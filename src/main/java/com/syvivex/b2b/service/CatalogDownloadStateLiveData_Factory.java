/*
 * Returns a new CatalogDownloadStateLiveData from every get() call. The nested holder keeps one
 * shared factory, which has no state of its own.
 */
package com.syvivex.b2b.service;

import javax.inject.Provider;

public final class CatalogDownloadStateLiveData_Factory implements Provider {
    @Override
    public final Object get() {
        return new CatalogDownloadStateLiveData();
    }

    public static final class InstanceHolder {
        public static final CatalogDownloadStateLiveData_Factory INSTANCE = new CatalogDownloadStateLiveData_Factory();
    }
}
