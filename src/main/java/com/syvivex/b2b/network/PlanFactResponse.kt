/*
 * Bundles plans, facts and rates; the JSON keys "plan" and "fact" fill the plural-named lists.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlanFactResponse(
    @SerializedName("plan")
    val plans: List<PlanResponse>,
    @SerializedName("fact")
    val facts: List<FactResponse>,
    val rates: PlanFactRateResponse
)
