package com.syvivex.b2b.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import okhttp3.HttpUrl.Companion.toHttpUrl

@Module
class NetworkModule {
    companion object {
        /**
         * Nulls are written out, and primitive booleans are read through BooleanGsonAdapter (0/1,
         * "true"/"false").
         */
        @JvmStatic
        fun newGsonInstance(): Gson = GsonBuilder()
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanGsonAdapter())
            .serializeNulls()
            .create()

        /**
         * The system property "b2b.backend.url" (for example a server on this machine) replaces the
         * scheme, host and port of a default base URL; its path stays.
         */
        @JvmStatic
        fun baseUrl(defaultUrl: String): String {
            val backend = System.getProperty("b2b.backend.url")?.toHttpUrl() ?: return defaultUrl
            return defaultUrl.toHttpUrl().newBuilder()
                .scheme(backend.scheme).host(backend.host).port(backend.port)
                .build().toString()
        }
    }
}
