/*
 * Robolectric tests that sign a user in through the backend rule, build MainActivity through its
 * whole start-up, and check what the screen does. They cover drawer items and badges by role,
 * navigation, the dark-mode setting, storing and refreshing operational data, in-app updates, QR
 * scan results and the notification permission prompt. Each test waits with waitUntil or idles the
 * main looper, because server answers and posted work arrive later. Remote flags live in a static
 * map that tests change and stop() restores. PlayStoreUpdates replaces the update manager factory
 * only in tests that name it in @Config.
 */
package com.syvivex.b2b.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syvivex.b2b.data.repository.StandInRule
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.JsonParser
import com.google.zxing.integration.android.IntentIntegrator
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.data.repository.bg
import com.syvivex.b2b.data.repository.onlyThisActivityChangesNightMode
import com.syvivex.b2b.data.repository.row
import com.syvivex.b2b.ui.CircleShapeDrawable
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.getPosition
import com.syvivex.b2b.util.RemoteConfig
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import ua.com.evnotia.demo.R

/**
 * The main screen of a signed-in user, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The rule runs the backend server for each test and signs users in against it. standIn
     * delegates to that server, so tests can read the requests, scans, anchor tokens and data it
     * holds.
     */
    @get:Rule val backend = StandInRule()
    private val standIn by backend::server
    /**
     * The application context, used to read the same SharedPreferences files the activity writes.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // remoteFlags is a static map inside RemoteConfig, so a value put by one test would reach
        // later tests in the same process. Clearing it and copying defaultFlags back also removes
        // keys a test added.
        remoteFlags.clear()
        remoteFlags.putAll(defaultFlags)
    }

    private fun signIn(email: String) = backend.signIn(email)

    /**
     * The sign-in comes before the build, so the activity starts with a stored account. setup()
     * drives create, start, postCreate, resume and visible.
     */
    private fun openMainAs(email: String): MainActivity {
        signIn(email)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Pins every poll in this class to a 10 second bound while keeping the call as short as the
     * imported helper's.
     */
    private fun waitUntil(condition: () -> Boolean) = waitUntil(timeoutMs = 10_000, condition = condition)

    /** The view of a shown snackbar with this text (message or action), or null. */
    private fun MainActivity.snackbar(text: String): View? {
        // Depth-first search in child order. Once the walk enters a Snackbar.SnackbarLayout,
        // inSnackbar stays true for all its descendants. So only a TextView inside a snackbar can
        // match, and equal text elsewhere on screen is ignored.
        fun find(v: View, inSnackbar: Boolean): View? = when {
            inSnackbar && v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount)
                .firstNotNullOfOrNull { find(v.getChildAt(it), inSnackbar || v is Snackbar.SnackbarLayout) }
            else -> null
        }
        // Starts at the decor view, because a shown snackbar is attached inside the window's view
        // tree.
        return find(window.decorView, false)
    }

    /** A snackbar already on screen keeps the next one queued until its own time runs out. */
    private fun MainActivity.awaitSnackbar(text: String): View {
        waitUntil {
            // Each poll moves the main looper clock on by one second, so a snackbar already shown
            // can time out and the queued one can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            snackbar(text) != null
        }
        // waitUntil returns only after a match was seen, so the search is repeated to hand that
        // view back.
        return snackbar(text)!!
    }

    @Test
    fun managerGetsClientsAndPlanFactAboveTheStaticItemsAndTheUnreadBadge() {
        val activity = openMainAs("manager@example.com")
        val drawer = activity.drawer.drawer
        // Manager-only items are added once the account loads, so positions are compared only
        // after MENU_CLIENTS appears.
        waitUntil { drawer.getPosition(NavMenu.MENU_CLIENTS) != -1 }
        // A difference of one in position means clients sits directly above catalog, and plan-fact
        // directly above scan QR.
        assertEquals(drawer.getPosition(NavMenu.MENU_CATALOG) - 1, drawer.getPosition(NavMenu.MENU_CLIENTS))
        assertEquals(drawer.getPosition(NavMenu.MENU_SCAN_QR) - 1, drawer.getPosition(NavMenu.MENU_PLAN_FACT))
        assertNotEquals(-1, drawer.getPosition(NavMenu.MENU_VIEW_PURCHASE_PRICE))

        val notifications = drawer.getDrawerItem(NavMenu.MENU_NOTIFICATIONS.id) as PrimaryDrawerItem
        // The unread count arrives later and is compared as badge text, so the expected count is
        // the string "6".
        waitUntil { notifications.badge?.text?.toString() == "6" }
    }

    @Test
    fun clientGetsNoManagerItemsAndARedDotOnUpdateBeforeTheFirstDownload() {
        val activity = openMainAs("client@example.com")
        val drawer = activity.drawer.drawer
        // The purchase-price item appearing is taken as the sign that role items are done, before
        // checking that the manager items are absent (-1).
        waitUntil { drawer.getPosition(NavMenu.MENU_VIEW_PURCHASE_PRICE) != -1 }
        assertEquals(-1, drawer.getPosition(NavMenu.MENU_CLIENTS))
        assertEquals(-1, drawer.getPosition(NavMenu.MENU_PLAN_FACT))
        waitUntil { (drawer.getDrawerItem(NavMenu.MENU_UPDATE.id) as PrimaryDrawerItem).badge != null }
        // The badge view of the update row is found through the row bound in the drawer's
        // RecyclerView. A CircleShapeDrawable background marks it as a dot rather than a number.
        val update = drawer.recyclerView.row(drawer.getPosition(NavMenu.MENU_UPDATE)).itemView
        assertTrue(update.findViewById<View>(com.mikepenz.materialdrawer.R.id.material_drawer_badge).background is CircleShapeDrawable)
    }

    @Test
    fun drawerItemsOpenTheirDestinations() {
        val activity = openMainAs("manager@example.com")
        shadowOf(activity).clearNextStartedActivities() // the notification permission request
        // The listener is nullable on the drawer; after setup it is expected to be set, so a null
        // fails here.
        val click = activity.drawer.onClickListener!!
        mapOf(
            NavMenu.MENU_HISTORY to R.id.shipmentFragment,
            NavMenu.MENU_INFORMATION to R.id.informationFragment,
            NavMenu.MENU_NOTIFICATIONS to R.id.notificationsFragment,
            NavMenu.MENU_SCAN_QR to R.id.codeScannerFragment,
            NavMenu.MENU_CLIENTS to R.id.clientsFragment,
            NavMenu.MENU_CATALOG to R.id.sectionsFragment
        ).forEach { (item, destination) ->
            click(item)
            // Navigation is committed on the main looper, so it is idled before currentDestination
            // is read. item.name is the assertion message and names the failing entry.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(item.name, destination, activity.navController.currentDestination?.id)
        }
        // These items start other activities. nextStartedActivity removes each intent from the
        // queue, so each check sees only the intent of its own click.
        mapOf(
            NavMenu.MENU_SETTINGS to SettingsActivity::class.java,
            NavMenu.MENU_HISTORY_RETURNS to ReturnActivity::class.java,
            NavMenu.MENU_PLAN_FACT to PlanFactActivity::class.java,
            NavMenu.MENU_PROJECT_FORM to ProjectFormActivity::class.java,
            NavMenu.MENU_BOOKER_REQUEST to BookerRequestActivity::class.java,
            NavMenu.MENU_PENDING_ORDERS to PendingOrdersActivity::class.java,
            NavMenu.MENU_PATTERNS to PatternListActivity::class.java
        ).forEach { (item, screen) ->
            click(item)
            assertEquals(item.name, screen.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
        click(NavMenu.MENU_REPAIRS)
        // The repairs item asks the server for an anchor token before starting its screen.
        // peekNextStartedActivity waits without taking the intent off the queue.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val repairs = shadowOf(activity).nextStartedActivity
        assertEquals(TokenWebViewActivity::class.java.name, repairs.component?.className)
        // The URL extra must carry the most recent anchor token the server issued.
        assertTrue(repairs.getStringExtra("URL")!!.contains("anchorToken=" + standIn.anchorTokens().last()))
    }

    @Test
    fun darkModeSwitchIsStored() {
        val activity = openMainAs("client@example.com")
        onlyThisActivityChangesNightMode(activity) {
            activity.drawer.headerBinding.dayNightSwitch.performClick()
            // The click changes night mode, so onlyThisActivityChangesNightMode is meant to limit
            // that change to this activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the saver waits 500 ms
        }
        // The default passed is false, so the check fails if the saver never wrote is_dark_mode to
        // settings.pref.
        assertTrue(context.getSharedPreferences("settings.pref", Context.MODE_PRIVATE).getBoolean("is_dark_mode", false))
    }

    @Test
    fun operationalDataIsStoredOnResumeAndFetchedAgainOnAHeaderTap() {
        val activity = openMainAs("client@example.com")
        // A non-empty product image root is the sign that the operational data stored on resume
        // has landed.
        waitUntil { ProjectUrls(context).productImageRoot.isNotEmpty() }
        // Fetches the same endpoint directly with the stored bearer token. Stored values are then
        // compared with what the server actually serves, not with fixed numbers.
        val served = JsonParser.parseString(OkHttpClient().newCall(
            Request.Builder().url(standIn.baseUrl() + "api/v3.4/cabinet/operational_data")
                .header("Authorization", "Bearer " + AuthToken(context).authToken).build()
        ).execute().body!!.string()).asJsonObject
        assertEquals(served["image_url"].asString, ProjectUrls(context).productImageRoot)
        assertEquals(served["catalog_checksum"].asString,
            context.getSharedPreferences("catalog_update.pref", Context.MODE_PRIVATE).getString("SERVER_HASH", null))
        // The served currencies array of name/value objects is turned into a Currency to
        // BigDecimal map, matching the shape of ExchangeRate.rate.
        assertEquals(served["currencies"].asJsonArray.map { it.asJsonObject }
            .associate { Currency.getByName(it["name"].asString) to it["value"].asBigDecimal }, ExchangeRate(context).rate)
        assertEquals(listOf("b-flow"), CurrentClient(context, UserBalance(context)).blockedBrands)

        // the server takes the purchase price away and changes the balance; a header tap fetches both and shows the user
        val client = standIn.data()["accounts"].asJsonArray.map { it.asJsonObject }
            .first { it["profile"].asJsonObject["email"].asString == "client@example.com" }
        // Changing the server's data object changes what it serves on the next request.
        client["profile"].asJsonObject.addProperty("view_purchase_price", false)
        client.add("balance", JsonParser.parseString("""[{"name":"USD","value":15}]"""))
        activity.drawer.headerBinding.root.performClick()
        // The toast is checked without waiting, so the header tap shows it at once, before the
        // fetch ends.
        assertEquals(context.getString(R.string.label_currency_info), ShadowToast.getTextOfLatestToast())
        val repository = activity.accountViewModel.accountRepository
        val balance = context.getSharedPreferences("user_balance.pref", Context.MODE_PRIVATE)
        // bg runs the DAO read off the main thread. The server sends value 15 for USD, and the
        // stored balance must read [{"name":"USD","amount":15}], so the field is renamed when
        // saved.
        waitUntil {
            bg { repository.dao.getAccountDirectly() }?.viewPurchasePrice == false &&
                balance.getString("BALANCE", null) == """[{"name":"USD","amount":15}]"""
        }
        val user = served["user"].asJsonObject
        val header = activity.drawer.headerBinding
        // The header name is the surname, a space, then the name from the served user object.
        waitUntil { header.textName.text.toString() == user["surname"].asString + " " + user["name"].asString }
        assertEquals(user["email"].asString, header.textEmail.text.toString())
    }

    @Test
    @Config(shadows = [PlayStoreUpdates::class])
    fun offeredUpdateIsDownloadedOnTapAndInstalledOnRestartAndAForcedOneStartsAtOnce() {
        // The flag makes the activity offer a flexible update through a snackbar.
        remoteFlags["is_show_check_update_dialog"] = true
        // A fresh fake reporting an update with version code 2, handed to the app by the
        // PlayStoreUpdates shadow.
        PlayStoreUpdates.manager = FakeAppUpdateManager(context).apply { setUpdateAvailable(2) }
        // Material holds a snackbar queued behind a shown one only weakly, so a GC could drop it: the PIN prompt was
        // answered before, and the offer slides away before the download ends
        ProjectUrls(context).isShowPinCodeDialog = true
        val activity = openMainAs("client@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the snackbar's update text starts the flexible flow, which shows the fake's
        // confirmation dialog.
        activity.snackbar(context.getString(R.string.update))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val updates = PlayStoreUpdates.manager
        assertTrue(updates.isConfirmationDialogVisible)
        // The fake's steps move the install status through accepted, downloading and downloaded.
        // After idling, a second snackbar offers to complete the update.
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        activity.snackbar(context.getString(R.string.action_go_popup_complete_update))!!.performClick()
        // The install splash shows that tapping the completion snackbar asked the manager to
        // complete the update.
        assertTrue(updates.isInstallSplashScreenVisible)

        // The flags set above are still in place until stop(). Adding the forced flag and a new
        // fake, a second activity must start the immediate flow without any tap.
        remoteFlags["is_forced_update_dialog"] = true
        PlayStoreUpdates.manager = FakeAppUpdateManager(context).apply { setUpdateAvailable(2) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PlayStoreUpdates.manager.isImmediateFlowVisible)
    }

    @Test
    fun scannedQrCodeIsSentForVerificationWhenTheScreenComesBack() {
        signIn("client@example.com")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(activity).clearNextStartedActivities() // the notification permission request
        // IntentIntegrator starts the scanner for a result. That intent is taken so its result can
        // be sent back to the activity.
        IntentIntegrator(activity).initiateScan()
        val scan = shadowOf(activity).nextStartedActivityForResult
        // The activity is stopped before the result arrives and brought back afterwards. The scan
        // is sent only once the screen returns, and the success toast follows.
        controller.pause().stop()
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "QR-0001-VERIFY"))
        controller.restart().resume()
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.message_qr_scan_successful) }
        // single() also checks that the server recorded exactly one scan.
        val sent = standIn.qrScans().single()
        assertEquals("QR-0001-VERIFY", sent["barcode"].asString)
        assertEquals("verification", sent["action"].asString)
        assertTrue(sent["udid"].asString.isNotEmpty())
    }

    @Test
    fun qrCodeScannedWhileTheScreenIsStartedIsSentAtOnce() {
        signIn("client@example.com")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(activity).clearNextStartedActivities() // the notification permission request
        IntentIntegrator(activity).initiateScan()
        val scan = shadowOf(activity).nextStartedActivityForResult
        // Unlike the previous test, the result arrives after onStart but before onResume, and must
        // still be sent exactly once.
        controller.pause().stop().restart() // the result comes after onStart, as on Android 11 and later
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "QR-0002-VERIFY"))
        controller.resume()
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.message_qr_scan_successful) }
        assertEquals("QR-0002-VERIFY", standIn.qrScans().single()["barcode"].asString)
    }

    @Test
    fun notificationPermissionIsAskedOnceAndADenialShowsAHint() {
        ProjectUrls(context).isShowPinCodeDialog = true // no PIN prompt for the hint to queue behind (see J15)
        val activity = openMainAs("client@example.com")
        // generateSequence drains every started intent until null, so the count covers all of them
        // and must find exactly one permission request.
        assertEquals(1, generateSequence { shadowOf(activity).nextStartedActivity }
            .count { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" })
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // The denial is delivered straight to the activity, and the hint must then show as a
        // snackbar.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        activity.awaitSnackbar(context.getString(R.string.grand_permission))
    }

    /** The Play Store's update service is a host service: the test hands the app Play Core's fake. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayStoreUpdates {
        companion object {
            /**
             * lateinit: a test must assign the fake before the activity asks for a manager, or
             * reading it throws.
             */
            lateinit var manager: FakeAppUpdateManager

            /**
             * The shadowed static factory returns the same fake for any context, so the test
             * checks the very manager the activity used.
             */
            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }

    /**
     * Both vals are set together on first access to the companion, so defaultFlags is copied
     * before any test puts a flag.
     */
    private companion object {
        /** RemoteConfig answers the defaults it holds (no Firebase Remote Config here); tests set them there. */
        @Suppress("UNCHECKED_CAST")
        val remoteFlags = RemoteConfig::class.java.getDeclaredField("defaults")
            .apply { isAccessible = true }.get(RemoteConfig) as MutableMap<String, Boolean>
        val defaultFlags = HashMap(remoteFlags)
    }
}
