/*
 * Keeps one string in last_logged_user.pref, loaded once and written back by setValue; erase
 * leaves it in place.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.data.ErasableData

class LastLoggedUser(context: Context) : ErasableData {
    private val sharedPreferences = context.getSharedPreferences("last_logged_user.pref", Context.MODE_PRIVATE)

    override fun erase() {
    }


    /**
     * A missing key yields an empty string.
     */
    private var ref: String = sharedPreferences.getString(LAST_LOGGED_USER, "") ?: ""

    fun setValue(value: String) {
        ref = value
        sharedPreferences.edit().putString(LAST_LOGGED_USER, value).apply()
    }

    fun getValue() = ref

    companion object {
        /**
         * The key has the same text as the file name.
         */
        private const val LAST_LOGGED_USER = "last_logged_user.pref"
    }
}
