/*
 * Persists catalog sync state: the local catalog hash, the latest server hash, a second pair of
 * hashes under their own keys, and several timestamps. Each value is loaded into a field at
 * construction and written back with apply by its setter. The catalog counts as up to date only
 * when local and server hashes are both non-empty and equal; catalogUpdated sets both at once, and
 * erase clears them with the update timestamps.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.data.ErasableData

import timber.log.Timber

class CatalogUpdate(context: Context) : ErasableData {
    val preferences = context.getSharedPreferences("catalog_update.pref", Context.MODE_PRIVATE)

    private var _localHash = preferences.getString("LOCAL_HASH", null)
    private var _serverHash = preferences.getString("SERVER_HASH", null)
    var _npLocalHash = preferences.getString("KEY_NP_LOCAL_HASH", null)
    var _npNewHash = preferences.getString("KEY_NP_NEW_HASH", null)

    var _lastUpdateDate = preferences.getLong("LAST_UPDATE_DATE", 0)

    init {
        // The stored value is read but not kept in memory
        preferences.getLong("LAST_UPDATE_MESSAGE_CHEEKED", 0)
    }

    var _lastUpdateDialogCheeked = preferences.getLong("LAST_UPDATE_DIALOG_CHEEKED", 0)
    private var _remoteCatalogUpdateDialogIntervalMin = preferences.getLong("REMOTE_CATALOG_UPDATE_DIALOG_INTERVAL_MIN", 0L)

    private var _lastWrongCompositionPriceMessageCheeked = preferences.getLong("LAST_WRONG_COMPOSITION_MESSAGE_CHEEKED", 0)
    private var _lastOperationalDataUpdate = preferences.getLong("LAST_OPERATIONAL_DATA_UPDATE", 0)

    var lastUpdateDate: Long
        get() = _lastUpdateDate
        set(value) {
            _lastUpdateDate = value
            preferences.edit().putLong("LAST_UPDATE_DATE", value).apply()
        }
    val lastWrongCompositionPriceMessageCheeked get() = _lastWrongCompositionPriceMessageCheeked
    var remoteCatalogUpdateDialogIntervalMin: Long
        get() = _remoteCatalogUpdateDialogIntervalMin
        set(value) {
            _remoteCatalogUpdateDialogIntervalMin = value
            preferences.edit().putLong("REMOTE_CATALOG_UPDATE_DIALOG_INTERVAL_MIN", value).apply()
        }
    var lastOperationalDataUpdate: Long
        get() = _lastOperationalDataUpdate
        set(value) {
            _lastOperationalDataUpdate = value
            preferences.edit().putLong("LAST_OPERATIONAL_DATA_UPDATE", value).apply()
        }
    var npLocalHash: String?
        get() = _npLocalHash
        set(value) {
            _npLocalHash = value
            preferences.edit().putString("KEY_NP_LOCAL_HASH", value).apply()
        }
    var npNewHash: String?
        @JvmName("npNewHashValue") get() = _npNewHash
        set(value) {
            _npNewHash = value
            preferences.edit().putString("KEY_NP_NEW_HASH", value).apply()
        }

    /**
     * Writing the same hash to both slots makes isCatalogUpToDate true afterwards, unless newHash
     * is null or empty.
     */
    fun catalogUpdated(newHash: String?) {
        Timber.d("catalog hash updated:")
        Timber.d("old hash: " + "$_localHash")
        Timber.d("new hash: " + "$newHash")

        _localHash = newHash
        preferences.edit().putString("LOCAL_HASH", newHash).apply()
        setServerHash(newHash)

    }

    /**
     * Nulling both hashes keeps isCatalogUpToDate false until the next update; the dialog
     * interval, the wrong-composition timestamp and the second hash pair keep their values.
     */
    override fun erase() {
        _localHash = null
        preferences.edit().putString("LOCAL_HASH", null).apply()
        setServerHash(null)

        _lastUpdateDate = 0
        preferences.edit().putLong("LAST_UPDATE_DATE", 0).apply()

        preferences.edit().putLong("LAST_UPDATE_MESSAGE_CHEEKED", 0).apply()

        _lastOperationalDataUpdate = 0
        preferences.edit().putLong("LAST_OPERATIONAL_DATA_UPDATE", 0).apply()
    }

    /**
     * Reads the same field as the npNewHash getter, whose JVM name is changed so the two do not
     * clash.
     */
    fun getNpNewHash() = _npNewHash

    /**
     * Example: local "a" and server "a" give true; local "a" with a null server hash, or both
     * empty, give false.
     */
    fun isCatalogUpToDate(): Boolean =
            !_localHash.isNullOrEmpty()
                    && !_serverHash.isNullOrEmpty()
                    && _localHash == _serverHash

    /**
     * Storing a value different from the local hash makes isCatalogUpToDate return false.
     */
    fun setServerHash(hash: String?) {
        _serverHash = hash
        preferences.edit().putString("SERVER_HASH", _serverHash).apply()
    }
}
