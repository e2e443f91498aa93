/*
 * Loads the user's display language, swipe direction and dark-mode flag from a private preferences
 * file once, in the constructor, and exposes them as mutable fields; nothing in this class writes
 * changes back to the file.
 */
package com.syvivex.b2b.data.preference

import android.content.Context
import android.content.SharedPreferences

import com.syvivex.b2b.data.ErasableData
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection

import java.util.Locale

class Settings(context: Context) : ErasableData {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    var language: Language = Language.DEFAULT
    var swipeDirection: SwipeDirection = SwipeDirection.BOTH
    var isDarkMode: Boolean = false
    init {
        // Language and swipe direction are stored as enum ordinals, and the -1 fallback marks a
        // missing key: a stored 1 becomes Language.values()[1], while no entry keeps the default.
        language = sharedPreferences.getInt(PREF_KEY_LANGUAGE, -1)
            .let { if (it >= 0) Language.values()[it] else Language.DEFAULT }
        swipeDirection = sharedPreferences.getInt(PREF_KEY_SWIPE_DIRECTION, -1)
            .let { if (it >= 0) SwipeDirection.values()[it] else SwipeDirection.BOTH }
        isDarkMode = sharedPreferences.getBoolean(PREF_KEY_ENABLE_DARK_MODE, false)

    }
    /**
     * For DEFAULT the device locale's language code is used, otherwise the language code of the
     * chosen language's own locale.
     */
    val languageForHeader
        get() = if (language == Language.DEFAULT) Locale.getDefault().language
        else language.locale.language

    override fun erase() {
    }

    companion object {

        private const val FILE_NAME = "settings.pref"

        private const val PREF_KEY_LANGUAGE = "language"

        private const val PREF_KEY_SWIPE_DIRECTION = "delete_direction"

        private const val PREF_KEY_ENABLE_DARK_MODE = "is_dark_mode"
    }
}
