/*
 * Pairs a client with its calculated plan and fact data, which stays null until set.
 */
package com.syvivex.b2b.data.tree

import androidx.annotation.Keep

import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.PlanFactData

@Keep
data class ClientWithPlanFactData(
    val client: Client,
    var planFactData: PlanFactData? = null
)
