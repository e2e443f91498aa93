/*
 * Builds a settings screen that reads the language and swipe-direction indices from the
 * "settings.pref" shared preferences and the catalog-schedule values from the view model, then
 * fills the spinners and switches with them. The catalog-update controls start hidden, and they
 * are shown only when the remote flag is on and the locally stored account has manager
 * permissions. The PIN and biometric switches are refreshed on every resume. The biometric switch
 * is visible only when the device can authenticate and the PIN switch is checked. The save button
 * writes changed preferences, reschedules the catalog task, and then either closes the screen or
 * shows a dialog.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import com.syvivex.b2b.data.enums.DaysOfWeek
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.SettingsAdapter
import com.syvivex.b2b.ui.dialog.SettingsPinClickListener
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SettingsEnum
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.viewmodel.SettingsViewModel
import ua.com.evnotia.databinding.ActivitySettingsBinding
import ua.com.evnotia.demo.R

class SettingsActivity : BaseActivity() {

    internal lateinit var binding: ActivitySettingsBinding
    internal lateinit var viewModel: SettingsViewModel

    internal lateinit var currentLanguage: Language
    internal lateinit var currentSwipeDirection: SwipeDirection

    internal var isEnableAutoCatalogUpdate = false
    /**
     * Copied from the view model once in onCreate and used only to decide whether the
     * catalog-update controls may be shown.
     */
    private var isEnableAutoCatalogUpdateFromRemote = false
    /**
     * Used as a spinner position into the hours_of_day array, so position 10 selects the eleventh
     * entry; onCreate overwrites the default.
     */
    internal var currentTimeToUpdate: Int = 10
    internal var currentDaysOfWeek = DaysOfWeek.WITH_WEEKENDS

    /**
     * Passing true makes all six catalog-update views VISIBLE, and passing false sets them to GONE
     * so they take no layout space.
     */
    fun hideNotAvailableFunctional(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE

        binding.switchAutoCatalogUpdateEnabled.visibility = visibility
        binding.spinnerAutoCatalogUpdateTime.visibility = visibility
        binding.spinnerAutoCatalogUpdateDays.visibility = visibility
        binding.autoCatalogUpdateField.visibility = visibility
        binding.autoCatalogUpdateFieldTip.visibility = visibility
        binding.dividerAutoCatalogUpdate.visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf(SettingsViewModel::class.java)

        binding = bindContentView(R.layout.activity_settings)

        val sharedPreferences = getSharedPreferences("settings.pref", Context.MODE_PRIVATE)

        // A value of -1 means the key was never saved, which makes the lines below fall back to
        // the defaults.
        val languageNum = sharedPreferences.getInt("language", -1)
        val deleteDirNum = sharedPreferences.getInt("delete_direction", -1)
        val isDarkTheme = sharedPreferences.getBoolean(
            "is_dark_mode",
            false
        )

        // The stored number is used directly as an index into values(). Language is saved as its
        // ordinal on save, so a stored 2 reads back as the third constant.
        currentLanguage = if (languageNum >= 0) Language.values()[languageNum] else Language.DEFAULT
        currentSwipeDirection = if (deleteDirNum >= 0) SwipeDirection.values()[deleteDirNum] else SwipeDirection.BOTH

        with(viewModel.catalogSchedulePrefs) {
            isEnableAutoCatalogUpdate = isEnabled
            isEnableAutoCatalogUpdateFromRemote = isEnabledFromRemote
            currentTimeToUpdate = dayHourToStart
            // The boolean becomes the enum that the days spinner displays: true maps to
            // WITH_WEEKENDS and false maps to WEEKDAYS.
            currentDaysOfWeek = if (isOnWeekend) DaysOfWeek.WITH_WEEKENDS else DaysOfWeek.WEEKDAYS
        }

        // The controls are hidden first, so they stay hidden until the account lookup below
        // answers.
        hideNotAvailableFunctional(false)

        viewModel.accountRepository.getAccountFromLocalStorage().singleObserve(this) { account ->
            val isAvailableFunctional = isEnableAutoCatalogUpdateFromRemote && (account?.hasManagerPermissions ?: false)
            hideNotAvailableFunctional(isAvailableFunctional)
        }

        // Set custom toolbar
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        title = getString(R.string.settings_activity_title)

        // Spinner for changing app language
        binding.spinnerLanguage.run {
            adapter = SettingsAdapter(this.context, Language.values().map<Language, SettingsEnum> { it }.toTypedArray())
            setSelection(Language.values().indexOf(currentLanguage))
        }

        // Spinner for changing swipe direction
        binding.spinnerSwipeDirection.run {
            adapter = SettingsAdapter(context, SwipeDirection.values().map<SwipeDirection, SettingsEnum> { it }.toTypedArray())
            setSelection(SwipeDirection.values().indexOf(currentSwipeDirection))
        }

        // The click listener and the checked-change listener below are set separately, so a user
        // tap reaches both.
        binding.switchPinCode.setOnClickListener(SettingsPinClickListener(this))

        binding.switchPinCode.setOnCheckedChangeListener { _, _ ->
            with(binding.switchUseBiometrics) {
                // The biometric switch is recomputed on every PIN toggle, including the toggles
                // caused by onResume setting isChecked.
                val canAuthenticateWithBiometrics: Boolean = BiometricManager.from(this@SettingsActivity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                val isVisible: Boolean = canAuthenticateWithBiometrics && binding.switchPinCode.isChecked
                visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }

        binding.switchUseBiometrics.setOnCheckedChangeListener { _, isChecked ->
            viewModel.projectUrls.isUseBiometric = isChecked
        }

        // Switch for enabling/disabling automatic catalog update
        with(binding.switchAutoCatalogUpdateEnabled) {
            // The initial state is applied before the listener is attached, which is why the two
            // spinners are enabled by hand here instead of through the listener.
            isChecked = isEnableAutoCatalogUpdate
            with(binding.spinnerAutoCatalogUpdateTime) { isEnabled = isEnableAutoCatalogUpdate }
            with(binding.spinnerAutoCatalogUpdateDays) { isEnabled = isEnableAutoCatalogUpdate }
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.spinnerAutoCatalogUpdateTime.isEnabled = true
                    binding.spinnerAutoCatalogUpdateDays.isEnabled = true
                } else {
                    binding.spinnerAutoCatalogUpdateTime.isEnabled = false
                    binding.spinnerAutoCatalogUpdateDays.isEnabled = false
                }
            }
        }

        // Spinner for catalog time update selection
        with(binding.spinnerAutoCatalogUpdateTime) {
            adapter = ArrayAdapter(
                context,
                android.R.layout.simple_list_item_1,
                context.resources.getStringArray(R.array.hours_of_day)
            )
            // The selected position equals the stored hour value, and on save the position is
            // written back as dayHourToStart.
            setSelection(currentTimeToUpdate)
        }

        // Spinner for update days selection
        with(binding.spinnerAutoCatalogUpdateDays) {
            adapter = SettingsAdapter(context, DaysOfWeek.values().map<DaysOfWeek, SettingsEnum> { it }.toTypedArray())
            setSelection(DaysOfWeek.values().indexOf(currentDaysOfWeek))
        }

        // Save button
        binding.saveButton.setOnClickListener {
            val editor = getSharedPreferences("settings.pref", Context.MODE_PRIVATE).edit()

            // Spinner positions map back to enum constants because each adapter was built from
            // values() in the same order.
            val selectedLanguage = Language.values()[binding.spinnerLanguage.selectedItemPosition]
            val selectedSwipeDirection =
                SwipeDirection.values()[binding.spinnerSwipeDirection.selectedItemPosition]

            // Changing swipe direction
            if (selectedSwipeDirection != currentSwipeDirection) {
                // Only changed keys are written, and keys that are not written keep their earlier
                // stored values.
                editor.putInt("delete_direction", selectedSwipeDirection.id)
            }

            // Changing app language
            if (selectedLanguage != currentLanguage) {
                editor.putInt("language", selectedLanguage.ordinal)
            }

            // Configuring catalog update types
            with(viewModel.catalogSchedulePrefs) {
                isEnabled = binding.switchAutoCatalogUpdateEnabled.isChecked
                // Position 0 is taken as the with-weekends choice; any other position stores
                // false.
                isOnWeekend = binding.spinnerAutoCatalogUpdateDays.selectedItemPosition == 0
                dayHourToStart = binding.spinnerAutoCatalogUpdateTime.selectedItemPosition
                // The schedule is written and rescheduled on every save, even when the catalog
                // fields are unchanged.
                scheduleUpdateTask()
            }

            // commit writes synchronously, so the values are stored before the screen finishes or
            // the dialog appears.
            editor.commit()

            // Only language and swipe direction count here. If only the catalog switch changed,
            // the screen closes without a dialog.
            val nothingChanged =
                selectedLanguage == currentLanguage && currentSwipeDirection == selectedSwipeDirection
            if (nothingChanged) {
                this@SettingsActivity.finish()
            } else {
                showSettingsUpdatedDialog(selectedLanguage != currentLanguage)
            }
        }
    }

    /** Shows a dialog if the settings are updated */
    private fun showSettingsUpdatedDialog(restartApp: Boolean) {
        val builder = AlertDialog.Builder(
            this,
            R.style.thin_dialog_theme
        )
        // If the language has changed, then the application needs to reboot
        builder.apply {
            setTitle(if (restartApp) R.string.app_need_to_restart else R.string.settings_changed)
            // The listener receives restartApp, so the one button both confirms and handles the
            // restart case.
            setPositiveButton(R.string.alright, SettingsSavedPositiveButtonListener(this@SettingsActivity, restartApp))
        }
        builder.show()
    }

    override fun onResume() {
        super.onResume()
        // The PIN switch shows checked whenever a non-empty PIN is stored, which picks up changes
        // made through the PIN click listener after returning to this screen.
        with(binding.switchPinCode) { isChecked = viewModel.projectUrls.pinCode.isNotEmpty() }
        with(binding.switchUseBiometrics) {
            // Setting isChecked here can fire the listener that writes isUseBiometric, which only
            // stores the value that was just read.
            isChecked = viewModel.projectUrls.isUseBiometric
            val canAuthenticateWithBiometrics: Boolean = BiometricManager.from(this@SettingsActivity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            val isVisible: Boolean = canAuthenticateWithBiometrics && binding.switchPinCode.isChecked
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Up navigation closes the screen without saving any unsaved selections.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    companion object {
        /**
         * beforeStart lets the caller add extras or flags to the intent before it starts; by
         * default it does nothing.
         */
        fun start(context: Context, beforeStart: (Intent) -> Unit = {}) {
            context.startActivity(Intent(context, SettingsActivity::class.java)
                .apply { beforeStart(this) }
            )
        }
    }
}
