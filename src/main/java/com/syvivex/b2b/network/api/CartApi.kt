/*
 * Retrofit endpoints for cart checkout: reading and saving recipient data, creating an order and
 * syncing templates.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.CreateOrderBody
import com.syvivex.b2b.network.CreateOrderTopResponse
import com.syvivex.b2b.network.RecipientDataRequest
import com.syvivex.b2b.network.RecipientsContainer
import com.syvivex.b2b.network.TemplatesBody
import com.syvivex.b2b.network.TemplatesResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CartApi {

    /**
     * The same path serves both reading recipient data by GET and saving it by POST. The save
     * returns a raw body that the caller must close.
     */
    @GET("v3.4/user-cash-recipient-data")
    fun getRecipientsData(): Call<List<RecipientsContainer>>

    @POST("v3.4/user-cash-recipient-data")
    fun postRecipientsData(@Body body: RecipientDataRequest): Call<ResponseBody>

    @POST("v3.4/cabinet/order/checkout")
    fun createOrder(@Body createOrderBody: CreateOrderBody): Call<CreateOrderTopResponse>

    @POST("v3.4/cabinet/sync_templates")
    fun syncPatterns(@Body templates: TemplatesBody): Call<TemplatesResponse>
}
