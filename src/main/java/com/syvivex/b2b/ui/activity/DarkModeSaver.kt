/*
 * Saves and applies the dark mode choice after a half-second delay, using a flag on the activity
 * to drop overlapping calls.
 */
package com.syvivex.b2b.ui.activity

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.delay
import timber.log.Timber

class DarkModeSaver(private val activity: MainActivity, private val isDark: Boolean) {
    suspend fun save() {
        // A call made while another save is running returns at once, so only the first of rapid
        // toggles takes effect.
        if (activity.isDarkModeProcess) return else activity.isDarkModeProcess = true
        delay(500)
        activity.settingsViewModel.settings.isDarkMode = isDark
        Timber.i(isDark.toString() + "Set isDarkMode pref to -- ")
        // The choice is stored both on the in-memory settings object and in shared preferences.
        activity.settingsViewModel.settings.sharedPreferences.edit().putBoolean("is_dark_mode", isDark).apply()
        if(isDark) {
            Timber.i("Dark mode enabled")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        else {
            Timber.i("Dark mode disabled")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        activity.isDarkModeProcess = false
    }

}
