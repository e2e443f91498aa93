/*
 * Posts a refresh body to auth/refresh and parses the reply as RefreshTokenResponse once the Call
 * runs.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.RefreshTokenBody
import com.syvivex.b2b.network.RefreshTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenApi {

    @POST("v3.4/auth/refresh")
    fun refreshToken(@Body body: RefreshTokenBody): Call<RefreshTokenResponse>
}
