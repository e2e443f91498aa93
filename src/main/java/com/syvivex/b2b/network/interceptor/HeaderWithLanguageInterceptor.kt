/*
 * Sets JSON Accept and Content-Type headers on each request and appends language, device, theme,
 * client and app-version headers. Their values are read from the settings and the current client
 * every time a request passes through. URLs that need no auth also get Cache-Control no-cache.
 */
package com.syvivex.b2b.network.interceptor

import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.network.Urls
import okhttp3.Interceptor
import okhttp3.Response

class HeaderWithLanguageInterceptor(private val settings: Settings, private val currentClient: CurrentClient) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        builder.header("Accept", "application/json")
        builder.header("Content-Type", "application/json")

        builder.addHeader("Accept-Language", settings.languageForHeader)
        builder.addHeader("Accept-Device", "android")
        builder.addHeader("Accept-Theme", (if(settings.isDarkMode) "night" else "day"))

        // A missing client id or ref is sent as an empty header value rather than left off.
        builder.addHeader("Client-ID", currentClient.id ?: "")
        builder.addHeader("Client-REF", currentClient.availableClientRef ?: "")

        builder.addHeader("App-Version", "3003099")

        if (!Urls.urlRequiresAuth(chain.request().url.toString())) {
            builder.header("Cache-Control", "no-cache")
        }

        return chain.proceed(builder.build())
    }

}
