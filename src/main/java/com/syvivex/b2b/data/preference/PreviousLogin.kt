/*
 * Keeps the previous login string in last_login.pref; assigning login writes it through to the
 * file immediately.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.data.ErasableData

class PreviousLogin(context: Context) : ErasableData {
    private val sharedPreferences = context.getSharedPreferences("last_login.pref", Context.MODE_PRIVATE)

    /**
     * Assigning "" first stores it, then clear removes every key, so a later load falls back to
     * "".
     */
    override fun erase() {
        login = ""
        sharedPreferences.edit().clear().apply()
    }

    var login = sharedPreferences.getString(LAST_LOGIN, "") ?: ""
        set(value) {
            field = value
            sharedPreferences.edit().putString(LAST_LOGIN, value).apply()
        }

    companion object {
        private const val LAST_LOGIN = "last_login.pref"
    }
}
