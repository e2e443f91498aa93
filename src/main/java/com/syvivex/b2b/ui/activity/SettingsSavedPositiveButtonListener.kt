package com.syvivex.b2b.ui.activity

import android.content.DialogInterface
import android.content.Intent

/**
 * Positive button of the "settings saved" dialog: after a language change the app restarts,
 * otherwise the settings screen just closes.
 */
class SettingsSavedPositiveButtonListener(
    private val activity: SettingsActivity,
    private val restartApp: Boolean
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (restartApp) {
            val refresh = Intent(activity.baseContext, MainActivity::class.java)
            // NEW_TASK is added because the activity is started from baseContext, which is
            // not an activity context.
            refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(refresh)

            activity.finish()
            // Exiting the process makes the next launch start fresh with the newly saved
            // language.
            Runtime.getRuntime().exit(0)
        } else {
            activity.finish()
        }
    }
}
