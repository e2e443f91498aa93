/*
 * Forwards each request unchanged, as a copy rebuilt from the original with no modifications.
 */
package com.syvivex.b2b.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class NovaPostaInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request().newBuilder().build()
        return chain.proceed(req)
    }

}
