/*
 * Holds one token string in refresh_token.pref; it is read-only from outside and replaced only
 * through setValue, which updates memory and file together.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.data.ErasableData

class RefreshToken(context: Context) : ErasableData {
    private val sharedPreferences = context.getSharedPreferences("refresh_token.pref", Context.MODE_PRIVATE)

    /**
     * Stores an empty string rather than removing the key; a reader gets "" either way.
     */
    override fun erase() {
        setValue("")
    }

    private var authToken = sharedPreferences.getString(REFRESH_TOKEN, "") ?: ""
    val value: String get() = authToken

    fun setValue(value: String) {
        authToken = value
        sharedPreferences.edit().putString(REFRESH_TOKEN, value).apply()
    }

    companion object {
        private const val REFRESH_TOKEN = "refresh_token.pref"
    }
}
