package com.syvivex.b2b.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.google.android.gms.internal.vision.zzfn
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import java.util.Arrays
import java.util.Locale

class LocaleUtil : zzfn {
    /**
     * Returns a new array holding bytes [offset, offset + length). A negative length throws, and
     * an end past the array is padded with zero bytes.
     */
    override fun zzd(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, offset, offset + length)
    }

    companion object {
        @JvmStatic
        fun setLocaleFromSettings(baseContext: Context): Context {
            var context = baseContext
            val sharedPreferences = baseContext.getSharedPreferences(
                "settings.pref", Context.MODE_PRIVATE
            )

            val langIdDef = Language.DEFAULT
            // -1 marks an unset preference and falls back to Language.DEFAULT. A stored id outside
            // the enum's range throws.
            val langId = sharedPreferences.getInt("language", -1)
            val language = if (langId >= 0)
                Language.values()[langId]
            else
                langIdDef

            val direction = SwipeDirection.BOTH
            val swipeDirId = sharedPreferences.getInt("delete_direction", -1)
            val swipeDirection = if (swipeDirId >= 0)
                SwipeDirection.values()[swipeDirId]
            else direction

            val isDarkMode = sharedPreferences.getBoolean("is_dark_mode", false)

            val lang = language.locale

            // When the stored language's locale equals the default's, nothing is changed and
            // baseContext itself is returned.
            if (lang != langIdDef.locale) {
                Locale.setDefault(lang)
                // Above N a new context carrying the locale is returned. Otherwise the base
                // resources are updated in place and baseContext is returned unchanged.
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
