/*
 * Builds the app's Notification objects and returns them to the caller without posting them. Every
 * notification starts in builder, which first registers the channel for its id and then sets the
 * small icon, so the channel exists before a notification for it is built. Progress notifications
 * are ongoing. Finished-work notifications go through message, which adds big text, auto-cancel
 * and a tap intent that launches the app. There are three channel ids: catalog at low importance,
 * orders at default and messages at high.
 */
package com.syvivex.b2b.util.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import ua.com.evnotia.demo.R

/**
 * Builds the app's system notifications: catalog download progress and result (ids 201/202),
 * client selection (205), sent pending orders and returns, and push messages (203). The channel
 * of each is created on first use.
 */
object NotificationHelper {
    private const val CHANNEL_CATALOG = "catalog"
    private const val CHANNEL_ORDERS = "orders"
    private const val CHANNEL_MESSAGES = "messages"

    /**
     * Progress is out of 100. setOnlyAlertOnce keeps repeated progress updates from alerting
     * again, and setOngoing stops the user from swiping the notification away.
     */
    fun createDownloadNotification(progress: Int, context: Context): Notification =
        builder(context, CHANNEL_CATALOG, R.drawable.ic_sync)
            .setContentTitle(context.getString(R.string.label_catalog_update))
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

    fun createDownloadDoneNotification(context: Context): Notification =
        message(context, CHANNEL_CATALOG, R.drawable.ic_sync,
            context.getString(R.string.dialog_catalog_update_success),
            context.getString(R.string.dialog_catalog_update_success_text))

    fun createDownloadFailNotification(context: Context): Notification =
        message(context, CHANNEL_CATALOG, R.drawable.ic_sync,
            context.getString(R.string.label_catalog_update),
            context.getString(R.string.error_failed_to_update_catalog))

    /**
     * Shows an indeterminate bar, with max 0, progress 0 and indeterminate set to true.
     */
    fun createClientSelectNotification(context: Context): Notification =
        builder(context, CHANNEL_CATALOG, R.drawable.ic_clients)
            .setContentTitle(context.getString(R.string.dialog_title_select_client))
            .setContentText(context.getString(R.string.download_short))
            .setProgress(0, 0, true)
            .setOngoing(true)
            .build()

    fun createPendingOrder(context: Context): Notification =
        message(context, CHANNEL_ORDERS, R.drawable.ic_shopping_cart,
            context.getString(R.string.dialog_title_order_create_success),
            context.getString(R.string.dialog_message_order_create_success))

    fun createPendingDeliveryReturn(context: Context): Notification =
        message(context, CHANNEL_ORDERS, R.drawable.ic_return_invoice,
            context.getString(R.string.dialog_title_delivery_return_create_success),
            context.getString(R.string.dialog_message_delivery_return_create_success))

    /**
     * Title and text come from the message's "title" and "body" data fields; the app name stands
     * in for a missing title.
     */
    fun createNotificationFrom(context: Context, remoteMessage: RemoteMessage): Notification =
        message(context, CHANNEL_MESSAGES, R.drawable.ic_baseline_notifications_24,
            remoteMessage.data["title"] ?: context.getString(R.string.app_name),
            remoteMessage.data["body"])

    /**
     * A finished-work notification that opens the app when tapped and goes away.
     */
    private fun message(context: Context, channelId: String, @DrawableRes icon: Int, title: String, text: String?) =
        builder(context, channelId, icon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setContentIntent(openApp(context))
            .build()

    /**
     * Running createChannel on every build is harmless: creating a channel whose id already exists
     * does not reset its importance.
     */
    private fun builder(context: Context, channelId: String, @DrawableRes icon: Int): NotificationCompat.Builder {
        createChannel(context, channelId)
        return NotificationCompat.Builder(context, channelId).setSmallIcon(icon)
    }

    /**
     * Returns null when the package has no launch intent, and the notification then has no tap
     * action. Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
     * PendingIntent.
     */
    private fun openApp(context: Context): PendingIntent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

    private fun createChannel(context: Context, channelId: String) {
        // Channels exist only from Android O. On older releases NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        @StringRes val name: Int
        val importance: Int
        // Any id other than catalog or orders, including messages, gets the notifications name and
        // high importance.
        when (channelId) {
            CHANNEL_CATALOG -> { name = R.string.label_catalog_update; importance = NotificationManager.IMPORTANCE_LOW }
            CHANNEL_ORDERS -> { name = R.string.title_pending_orders; importance = NotificationManager.IMPORTANCE_DEFAULT }
            else -> { name = R.string.title_notifications; importance = NotificationManager.IMPORTANCE_HIGH }
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The importance counts only when the channel is first created. Changing it here later
        // does not reach installs that already have the channel.
        manager.createNotificationChannel(NotificationChannel(channelId, context.getString(name), importance))
    }
}
