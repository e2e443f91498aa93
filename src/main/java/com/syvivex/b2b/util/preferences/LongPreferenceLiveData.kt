package com.syvivex.b2b.util.preferences

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

/**
 * The long stored under key (0 when missing); it follows every change of that key while observed.
 */
class LongPreferenceLiveData(
    private val preferences: SharedPreferences,
    private val key: String
) : MutableLiveData<Long>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
        if (changedKey == key) value = prefs.getLong(key, 0L)
    }

    override fun onActive() {
        value = preferences.getLong(key, 0L)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
