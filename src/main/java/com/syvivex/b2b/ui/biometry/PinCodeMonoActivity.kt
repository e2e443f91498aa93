/*
 * Hosts a PinCodeMonoFragment and turns PinCodeMonoViewModel events into the way the PIN screen
 * ends. onCreate reads the intent extras into pinFlag and the creation-mode flag, and passes that
 * mode to the fragment through its arguments. When checking an existing PIN, it also seeds the
 * stored PIN and the remaining attempts. It then subscribes to the view model's events, which
 * finish the screen, send the user to login or open the main screen. The result stays
 * RESULT_CANCELED unless approveOpenAppEvent fires, and onResume asks for the biometric prompt
 * when biometric use is enabled.
 */
package com.syvivex.b2b.ui.biometry

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.syvivex.b2b.extensions.observeData
import com.google.firebase.analytics.FirebaseAnalytics
import com.syvivex.b2b.ui.activity.BaseActivity
import com.syvivex.b2b.ui.activity.MainActivity
import com.syvivex.b2b.ui.activity.NewLoginActivity
import com.syvivex.b2b.ui.dialog.Dialogs
import timber.log.Timber
import ua.com.evnotia.databinding.ActivityPinCodeMonoBinding
import ua.com.evnotia.demo.R

class PinCodeMonoActivity : BaseActivity() {
    override val checkPinCode = false
    /**
     * Taken from PIN_CODE_FLAG_EXTRA_KEY. Its values 1000, 1001 and 53 select branches in the
     * approve, confirmed and back handlers below.
     */
    private var pinFlag: Int = 0

    private lateinit var viewModel: PinCodeMonoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf(PinCodeMonoViewModel::class.java)
        val binding = bindContentView<ActivityPinCodeMonoBinding>(R.layout.activity_pin_code_mono)
        // This is the default result, so every exit other than approveOpenAppEvent reports
        // cancellation to the caller.
        setResult(Activity.RESULT_CANCELED)
        intent.let {
            pinFlag = it.getIntExtra("PIN_CODE_FLAG_EXTRA_KEY", 0)
            val isPasswordCreating = it.getBooleanExtra("KEY_IS_PASSWORD_CREATING", false)
            // Example: with the creating extra set to true and no flag extra, pinFlag goes from 0
            // to 1001, so a confirmed new PIN opens MainActivity. Any nonzero flag that was passed
            // in is kept.
            if (isPasswordCreating == true && pinFlag == 0) {
                pinFlag = 1001
            }
            viewModel.isNewPasswordCreatingMode = isPasswordCreating
        }
        // The fragment reads creation mode from these arguments, not from the activity's intent.
        val arguments = Bundle().apply {
            putBoolean("KEY_IS_PASSWORD_CREATING", viewModel.isNewPasswordCreatingMode)
        }
        val fragment: Fragment = PinCodeMonoFragment().apply { this.arguments = arguments }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_container, fragment, PinCodeMonoFragment::class.java.name)
            commit()
        }

        // This runs only in checking mode. Example: 2 stored wrong attempts posts 5 - 2 = 3
        // remaining.
        if (!viewModel.isNewPasswordCreatingMode) {
            viewModel.pinCodeLoadedEvent.postValue(viewModel.projectUrls.getPinCode())
            viewModel.wrongAttemptsEvent.postValue(5 - viewModel.projectUrls.getWrongPinCount())
        }

        viewModel.approveOpenAppEvent.observeData(viewModel) {
            setResult(Activity.RESULT_OK)
            // With pinFlag 1000, a successful check also wipes the stored wrong count, the PIN and
            // the biometric setting before finishing.
            if (pinFlag == 1000) {
                viewModel.projectUrls.setWrongPinCount(0)
                viewModel.projectUrls.setPinCode("")
                viewModel.projectUrls.setUseBiometric(false)
            }
            finish()
        }
        viewModel.logoutEvent.observeData(viewModel) {
            NewLoginActivity.start(this, true)
            finishAffinity()
        }
        viewModel.authFailedEvent.observeData(viewModel) {
            NewLoginActivity.start(this, true)
            finishAffinity()
        }
        viewModel.pinSuccessfullyConfirmedEvent.observeData(viewModel) {
            // For 1001 this branch does not finish the activity; onStop finishes it once
            // MainActivity covers it.
            if (pinFlag == 1001) {
                initFirebaseAnalytics()
                MainActivity.start(this)
            } else finish()
        }
        viewModel.cancelCreationPinAndNavigateToMainScreen.observeData(viewModel) {
            MainActivity.start(this)
            finish()
        }
        viewModel.showConfirmLogoutEvent.observeData(viewModel) {
            Dialogs.simpleDialog(
                this,
                R.string.menu_logout,
                messageText = "Виконати вихiд iз акаунту?",
                positiveText = R.string.dialog_yes,
                negativeText = R.string.dialog_no,
                positiveCallback = { viewModel.logout() },
                negativeCallback = {},
                cancelable = true
            ).show()
        }

        // With pinFlag 53, back closes the whole task. Otherwise the callback disables itself
        // before calling onBackPressed, so default handling runs instead of re-entering this
        // callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(pinFlag == 53) {
                    finishAffinity()
                }else {
                    isEnabled = false
                    onBackPressed()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This is posted on every resume, so the prompt is requested again after each return to
        // the foreground.
        if (viewModel.projectUrls.isUseBiometric) {
            viewModel.showBiometricEvent.postValue(false)
        }
    }

    private fun initFirebaseAnalytics() {
        // Analytics errors are logged and swallowed, so MainActivity is still started afterwards.
        try {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putBoolean("pin_code_enabled", true)
            mFirebaseAnalytics.logEvent("pin_code_enabled", bundle)
            mFirebaseAnalytics.setUserProperty("is_pin_code_enabled", "true")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onScreenOpened() = sendScreen(this)

    /**
     * Finishing on stop means a hidden PIN screen is never kept; showing it again needs a new
     * launch.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
