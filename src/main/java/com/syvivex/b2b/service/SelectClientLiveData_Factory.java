/*
 * Builds a new SelectClientLiveData on each get(). InstanceHolder offers one shared, stateless
 * instance of this factory.
 */
package com.syvivex.b2b.service;

import javax.inject.Provider;

public final class SelectClientLiveData_Factory implements Provider {
    @Override
    public final Object get() {
        return new SelectClientLiveData();
    }

    public static final class InstanceHolder {
        public static final SelectClientLiveData_Factory INSTANCE = new SelectClientLiveData_Factory();
    }
}
