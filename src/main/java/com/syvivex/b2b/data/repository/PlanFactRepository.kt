/*
 * Fetches plan-fact data from the API client into the local plan-fact DAO, then serves client,
 * manager, attribute, product-group and rate lookups from that store. The read methods query only
 * the DAO, so they reflect whatever the last successful getPlanFact stored.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.network.client.PlanFactApiClient
import com.syvivex.b2b.util.Wish
import java.math.BigDecimal

class PlanFactRepository(
    appDatabase: AppDatabase,
    private val client: PlanFactApiClient,
    @Suppress("UNUSED_PARAMETER")
    val settings: Settings
) {
    val planFactDao = appDatabase.planFactDao()

    /**
     * The callback runs after every fetch, success or not, receiving the fetch result mapped to
     * its ok flag.
     */
    suspend fun getPlanFact(
        function: suspend (Wish<Boolean>) -> Unit
    ): Unit = client.getPlanFact().run {
        // Only a successful fetch reaches clearInsert; a failed one leaves the DAO untouched.
        if (ok) {
            planFactDao.clearInsert(successValue!!)
        }

        function(map { ok })
    }

    fun getClients(refs: List<String?>?) = planFactDao.getClients(refs)

    fun getManagers(refs: List<String?>?) = planFactDao.getManagers(refs)

    fun getAllFunctionalAttributes() = planFactDao.getFunctionalAttributes().sortedWith(FunctionalAttributeComparator())

    fun getProductGroups() = planFactDao.getProductGroups().sortedWith(ProductGroupComparator())

    // UAH is always present with a rate of one when the stored rates lack it
    fun getPlanFactRate(clientId: String): LinkedHashMap<Currency, BigDecimal> =
        planFactDao.getPlanFactRates(clientId).associateTo(LinkedHashMap<Currency, BigDecimal>()) { it.currency to it.value }
            .apply { if (!containsKey(Currency.UAH)) put(Currency.UAH, BigDecimal.ONE) }
}
