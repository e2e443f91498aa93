/*
 * Endpoints for product returns: reasons, per-product return limits and submitting a return
 * invoice.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.ReturnOrderBody
import com.syvivex.b2b.network.ReturnReasonResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.math.BigDecimal

interface DeliveryReturnApi {

    @GET("v3.4/get-return-reasons")
    fun getReturnReasons(): Call<List<ReturnReasonResponse>>

    /**
     * Limits come back as a map of string keys to BigDecimal quantities, which keep fractional
     * amounts exact. The next method adds a client code segment.
     */
    @GET("v3.4/get-return-product-ref-quantity")
    fun getReturnListAndLimits(): Call<Map<String, BigDecimal>>

    @GET("v3.4/get-return-product-ref-quantity/{clientCode}")
    fun getReturnListAndLimitsForClient(@Path("clientCode") clientCode: String): Call<Map<String, BigDecimal>>

    @POST("v3.4/cabinet/return_invoice/checkout")
    fun sendRequest(@Body returnOrderBody: ReturnOrderBody): Call<ResponseBody>
}
