/*
 * Returns the plan fact from the plan fact API when the constructor flag is set, otherwise null.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.model.PlanFact
import com.syvivex.b2b.util.Wish

import timber.log.Timber

class UpdateCatalogPlanFactAsync(
    private val isNeedUpdatePlanFact: Boolean,
    private val repository: ProductRepository
) {

    operator fun invoke(): Wish<PlanFact>? {
        return if (isNeedUpdatePlanFact) {
            Timber.i("Update Plan Fact")
            repository.planFactApi.getPlanFact()
        } else {
            // No request or log happens on this branch.
            null
        }
    }
}
