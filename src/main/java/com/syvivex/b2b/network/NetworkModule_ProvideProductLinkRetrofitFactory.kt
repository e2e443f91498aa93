/*
 * Builds, on each call to get, a shop-backend Retrofit instance. It is set up like the client-data
 * one: the header interceptor, then the auth interceptor, and trust limited to the platform
 * certificate authorities. The difference is much longer timeouts. The connection interceptor is
 * still fetched, so its provider must succeed for the build to finish. Every call creates a new
 * OkHttpClient, connection pool and Gson.
 */
package com.syvivex.b2b.network

import com.google.gson.Gson
import com.syvivex.b2b.network.interceptor.AuthInterceptor
import com.syvivex.b2b.network.interceptor.ConnectionInterceptor
import com.syvivex.b2b.network.interceptor.HeaderWithLanguageInterceptor

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import com.syvivex.b2b.network.NetworkModule.Companion.newGsonInstance

import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideProductLinkRetrofitFactory(
    private val module: NetworkModule,
    private val headerInterceptorProvider: Provider<HeaderWithLanguageInterceptor>,
    private val authInterceptorProvider: Provider<AuthInterceptor>,
    private val connectionInterceptorProvider: Provider<ConnectionInterceptor>
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        val headerInterceptor: HeaderWithLanguageInterceptor = headerInterceptorProvider.get()
        val authInterceptor: AuthInterceptor = authInterceptorProvider.get()
        // Only required to be non-null; it is not added to this client
        val connectionInterceptor: ConnectionInterceptor = connectionInterceptorProvider.get()
        // Only platform-trusted roots are loaded, and the socket factory and trust manager are
        // read from the same instance so they match.
        val certificates: HandshakeCertificates = HandshakeCertificates.Builder()
            .addPlatformTrustedCertificates()
            .build()
        val clientBuilder = OkHttpClient.Builder()
        // Order matters: the header interceptor sees each request before the auth interceptor
        // does, and each response after it.
        clientBuilder.addInterceptor(headerInterceptor)
        clientBuilder.addInterceptor(authInterceptor)
        clientBuilder.sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
        // In minutes here, 1L gives 60 seconds for connecting and for each read or write wait. The
        // client-data client allows 7 and 5 seconds.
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
