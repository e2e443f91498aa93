/*
 * Retrofit calls for stock balances, reconciliation requests, shipments, return invoices, project
 * forms and analytics events. Several return a raw ResponseBody, which leaves parsing to the
 * caller.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.AnalyticsEvent
import com.syvivex.b2b.network.BookerRequest
import com.syvivex.b2b.network.OddmentsUpdateResponse
import com.syvivex.b2b.network.ReturnInvoicesResponse
import com.syvivex.b2b.network.ShipmentListResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogApi {

    /**
     * Both segments are plain strings, so the caller decides how the defective flag is written
     * into the URL.
     */
    @GET("v3.4/cabinet/balances/{productRef}/{isDefective}")
    fun getOddments(
        @Path("productRef") productRef: String,
        @Path("isDefective") isDefective: String
    ): Call<OddmentsUpdateResponse>


    @POST("v3.4/reconciliation-request")
    fun sendBookerRequest(@Body body: BookerRequest): Call<ResponseBody>


    @GET("v3.4/cabinet/shipments/{clientRef}")
    fun getShipments(@Path("clientRef") clientRef: String): Call<ShipmentListResponse>


    @GET("v3.4/cabinet/new-return-invoices/{clientCode}")
    fun getReturnInvoices(@Path("clientCode") clientCode: String): Call<ReturnInvoicesResponse>


    /**
     * Text fields are sent as parts keyed by map entry and files as a list of parts. Work types go
     * in the query string, repeated once per list element, so two types add two work_types[]
     * parameters.
     */
    @Multipart
    @POST("v3.4/cabinet/project/checkout")
    fun sendProjectForm(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
                        @Query("work_types[]") workTypes: List<String>,
                        @Part attach: List<MultipartBody.Part>): Call<ResponseBody>


    @POST("v3.4/analytics/event/save")
    fun sendAnalyticsEvent(@Body eventData: AnalyticsEvent): Call<ResponseBody>
}
