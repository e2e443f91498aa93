/*
 * Checks the notifications screen for a manager. Tokens are stored before MainActivity starts, and
 * the drawer opens notifications. The test polls until all six notices are listed and the second
 * page has been requested. It then opens the first notice and expects a request for it and a
 * WebViewDialog.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.repository.StandInRule
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.activity.MainActivity
import com.syvivex.b2b.ui.adapter.RemoteMessagesAdapter
import com.syvivex.b2b.ui.dialog.WebViewDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.evnotia.demo.R

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    @get:Rule val backend = StandInRule()
    private val standIn by backend::server
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Calls that pass only a lambda resolve to this member, because members win over imports, and
     * so get a 10 000 ms timeout; the call inside uses the named timeoutMs argument, which only
     * the imported waitUntil takes.
     */
    private fun waitUntil(condition: () -> Boolean) = waitUntil(timeoutMs = 10_000, condition = condition)

    @Test
    fun noticesArePagedAndAnOpenedNoticeIsMarkedViewed() {
        // The first issued token is stored as the auth token and the second as the refresh token
        // before the activity is built, so it starts signed in.
        val tokens = standIn.issueTokens("manager@example.com")
        AuthToken(context).setValue(tokens[0])
        RefreshToken(context).setValue(tokens[1])
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.drawer.onClickListener!!(NavMenu.MENU_NOTIFICATIONS)

        // These lambdas are re-evaluated on each poll because the fragment, its view and its
        // adapter appear later; only one level of child fragments is searched.
        val fragments = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
        val list = { fragments().filterIsInstance<NotificationsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // The cast to a nullable type lets null through while the list is not there yet.
        val adapter = { list()?.adapter as RemoteMessagesAdapter? }
        // six notices for this account, three a page: both pages are asked for
        waitUntil { adapter()?.currentList?.size == 6 }
        waitUntil { standIn.requests().any { it.path.endsWith("cabinet/notices") && it.query == "page=2" } }

        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // After opening the first row, a request whose path ends in notices/7 is expected.
        waitUntil { standIn.requests().any { it.path.endsWith("cabinet/notices/7") } }
        waitUntil { fragments().any { it is WebViewDialog } }
    }
}
