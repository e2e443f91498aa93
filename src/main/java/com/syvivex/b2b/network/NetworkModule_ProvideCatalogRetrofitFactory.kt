/*
 * Builds the Retrofit instance for catalog requests in the same way as the cart factory: header
 * interceptor, then auth interceptor, then a Gson converter. The difference is much longer
 * timeouts. Every get() call creates a new OkHttpClient and a new Retrofit.
 */
package com.syvivex.b2b.network

import com.syvivex.b2b.network.interceptor.AuthInterceptor
import com.syvivex.b2b.network.interceptor.ConnectionInterceptor
import com.syvivex.b2b.network.interceptor.HeaderWithLanguageInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideCatalogRetrofitFactory(
    val module: NetworkModule,
    val headerInterceptorProvider: Provider<HeaderWithLanguageInterceptor>,
    val authInterceptorProvider: Provider<AuthInterceptor>,
    val connectionInterceptorProvider: Provider<ConnectionInterceptor>
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        val headerInterceptor = headerInterceptorProvider.get()
        val auth = authInterceptorProvider.get()
        // Resolved but not attached to the client.
        connectionInterceptorProvider.get()
        // The trust store contains only the platform's trusted certificates, so server validation
        // follows the device defaults.
        val certificates = HandshakeCertificates.Builder().addPlatformTrustedCertificates().build()

        // Auth runs after the header interceptor; a connect may take up to five minutes and each
        // read or write up to seven, against one minute in the cart client.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor).addInterceptor(auth)
            .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(7, TimeUnit.MINUTES)
            .writeTimeout(7, TimeUnit.MINUTES)

        val okHttpClient = okHttpClientBuilder.build()
        return Retrofit.Builder()
            .baseUrl(NetworkModule.baseUrl("https://api.shop.example/api/"))
            .addConverterFactory(GsonConverterFactory.create(NetworkModule.newGsonInstance()))
            .callFactory(okHttpClient)
            .build()
    }
}
