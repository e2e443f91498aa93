/*
 * Provider for ClientDataApi. get pulls a Retrofit from retrofitProvider, then create returns an
 * implementation whose methods become HTTP calls described by the interface's annotations.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.ClientDataApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideClientDataApiFactory implements Provider<ClientDataApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideClientDataApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final ClientDataApi get() {
        return retrofitProvider.get().create(ClientDataApi.class);
    }
}
