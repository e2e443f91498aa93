/*
 * Keeps the selected client and the logged-in user's reference in current_client.preferences.
 * Every field is loaded once at construction and written back through its setter or through
 * setClient. Reads use the in-memory fields, so memory and file match only while changes go
 * through these members. The effective reference is the client's _ref, falling back to the user's
 * reference, and getCurrentUserRefLiveData recomputes it whenever either stored key emits.
 * setClient also replaces the user display fields and resets the shared UserBalance to default
 * values.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import androidx.lifecycle.MediatorLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvivex.b2b.data.ErasableData
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Arrears
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.util.preferences.StringPreferenceLiveData

import java.math.BigDecimal

class CurrentClient(context: Context, private val userBalance: UserBalance):ErasableData {

    private val gson = Gson()
    val preferences = context.getSharedPreferences("current_client.preferences", Context.MODE_PRIVATE)

    var _ref = preferences.getString(KEY_REF, null)
    private var _id = preferences.getString(KEY_ID, null)
    var _description = preferences.getString(KEY_DESCRIPTION, null)
    var _code = preferences.getString(KEY_CODE, null)
    var _lastUpdate = preferences.getLong(KEY_LAST_UPDATE, 0)
    var _isLastUpdateDone = preferences.getBoolean(KEY_IS_LAST_UPDATE_DONE, false)
    var _currentUserRef = preferences.getString(KEY_CURRENT_USER_REF, null)
    private var currentUserId = preferences.getString(KEY_CURRENT_USER_ID, null)
    var _newNotificationsCount = preferences.getInt(KEY_NEW_NOTIFICATIONS, 0)
    private var _isDefectiveAvailable = preferences.getBoolean(KEY_IS_DEFECTIVE_AVAILABLE, true)
    var userName: String = preferences.getString(KEY_USER_NAME, "") ?: ""
    var userSurname: String = preferences.getString(KEY_USER_SURNAME, "") ?: ""
    var userEmail: String = preferences.getString(KEY_EMAIL, "") ?: ""

    var _isAttributesAlreadyDownloaded = preferences.getBoolean(KEY_ATTRIBUTES_DOWNLOADED, false)

    /**
     * Stored as a Gson JSON array; a missing key gives an empty list rather than null.
     */
    var _arrears: List<Arrears> = preferences.getString(KEY_ARREARS, null)
        .let {
            if (it == null)
                listOf()
            else
                gson.fromJson<List<Arrears>>(it, object : TypeToken<List<Arrears>>() {}.type)
        }

    private var _blockedBrands: List<String> = preferences.getString(KEY_BLOCKED_BRANDS, null)
            .let {
                if (it == null)
                    listOf()
                else
                gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            }


    /**
     * Each of the three currencies gets Int.MIN_VALUE, -2147483648, as its amount; setClient
     * pushes this list into UserBalance.
     */
    fun getDefaultBalance() = listOf(
            UserBalance.Value(Currency.UAH.currencyName, BigDecimal.valueOf(Int.MIN_VALUE.toLong())),
            UserBalance.Value(Currency.USD.currencyName, BigDecimal.valueOf(Int.MIN_VALUE.toLong())),
            UserBalance.Value(Currency.EUR.currencyName, BigDecimal.valueOf(Int.MIN_VALUE.toLong()))
    )

    /**
     * Removes every key from the file; fields already loaded in this object keep their current
     * values.
     */
    override fun erase() {
        preferences.edit().clear().apply()
    }

    /**
     * Example: _ref null and _currentUserRef "u1" gives "u1"; both null gives null.
     */
    fun getAvailableClientRef() = _ref ?: _currentUserRef

    val availableClientRef: String?
        @JvmName("availableClientRefValue") get() = getAvailableClientRef()
    val ref get() = _ref
    val id get() = _id
    val code get() = _code
    val description get() = _description
    val isAttributesAlreadyDownloaded get() = _isAttributesAlreadyDownloaded
    var currentUserRef: String?
        get() = _currentUserRef
        /**
         * Renamed on the JVM because the default setter name clashes with setCurrentUserRef, which
         * this delegates to.
         */
        @JvmName("assignCurrentUserRef") set(value) = setCurrentUserRef(value)
    /**
     * Defaults to true when the key has never been written.
     */
    var isDefectiveAvailable: Boolean
        get() = _isDefectiveAvailable
        set(value) {
            _isDefectiveAvailable = value
            preferences.edit().putBoolean(KEY_IS_DEFECTIVE_AVAILABLE, value).apply()
        }
    var blockedBrands: List<String>
        get() = _blockedBrands
        set(value) {
            _blockedBrands = value
            preferences.edit().putString(KEY_BLOCKED_BRANDS, gson.toJson(value)).apply()
        }

    /**
     * Each call builds a new mediator with two new preference sources. Whichever source emits, the
     * posted value is recomputed from the in-memory fields, not taken from the emitted string.
     */
    fun getCurrentUserRefLiveData(): MediatorLiveData<String?> {
        val combined = MediatorLiveData<String?>()
        combined.addSource(StringPreferenceLiveData(preferences, KEY_CURRENT_USER_REF)) {
            combined.postValue(getAvailableClientRef())
        }
        combined.addSource(StringPreferenceLiveData(preferences, KEY_REF)) {
            combined.postValue(getAvailableClientRef())
        }
        return combined
    }

    /**
     * True only when _ref is non-null and differs from _currentUserRef. With _ref null, the
     * fallback returns _currentUserRef itself, so the comparison is false.
     */
    fun isClientSelected(): Boolean {
        return getAvailableClientRef() != _currentUserRef
    }

    /**
     * Needs reference, description and code together; setClient(null) sets all three to null, so
     * this becomes false.
     */
    val isEnabled: Boolean get() {
        return _ref != null && _description != null && _code != null
    }



    /**
     * A null client resets reference, id, description and code to null, arrears to empty,
     * lastUpdate to 0 and the done flag to false.
     */
    fun setClient(client: Client?) {
        _ref = client?.ref
        _id = client?.code
        _description = client?.description

        _code = client?.code

        _arrears = client?.arrears ?: listOf()
        _lastUpdate = client?.lastUpdate ?: 0
        _isLastUpdateDone = client?.isLastUpdateDone ?: false
        // Client fields go into one editor, applied asynchronously, before the user display fields
        // are written through a second editor.
        preferences.edit().apply {
            putString(KEY_REF, _ref)
            putString(KEY_ID, _id)
            putString(KEY_CODE, _code)
            putString(KEY_DESCRIPTION, _description)
            putString(KEY_ARREARS, gson.toJson(_arrears))
            putLong(KEY_LAST_UPDATE, _lastUpdate)
            putBoolean(KEY_IS_LAST_UPDATE_DONE, _isLastUpdateDone)
            apply()
        }
        userName = ""
        // The client's description becomes the surname, while name and email are blanked.
        userSurname = client?.description ?: ""
        userEmail = ""
        preferences.edit().apply {
            putString(KEY_USER_NAME, userName)
            putString(KEY_USER_SURNAME, userSurname)
            putString(KEY_EMAIL, userEmail)
            apply()
        }

        // Runs on every call, including for a null client.
        userBalance.setBalance(getDefaultBalance())

    }

    /**
     * A null argument removes the key, since SharedPreferences treats putString with null as
     * remove.
     */
    fun setCurrentUserRef(currentUserRef: String?) {
        _currentUserRef = currentUserRef
        preferences.edit()
                .putString(KEY_CURRENT_USER_REF, _currentUserRef)
                .apply()
    }

    /**
     * One-way switch: nothing here sets the flag back to false, though erase removes the stored
     * key.
     */
    fun setAttributesAlreadyDownloaded() {
        _isAttributesAlreadyDownloaded = true
        preferences.edit().putBoolean(KEY_ATTRIBUTES_DOWNLOADED, _isAttributesAlreadyDownloaded).apply()
    }

    companion object {
        private const val KEY_REF = "KEY_REF"
        private const val KEY_ID = "KEY_ID"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_CODE = "KEY_CODE"
        private const val KEY_ARREARS = "KEY_ARREARS"
        private const val KEY_LAST_UPDATE = "KEY_LAST_UPDATE"
        private const val KEY_IS_LAST_UPDATE_DONE = "KEY_IS_LAST_UPDATE_DONE"
        private const val KEY_CURRENT_USER_REF = "KEY_CURRENT_USER_REF"
        private const val KEY_CURRENT_USER_ID = "KEY_CURRENT_USER_ID"
        private const val KEY_NEW_NOTIFICATIONS = "KEY_NEW_NOTIFICATIONS"
        private const val KEY_IS_DEFECTIVE_AVAILABLE = "KEY_IS_DEFECTIVE_AVAILABLE"
        private const val KEY_USER_NAME = "KEY_USER_NAME"
        private const val KEY_USER_SURNAME = "KEY_USER_SURNAME"
        private const val KEY_EMAIL = "KEY_EMAIL"
        private const val KEY_ATTRIBUTES_DOWNLOADED = "KEY_ATTRIBUTES_DOWNLOADED"
        private const val KEY_BLOCKED_BRANDS = "KEY_BLOCKED_BRANDS"
    }
}
