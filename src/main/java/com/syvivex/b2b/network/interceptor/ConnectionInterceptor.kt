/*
 * Throws SocketTimeoutException when the monitor reports no network, so callers handle being
 * offline like a timeout; otherwise the request passes through unchanged.
 */
package com.syvivex.b2b.network.interceptor

import com.syvivex.b2b.network.ConnectivityMonitor
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectionInterceptor(private val connectivityMonitor: ConnectivityMonitor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!connectivityMonitor.isNetworkConnectionAvailable()) throw SocketTimeoutException()
        return chain.proceed(chain.request())
    }

}
