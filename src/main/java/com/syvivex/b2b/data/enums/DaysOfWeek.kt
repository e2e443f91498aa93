package com.syvivex.b2b.data.enums

import androidx.annotation.StringRes
import com.syvivex.b2b.util.settings.SettingsEnum
import ua.com.evnotia.demo.R

/**
 * Days of the automatic catalogue update; SettingsActivity saves position 0 as "on weekends too".
 */
enum class DaysOfWeek(@StringRes override val resId: Int) : SettingsEnum {
    WITH_WEEKENDS(R.string.settings_days_with_weekends),
    WEEKDAYS(R.string.settings_days_weekdays)
}
