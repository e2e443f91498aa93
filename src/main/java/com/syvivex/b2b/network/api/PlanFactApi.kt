/*
 * Fetches plan-fact data either by SKU or from the plain planfact path, each into its own response
 * type.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.NewPlanFactResponse
import com.syvivex.b2b.network.PlanFactResponse
import retrofit2.Call
import retrofit2.http.GET

interface PlanFactApi {

    @GET("v3.4/cabinet/planfact-by-sku")
    fun getNewPlanFact(): Call<NewPlanFactResponse>


    @GET("v3.4/cabinet/planfact")
    fun getPlanFact(): Call<PlanFactResponse>
}
