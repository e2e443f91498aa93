/*
 * Provider of BarcodeApi that delegates to Retrofit's create for the interface.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.BarcodeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBarcodeApiFactory implements Provider<BarcodeApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideBarcodeApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final BarcodeApi get() {
        // Retrofit is fetched from the provider on every call, so this factory itself caches
        // neither the Retrofit instance nor the generated proxy.
        return retrofitProvider.get().create(BarcodeApi.class);
    }
}
