package com.syvivex.b2b.util.settings

import androidx.annotation.StringRes

/**
 * A choice shown in a settings spinner; SettingsAdapter shows the label [resId].
 */
interface SettingsEnum {
    @get:StringRes
    val resId: Int
}
