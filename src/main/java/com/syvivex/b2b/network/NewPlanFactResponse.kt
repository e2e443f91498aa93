/*
 * Pairs the list of plans with the list of facts, read from the JSON keys plans and facts.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NewPlanFactResponse(
    @SerializedName("plans") val plans:List<NewPlanResponse>,
    @SerializedName("facts") val facts:List<NewFactResponse>
)
