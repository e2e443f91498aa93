/*
 * Drives the search DAO through its paging source. The catalogue holds p1 to p6, and each differs
 * from the default product in one field (brand, category, group with trade category, grade) or in
 * its policy (price, sale, defective). refs loads a range of results for the given
 * SearchParameters. The tests cover paging order, price ordering and precision, each filter on its
 * own, and that an empty ref list filters nothing.
 */
package com.syvivex.b2b.data.dao

import androidx.room.paging.LimitOffsetDataSource
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.model.Product.TradeCategory
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.onWorker
import com.syvivex.b2b.data.openAppDatabase
import com.syvivex.b2b.data.policy
import com.syvivex.b2b.data.product
import com.syvivex.b2b.data.putCatalog
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchDaoTest {

    private val db = openAppDatabase().apply {
        putCatalog(
            product("p1", sort = 1), product("p2", brand = "b2", sort = 2), product("p3", category = "c2", sort = 3),
            product("p4", group = "g2", trade = TradeCategory.SALE_PRODUCTS.value, sort = 4), product("p5", grade = 2, sort = 5),
            policies = listOf(policy("p1", "30"), policy("p2", "10.125"), policy("p3", "20", sale = true), policy("p4", "40"), policy("p5", "50"),
                policy("p6", defective = true))
        )
        // p6 comes from a second call with no policies of its own; its defective policy came with
        // the first call. Only the isDefective search ever returns p6.
        putCatalog(product("p6", sort = 6), policies = emptyList())
    }

    /**
     * Builds the data source from the factory that search returns and reads a range with
     * loadRange, with no pager. The cast holds only while search builds a LimitOffsetDataSource.
     */
    private fun refs(params: SearchParameters, from: Int = 0, count: Int = 10) = onWorker {
        @Suppress("UNCHECKED_CAST")
        val source = db.searchDao().search(params, "client", false).create() as LimitOffsetDataSource<SearchResult>
        source.loadRange(from, count).map { it.ref }
    }

    @Test
    fun pagesInSortOrder() {
        // Without other ordering, results follow sort: offset 0 gives p1 and p2, offset 2 gives p3
        // and p4, and offset 4 only p5, since p6 is left out.
        assertEquals(listOf("p1", "p2"), refs(SearchParameters(), 0, 2))
        assertEquals(listOf("p3", "p4"), refs(SearchParameters(), 2, 2))
        assertEquals(listOf("p5"), refs(SearchParameters(), 4, 2))
    }

    @Test
    fun ordersByPriceWhenAskedAndKeepsPricesToTheThousandth() {
        // Prices for p1 to p5 are 30, 10.125, 20, 40 and 50. Ascending gives p2, p3, p1, p4, p5,
        // and descending gives the reverse.
        assertEquals(listOf("p2", "p3", "p1", "p4", "p5"), refs(SearchParameters(priceAscOrdering = true)))
        assertEquals(listOf("p5", "p4", "p1", "p3", "p2"), refs(SearchParameters(priceAscOrdering = false)))
        // A query built for p2 alone must return 10.125 unrounded. Comparing without
        // stripTrailingZeros also pins the scale at three digits.
        assertEquals(BigDecimal("10.125"), onWorker {
            db.searchDao().queryProducts(db.searchDao().buildQuery(listOf("p2"), null, null, null, false, false, false)).single().price
        })
    }

    @Test
    fun eachFilterNarrowsTheResult() {
        assertEquals(listOf("p2"), refs(SearchParameters(brandRefs = arrayListOf("b2"))))
        assertEquals(listOf("p3"), refs(SearchParameters(categoryRefs = arrayListOf("c2"))))
        assertEquals(listOf("p4"), refs(SearchParameters(productGroupRefs = arrayListOf("g2"))))
        // isSaleProducts matches p4's trade category, while isTrueSaleProduct matches p3's policy
        // with sale set, so the two flags pick different products.
        assertEquals(listOf("p4"), refs(SearchParameters(isSaleProducts = true)))
        assertEquals(listOf("p3"), refs(SearchParameters(isTrueSaleProduct = true)))
        assertEquals(listOf("p5"), refs(SearchParameters(grades = intArrayOf(2))))
        assertEquals(listOf("p6"), refs(SearchParameters(isDefective = true)))
        assertEquals(listOf("p1", "p5"), refs(SearchParameters(productRefs = arrayListOf("p1", "p5"))))
        assertEquals(listOf("p3"), refs(SearchParameters(query = "p3")))
    }

    @Test
    fun anEmptyRefListFiltersNothing() {
        // An empty productRefs list returns the same five products as no list at all, rather than
        // none.
        assertEquals(listOf("p1", "p2", "p3", "p4", "p5"), refs(SearchParameters(productRefs = arrayListOf())))
    }
}
