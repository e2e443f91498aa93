/*
 * Builds PlanFactApi services. The Retrofit provider is held from construction, and get chains its
 * get with create(PlanFactApi.class) to return a newly generated implementation each call.
 */
package com.syvivex.b2b.network;

import com.syvivex.b2b.network.api.PlanFactApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlanFactApiFactory implements Provider<PlanFactApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidePlanFactApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final PlanFactApi get() {
        return retrofitProvider.get().create(PlanFactApi.class);
    }
}
