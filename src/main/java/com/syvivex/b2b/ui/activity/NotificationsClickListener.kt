/*
 * Opens the notifications screen on click.
 */
package com.syvivex.b2b.ui.activity

import android.view.View
import ua.com.evnotia.demo.R

class NotificationsClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val destination = activity.navController.currentDestination
        // Skipping when already there keeps a second notifications destination from being pushed
        // onto the back stack.
        if (destination != null && destination.id == R.id.notificationsFragment) return
        activity.navController.navigate(R.id.notificationsFragment)
    }
}
