/*
 * Provides ProductLinkApi by asking Retrofit to implement that interface.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.ProductLinkApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProductLinkApiFactory implements Provider<ProductLinkApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideProductLinkApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final ProductLinkApi get() {
        // The class literal selects which API is generated. The Retrofit configuration, such as
        // base URL and converters, comes entirely from retrofitProvider.
        return retrofitProvider.get().create(ProductLinkApi.class);
    }
}
