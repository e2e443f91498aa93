/*
 * Loads one client's data, with the client ref URL-encoded into the path.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.ClientResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ClientDataApi {

    @GET("v3.4/cabinet/clients/{clientRef}")
    fun getClientData(@Path("clientRef") clientRef: String): Call<ClientResponse>
}
