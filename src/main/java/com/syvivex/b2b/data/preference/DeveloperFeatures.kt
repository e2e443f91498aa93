/*
 * Holds an IS_DEVELOPER flag from developer_feature.pref, false when absent; erase resets it in
 * memory and in the file.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.data.ErasableData

class DeveloperFeatures(context: Context):ErasableData {
    val sharedPreferences = context.getSharedPreferences("developer_feature.pref", Context.MODE_PRIVATE)

    private var _isDeveloper = sharedPreferences.getBoolean("IS_DEVELOPER", false)
    var isDeveloper: Boolean
        get() = _isDeveloper
        set(value) {
            // Only the in-memory flag changes here; erase alone writes the stored value.
            _isDeveloper = value
        }

    override fun erase() {
        _isDeveloper = false
        sharedPreferences.edit().putBoolean("IS_DEVELOPER", false).apply()
    }

}
