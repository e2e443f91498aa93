/*
 * Robolectric tests of the catalogue screens reached from MainActivity: dashboard sections,
 * catalogue tabs, promotions, the update reminder and the barcode scanner. openMainAs signs in
 * through StandInRule with the catalogue and builds the activity. Some tests edit the server's
 * JSON before the catalogue downloads, or trigger a reload by hand, to change what is shown.
 * Navigation is driven by clicks on bound rows, with the main looper idled. Searches are checked
 * by reading SearchActivityArgs back from the started intent, and analytics by polling the events
 * the server received.
 */
package com.syvivex.b2b.ui.fragment

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.activity.ProductActivity
import org.robolectric.shadows.ShadowDialog
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.data.repository.StandInRule
import com.syvivex.b2b.data.enums.CatalogType
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.ui.activity.MainActivity
import com.syvivex.b2b.ui.activity.SearchActivity
import com.syvivex.b2b.ui.activity.SearchActivityArgs
import com.syvivex.b2b.ui.dialog.PromotionListDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.evnotia.demo.R

/**
 * J24–J26 and J28 from the main screen of a signed-in user with a downloaded catalogue, the backend stand-in
 * answering: sections, catalogue tabs, promotions and the barcode scanner.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {

    @get:Rule val backend = StandInRule()
    private val standIn by backend::server
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Every check in this class passes a 50 ms Duration to the shared waitUntil.
     */
    private fun waitUntil(condition: () -> Boolean) = waitUntil(Duration.ofMillis(50), condition = condition)

    /** Signs [email] in (the account row a login leaves), downloads the catalogue the way the app does and opens the main screen. */
    private fun openMainAs(email: String): MainActivity {
        backend.signIn(email, withCatalogue = true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            shadowOf(it).clearNextStartedActivities() // the notification permission request
        }
    }

    /**
     * The first child of the nav host is the screen on display; it fails at once if there is no
     * nav host.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.first()

    private fun Fragment.list(id: Int = R.id.recyclerView): RecyclerView = requireView().findViewById(id)

    /**
     * Waits until the adapter has the position, scrolls so a view holder gets bound for it, then
     * waits for that holder, because off-screen rows have none.
     */
    private fun RecyclerView.row(position: Int): View {
        waitUntil { position < (adapter?.itemCount ?: 0) }
        scrollToPosition(position) // the user scrolls to the row
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Waits for a started intent, checks that it opens SearchActivity, and decodes the arguments
     * it carries.
     */
    private fun MainActivity.openedSearch(): SearchActivityArgs {
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        return SearchActivityArgs.fromBundle(intent.extras!!)
    }

    private fun MainActivity.openCatalogTab(type: CatalogType): Fragment {
        val sections = screen() as SectionsFragment
        waitUntil { sections.sectionsAdapter.items.isNotEmpty() }
        // Clicks the dashboard tile whose section has the requested catalogue type; idling lets
        // the navigation to catalogFragment run.
        sections.list().row(sections.sectionsAdapter.items.indexOfFirst { it.catalogType == type }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.catalogFragment, navController.currentDestination?.id)
        val catalog = screen() as CatalogFragment
        // The tab's child fragment is created later, so the test polls for the one whose Section
        // argument has this type.
        waitUntil {
            catalog.childFragmentManager.fragments.any { it.arguments?.getParcelable<Section>("section")?.catalogType == type }
        }
        return catalog.childFragmentManager.fragments.first {
            it.arguments?.getParcelable<Section>("section")?.catalogType == type
        }
    }

    @Test
    fun sectionsShowTheDashboardTilesAndTheSearchIcon() {
        val activity = openMainAs("client@example.com")
        val sections = activity.screen() as SectionsFragment
        waitUntil { sections.sectionsAdapter.items.size == 5 }
        // The five tiles appear in sortOrder 1 to 5.
        assertEquals(listOf(1, 2, 3, 4, 5), sections.sectionsAdapter.items.map { it.sortOrder })

        shadowOf(activity).clickMenuItem(R.id.action_search)
        // The toolbar search opens the list with no brand filter.
        assertTrue(activity.openedSearch().params.brandRefs.isNullOrEmpty())
    }

    // A catalogue update that drops a dashboard tile drops it from the sections shown.
    @Test
    fun sectionsLoseATileTheUpdatedCatalogueDrops() {
        val sections = openMainAs("client@example.com").screen() as SectionsFragment
        waitUntil { sections.sectionsAdapter.items.size == 5 }
        // Removes the fifth tile from the server's dashboard data, then runs the download service
        // by hand with start id 1.
        standIn.data().getAsJsonObject("catalog").getAsJsonArray("catalog_dashboard").remove(4)
        Robolectric.buildService(com.syvivex.b2b.service.CatalogDownloadService::class.java).create().get()
            .onStartCommand(android.content.Intent(app, com.syvivex.b2b.service.CatalogDownloadService::class.java), 0, 1)
        // The shown sections follow the new catalogue: 5 − 1 = 4 tiles.
        waitUntil { sections.sectionsAdapter.items.size == 4 }
    }

    // J22: the server's reminder interval is 86 400 s, so "Later" keeps the reminder away for a day
    @Test
    fun catalogueReminderComesBackADayAfterLater() {
        val update = (openMainAs("client@example.com").screen() as SectionsFragment).catalogViewModel.catalogUpdate
        // Waits until the first catalogue load has set its time, so the values set next are not
        // overwritten by it.
        waitUntil { update.lastOperationalDataUpdate > 0 }
        val hour = 3_600_000L
        // The last update was 48 h ago and the last reminder check 25 h ago. 25 h is beyond the 24
        // h interval, so a newly built MainActivity must show the reminder.
        update.lastUpdateDate = System.currentTimeMillis() - 48 * hour
        update._lastUpdateDialogCheeked = System.currentTimeMillis() - 25 * hour // "Later" a day and an hour ago
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val title = app.getString(R.string.dialog_title_need_update_catalog)
        // The reminder is found by its title text among the dialogs that are showing.
        assertTrue("the reminder is shown", ShadowDialog.getShownDialogs().any {
            it.isShowing && (it as? MaterialDialog)?.view?.findViewById<android.widget.TextView>(com.afollestad.materialdialogs.R.id.md_text_title)?.text == title
        })
    }

    @Test
    fun brandAndCategoryTabsOpenTheProductListAndSendAnalytics() {
        val activity = openMainAs("client@example.com")
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() } // "catalogue updated"
        val categories = activity.openCatalogTab(CatalogType.CATEGORIES)
        val catalog = categories.parentFragment as CatalogFragment
        val tabs = catalog.fragmentAdapter!!.sectionsToShow
        // The brand tab is selected by its index in the sections the pager shows.
        catalog.binding.tabLayout.getTabAt(tabs.indexOfFirst { it.catalogType == CatalogType.BRAND })!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The first brand group is expanded, and its first brand opens the list filtered by that
        // single brand.
        val brandGroup = catalog.childFragmentManager.fragments.first { it is BrandCatalogFragment }.list().row(0)
        brandGroup.findViewById<View>(R.id.viewBackground).performClick()
        brandGroup.findViewById<RecyclerView>(R.id.recyclerViewChild).row(0).performClick()
        val brandRef = activity.openedSearch().params.brandRefs!!.single()
        // An analytics event of type 5 with that brand ref must reach the server.
        waitUntil { standIn.analyticsEvents().any { it["eventType"].asInt == 5 && it["brandRef"].asString == brandRef } }

        // Heating → Radiators has a third level, picked from a dialog
        catalog.binding.tabLayout.getTabAt(tabs.indexOfFirst { it.catalogType == CatalogType.CATEGORIES })!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val heating = categories.list().row(1)
        heating.findViewById<View>(R.id.viewBackground).performClick()
        heating.findViewById<RecyclerView>(R.id.recyclerViewChild).row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Picking Radiators opens the third-level dialog as a child fragment with this tag.
        val dialog = categories.childFragmentManager.findFragmentByTag("LastCategoriesListDialog")!!
        dialog.list().row(0).performClick()
        assertEquals(listOf("cat-steel-rad"), activity.openedSearch().params.categoryRefs)
        // An analytics event of type 1 with the chosen category must reach the server.
        waitUntil { standIn.analyticsEvents().any { it["eventType"].asInt == 1 && it["categoryRef"].asString == "cat-steel-rad" } }
    }

    // The radiator is filed under Radiators itself, so its subcategory has none and the dialog's placeholder row goes.
    @Test
    fun subcategoryDialogWithNoAvailableSubcategoryShowsNoRow() {
        // Edited before sign-in, so the downloaded catalogue already files p-2001 under cat-rad.
        standIn.data().getAsJsonObject("catalog").getAsJsonArray("products").map { it.asJsonObject }
            .first { it["ref"].asString == "p-2001" }.addProperty("categoryRef", "cat-rad")
        val activity = openMainAs("client@example.com")
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() } // "catalogue updated"
        val categories = activity.openCatalogTab(CatalogType.CATEGORIES)
        val heating = categories.list().row(1)
        heating.findViewById<View>(R.id.viewBackground).performClick()
        heating.findViewById<RecyclerView>(R.id.recyclerViewChild).row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = categories.childFragmentManager.findFragmentByTag("LastCategoriesListDialog")!!.list()
        // The adapter must hold no items, and after another idle no row views remain either.
        waitUntil { list.adapter!!.itemCount == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.childCount)
    }

    @Test
    fun promotionListShowsLivePromotionsAndTheirButtonsOpenTheTarget() {
        val activity = openMainAs("client@example.com")
        var stored: List<Promotion>? = null
        // the promotions MainActivity fetched on resume are stored before the user opens the catalogue
        waitUntil { activity.accountViewModel.accountRepository.getPromotions { stored = it }; stored?.isNotEmpty() == true }
        val catalog = activity.openCatalogTab(CatalogType.CATEGORIES).parentFragment as CatalogFragment
        waitUntil { catalog.accountViewModel.currentPromotions.isNotEmpty() }
        // The past promotion is filtered out of the current ones.
        assertFalse(catalog.accountViewModel.currentPromotions.any { it.title == "Минула акція" })

        // The dialog is opened directly for the first promotion, as the catalogue would open it.
        PromotionListDialog().apply { arguments = bundleOf("ITEM_INDEX" to 0) }
            .show(catalog.parentFragmentManager, "PromotionListDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = catalog.parentFragmentManager.findFragmentByTag("PromotionListDialog")!!
        dialog.list().row(0).findViewById<View>(R.id.buttonOpen).performClick()
        // The promotion's open button starts the list filtered by its brand.
        assertEquals(listOf("b-aqua"), activity.openedSearch().params.brandRefs)
    }

    private fun barcodePicture(code: String): Bitmap {
        // Encodes the code as a 600 × 200 CODE_128 bit matrix.
        val matrix = MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 600, 200)
        return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            // Each set module becomes a black pixel and each clear one white, giving an image the
            // scanner's frame source can decode.
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
    }

    @Test
    fun scannerDownloadsTheBarcodesOpensAHitAndResumesAfterAMiss() {
        // Camera permission is granted before the scanner opens, so it needs no permission
        // request.
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        val activity = openMainAs("client@example.com")
        activity.drawer.onClickListener!!(NavMenu.MENU_SCAN_QR)
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = activity.screen() as CodeScannerFragment
        // The scanner must have its barcode list downloaded and the download overlay hidden before
        // frames are fed.
        waitUntil { scanner.viewModel.barcodeCatalogPrefs.lastUpdateDate > 0 && scanner.binding.downloadForeground.visibility == View.GONE }

        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() } // "catalogue updated"
        // Only dialogs shown after this count are considered, so earlier dialogs do not satisfy
        // the waits.
        val shown = ShadowDialog.getShownDialogs().size
        // A code with no matching product.
        scanner.binding.barcodeView.frameSource.frame = barcodePicture("4820000999999")
        // the "not found" dialog, not the progress dialog shown while the code is looked up
        waitUntil { ShadowDialog.getShownDialogs().drop(shown).any { it is MaterialDialog && it.isShowing } }
        // the user points the camera at the next product and closes the dialog: scanning resumes
        scanner.binding.barcodeView.frameSource.frame = barcodePicture("4820000100101")
        ShadowDialog.getShownDialogs().drop(shown).last { it is MaterialDialog }.dismiss()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val product = shadowOf(activity).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, product.component?.className)
        // The found product opens its card with the ref as an extra.
        assertEquals("p-1001", product.getStringExtra("KEY_PRODUCT_REF"))
    }
}
