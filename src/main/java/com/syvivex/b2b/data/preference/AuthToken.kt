/*
 * Holds the auth token in memory, loaded once from a private preferences file (a missing entry
 * reads as the empty default); setValue updates memory and storage together, and erase stores an
 * empty string.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.data.ErasableData

class AuthToken(context: Context) : ErasableData {

    private val sharedPreferences = context.getSharedPreferences("auth_token.pref", Context.MODE_PRIVATE)
    var authToken
        = sharedPreferences.getString("auth_token.pref", "")!!
        private set

    fun setValue(value: String) {
        authToken = value
        sharedPreferences.edit().putString("auth_token.pref", value).apply()
    }

    override fun erase() {
        setValue("")
    }
}
