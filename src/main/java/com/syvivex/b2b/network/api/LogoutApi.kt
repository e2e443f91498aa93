/*
 * Logout sends the Authorization header value exactly as the caller passes it.
 */
package com.syvivex.b2b.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface LogoutApi {

    @POST("v3.4/auth/logout")
    fun logout(@Header("Authorization") token: String): Call<ResponseBody>
}
