/*
 * Builds a Retrofit instance whose OkHttp client carries only the NovaPostaInterceptor. It keeps
 * OkHttp's default TLS setup and uses a plain default Gson instead of newGsonInstance. A new
 * client and Retrofit are made on each call to get.
 */
package com.syvivex.b2b.network

import com.google.gson.Gson
import com.syvivex.b2b.network.interceptor.NovaPostaInterceptor
import com.syvivex.b2b.network.interceptor.NovaPostaInterceptor_Factory

import java.util.concurrent.TimeUnit

import javax.inject.Provider


import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideNovaPostaRetrofitFactory(
    private val module: NetworkModule
) : Provider<Retrofit> {
    /**
     * Taken from a shared holder instance rather than passed in, so this factory needs only the
     * module.
     */
    private val headerInterceptorProvider: Provider<NovaPostaInterceptor> =
        NovaPostaInterceptor_Factory.InstanceHolder.INSTANCE

    override fun get(): Retrofit {
        val headerInterceptor: NovaPostaInterceptor = headerInterceptorProvider.get()
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(headerInterceptor)
        val unit = TimeUnit.SECONDS
        // Connect, read and write are each 10 seconds, and no call timeout caps the request as a
        // whole.
        clientBuilder.connectTimeout(10L, unit)
        clientBuilder.readTimeout(10L, unit)
        clientBuilder.writeTimeout(10L, unit)
        val gson = Gson()
        return Retrofit.Builder()
            .baseUrl(NetworkModule.baseUrl("https://api.novaposhta.ua/v2.0/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(clientBuilder.build())
            .build()
    }
}
