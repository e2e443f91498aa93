package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Looper
import backend.BackendStandIn
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.getPosition
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.evnotia.demo.R

/**
 * The main screen of a signed-in user, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var standIn: BackendStandIn
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standIn = BackendStandIn.start()
        System.setProperty("b2b.backend.url", standIn.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty("b2b.backend.url")
        standIn.stop()
    }

    private fun openMainAs(email: String): MainActivity {
        val tokens = standIn.issueTokens(email)
        AuthToken(context).setValue(tokens[0])
        RefreshToken(context).setValue(tokens[1])
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun managerGetsClientsAndPlanFactAboveTheStaticItemsAndTheUnreadBadge() {
        val activity = openMainAs("manager@example.com")
        val drawer = activity.drawer.drawer
        waitUntil { drawer.getPosition(NavMenu.MENU_CLIENTS) != -1 }
        assertEquals(drawer.getPosition(NavMenu.MENU_CATALOG) - 1, drawer.getPosition(NavMenu.MENU_CLIENTS))
        assertEquals(drawer.getPosition(NavMenu.MENU_SCAN_QR) - 1, drawer.getPosition(NavMenu.MENU_PLAN_FACT))
        assertNotEquals(-1, drawer.getPosition(NavMenu.MENU_VIEW_PURCHASE_PRICE))

        val notifications = drawer.getDrawerItem(NavMenu.MENU_NOTIFICATIONS.id) as PrimaryDrawerItem
        waitUntil { notifications.badge?.text?.toString() == "6" }
    }

    @Test
    fun clientGetsNoManagerItems() {
        val activity = openMainAs("client@example.com")
        val drawer = activity.drawer.drawer
        waitUntil { drawer.getPosition(NavMenu.MENU_VIEW_PURCHASE_PRICE) != -1 }
        assertEquals(-1, drawer.getPosition(NavMenu.MENU_CLIENTS))
        assertEquals(-1, drawer.getPosition(NavMenu.MENU_PLAN_FACT))
    }

    @Test
    fun drawerItemsOpenTheirDestinations() {
        val activity = openMainAs("manager@example.com")
        shadowOf(activity).clearNextStartedActivities() // the notification permission request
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
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(item.name, destination, activity.navController.currentDestination?.id)
        }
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
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val repairs = shadowOf(activity).nextStartedActivity
        assertEquals(TokenWebViewActivity::class.java.name, repairs.component?.className)
        assertTrue(repairs.getStringExtra("URL")!!.contains("anchorToken=" + standIn.anchorTokens().last()))
    }

    @Test
    fun darkModeSwitchIsStored() {
        val activity = openMainAs("client@example.com")
        activity.drawer.headerBinding.dayNightSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the saver waits 500 ms
        assertTrue(context.getSharedPreferences("settings.pref", Context.MODE_PRIVATE).getBoolean("is_dark_mode", false))
    }
}
