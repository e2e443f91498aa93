/*
 * Builds, on each call to get, a Retrofit instance for the shop backend. Its OkHttp client adds
 * the language header interceptor and then the auth interceptor, trusts only the platform
 * certificate authorities, and uses short timeouts. All three interceptors are fetched from their
 * providers before anything is built, so a failing provider stops the build early. Nothing is
 * cached: each call makes a new client with its own connection pool, and a new Gson from
 * newGsonInstance.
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

class NetworkModule_ProvideClientDataRetrofitFactory(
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
        // The socket factory and trust manager below both come from this one object, so they agree
        // on the same trusted roots.
        val certificates: HandshakeCertificates = HandshakeCertificates.Builder()
            .addPlatformTrustedCertificates()
            .build()
        val clientBuilder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added. Requests pass the header
        // interceptor before the auth interceptor, and responses come back in reverse.
        clientBuilder.addInterceptor(headerInterceptor)
        clientBuilder.addInterceptor(authInterceptor)
        clientBuilder.sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
        val unit = TimeUnit.SECONDS
        // Connect may take up to 7 seconds. The 5-second read and write limits apply to each wait
        // for bytes, not to the whole call, and no call timeout is set.
        clientBuilder.connectTimeout(7L, unit)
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
