/*
 * Builds, on each call to get, the main shop-backend Retrofit instance. Its client runs the
 * language header interceptor and then the auth interceptor, and pins trust to the platform
 * certificate authorities. It allows one minute for connect, read and write. The connection
 * interceptor comes from the concrete ConnectionInterceptor_Factory rather than a Provider
 * interface, but it is fetched all the same. Each call yields a new client, connection pool and
 * Gson from newGsonInstance.
 */
package com.syvivex.b2b.network

import com.google.gson.Gson
import com.syvivex.b2b.network.interceptor.AuthInterceptor
import com.syvivex.b2b.network.interceptor.ConnectionInterceptor
import com.syvivex.b2b.network.interceptor.ConnectionInterceptor_Factory
import com.syvivex.b2b.network.interceptor.HeaderWithLanguageInterceptor

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import com.syvivex.b2b.network.NetworkModule.Companion.newGsonInstance

import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideRetrofitFactory(
    private val module: NetworkModule,
    private val headerInterceptorProvider: Provider<HeaderWithLanguageInterceptor>,
    private val authInterceptorProvider: Provider<AuthInterceptor>,
    private val connectionInterceptorProvider: ConnectionInterceptor_Factory
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        val headerInterceptor: HeaderWithLanguageInterceptor = headerInterceptorProvider.get()
        val authInterceptor: AuthInterceptor = authInterceptorProvider.get()
        // Only required to be non-null; it is not added to this client
        val connectionInterceptor: ConnectionInterceptor = connectionInterceptorProvider.get()
        // The socket factory and trust manager are taken from this one object so that they use the
        // same set of platform roots.
        val certificates: HandshakeCertificates = HandshakeCertificates.Builder()
            .addPlatformTrustedCertificates()
            .build()
        val clientBuilder = OkHttpClient.Builder()
        // Requests pass the header interceptor first and the auth interceptor second, and
        // responses return in the opposite order.
        clientBuilder.addInterceptor(headerInterceptor)
        clientBuilder.addInterceptor(authInterceptor)
        clientBuilder.sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
        // With minutes as the unit, each 1L timeout is 60 seconds. The read and write limits apply
        // per wait for data, not to the whole call.
        val unit = TimeUnit.MINUTES
        clientBuilder.connectTimeout(1L, unit)
        clientBuilder.readTimeout(1L, unit)
        clientBuilder.writeTimeout(1L, unit)
        val gson: Gson = newGsonInstance()
        return Retrofit.Builder()
            .baseUrl(NetworkModule.baseUrl("https://api.shop-backend.example/api/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(clientBuilder.build())
            .build()
    }
}
