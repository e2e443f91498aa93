package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import android.widget.CompoundButton
import org.robolectric.RuntimeEnvironment
import backend.BackendStandIn
import com.syvivex.b2b.App
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.dialog.UpdateChangesDialog
import com.syvivex.b2b.ui.fragment.InformationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.evnotia.demo.R

/**
 * J50–J52, J57: information and the developer unlock, settings and the "what's new" dialog of a
 * signed-in user, the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class InformationSettingsJobsTest {

    private lateinit var standIn: BackendStandIn
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standIn = BackendStandIn.start()
        System.setProperty("b2b.backend.url", standIn.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty("b2b.backend.url")
        standIn.stop()
        App.isForegroundStarted.set(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun signIn(email: String) {
        val tokens = standIn.issueTokens(email)
        AuthToken(app).setValue(tokens[0])
        RefreshToken(app).setValue(tokens[1])
    }

    /** Opens the information screen from the drawer of the main screen. */
    private fun openInformation(): Pair<MainActivity, InformationFragment> {
        signIn("client@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.drawer.onClickListener!!(NavMenu.MENU_INFORMATION)
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        return main to host.childFragmentManager.fragments.filterIsInstance<InformationFragment>().first()
    }

    private fun isDeveloper() = app.getSharedPreferences("developer_feature.pref", Context.MODE_PRIVATE)
        .getBoolean("IS_DEVELOPER", false)

    @Test
    fun informationLinksOpenTheAppWebViewAndTheCertificates() {
        val (main, fragment) = openInformation()
        fragment.requireView().findViewById<android.view.View>(R.id.textPrivacyPolicy).performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity.Link.PRIVACY_POLICY.url, web.getStringExtra("URL"))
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
        repeat(4) { developer.performClick() }
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertFalse(isDeveloper())

        developer.performClick()
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertTrue(isDeveloper())
        developer.performClick()
        assertEquals(DeveloperFeaturesActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        developer.performLongClick()
        assertFalse(isDeveloper())
    }

    @Test
    fun settingsAreSavedToSettingsPrefAndReadBackAtTheNextStart() {
        signIn("manager@example.com")
        val first = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        first.findViewById<Spinner>(R.id.spinnerSwipeDirection).setSelection(1)
        first.findViewById<CompoundButton>(R.id.switchAutoCatalogUpdateEnabled).isChecked = true
        first.findViewById<Spinner>(R.id.spinnerAutoCatalogUpdateTime).setSelection(7)
        first.findViewById<android.view.View>(R.id.saveButton).performClick()
        idle()
        assertEquals(1, app.getSharedPreferences("settings.pref", Context.MODE_PRIVATE).getInt("delete_direction", -1))
        val schedule = app.getSharedPreferences("catalog_download_schedule.pref", Context.MODE_PRIVATE)
        assertTrue(schedule.getBoolean("KEY_IS_ENABLE", false))
        assertEquals(7, schedule.getInt("KEY_DAY_HOUR_TO_START", -1))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(first.isFinishing)

        val next = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(1, next.findViewById<Spinner>(R.id.spinnerSwipeDirection).selectedItemPosition)
        assertEquals(7, next.findViewById<Spinner>(R.id.spinnerAutoCatalogUpdateTime).selectedItemPosition)
        assertTrue(next.findViewById<CompoundButton>(R.id.switchAutoCatalogUpdateEnabled).isChecked)
    }

    @Test
    fun whatsNewDialogShowsTheAssetNamedByItsArgument() {
        signIn("client@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = UpdateChangesDialog().apply { arguments = Bundle().apply { putString("FILE_NAME", "update_changes.txt") } }
        dialog.show(main.supportFragmentManager, "update-changes")
        idle()
        val expected = app.assets.open("update_changes.txt").bufferedReader().use { it.readText() }
        waitUntil { !dialog.binding.mIsProgress!!.get() }
        assertEquals(expected, dialog.binding.mText)
    }
}
