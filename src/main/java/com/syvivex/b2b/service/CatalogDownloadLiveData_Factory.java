/*
 * Hands out a freshly built CatalogDownloadLiveData on each get(). InstanceHolder keeps a single
 * stateless factory that callers can reuse.
 */
package com.syvivex.b2b.service;

import javax.inject.Provider;

public final class CatalogDownloadLiveData_Factory implements Provider {
    @Override
    public final Object get() {
        return new CatalogDownloadLiveData();
    }

    public static final class InstanceHolder {
        public static final CatalogDownloadLiveData_Factory INSTANCE = new CatalogDownloadLiveData_Factory();
    }
}
