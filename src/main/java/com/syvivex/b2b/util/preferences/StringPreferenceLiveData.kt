/*
 * Mirrors one string preference into live data while it has active observers. onActive reads the
 * current value and registers the listener, and onInactive removes it.
 */
package com.syvivex.b2b.util.preferences

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

/**
 * The string stored under key; it follows every change of that key while observed.
 */
class StringPreferenceLiveData(
    private val preferences: SharedPreferences,
    private val key: String
) : MutableLiveData<String?>() {

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
        if (changedKey == key) value = prefs.getString(key, null)
    }

    override fun onActive() {
        // Null when the key is missing.
        value = preferences.getString(key, null)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
