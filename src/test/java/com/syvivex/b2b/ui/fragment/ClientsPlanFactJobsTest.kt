/*
 * Drives the app's client and plan/fact screens through Robolectric against the backend rule's
 * server, with a manager signed in and the catalogue downloaded before each test. Each test builds
 * MainActivity and opens a screen through the drawer listener. It then alternates taps with
 * waitUntil polls, because screen updates arrive asynchronously. chooseClient chains the helpers
 * in a fixed order: search, tap the single match, confirm the dialog, then run the
 * SelectClientService that Robolectric only records. The server's recorded requests and editable
 * data let a test check what was fetched and change what the next refresh returns.
 */
package com.syvivex.b2b.ui.fragment

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.data.repository.StandInRule
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.prices.getLastValidTimestamp
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.service.SelectClientService
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.adapter.ClientAdapter
import com.syvivex.b2b.ui.activity.MainActivity
import com.syvivex.b2b.ui.activity.PlanFactActivity
import com.syvivex.b2b.ui.activity.ProductPortraitActivity
import com.syvivex.b2b.ui.dialog.DateRangeDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.evnotia.demo.R

/**
 * J41–J44 as a manager with a downloaded catalogue, the backend stand-in answering: choosing a client, the client
 * card and its web tabs, the client portrait and the plan/fact report.
 */
@RunWith(RobolectricTestRunner::class)
class ClientsPlanFactJobsTest {

