/*
 * Builds small hierarchies by hand and checks the tree builders on them: CategoryTree flattening
 * category responses, FunctionalAttributeTree and GroupTree summing plan and fact rows up to their
 * roots and dropping nodes without rows, and PolicyTree passing a group's recommended price down
 * to its subgroups. Every plan and fact is in USD, so each expected sum equals the amounts given.
 */
package com.syvivex.b2b.data.tree

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.ProductUnit
import com.syvivex.b2b.data.model.RecommendedPrice
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.product
import com.syvivex.b2b.network.CategoryResponse
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TreesTest {

    private val rate = mapOf(Currency.UAH to BigDecimal.ONE, Currency.USD to BigDecimal(40), Currency.EUR to BigDecimal(44))

    /**
     * Rows differ only by group and functional-attribute ref; department, manager, client, month
     * and currency are fixed.
     */
    private fun plan(group: String, fa: String, usd: Int) = Plan(0, group, fa, "d", "m", "c", "2024-05", Currency.USD, BigDecimal(usd))
    private fun fact(group: String, fa: String, usd: Int) =
        Fact(0, group, fa, "d", "m", "c", "2024-05", Currency.USD, BigDecimal(usd), BigDecimal(usd), BigDecimal(50))

    @Test
    fun categoriesFlattenToThreeLevelsWithTheirChildRefs() {
        // A chain four deep under a, plus x1 whose parent x is not in the list.
        val tree = CategoryTree.build(listOf(
            CategoryResponse("a", "A", null, 1.0), CategoryResponse("a1", "A1", "a", 2.0),
            CategoryResponse("a11", "A11", "a1", 3.0), CategoryResponse("a111", "too deep", "a11", 4.0),
            CategoryResponse("x1", "orphan", "x", 5.0))).map { it as Category }
        // Three levels remain: a111 is cut as the fourth, x1 is dropped with its missing parent,
        // and a11 lists null rather than an empty list because its only child was cut.
        assertEquals(listOf("a" to listOf("a1"), "a1" to listOf("a11"), "a11" to null), tree.map { it.ref to it.childRefs })
    }

    @Test
    fun parentsSumTheirChildrenAndNodesWithoutDataAreDropped() {
        // A has children A1 and A2, B is a second root, and only A1 carries rows: a plan of 100
        // and a fact of 30.
        val attributes = FunctionalAttributeTree(
            listOf(FunctionalAttribute("A", "A", null), FunctionalAttribute("A1", "A1", "A"),
                FunctionalAttribute("A2", "A2", "A"), FunctionalAttribute("B", "B", null)),
            listOf(plan("g", "A1", 100)), listOf(fact("g", "A1", 30)), emptyList(), rate).build()
        // B and A2 have no rows and are dropped; A keeps only A1 and holds its sums.
        assertEquals(listOf("A"), attributes.map { it.ref })
        assertEquals(listOf("A1"), attributes[0].children.map { it.ref })
        assertEquals(BigDecimal(100), attributes[0].planFactData!!.planFull)
        assertEquals(BigDecimal(30), attributes[0].planFactData!!.fact)

        // The same rule for product groups: G1's 200 plan and 80 fact reach its parent G, and H is
        // dropped.
        val groups = GroupTree(listOf(ProductGroup("G", null, "G"), ProductGroup("G1", "G", "G1"), ProductGroup("H", null, "H")),
            listOf(plan("G1", "f", 200)), listOf(fact("G1", "f", 80)), emptyList(), rate).build()
        assertEquals(listOf("G"), groups.map { it.productGroup.ref })
        assertEquals(BigDecimal(200), groups[0].planFactData!!.planFull)
        assertEquals(BigDecimal(80), groups[0].planFactData!!.fact)
    }

    @Test
    fun aGroupFiveLevelsAboveTheDataStillSumsIt() {
        // G, then G1 to G4 each under the one before, so the rows in G4 sit four links below G.
        val chain = listOf(ProductGroup("G", null, "G")) + (1..4).map { ProductGroup("G$it", if (it == 1) "G" else "G${it - 1}", "G$it") }
        val groups = GroupTree(chain, listOf(plan("G4", "f", 200)), listOf(fact("G4", "f", 80)), emptyList(), rate).build()
        assertEquals(listOf("G"), groups.map { it.productGroup.ref })
        // The whole 200 is carried up through every link of the chain to G.
        assertEquals(BigDecimal(200), groups[0].planFactData!!.planFull)
    }

    @Test
    fun groupPricesPassToSubgroupsUnlessASubgroupHasItsOwn() {
        // Only the group ref and discount vary between prices; every other field is fixed.
        fun price(group: String, discount: Int) = RecommendedPrice("client", group, "", "pr", BigDecimal(discount),
            BigDecimal.ONE, BigDecimal.ONE, "pr", BigDecimal.ZERO, BigDecimal.ONE, BigDecimal.ONE)
        // this@TreesTest is needed because inside apply a plain rate names the ExchangeRate's own
        // property.
        val exchangeRate = ExchangeRate(RuntimeEnvironment.getApplication()).apply { rate = this@TreesTest.rate }
        val policies = PolicyTree("r", exchangeRate,
            listOf(ProductGroup("G", null, "G"), ProductGroup("G1", "G", "G1"), ProductGroup("G2", "G", "G2")),
            arrayListOf(price("G", 5), price("G2", 7)), arrayListOf(), arrayListOf(ProductUnit("u1", "pcs")), arrayListOf(), emptyList())
        // G1 has no price of its own and takes G's discount of 5, G2 keeps its own 7 over G's, and
        // a group outside the tree yields an empty list.
        assertEquals(BigDecimal(5), policies.extractGroupProductPrice(product("p1", group = "G1"))[0]!!.discount)
        assertEquals(BigDecimal(7), policies.extractGroupProductPrice(product("p2", group = "G2"))[0]!!.discount)
        assertTrue(policies.extractGroupProductPrice(product("p3", group = "other")).isEmpty())
    }
}
