/*
 * Logs, then returns the plan fact API's new plan fact; nothing here gates or suspends it.
 */
package com.syvivex.b2b.data.repository

import timber.log.Timber

class UpdateCatalogNewPlanFactAsync(private val repository: ProductRepository) {

    operator fun invoke() = run {
        Timber.i("Update NEW Plan Fact")
        repository.planFactApi.getNewPlanFact()
    }
}
