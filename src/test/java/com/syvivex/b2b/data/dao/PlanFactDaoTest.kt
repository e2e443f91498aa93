/*
 * Tests the plan/fact DAO. clearInsert replaces the stored plans, facts and rates with those of a
 * new PlanFact. searchPlan and searchFact filter by whichever fields of PlanFactParameters are
 * set. clearOldFactToday drops today's facts by their stamp. The plans differ by group, manager,
 * client, date and proceeds; the facts differ only by group and date.
 */
package com.syvivex.b2b.data.dao

import com.syvivex.b2b.data.PlanFactParameters
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.FactToday
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.data.model.PlanFact
import com.syvivex.b2b.data.model.PlanFactRate
import com.syvivex.b2b.data.onWorker
import com.syvivex.b2b.data.openAppDatabase
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlanFactDaoTest {

    private val dao = openAppDatabase().planFactDao()

    private fun plan(group: String, manager: String, client: String, date: String, proceeds: Int) =
        Plan(0, group, "fa1", "d1", manager, client, date, Currency.USD, BigDecimal(proceeds))

    private fun fact(group: String, date: String) =
        Fact(0, group, "fa1", "d1", "m1", "c1", date, Currency.USD, BigDecimal.TEN, BigDecimal.TEN, BigDecimal(50))

    private fun groups(plans: List<Plan>) = plans.map { it.productGroupRef }

    @Test
    fun clearInsertReplacesPlansAndFactsAndEachParameterNarrowsTheSearch() = onWorker {
        // This first load, all under group old, is there to be wiped: none of the later searches
        // may return it.
        dao.clearInsert(PlanFact(listOf(plan("old", "m1", "c1", "2024-05", 1)), listOf(fact("old", "2024-05")), emptyList()))
        dao.clearInsert(PlanFact(
            listOf(plan("g1", "m1", "c1", "2024-05", 100), plan("g2", "m2", "c1", "2024-05", 200), plan("g3", "m1", "c2", "2024-06", 300)),
            listOf(fact("g1", "2024-05"), fact("g2", "2024-06")),
            listOf(PlanFactRate(0, Currency.USD, "USD", BigDecimal("41.5"), "2024-05"))))
        // With no parameter set, every plan comes back in insertion order g1, g2, g3.
        assertEquals(listOf("g1", "g2", "g3"), groups(dao.searchPlan(PlanFactParameters())))
        assertEquals(listOf("g1", "g3"), groups(dao.searchPlan(PlanFactParameters(managerRef = "m1"))))
        // Parameters combine: manager m1 gives g1 and g3, and adding client c2 keeps only g3.
        assertEquals(listOf("g3"), groups(dao.searchPlan(PlanFactParameters(managerRef = "m1", clientRef = "c2"))))
        assertEquals(listOf("g2"), groups(dao.searchPlan(PlanFactParameters(productGroupRef = "g2"))))
        // The date is given with a trailing %, a SQL LIKE wildcard; it selects g1 and g2, dated
        // 2024-05, and not g3, dated 2024-06.
        assertEquals(listOf("g1", "g2"), groups(dao.searchPlan(PlanFactParameters(date = "2024-05%"))))
        // Facts are filtered the same way: only g2's fact is dated 2024-06.
        assertEquals(listOf("g2"), dao.searchFact(PlanFactParameters(date = "2024-06")).map { it.productGroupRef })
        // stripTrailingZeros lets a rate stored with another scale still equal 41.5.
        assertEquals(BigDecimal("41.5"), dao.getPlanFactRates("2024-05").single().value.stripTrailingZeros())
    }

    @Test
    fun todaysFactsOlderThanTheLastValidStampAreCleared() = onWorker {
        // Two facts stamped 100 and 200, named g100 and g200 after their stamps.
        dao.insertFactsToday(arrayListOf(100L, 200L).mapTo(ArrayList()) {
            FactToday(0, "g$it", "fa1", "d1", "m1", "c1", "2024-05", Currency.USD, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, it)
        })
        // With 200 as the last valid stamp, the fact at 100 goes and the one at 200 stays, so a
        // fact at the cut-off itself is kept.
        dao.clearOldFactToday(200L)
        assertEquals(listOf("g200"), dao.searchFactToday(PlanFactParameters(clientRef = "c1")).map { it.productGroupRef })
    }
}
