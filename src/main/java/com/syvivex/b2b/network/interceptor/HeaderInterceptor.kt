/*
 * Sets JSON Accept and Content-Type headers on every request, replacing any existing values of
 * those headers, and adds Cache-Control no-cache only for URLs that Urls reports as not needing
 * auth.
 */
package com.syvivex.b2b.network.interceptor

import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.network.Urls
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(settings: Settings) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        builder.header("Accept", "application/json")
        builder.header("Content-Type", "application/json")

        if (!Urls.urlRequiresAuth(chain.request().url.toString())) {
            builder.header("Cache-Control", "no-cache")
        }
        return chain.proceed(builder.build())
    }

}
