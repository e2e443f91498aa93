/*
 * Keeps two banner values from a private preferences file in memory, loading them once at
 * construction and writing each change back with an asynchronous apply.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.util.RemoteConfig

class AppStatePrefs(context: Context) {

    private val sharedPreferences = context.getSharedPreferences("app_state.pref", Context.MODE_PRIVATE)

    private var _bannerHiddenTime = sharedPreferences.getLong("is_banner_hidden", 0)
    var bannerHiddenTime: Long
        get() = _bannerHiddenTime
        set(value) {
            _bannerHiddenTime = value
            sharedPreferences.edit().putLong("is_banner_hidden", value).apply()
        }
    var _isBannerEnableFromRemote = sharedPreferences.getBoolean("is_show_banner_from_remote", false)
    val isBannerEnableFromRemote get() = _isBannerEnableFromRemote

    /**
     * Asks the remote config for the flag and, inside the callback, updates both the cached field
     * and the stored copy, so later reads see the remote result.
     */
    fun checkIsBannerEnabledFromRemote() {
        RemoteConfig.getBoolean("is_show_banner") {
            _isBannerEnableFromRemote = it
            sharedPreferences.edit().putBoolean("is_show_banner_from_remote", it).apply()
        }
    }
}
