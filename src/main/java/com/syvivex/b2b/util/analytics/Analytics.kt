package com.syvivex.b2b.util.analytics

import com.syvivex.b2b.data.model.UserAccount

/**
 * The app's analytics entry point: App registers the handlers at start.
 */
object Analytics {
    val handlers = mutableListOf<AnalyticsHandler>()

    fun onScreenOpened(screenName: String) = handlers.forEach { it.onScreenOpened(screenName) }

    fun setUserAccount(account: UserAccount) = handlers.forEach { it.setUserAccount(account) }

    fun setCatalogUpdateDate(timestamp: Long) = handlers.forEach { it.setCatalogUpdateDate(timestamp) }
}
