/*
 * Each AnalyticsHandler call maps to one or two Firebase calls on a single shared instance. The
 * class is open and the instance protected, so a subclass can log further events through it.
 */
package com.syvivex.b2b.util.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.syvivex.b2b.data.model.UserAccount

/**
 * Screens as screen_view events; the user id, role and last catalog update as user properties.
 */
open class FirebaseAnalyticsHandler(context: Context) : AnalyticsHandler {
    protected val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun onScreenOpened(screenName: String) {
        // The event name is the literal "screen_view", and its only parameter is screen_name.
        firebaseAnalytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", screenName)
        })
    }

    override fun setUserAccount(account: UserAccount) {
        firebaseAnalytics.setUserId(account.id.toString())
        // The role is sent by its enum name, so renaming a constant changes the reported value.
        firebaseAnalytics.setUserProperty("role", account.role.name)
    }

    override fun setCatalogUpdateDate(timestamp: Long) {
        // The raw Long is sent as a decimal string, with no date formatting.
        firebaseAnalytics.setUserProperty("catalog_update", timestamp.toString())
    }
}