    /**
     * JUnit runs this rule around every test; standIn reads backend.server through a delegated
     * property each time it is used, so it follows the rule's current server.
     */
    @get:Rule val backend = StandInRule()
    private val standIn by backend::server
    private lateinit var catalogue: CatalogDownloadService
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The double bang fails setup if signIn returns null; the returned service is kept so a
        // test can reach its repository, as the stale plan/fact test does.
        catalogue = backend.signIn("manager@example.com", withCatalogue = true)!!
    }


    /** Lays a view out as a screen would, so lists and pagers build their rows and pages. */
    private fun <V : View> V.laidOut(): V = apply {
        // RecyclerView binds view holders only during a layout pass, so measuring and laying out
        // with exact 1080 by 4000 pixel specs makes rows and pages exist before a test reaches for
        // them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * The holder lookup throws through the double bang when the position has no bound row, for
     * example a row lying below the 4000 pixel height.
     */
    private fun RecyclerView.row(position: Int): View = laidOut().findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The dialog can appear only after queued work runs, so the helper polls for a showing dialog
     * before clicking its positive button.
     */
    private fun confirmDialog() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
    }

    /** Robolectric records started services without running them: the one the screen starts runs here. */
    private fun runStartedSelectClientService() {
        // started keeps the first matching intent across polls, so a later poll cannot lose it.
        var started: Intent? = null
        waitUntil {
            // nextStartedService takes the next recorded intent off Robolectric's queue, so
            // intents for other services seen while polling are dropped and only
            // SelectClientService's is kept.
            started = started ?: shadowOf(app).nextStartedService?.takeIf { it.component?.className == SelectClientService::class.java.name }
            started != null
        }
        // The recorded intent is handed to a real service instance, created and started with flags
        // 0 and start id 1, so the client selection actually runs.
        Robolectric.buildService(SelectClientService::class.java, started).create().startCommand(0, 1)
    }

    /** Drawer "Clients", a search, the one client found tapped and confirmed. */
    private fun chooseClient(main: MainActivity, query: String): ClientsFragment {
        // The drawer's listener is a nullable function, called here directly with the menu id as a
        // tap on the drawer entry would be.
        main.drawer.onClickListener!!(NavMenu.MENU_CLIENTS)
        // Idling the main looper runs the pending navigation, so the clients fragment exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The first fragment in the nav host's child fragment manager is the destination currently
        // shown.
        val clients = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.first() as ClientsFragment
        val list = clients.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        clients.searchView!!.setQuery(query, false)
        // setQuery does not submit; advancing the looper clock by 300 ms lets work that the search
        // posted with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Exactly one result is required so that row 0 is the client searched for.
        waitUntil { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
        confirmDialog()
        runStartedSelectClientService()
        // fragmentAdapter is set once the selection has been applied, which is when the client
        // tabs can be read.
        waitUntil { clients.fragmentAdapter != null }
        return clients
    }

    @Test
    fun j41ManagerFindsAndChoosesAClientWhoseDataIsFetchedThenDeselectsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clients = chooseClient(main, "аквас")

        // A GET whose path ends with the client's ref shows its data was fetched after selection.
        assertTrue(standIn.requests().any { it.method() == "GET" && it.path().endsWith("v3.4/cabinet/clients/c-1001") })
        val tab = clients.fragmentAdapter!!.getItem(0) as ClientTabFragment
        assertEquals("c-1001", tab.viewModel.currentClient.ref)
        // The complete button asks for confirmation; after confirming, the tab's current client
        // ref is polled until it is null, meaning the client is deselected.
        tab.binding.buttonComplete.performClick()
        confirmDialog()
        waitUntil { tab.viewModel.currentClient.ref == null }
    }

    // A row that showed c-1001's arrears colour shows none once it holds c-1002, which has no arrears type.
    @Test
    fun j41AClientWithoutArrearsTypeShowsNoArrearsColourInARowReused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.drawer.onClickListener!!(NavMenu.MENU_CLIENTS)
        shadowOf(Looper.getMainLooper()).idle()
        val clients = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.first() as ClientsFragment
        val list = clients.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // For a code, this lambda searches and then waits until the adapter holds exactly that
        // client; singleOrNull gives null for zero or several items. It then lays out row 0 and
        // forces pending data binding so the row reflects the new item at once. It returns the
        // marker view's background.
        val marker = { code: String ->
            clients.searchView!!.setQuery(code, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            waitUntil { (list.adapter as ClientAdapter)._items.singleOrNull()?.code == code }
            list.row(0)
            (list.findViewHolderForAdapterPosition(0) as ClientAdapter.Holder).binding.apply { executePendingBindings() }.viewOtherBrand.background
        }
        assertTrue(marker("1001") is ColorDrawable)
        assertNull(marker("1002"))
    }

    @Test
    fun j42j43ClientCardShowsTheClientItsWebTabsCarryTheTokenAndThePortraitIsTheServersPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clients = chooseClient(main, "1001")
        // Laying the pager out creates its pages, which the web tab lookups below depend on.
        val pager = clients.requireView().findViewById<ViewPager>(R.id.pager).laidOut()
        val tab = clients.fragmentAdapter!!.getItem(0) as ClientTabFragment
        // Waiting for the code text ensures the selected client has reached the first tab before
        // the pages are checked.
        waitUntil { tab.binding.textCurrentClientCode.text.toString() == "1001" }

        // With ViewPager's default offscreen limit of one, page 2 being current keeps pages 1 and
        // 2 both created, so both web tabs have loaded.
        pager.currentItem = 2
        // Page 1 is the arrears tab and page 2 the orders tab. Each must load a URL built from the
        // client's ref and send the stored auth token as a bearer Authorization header.
        for ((page, name) in listOf(1 to "arrears", 2 to "orders")) {
            val web = shadowOf((clients.fragmentAdapter!!.getItem(page) as WebViewFragment).binding.webView)
            assertEquals("https://api.portal.example/api/v3.4/cabinet/clients/c-1001/$name", web.lastLoadedUrl)
            assertEquals("Bearer ${AuthToken(app).authToken}", web.lastAdditionalHttpHeaders["Authorization"])
        }

        // The portrait button only records a started activity. That intent builds
        // ProductPortraitActivity, whose WebViewFragment under tag "tag" should load the page for
        // the client's code rather than its ref.
        tab.binding.buttonOpenClientPortrait.performClick()
        val portrait = Robolectric.buildActivity(ProductPortraitActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = (portrait.supportFragmentManager.findFragmentByTag("tag") as WebViewFragment).binding.webView
        waitUntil { shadowOf(page).lastLoadedUrl == "https://portal.example/portrait/1001" }
    }

    @Test
    fun j43ThePortraitIsNotAvailableWhenTheServerHasNone() {
        // Started directly with only the client ref extra; for c-1002 the server offers no
        // portrait, so the fragment shows its no-info text instead of a page.
        val portrait = Robolectric.buildActivity(ProductPortraitActivity::class.java,
            Intent(app, ProductPortraitActivity::class.java).putExtra("KEY_CLIENT_REF", "c-1002")).setup().get()
        val text = portrait.supportFragmentManager.findFragmentByTag("tag")!!.requireView().findViewById<TextView>(R.id.textNoInfo)
        waitUntil { text.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.web_info_not_available), text.text.toString())
    }

    // A refresh that finds no plan months while the month list is open leaves no month on it.
    @Test
    fun j44MonthListEmptiesWhenARefreshFindsNoMonths() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The plan/fact entry starts a separate activity; Robolectric records the intent, which is
        // then used to build and set up PlanFactActivity.
        main.drawer.onClickListener!!(NavMenu.MENU_PLAN_FACT)
        val activity = Robolectric.buildActivity(PlanFactActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val refresh = activity.findViewById<View>(R.id.buttonRefresh)
        // Three tabs mark the screen as ready before refresh is pressed.
        waitUntil { activity.binding.tabLayout.tabCount == 3 }
        refresh.performClick()
        // A date range is selected only after a refresh has brought plan months.
        waitUntil { activity.planFactViewModel.state.selectedDateRange.get() != null }
        activity.binding.selectedDateRange.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val months = activity.supportFragmentManager.findFragmentByTag("DateRangeDialog") as DateRangeDialog
        // Both counts are needed: the adapter holding two months and the dialog's list having laid
        // out two rows.
        waitUntil { months.adapter.itemCount == 2 && months.binding.recyclerView.childCount == 2 }

        // Gson's add replaces the existing plan member, so the next refresh gets an empty plan
        // array from the server.
        standIn.data().getAsJsonObject("plan_fact").add("plan", com.google.gson.JsonArray())
        refresh.performClick()
        waitUntil { months.adapter.itemCount == 0 }
        // The adapter count alone does not show that the rows are gone; idling lets the list lay
        // out again before its child count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, months.binding.recyclerView.childCount)
    }

    @Test
    fun j44StalePlanFactIsFlaggedRefreshedAndDrilledFromClientsByMonth() {
        // The stored update time is set 60 000 ms, one minute, before getLastValidTimestamp, so
        // the plan/fact data counts as older than that point and the screen should flag it.
        catalogue.repository.planFactUpdate.setValue(getLastValidTimestamp() - 60_000)   // fetched yesterday
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.drawer.onClickListener!!(NavMenu.MENU_PLAN_FACT)
        val activity = Robolectric.buildActivity(PlanFactActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val alert = activity.findViewById<View>(R.id.alertUpdateIcon)
        // The alert icon and the three tabs must both appear before the test goes on.
        waitUntil { alert.visibility == View.VISIBLE && activity.binding.tabLayout.tabCount == 3 }   // clients, categories, today

        activity.findViewById<View>(R.id.buttonRefresh).performClick()
        // The refresh must both request planfact from the server and hide the alert.
        waitUntil { standIn.requests().any { it.path().endsWith("v3.4/cabinet/planfact") } && alert.visibility == View.GONE }
        // The clients list sits two managers deep: PlanFactFragment's child manager holds the nav
        // host, and the nav host's child manager holds the destination shown.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<PlanFactFragment>().first()
            .childFragmentManager.findFragmentById(R.id.nav_host_fragment_plan_fact)!!.childFragmentManager
        // The as? cast yields null while another destination is shown, so the poll just keeps
        // waiting.
        waitUntil { (host.fragments.firstOrNull() as? PlanFactClientsFragment)?.adapter?.itemCount == 2 }
        val clients = host.fragments.first() as PlanFactClientsFragment

        activity.binding.selectedDateRange.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val months = activity.supportFragmentManager.findFragmentByTag("DateRangeDialog") as DateRangeDialog
        waitUntil { months.adapter.itemCount == 2 }
        months.binding.recyclerView.row(1).performClick()   // newest first: the month before
        // Picking the earlier month narrows the clients list from two rows to one.
        waitUntil { clients.adapter.itemCount == 1 }
        val code = clients.binding.recyclerView.row(0).findViewById<TextView>(R.id.textClientCode)
        code.performClick()   // a tap on the client's code copies it
        // The clipboard text must equal the code shown; a missing clip gives null and fails the
        // assertion.
        assertEquals(code.text.toString(), app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString())

        // Tapping the row drills into the functional attribute destination, and its back button
        // must return to the clients list.
        clients.binding.recyclerView.row(0).performClick()
        waitUntil { host.fragments.firstOrNull() is PlanFactFunctionalAttributeFragment }
        (host.fragments.first() as PlanFactFunctionalAttributeFragment).binding.buttonBack.performClick()
        waitUntil { host.fragments.firstOrNull() is PlanFactClientsFragment }
    }
}
