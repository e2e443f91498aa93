/*
 * On a tap, saving compares each settings control with the value the activity recorded and writes
 * only the ones that differ. Language and swipe direction go to "settings.pref" as enum ordinals.
 * Schedule fields go through the view model's catalogSchedulePrefs, which is reapplied and logged
 * once if any of them changed. The save ends with a non-cancelable confirmation, or it finishes
 * the activity when nothing changed.
 */
package com.syvivex.b2b.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import com.syvivex.b2b.App
import com.syvivex.b2b.data.enums.DaysOfWeek
import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import com.syvivex.b2b.extensions.getLocaleStringResource
import com.syvivex.b2b.extensions.string
import com.syvivex.b2b.ui.activity.SettingsActivity
import com.syvivex.b2b.ui.activity.SettingsSavedPositiveButtonListener
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.util.LocaleUtil.Companion.setLocaleFromSettings
import ua.com.evnotia.demo.R

/**
 * Click listener shared by [ColumnCountDialog] (id 0, closes the dialog)
 * and [SettingsActivity] (any other id, saves the settings).
 */
class ColumnCountDialogLambda0(
    val target: Any,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            // Each branch casts target; a target of the wrong type for its id throws
            // ClassCastException.
            0 -> (target as ColumnCountDialog).dismiss()
            else -> saveSettings(target as SettingsActivity, view)
        }
    }

    private fun saveSettings(activity: SettingsActivity, view: View) {
        // The button is disabled at once to block repeat taps and is re-enabled only on the
        // refused-language path below.
        view.isEnabled = false

        var languageChanged = false
        if (activity.binding.spinnerLanguage.selectedItem != activity.currentLanguage) {
            // While the foreground flag is set, a language change is refused before anything is
            // written, so other edits made in the same tap are not saved either.
            if (App.isForegroundStarted.get()) {
                Toast.makeText(
                    activity,
                    activity.string(R.string.settings_save_unavailable),
                    Toast.LENGTH_LONG
                ).show()
                view.isEnabled = true
                return
            }
            val language = activity.binding.spinnerLanguage.selectedItem as Language
            val sharedPreferences = activity.getSharedPreferences("settings.pref", Context.MODE_PRIVATE)
            // This reads the stored language, direction and dark-mode values but discards the
            // results; a stored ordinal at or past the enum's size throws here.
            readStoredSettings(sharedPreferences)
            // The value is stored as an ordinal, so reordering the Language constants changes what
            // saved values mean.
            sharedPreferences.edit().putInt("language", language.ordinal).apply()
            // apply() updates the in-memory preferences at once, so the locale read here already
            // sees the new language.
            setLocaleFromSettings(activity.baseContext)
            languageChanged = true
        }

        // Only a language change sets languageChanged; a swipe-direction change alone still leads
        // to a confirmation, but one with no message.
        var settingsChanged = languageChanged
        if (activity.binding.spinnerSwipeDirection.selectedItem != activity.currentSwipeDirection) {
            val direction = activity.binding.spinnerSwipeDirection.selectedItem as SwipeDirection
            val sharedPreferences = activity.getSharedPreferences("settings.pref", Context.MODE_PRIVATE)
            readStoredSettings(sharedPreferences)
            sharedPreferences.edit().putInt("delete_direction", direction.ordinal).apply()
            settingsChanged = true
        }

        var scheduleChanged = false
        if (activity.binding.switchAutoCatalogUpdateEnabled.isChecked != activity.isEnableAutoCatalogUpdate) {
            val checked = activity.binding.switchAutoCatalogUpdateEnabled.isChecked
            activity.viewModel.catalogSchedulePrefs.isEnabled = checked
            settingsChanged = true
            scheduleChanged = true
        }

        if (activity.binding.spinnerAutoCatalogUpdateTime.selectedItem != activity.currentTimeToUpdate) {
            val selectedItemPosition = activity.binding.spinnerAutoCatalogUpdateTime.selectedItemPosition
            val catalogSchedulePrefs = activity.viewModel.catalogSchedulePrefs
            // The spinner position, not the item, becomes the start hour, and both the field and
            // the stored key are set so they agree.
            catalogSchedulePrefs._dayHourToStart = selectedItemPosition
            catalogSchedulePrefs.sharedPreferences.edit()
                .putInt("KEY_DAY_HOUR_TO_START", selectedItemPosition).apply()
            settingsChanged = true
            scheduleChanged = true
        }

        if (activity.binding.spinnerAutoCatalogUpdateDays.selectedItem != activity.currentDaysOfWeek) {
            val daysOfWeek = activity.binding.spinnerAutoCatalogUpdateDays.selectedItem as DaysOfWeek
            val catalogSchedulePrefs = activity.viewModel.catalogSchedulePrefs
            // Ordinal 0 turns weekend runs on and 1 turns them off; any other ordinal writes
            // nothing but still counts as a change.
            when (daysOfWeek.ordinal) {
                1 -> {
                    catalogSchedulePrefs._isOnWeekend = false
                    catalogSchedulePrefs.sharedPreferences.edit().putBoolean("KEY_IS_ON_WEEKEND", false).apply()
                }
                0 -> {
                    catalogSchedulePrefs._isOnWeekend = true
                    catalogSchedulePrefs.sharedPreferences.edit().putBoolean("KEY_IS_ON_WEEKEND", true).apply()
                }
            }
            settingsChanged = true
            scheduleChanged = true
        }

        if (scheduleChanged) {
            // This runs once, after every schedule field is written, so the job is rebuilt from
            // the final combination.
            activity.viewModel.catalogSchedulePrefs.applyChanges(activity)
            activity.viewModel.catalogSchedulePrefs.logScheduledJobs(activity)
        }

        if (settingsChanged) {
            var title = activity.getString(R.string.settings_done_dialog_title)
            var message = activity.getString(R.string.settings_done_dialog_language_change_message)
            // The confirmation is shown in the newly selected language
            val selectedLanguage = activity.binding.spinnerLanguage.selectedItem
            // Only Ukrainian and Russian get strings loaded for that locale; other selections keep
            // the activity's current resources.
            if (selectedLanguage == Language.UKRAINIAN) {
                title = activity.getLocaleStringResource(Language.UKRAINIAN, R.string.settings_done_dialog_title)
                message = activity.getLocaleStringResource(
                    Language.UKRAINIAN,
                    R.string.settings_done_dialog_language_change_message
                )
            } else if (selectedLanguage == Language.RUSSIAN) {
                title = activity.getLocaleStringResource(Language.RUSSIAN, R.string.settings_done_dialog_title)
                message = activity.getLocaleStringResource(
                    Language.RUSSIAN,
                    R.string.settings_done_dialog_language_change_message
                )
            }
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(title)
            // The title is always shown, but the language-change message appears only when the
            // language actually changed.
            if (languageChanged) {
                builder.setMessage(message)
            }
            builder.setPositiveButton(
                activity.getString(R.string.settings_done_dialog_done_btn_text),
                SettingsSavedPositiveButtonListener(activity, languageChanged)
            )
            builder.setCancelable(false)
            builder.create().show()
        } else {
            // With nothing changed, the screen simply closes without a confirmation.
            activity.finish()
        }
    }

    /** Loads the stored settings before one of them is overwritten. */
    private fun readStoredSettings(sharedPreferences: SharedPreferences) {
        val languageIndex = sharedPreferences.getInt("language", -1)
        // The -1 default marks an unset key, so negative values skip the enum lookup.
        if (languageIndex >= 0) {
            Language.values()[languageIndex]
        }
        val directionIndex = sharedPreferences.getInt("delete_direction", -1)
        if (directionIndex >= 0) {
            SwipeDirection.values()[directionIndex]
        }
        sharedPreferences.getBoolean("is_dark_mode", false)
    }
}
