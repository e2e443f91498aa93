package com.syvivex.b2b.util.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syvivex.b2b.data.model.UserAccount

/**
 * Gives crash reports their context: the screens passed through, the user and the catalog date.
 */
class CrashlyticsAnalitycsHandler : AnalyticsHandler {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onScreenOpened(screenName: String) {
        crashlytics.log("screen: $screenName")
    }

    override fun setUserAccount(account: UserAccount) {
        crashlytics.setUserId(account.id.toString())
        crashlytics.setCustomKey("role", account.role.name)
    }

    override fun setCatalogUpdateDate(timestamp: Long) {
        crashlytics.setCustomKey("catalog_update", timestamp.toString())
    }
}
