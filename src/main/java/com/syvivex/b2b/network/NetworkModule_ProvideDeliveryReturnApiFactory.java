/*
 * Yields DeliveryReturnApi implementations for injection by way of Retrofit's create.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.DeliveryReturnApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDeliveryReturnApiFactory implements Provider<DeliveryReturnApi> {
    public final NetworkModule module;
    /**
     * Read lazily in get, so the Retrofit used is whatever this provider returns at call time,
     * whether a shared instance or a new one.
     */
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideDeliveryReturnApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final DeliveryReturnApi get() {
        return retrofitProvider.get().create(DeliveryReturnApi.class);
    }
}
