/*
 * Updates the drawer's notifications badge from a count and can also show a snackbar that leads to
 * the notifications screen. The class is used as a function that takes a pair. The first value is
 * the new count, which is stored on the activity's drawer, and the second value decides whether
 * the popup step runs. The badge is rebuilt on every call. The snackbar needs the activity's
 * binding to be set up and an active Wi-Fi connection, and any exception in that step is logged
 * instead of thrown.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.syvivex.b2b.ui.NavMenu

import timber.log.Timber

import ua.com.evnotia.demo.R

internal class DrawerNotificationCountUpdater(private val activity: MainActivity) : (Pair<Int, Boolean>) -> Unit {

    override fun invoke(countAndShow: Pair<Int, Boolean>) {
        val drawer = activity.drawer
        // The count is stored before the item lookup, so the drawer keeps the latest value even
        // when no badge can be shown.
        drawer.newNotificationsCount = countAndShow.first
        // A missing item gives null here, and then the badge update is skipped.
        val item = drawer.drawer.getDrawerItem(NavMenu.MENU_NOTIFICATIONS.id) as PrimaryDrawerItem?
        item?.let {
            val badgeStyle: BadgeStyle
            val badgeText: String
            // For example, a count of 3 shows "3" on an error-colored badge, while 0 or a negative
            // value gives empty text with transparent colors, which hides the badge.
            if (drawer.newNotificationsCount > 0) {
                badgeText = drawer.newNotificationsCount.toString()
                badgeStyle = BadgeStyle().apply {
                    withColorRes(R.color.text_error)
                    withTextColorRes(R.color.new_label_color)
                }
            } else {
                badgeText = ""
                badgeStyle = BadgeStyle().apply {
                    withColor(Color.TRANSPARENT)
                    withColorRes(android.R.color.transparent)
                    withTextColor(Color.TRANSPARENT)
                }
            }
            it.withBadge(StringHolder(badgeText))
            it.withBadgeStyle(badgeStyle)
            // Changing the item alone does not redraw it, so updateItem pushes the new badge into
            // the drawer.
            drawer.drawer.updateItem(it)
        }
        if (countAndShow.second) {
            try {
                // The binding is lateinit, so it may not be set up yet
                val binding = try { activity.binding } catch (e: UninitializedPropertyAccessException) { null }
                if (binding != null) {
                    val connectivityManager = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val isWifi = if (connectivityManager != null) {
                        val network = connectivityManager.activeNetwork
                        if (network != null) {
                            connectivityManager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    // The snackbar needs both Wi-Fi and isShowPinCodeDialog to be true.
                    if (isWifi && activity.viewModel.projectUrls.isShowPinCodeDialog) {
                        // setDuration(10000) replaces LENGTH_LONG, so the snackbar stays for 10
                        // seconds. Its action runs the same handler as the notifications menu,
                        // with a null view.
                        Snackbar.make(binding.snackContainer, activity.getString(R.string.message_popup_new_notification_message), Snackbar.LENGTH_LONG).setDuration(10000).
                        setAction(activity.getString(R.string.message_popup_new_notifications_button_text)) { NotificationsClickListener(activity).onClick(null) }.apply {
                            view.setBackgroundColor(ContextCompat.getColor(context, R.color.background_snackbar_alpha))
                            setActionTextColor(ContextCompat.getColor(context, R.color.accent))
                        }.show()
                    }
                }
            } catch (e: Exception) {
                // Only errors from the snackbar step reach this handler, and the badge update
                // above has already been applied.
                Timber.e(e)
            }
        }
    }
}
