/*
 * Searches products by text sent URL-encoded as q and returns plain strings.
 */
package com.syvivex.b2b.network.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("v3.4/cabinet/search")
    fun getProducts(@Query("q") query: String): Call<List<String>>
}
