/*
 * Builds the shop-backend Retrofit instance with a client that adds only HeaderInterceptor, so
 * requests sent through it pass through no AuthInterceptor. The interceptor comes from the
 * concrete HeaderInterceptor_Factory instead of a Provider interface. A fresh client and Gson are
 * built on every call to get.
 */
package com.syvivex.b2b.network

import com.google.gson.Gson
import com.syvivex.b2b.network.interceptor.HeaderInterceptor
import com.syvivex.b2b.network.interceptor.HeaderInterceptor_Factory

import javax.inject.Provider

import com.syvivex.b2b.network.NetworkModule.Companion.newGsonInstance

import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideRefreshTokenRetrofitFactory(
    private val module: NetworkModule,
    private val headerInterceptorProvider: HeaderInterceptor_Factory
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        val headerInterceptor: HeaderInterceptor = headerInterceptorProvider.get()
        val certificates: HandshakeCertificates = HandshakeCertificates.Builder()
            .addPlatformTrustedCertificates()
            .build()
        // No timeouts are set here, so OkHttp's defaults of 10 seconds for connect, read and write
        // apply.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(headerInterceptor)
        // Trust is limited to the platform certificate authorities, with the socket factory and
        // trust manager taken from one HandshakeCertificates.
        clientBuilder.sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
        val client: OkHttpClient = clientBuilder.build()
        val gson: Gson = newGsonInstance()
        return Retrofit.Builder()
            .baseUrl(NetworkModule.baseUrl("https://api.shop-backend.example/api/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }
}
