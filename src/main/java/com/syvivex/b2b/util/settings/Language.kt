package com.syvivex.b2b.util.settings

import androidx.annotation.StringRes
import ua.com.evnotia.demo.R
import java.util.Locale

/**
 * App language, stored by ordinal under "language" in settings.pref. DEFAULT keeps the device
 * locale it found at start.
 */
enum class Language(val locale: Locale, @StringRes override val resId: Int) : SettingsEnum {
    DEFAULT(Locale.getDefault(), R.string.settings_language_default),
    RUSSIAN(Locale("ru"), R.string.settings_language_russian),
    UKRAINIAN(Locale("uk"), R.string.settings_language_ukrainian)
}
