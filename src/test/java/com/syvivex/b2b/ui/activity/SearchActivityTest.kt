/*
 * Robolectric tests of SearchActivity for a signed-in client whose catalogue has been downloaded
 * through StandInRule. Each test builds the activity from SearchParameters packed as
 * SearchActivityArgs extras. The tests then drive the search view, rows and filter drawer and poll
 * the adapter's refs until they match. The last test switches to server-side search and then stops
 * the server to see the list come from the local catalogue again.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.repository.StandInRule
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.syvivex.b2b.ui.view.SelectableDrawerItem
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.repository.bg
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.evnotia.demo.R

/**
 * J27: the product list of a signed-in client with a downloaded catalogue, the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /**
     * The rule signs the client in and serves the catalogue; standIn exposes its server so
     * requests can be checked and the server stopped.
     */
    @get:Rule val backend = StandInRule()
    private val standIn by backend::server
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Shadows the shared waitUntil and passes it a 200 ms Duration for every check in this class.
     */
    private fun waitUntil(condition: () -> Boolean) = waitUntil(Duration.ofMillis(200), condition = condition)

    /** Signs the client in (the account row a login leaves), downloads the catalogue and opens the list. */
    private fun openSearch(): SearchActivity {
        backend.signIn("client@example.com", withCatalogue = true)
        val params = SearchParameters(roleId = UserRole.CLIENT.roleId)
        // The arguments travel as a bundle in the intent's extras, as the app passes them.
        return Robolectric.buildActivity(
            SearchActivity::class.java,
            Intent(app, SearchActivity::class.java).putExtras(SearchActivityArgs(params).toBundle())
        ).setup().get()
    }

    /**
     * Reads the paged list; an absent list or null placeholders give no refs.
     */
    private fun SearchActivity.refs() = adapter.currentList.orEmpty().mapNotNull { it?.ref }

    @Test
    fun typedQueryNarrowsTheListRowsOpenTheCardAndTheCartAndTheQueryIsKept() {
        val activity = openSearch()
        // only the products the client has prices for
        waitUntil { activity.refs().toSet() == setOf("p-1001", "p-2001") }

        activity.binding.searchView.showSearch()
        activity.binding.searchView.searchEditText.setText("змішувач кухонний")
        // Typing narrows the list to the kitchen mixer only.
        waitUntil { activity.refs() == listOf("p-1001") }
        activity.binding.searchView.closeSearch()
        // Closing the search stores the query; the last searches are read off the main thread
        // through bg and must hold exactly this query.
        waitUntil { bg { activity.viewModel.searchRepository.productDao.getUserLastSearches() }.map { it.query } == listOf("змішувач кухонний") }

        waitUntil { activity.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        // Clicking the row opens the product card with the product's ref as an extra.
        val card = shadowOf(activity).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, card.component?.className)
        assertEquals("p-1001", card.getStringExtra("KEY_PRODUCT_REF"))
        // The add-to-cart button inside the same row starts AddToCartActivity instead of the card.
        row.findViewById<View>(R.id.buttonAddToCartOpened).performClick()
        assertEquals(AddToCartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theFilterDrawerOfACategoryListOffersTheBrandsOfThatCategory() {
        backend.signIn("client@example.com", withCatalogue = true)
        // categoryRefs limits the list to one category, and the brand filter must follow it.
        val params = SearchParameters(roleId = UserRole.CLIENT.roleId, categoryRefs = arrayListOf("cat-kitchen"))
        val activity = Robolectric.buildActivity(SearchActivity::class.java,
            Intent(app, SearchActivity::class.java).putExtras(SearchActivityArgs(params).toBundle())).setup().get()
        shadowOf(activity).clickMenuItem(R.id.action_filter)
        val items = activity.findViewById<RecyclerView>(R.id.material_drawer_recycler_view).adapter as FastAdapter<*>
        // Drawer items are built asynchronously, so the test polls until the item with identifier
        // 4L exists before casting it.
        waitUntil { items.getPosition(4L) >= 0 }
        val brands = items.getItem(items.getPosition(4L)) as ExpandableDrawerItem
        assertEquals(listOf("AquaLine"), brands.subItems.map { (it as SelectableDrawerItem).name.text.toString() })
    }

    @Test
    fun onlineSearchFromTheFilterDrawerAsksTheServerAndFallsBackOffline() {
        val activity = openSearch()
        waitUntil { activity.refs().isNotEmpty() }
        shadowOf(activity).clickMenuItem(R.id.action_filter)
        val drawer = activity.findViewById<RecyclerView>(R.id.material_drawer_recycler_view)
        // Position of the drawer item with identifier 14L, whose switch turns online search on.
        val online = (drawer.adapter as FastAdapter<*>).getPosition(14L)
        waitUntil { drawer.findViewHolderForAdapterPosition(online) != null }
        drawer.findViewHolderForAdapterPosition(online)!!.itemView.findViewById<CompoundButton>(R.id.material_drawer_switch).performClick()
        waitUntil { activity.viewModel.userAccount?.isOnlineSearch == true }

        activity.binding.searchView.searchEditText.setText("радіатор")
        waitUntil { activity.refs() == listOf("p-2001") }
        // The query goes to the server's search endpoint.
        assertTrue(standIn.requests().any { it.path().endsWith("v3.4/cabinet/search") })

        // With the server stopped, the next query must fall back to the local catalogue.
        standIn.stop()
        activity.binding.searchView.searchEditText.setText("змішувач кухонний")
        waitUntil { activity.binding.snackContainer.childCount > 0 } // the offline hint, shown for 1.5 s only
        // The offline result still matches the local data.
        waitUntil { activity.refs() == listOf("p-1001") }
    }
}
