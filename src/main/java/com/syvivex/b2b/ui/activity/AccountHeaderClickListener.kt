/*
 * On header click, refreshes the account header's user data before opening the navigation drawer.
 */
package com.syvivex.b2b.ui.activity

import android.view.View

class AccountHeaderClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.accountHeaderViewModel.updateUserData()
        activity.drawer.drawer.openDrawer() }
}
