/*
 * Loads scanner-related values from a private preferences file into fields at construction; the
 * open-scanner count writes through on every set, while the new-label flag is written only from a
 * remote-config callback.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.data.ErasableData
import com.syvivex.b2b.util.RemoteConfig

class BarcodeCatalogPrefs(context: Context) : ErasableData {

    val sharedPreferences = context.getSharedPreferences("barcode_catalog.pref", Context.MODE_PRIVATE)

    var _lastUpdateDate = sharedPreferences.getLong("LAST_UPDATE_DATE", 0)

    var _openScannerCount = sharedPreferences.getInt("OPEN_SCANNER_COUNT", 0)
    val lastUpdateDate get() = _lastUpdateDate
    /**
     * Each assignment persists immediately with apply, so incrementing callers keep storage in
     * step with the field.
     */
    var openScannerCount: Int
        get() = _openScannerCount
        set(value) {
            _openScannerCount = value
            sharedPreferences.edit().putInt("OPEN_SCANNER_COUNT", value).apply()
        }

    init {
        // The stored flag is read but not kept in memory
        sharedPreferences.getBoolean("IS_SHOW_NEW_LABEL", false)
    }

    /**
     * The remote value goes straight to storage; no field in this class holds it.
     */
    fun checkIsShowNewLabelFromRemote() {
        RemoteConfig.getBoolean("is_show_new_on_scanner") {
            sharedPreferences.edit().putBoolean("IS_SHOW_NEW_LABEL", it).apply()
        }
    }

    override fun erase() {
        _lastUpdateDate = 0
    }
}
