/*
 * Holds plan rows and fact rows together as one value.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
data class NewPlanFact(
    val plans: List<NewPlan>,
    val facts: List<NewFact>
)
