/*
 * Checks that MessagingService shows an incoming data message as a system notification, with its
 * title and body taken from the message's title and body entries. A later message replaces the
 * earlier one under notification id 203 instead of adding a second notification.
 */
package com.syvivex.b2b.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    /**
     * The message has only data entries and no notification payload, so the service builds the
     * notification from them itself.
     */
    private fun message(title: String, body: String) =
        RemoteMessage.Builder("sender@fcm.example").addData("title", title).addData("body", body).build()

    @Test
    fun pushMessageBecomesTheOneSystemNotification() {
        val service = Robolectric.setupService(MessagingService::class.java)
        service.onMessageReceived(message("Order 17", "Shipped today"))
        service.onMessageReceived(message("Order 18", "Waiting for payment"))

        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(1, manager.allNotifications.size)
        val notification = manager.getNotification(203)
        // The second message's title and text are the ones shown.
        assertEquals("Order 18", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Waiting for payment", notification.extras.getString(Notification.EXTRA_TEXT))
    }
}
