package com.syvivex.b2b.service

import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syvivex.b2b.extensions.toJson
import com.syvivex.b2b.util.notification.NotificationHelper

import timber.log.Timber

class MessagingService : FirebaseMessagingService() {
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The whole data payload is logged as JSON.
        Timber.i(remoteMessage.data.toJson() + "FIREBASE NEW MESSAGE: ")
        val notification = NotificationHelper.createNotificationFrom(this, remoteMessage)
        // Id 203 is fixed, so each new message replaces the previous notification.
        NotificationManagerCompat.from(this).notify(203, notification)
    }

    /**
     * Called if InstanceID token is updated.
     *
     * @param token The new token.
     */
    override fun onNewToken(token: String) {
        // The token is only logged here and is not sent anywhere.
        Timber.i(token + "FIREBASE NEW TOKEN: ")
    }
}
