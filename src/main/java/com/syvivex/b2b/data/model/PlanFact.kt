package com.syvivex.b2b.data.model

import androidx.annotation.Keep

/**
 * Not a Room entity. It holds the plan rows, fact rows and currency rates of one plan/fact answer
 * together as one value.
 */
@Keep
data class PlanFact(
    val plans: List<Plan>,
    val facts: List<Fact>,
    val rates: List<PlanFactRate>
)
