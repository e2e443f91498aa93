package com.syvivex.b2b.util.settings

import androidx.annotation.StringRes
import ua.com.evnotia.demo.R

/**
 * Direction in which a list row is swiped away, stored under "delete_direction" in settings.pref;
 * the stored [id] is read back as an index into values().
 */
enum class SwipeDirection(val id: Int, @StringRes override val resId: Int) : SettingsEnum {
    BOTH(0, R.string.settings_swipe_direction_both),
    LEFT(1, R.string.settings_swipe_direction_left),
    RIGHT(2, R.string.settings_swipe_direction_right)
}
