/*
 * Robolectric tests drive the information, certificates, settings, developer-features and
 * what's-new screens of a user signed in through the `backend` rule. Each test signs in first,
 * builds an activity with Robolectric, taps views and then checks started intents, shared
 * preferences, toasts, dialogs or scheduled jobs. UI work posted to the main looper is flushed
 * with `idle()`, while results that arrive later are polled with `waitUntil`. `openInformation`
 * and `RecyclerView.row` hold the shared set-up of reaching a fragment and laying out a list so
 * that its rows exist.
 */
package com.syvivex.b2b.ui.activity

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.widget.CompoundButton
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.data.repository.StandInRule
import com.afollestad.materialdialogs.MaterialDialog
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.data.repository.bg
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.dialog.UpdateChangesDialog
import com.syvivex.b2b.ui.fragment.InformationFragment
import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.com.evnotia.demo.R

/**
 * J50–J53, J57: information and the developer unlock, certificates, settings, developer features and
 * the "what's new" dialog of a signed-in user, the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class InformationSettingsJobsTest {

    @get:Rule val backend = StandInRule()
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper, so posted work such as fragment transactions and
     * dialog shows has happened before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    private fun signIn(email: String, withCatalogue: Boolean = false) = backend.signIn(email, withCatalogue)

    /** The row at [position] of a list, laid out as the screen shows it. */
    private fun RecyclerView.row(position: Int): android.view.View {
        // A RecyclerView creates no view holders until it is measured and laid out, and without
        // them `findViewHolderForAdapterPosition` returns null and the `!!` below throws;
        // `measure(0, 0)` passes UNSPECIFIED specs, and the layout gives a phone-sized frame.
        measure(0, 0); layout(0, 0, 1080, 1920); idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the information screen from the drawer of the main screen. */
    private fun openInformation(): Pair<MainActivity, InformationFragment> {
        signIn("client@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Calls the drawer's listener directly with the menu id instead of tapping a row, and
        // `idle()` lets the navigation that follows complete.
        main.drawer.onClickListener!!(NavMenu.MENU_INFORMATION)
        idle()
        // The information fragment is a child of the nav host fragment, not of the activity, and
        // `first()` throws if it was not opened.
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        return main to host.childFragmentManager.fragments.filterIsInstance<InformationFragment>().first()
    }

    /**
     * Reads the flag that the developer unlock writes; a missing key counts as false.
     */
    private fun isDeveloper() = app.getSharedPreferences("developer_feature.pref", Context.MODE_PRIVATE)
        .getBoolean("IS_DEVELOPER", false)

    @Test
    fun informationLinksOpenTheAppWebViewAndTheCertificates() {
        val (main, fragment) = openInformation()
        fragment.requireView().findViewById<android.view.View>(R.id.textPrivacyPolicy).performClick()
        // `nextStartedActivity` removes the intent it returns, so the later call below sees the
        // certificates intent rather than this one again.
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity.Link.PRIVACY_POLICY.url, web.getStringExtra("URL"))
        // Starting the web screen with the captured intent checks that the URL extra is actually
        // loaded, not only passed.
        val webActivity = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        val webView = webActivity.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals(WebViewActivity.Link.PRIVACY_POLICY.url, shadowOf(webView).lastLoadedUrl)

        fragment.requireView().findViewById<android.view.View>(R.id.textCertifications).performClick()
        assertEquals(CertificatesListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun developerModeNeedsFiveTapsThenVolumeDownAndALongTapEndsIt() {
        val (main, fragment) = openInformation()
        val developer = fragment.requireView().findViewById<android.view.View>(R.id.textDeveloper)
        // Four taps are one short, so the volume-down press that follows must leave the flag
        // unset.
        repeat(4) { developer.performClick() }
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertFalse(isDeveloper())

        // The fifth tap completes the count, and the next volume-down press unlocks.
        developer.performClick()
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertTrue(isDeveloper())
        // Once unlocked, the same tap opens the developer features instead of counting.
        developer.performClick()
        assertEquals(DeveloperFeaturesActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        developer.performLongClick()
        assertFalse(isDeveloper())
    }

    @Test
    fun settingsAreSavedToSettingsPrefAndReadBackAtTheNextStart() {
        signIn("manager@example.com")
        val first = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The spinners are set by position, and the asserts below expect the saved values to equal
        // those positions (1 and 7).
        first.findViewById<Spinner>(R.id.spinnerSwipeDirection).setSelection(1)
        first.findViewById<CompoundButton>(R.id.switchAutoCatalogUpdateEnabled).isChecked = true
        first.findViewById<Spinner>(R.id.spinnerAutoCatalogUpdateTime).setSelection(7)
        first.findViewById<android.view.View>(R.id.saveButton).performClick()
        idle()
        // The -1 default tells a missing key apart from a saved 0.
        assertEquals(1, app.getSharedPreferences("settings.pref", Context.MODE_PRIVATE).getInt("delete_direction", -1))
        val schedule = app.getSharedPreferences("catalog_download_schedule.pref", Context.MODE_PRIVATE)
        assertTrue(schedule.getBoolean("KEY_IS_ENABLE", false))
        assertEquals(7, schedule.getInt("KEY_DAY_HOUR_TO_START", -1))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the dialog that Save shows is what finishes the activity.
        idle()
        assertTrue(first.isFinishing)

        // A fresh activity reads only the saved preferences, so matching selections show that they
        // were written and read back.
        val next = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(1, next.findViewById<Spinner>(R.id.spinnerSwipeDirection).selectedItemPosition)
        assertEquals(7, next.findViewById<Spinner>(R.id.spinnerAutoCatalogUpdateTime).selectedItemPosition)
        assertTrue(next.findViewById<CompoundButton>(R.id.switchAutoCatalogUpdateEnabled).isChecked)
    }

    @Test
    fun whatsNewDialogShowsTheAssetNamedByItsArgument() {
        signIn("client@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The `FILE_NAME` argument names the asset that the dialog loads; the expected text is
        // read from that same asset.
        val dialog = UpdateChangesDialog().apply { arguments = Bundle().apply { putString("FILE_NAME", "update_changes.txt") } }
        dialog.show(main.supportFragmentManager, "update-changes")
        idle()
        val expected = app.assets.open("update_changes.txt").bufferedReader().use { it.readText() }
        // The text loads asynchronously, so the test waits for the progress flag to clear before
        // comparing.
        waitUntil { !dialog.binding.mIsProgress!!.get() }
        assertEquals(expected, dialog.binding.mText)
    }

    @Test
    fun j51_certificatesListTheBrandsWithCertificatesToOpenOrShare() {
        signIn("client@example.com", withCatalogue = true)
        val screen = Robolectric.buildActivity(CertificatesListActivity::class.java).setup().get()
        val brands = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The brand list fills only after the catalogue loaded for this sign-in arrives, so it is
        // polled until it is not empty.
        waitUntil { brands.adapter!!.itemCount > 0 }
        val brand = brands.row(0)
        assertEquals("AquaLine", brand.findViewById<TextView>(R.id.labelTitle).text.toString())
        // Tapping the title makes the brand's nested certificate list available for `row(0)`
        // below.
        brand.findViewById<android.view.View>(R.id.labelTitle).performClick()
        val certificate = brand.findViewById<RecyclerView>(R.id.recyclerView).row(0)
        val resource = "https://shop-portal.example/certificates/aqualine.pdf"

        certificate.findViewById<android.view.View>(R.id.openButton).performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(resource, open.dataString)
        certificate.findViewById<android.view.View>(R.id.shareButton).performClick()
        // Sharing goes through a chooser, whose wrapped send intent is carried in `EXTRA_INTENT`.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(resource, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Returns null unless the latest dialog is a MaterialDialog that is still showing, which lets
     * the waits below keep polling until the message appears.
     */
    private fun shownMessage(): String? = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }
        ?.view?.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)?.text?.toString()

    @Test
    fun j53_developerFeaturesFillTheCartAndFormTestPricesAndGroupsLogAPriceAndScheduleTheCatalogue() {
        signIn("client@example.com", withCatalogue = true)
        val screen = Robolectric.buildActivity(DeveloperFeaturesActivity::class.java).setup().get()
        // With the same owner, `ViewModelProvider` returns the activity's existing view model, so
        // the test can inspect the repositories that the features use.
        val features = ViewModelProvider(screen, Injector.component.viewModelFactory()).get(DeveloperFeaturesViewModel::class.java)
        fun tap(id: Int) = screen.findViewById<android.view.View>(id).performClick()

        tap(R.id.feature1)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Товары добавленны" }
        assertEquals(7, bg { features.developerFeaturesRepository.cartDao.getCartItemsDirectly(features.currentClient.availableClientRef) }.size)

        tap(R.id.feature2)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Test form filled" }
        // Picks the delivery whose form has a `comment` field; the form holder keys values by
        // field id and delivery id.
        val pickup = bg { features.appDatabase.deliveryDao().getDeliveriesDirectly() }.first { d -> d.form.fields.any { it.id == "comment" } }
        assertEquals("Test Коментар", Injector.component.formDataHolder().get("comment", pickup.id))

        // the one product this client may buy, priced as the price log below works it out
        tap(R.id.feature3)
        // `peek` leaves the intent queued, so the wait does not consume the one read on the next
        // line.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val file = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("ua.com.evnotia.demo.fileProvider", file.authority)
        // The shared file is read from `filesDir` under the URI's last path segment.
        val test = java.io.File(app.filesDir, file.lastPathSegment!!).readText()
        // Passing the JSON as the message prints it on failure; the price checked here, 2301.15,
        // is the one that feature 5 reports for vendor code 100101.
        assertTrue(test, test.contains("\"products\":[{\"productRef\":\"p-1001\",\"vendorCode\":100101,") && test.contains("\"wholesaleUahPrice\":2301.15,"))

        tap(R.id.feature4)
        // The dialog lists the groups, and the toast then gives their level and count.
        waitUntil { shownMessage() == "{1} Змішувачі\n{1} Опалення\n" }
        assertEquals("Level 1 - 2 groups\n\nSum 2 groups", ShadowToast.getTextOfLatestToast())

        tap(R.id.feature5)
        // Feature 5 shows its dialog through a fragment transaction, which commits only when the
        // looper idles.
        idle()
        val code = screen.supportFragmentManager.findFragmentByTag("ProductCodeDialog")!!.requireView()
        code.findViewById<EditText>(R.id.edit).setText("100101")
        code.findViewById<android.view.View>(R.id.button).performClick()
        // `== true` keeps the poll false while `shownMessage()` is still null.
        waitUntil { shownMessage()?.contains("-- Result 2301.15") == true }

        tap(R.id.feature6)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Отложенная задача скоро выполнится" }
        // `single()` fails unless exactly one job is pending, and its minimum latency is asserted
        // as 20 seconds.
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(20_000L, job.minLatencyMillis)
    }
}
