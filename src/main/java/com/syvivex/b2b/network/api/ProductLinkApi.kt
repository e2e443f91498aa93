/*
 * Retrofit calls for product and client portrait links, promotions and paged remote notices.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.LinkResponse
import com.syvivex.b2b.network.PromotionResponse
import com.syvivex.b2b.network.RemoteMessageResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductLinkApi {

    @GET("v3.4/cabinet/products/{productRef}")
    fun getProductLink(@Path("productRef") productRef: String): Call<LinkResponse>


    /**
     * The argument fills the {clientRef} segment despite its parameter name.
     */
    @GET("v3.4/cabinet/clients/{clientRef}/portrait")
    fun getProductPortraitLink(@Path("clientRef") productRef: String): Call<LinkResponse>


    @GET("v3.4/cabinet/promotions")
    fun getPromotions(): Call<List<PromotionResponse>>


    /**
     * Marking a notice viewed is done with a GET on its numeric id.
     */
    @GET("v3.4/cabinet/notices/{id}")
    fun setRemoteMessageViewed(@Path("id") id: Long): Call<ResponseBody>


    @GET("v3.4/cabinet/notices")
    fun getRemoteMessages(): Call<RemoteMessageResponse>


    /**
     * Uses the same path as the method above, with a page query parameter added for paging.
     */
    @GET("v3.4/cabinet/notices")
    fun getRemoteMessages(@Query("page") page: Int): Call<RemoteMessageResponse>
}
