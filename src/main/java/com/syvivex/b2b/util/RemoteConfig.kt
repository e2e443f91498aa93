package com.syvivex.b2b.util

/**
 * Remote flags the app asks for. Firebase Remote Config is not available to this build, so each
 * flag answers its default value at once.
 */
object RemoteConfig {

    private val defaults = mapOf(
        "is_show_banner" to true,
        "is_available_auto_catalog_update" to true,
        "is_show_new_on_scanner" to true,
        "is_show_check_update_dialog" to false,
        "is_forced_update_dialog" to false
    )

    fun getBoolean(key: String, callback: (Boolean) -> Unit) {
        callback(defaults[key] ?: false)
    }
}
