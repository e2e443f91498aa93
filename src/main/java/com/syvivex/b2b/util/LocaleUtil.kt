/*
 * Picks the locale for a Context from the saved "settings.pref" preferences and returns the
 * Context that callers should use. If the saved language's locale equals the default language's
 * locale, the base context comes back unchanged. Otherwise it sets the JVM default locale, then
 * either builds a new context from a copied configuration or updates the base context's resources
 * in place, depending on API level.
 */
package com.syvivex.b2b.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import java.util.Locale

class LocaleUtil {
    companion object {
        @JvmStatic
        fun setLocaleFromSettings(baseContext: Context): Context {
            var context = baseContext
            val sharedPreferences = baseContext.getSharedPreferences(
                "settings.pref", Context.MODE_PRIVATE
            )

            val defaultLanguage = Language.DEFAULT
            // A missing key reads as -1, so any negative id falls back to Language.DEFAULT. A
            // non-negative id is used as an ordinal into Language.values(), and an id past the
            // last constant throws ArrayIndexOutOfBoundsException.
            val langId = sharedPreferences.getInt("language", -1)
            val language = if (langId >= 0)
                Language.values()[langId]
            else
                defaultLanguage

            val direction = SwipeDirection.BOTH
            val swipeDirId = sharedPreferences.getInt("delete_direction", -1)
            val swipeDirection = if (swipeDirId >= 0)
                SwipeDirection.values()[swipeDirId]
            else direction

            val isDarkMode = sharedPreferences.getBoolean("is_dark_mode", false)

            val lang = language.locale

            if (lang != defaultLanguage.locale) {
                Locale.setDefault(lang)
                // Above API level N, the locale goes into a copy of the configuration and a new
                // context is returned. On older levels the base context's own resources are
                // updated in place, and baseContext itself is returned.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    val configuration = Configuration(baseContext.resources.configuration)
                    configuration.setLocale(lang)
                    context = baseContext.createConfigurationContext(configuration)
                } else {
                    val configuration = Configuration(baseContext.resources.configuration)
                    val oldDisplayMetrics = baseContext.resources.displayMetrics
                    configuration.setLocale(lang)
                    baseContext.resources.updateConfiguration(configuration, oldDisplayMetrics)
                }
            }
            return context
        }
    }
}
