package com.syvivex.b2b.util.analytics

import com.syvivex.b2b.data.model.UserAccount

/**
 * One analytics back end; Analytics passes each event to every registered handler.
 */
interface AnalyticsHandler {
    fun onScreenOpened(screenName: String)
    fun setUserAccount(account: UserAccount)
    fun setCatalogUpdateDate(timestamp: Long)
}
