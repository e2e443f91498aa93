/*
 * Fills the plan/fact tables through the dao with rows for March and February, then checks how
 * ClientTree folds one month's plans, past facts and today's facts into per-client and per-manager
 * sums in USD using the rate map. The init block inserts the rows, and month() reads the three
 * lists for one month inside onWorker and passes them to the test body. Two further tests cover
 * the plan texts built from NewPlan rows for catalogue levels, and the month that getTodayPosition
 * opens on.
 */
package com.syvivex.b2b.data.tree

import com.syvivex.b2b.data.PlanFactParameters
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.BrandWithPlanFact
import com.syvivex.b2b.data.model.CategoryWithPlanFact
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.FactToday
import com.syvivex.b2b.data.model.GroupWithBrandsWithPlanFact
import com.syvivex.b2b.data.model.NewPlan
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.data.onWorker
import com.syvivex.b2b.data.openAppDatabase
import com.syvivex.b2b.prices.getTodayPosition
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Plan/fact sums per client and manager for one month, as the plan/fact tabs build them from the stored rows (J44). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlanFactTreesTest {

    /**
     * UAH per unit of each currency: a 4000 UAH plan is 4000 / 40 = 100 USD and a 100 EUR plan is
     * 100 × 44 / 40 = 110 USD, which is where c1's 210 comes from.
     */
    private val rate = linkedMapOf(Currency.UAH to BigDecimal.ONE, Currency.USD to BigDecimal(40), Currency.EUR to BigDecimal(44))
    private val dao = openAppDatabase().planFactDao()

    /**
     * Every row shares department d1, so only the client, manager and month decide which node a
     * row sums into.
     */
    private fun plan(client: String, manager: String, fa: String, group: String, date: String, currency: Currency, proceeds: Int) =
        Plan(0, group, fa, "d1", manager, client, date, currency, BigDecimal(proceeds))

    /**
     * Facts are always USD, with the given amount passed in both amount slots and a fixed 50 after
     * them.
     */
    private fun fact(client: String, manager: String, fa: String, group: String, date: String, usd: Int) =
        Fact(0, group, fa, "d1", manager, client, date, Currency.USD, BigDecimal(usd), BigDecimal(usd), BigDecimal(50))

    /**
     * Only the ref takes part in the sums here, which is why manager refs can be passed as clients
     * for the forManager build.
     */
    private fun client(ref: String) = Client(ref, "Client $ref", ref, ref, emptyList(), emptyList(), emptyList())

    /**
     * The tests rely on these three queries yielding only the given month's rows: the February
     * plan and fact from init must reach no sum.
     */
    private fun month(date: String, block: (List<Plan>, List<Fact>, List<FactToday>) -> Unit) = onWorker {
        val params = PlanFactParameters(date = date)
        block(dao.searchPlan(params), dao.searchFact(params), dao.searchFactToday(params))
    }

    /**
     * JUnit builds a new instance for each test, so this runs before every test body; in March c1
     * has 210 USD planned, 80 past and 7 today, c2 has 300 planned and no fact, and manager m1 has
     * 510 planned.
     */
    init {
        onWorker {
            dao.insertPlans(listOf(
                plan("c1", "m1", "fa2", "g2", "2026-03", Currency.UAH, 4000), // 100 USD
                plan("c1", "m1", "fa2", "g2", "2026-03", Currency.EUR, 100),  // 110 USD
                plan("c2", "m1", "fa3", "g3", "2026-03", Currency.USD, 300),
                plan("c2", "m2", "fa3", "g3", "2026-02", Currency.USD, 999)))  // another month
            dao.insertFacts(listOf(fact("c1", "m1", "fa2", "g2", "2026-03", 80), fact("c2", "m1", "fa3", "g3", "2026-02", 500)))
            // The only today row, for c1 in March, stamped with the current time.
            dao.insertFactsToday(arrayListOf(FactToday(0, "g2", "fa2", "d1", "m1", "c1", "2026-03", Currency.USD,
                BigDecimal(7), BigDecimal(7), BigDecimal.ZERO, System.currentTimeMillis())))
        }
    }

    @Test
    fun clientsAndManagersSumTheMonthsPlansInUsdWithPastAndTodaysFacts() = month("2026-03") { plans, facts, today ->
        val clients = ClientTree(listOf(client("c1"), client("c2"), client("c3")), plans, facts, today, rate).build(forManager = false)
        // c3 has nothing this month and is left out; the February rows count nowhere.
        assertEquals(listOf("c1", "c2"), clients.map { it.client.ref })
        clients[0].planFactData!!.run {
            // assertEquals on BigDecimal also compares scale, so planFull must come out as 210.000
            // exactly; the planCurrent and manager checks use compareTo to ignore scale.
            assertEquals(BigDecimal("210.000"), planFull)
            assertEquals(BigDecimal(87), fact)          // 80 past + 7 today
            assertEquals(BigDecimal(7), factToday)
            assertEquals(0, BigDecimal(105).compareTo(planCurrent))  // half the month done
        }
        // c2's only fact is in February, so its March fact is zero while its 300 plan keeps it in
        // the list.
        assertEquals(BigDecimal.ZERO, clients[1].planFactData!!.fact)

        // With forManager the rows group by manager ref: m1 gets 100 + 110 + 300 = 510, and m2,
        // whose only plan is in February, is left out.
        val managers = ClientTree(listOf(client("m1"), client("m2")), plans, facts, emptyList(), rate).build(forManager = true)
        assertEquals(listOf("m1"), managers.map { it.client.ref })
        assertEquals(0, BigDecimal(510).compareTo(managers[0].planFactData!!.planFull))
    }

    @Test
    fun todayTabHoldsOnlyTodaysFacts() = month("2026-03") { _, _, today ->
        val clients = ClientTree(listOf(client("c1"), client("c2")), emptyList(), emptyList(), today, rate).build(forManager = false)
        assertEquals(listOf("c1"), clients.map { it.client.ref })
        assertEquals(BigDecimal(7), clients[0].planFactData!!.fact)
    }

    @Test
    fun catalogueCountsEachPlanRowOfAProductOnce() {
        // Two identical rows for p1 and c1: both are counted, giving 5 + 5 = 10 pieces and 50 + 50
        // = 100.
        val plans = arrayListOf(NewPlan(productRef = "p1", clientRef = "c1", proceeds = "50", quantity = "5"),
            NewPlan(productRef = "p1", clientRef = "c1", proceeds = "50", quantity = "5"))
        val brand = BrandWithPlanFact().apply { newPlans = plans; newFacts = arrayListOf() }
        assertEquals("план 10шт.  100$", brand.getPlanFactData("c1")!!.first)
        // The group's text equals its single brand's, so the group adds nothing on top of its
        // brands.
        assertEquals("план 10шт.  100$", GroupWithBrandsWithPlanFact(BrandGroup(1, "g", 1), listOf(brand)).getPlanFactText("c1").first)
        val category = CategoryWithPlanFact().apply { newPlans = plans; newFacts = arrayListOf() }
        // The category form carries the same figures behind a newline and in brackets.
        assertEquals("\n(план 10шт.  100$)", category.getPlanFactData("c1").first)
    }

    @Test
    fun monthSelectorOpensOnTheCurrentMonthElseOnTheMonthBeforeTheNewest() {
        // The current month in the key format; the English locale keeps the formatted digits
        // Latin.
        val now = SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(Calendar.getInstance().time)
        assertEquals(now, mapOf("2000-01" to "January", now to "Now").getTodayPosition()!!.first)
        // Without the current month the newest key is 2000-01, so the month before it, 1999-12, is
        // chosen; an empty map gives null.
        assertEquals("1999-12", mapOf("2000-01" to "January", "1999-12" to "December").getTodayPosition()!!.first)
        assertNull(emptyMap<String, String>().getTodayPosition())
    }
}
