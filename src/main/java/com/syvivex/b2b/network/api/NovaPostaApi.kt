/*
 * Posts a status request body to the json/ path, resolved against this client's base URL.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.NPStatusBody
import com.syvivex.b2b.network.NPStatusResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface NovaPostaApi {

    @POST("json/")
    fun getStatus(@Body body: NPStatusBody): Call<NPStatusResponse>
}
