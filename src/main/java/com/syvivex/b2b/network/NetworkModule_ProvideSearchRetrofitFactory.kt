/*
 * Builds a shop-backend Retrofit instance tuned for quick requests. It is the only client here
 * that runs all three interceptors, and the only one with a call timeout. It uses the plain
 * HeaderInterceptor rather than the language-aware one. Trust is limited to the platform
 * certificate authorities, and Gson comes from newGsonInstance. A new client and Retrofit are
 * created on each call to get.
 */
package com.syvivex.b2b.network

import com.google.gson.Gson
import com.syvivex.b2b.network.interceptor.AuthInterceptor
import com.syvivex.b2b.network.interceptor.ConnectionInterceptor
import com.syvivex.b2b.network.interceptor.HeaderInterceptor

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import com.syvivex.b2b.network.NetworkModule.Companion.newGsonInstance

import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideSearchRetrofitFactory(
    private val module: NetworkModule,
    private val headerInterceptorProvider: Provider<HeaderInterceptor>,
    private val authInterceptorProvider: Provider<AuthInterceptor>,
    private val connectionInterceptorProvider: Provider<ConnectionInterceptor>
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        val headerInterceptor: HeaderInterceptor = headerInterceptorProvider.get()
        val authInterceptor: AuthInterceptor = authInterceptorProvider.get()
        val connectionInterceptor: ConnectionInterceptor = connectionInterceptorProvider.get()
        val certificates: HandshakeCertificates = HandshakeCertificates.Builder()
            .addPlatformTrustedCertificates()
            .build()
        val clientBuilder = OkHttpClient.Builder()
        // The chain order is header, then connection, then auth. A request reaches the connection
        // interceptor already carrying the headers, but before the auth interceptor has run.
        clientBuilder.addInterceptor(headerInterceptor)
        clientBuilder.addInterceptor(connectionInterceptor)
        clientBuilder.addInterceptor(authInterceptor)
        clientBuilder.sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
        val unit = TimeUnit.SECONDS
        // The call timeout bounds the whole call, including connecting, writing, reading and
        // redirects. A response that trickles in with each read under 5 seconds still fails once
        // 20 seconds pass in total.
        clientBuilder.callTimeout(20L, unit)
        clientBuilder.connectTimeout(5L, unit)
        clientBuilder.readTimeout(5L, unit)
        clientBuilder.writeTimeout(5L, unit)
        val gson: Gson = newGsonInstance()
        return Retrofit.Builder()
            .baseUrl(NetworkModule.baseUrl("https://api.shop-backend.example/api/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(clientBuilder.build())
            .build()
    }
}
