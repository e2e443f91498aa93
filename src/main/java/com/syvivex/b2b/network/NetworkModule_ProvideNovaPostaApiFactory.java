/*
 * Wraps Retrofit's create for NovaPostaApi behind the Provider interface.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.NovaPostaApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNovaPostaApiFactory implements Provider<NovaPostaApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideNovaPostaApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final NovaPostaApi get() {
        // Both steps run on every call, provider lookup first and then proxy creation, so their
        // cost and any failure arise here rather than at construction.
        return retrofitProvider.get().create(NovaPostaApi.class);
    }
}
