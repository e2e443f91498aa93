/*
 * Runs a four-digit PIN screen that either creates a PIN (enter it, then repeat it) or checks a
 * stored one, with optional biometric unlock. Keypad taps build a digit string in the PIN view,
 * and a delayed runnable acts once four digits are present. That runnable moves between the three
 * screen states, saves the PIN, or counts wrong attempts through the view model's projectUrls.
 * View-model events feed the loaded PIN, the remaining attempts and biometric prompt requests back
 * in, and the prompt's callbacks land in the BiometricListener methods. All delayed work goes
 * through one main-thread handler that is cleared when the view is destroyed.
 */
package com.syvivex.b2b.ui.biometry

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.extensions.observeData
import com.syvivex.b2b.data.enums.VibrationType
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.vibrate
import com.syvivex.b2b.ui.biometry.keyboardMono.callback.OnKeyboardClickListener
import com.syvivex.b2b.ui.biometry.keyboardMono.callback.OnKeyboardTouchListener
import com.syvivex.b2b.ui.fragment.BaseFragment
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import com.syvivex.b2b.extensions.toast
import ua.com.evnotia.databinding.FragmentPinCodeMonoBinding
import ua.com.evnotia.demo.R

class PinCodeMonoFragment : BaseFragment(), BiometricListener {

    val binding: FragmentPinCodeMonoBinding by BindingLazy<FragmentPinCodeMonoBinding>()

    override val layoutResId: Int = R.layout.fragment_pin_code_mono

    lateinit var viewModel: PinCodeMonoViewModel

    var currentScreenState: ScreenState = ScreenState.STATE_NEW_PIN_CODE
    /**
     * Holds either the first entry from the new-PIN step or the value from pinCodeLoadedEvent;
     * inputRunnable compares the four-digit entry against it, and it stays empty until one of
     * those sets it.
     */
    private var pinCode: String = ""
    private var remainingPinCodeAttempts: Int = -1 // -1 means we should not show attempts label

    private var biometricManager: SecureBiometricManager? = null

    // Manufacturers on which failed biometric attempts are counted as wrong PIN attempts
    private val customDevices = listOf("OnePlus")

    override fun onBypassFailed() {
        // The observer on bypassFingerprintFailedEvent further down turns this message into a
        // toast.
        viewModel.bypassFingerprintFailedEvent.postValue("Помилка автентифікації")
    }

    override fun onError(errorCode: Int, error: String) {
        // Skips the toast while the fragment is not resumed; on the listed manufacturers error
        // code 5 is also dropped silently.
        if (!isResumed) return
        if (customDevices.contains(Build.MANUFACTURER) && errorCode == 5) {
            return
        }
        toast(error)
    }

    override fun onFailed() {
        // Only the listed manufacturers treat a failed biometric match as a wrong PIN; on other
        // devices this callback does nothing.
        if (customDevices.contains(Build.MANUFACTURER)) {
            toast("Помилка автентифікації")
            // Example: a stored count of 3 becomes 4, which is below 5, so the toast reports 1
            // attempt left and the screen resets after mInterval; a stored count of 4 becomes 5,
            // which clears the stored PIN, resets the count to 0 and logs out.
            val wrongPinCount = viewModel.projectUrls.wrongPinCount + 1
            var logout = true
            viewModel.projectUrls.wrongPinCount = wrongPinCount
            if (viewModel.projectUrls.wrongPinCount >= 5) {
                toast("ви занадто багато разів неправильно ввели код безпеки")
                viewModel.projectUrls.pinCode = ""
                viewModel.projectUrls.wrongPinCount = 0
            } else {
                val attempts = 5 - viewModel.projectUrls.wrongPinCount
                toast("${attempts} спроб залишилось ввести код")
                handler.postDelayed({
                    setScreenState(currentScreenState)
                }, mInterval)
                logout = false
            }

            if (logout) {
                viewModel.logout()
            }
        }
    }

    override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
        // Defers the success call by mInterval on the shared handler instead of running it inside
        // the prompt callback.
        doWithDelaying {
            viewModel.authenticationSucceeded()
        }
    }

    /**
     * Shared delay in milliseconds for screen resets and success actions; every delayed step in
     * this class posts to the handler below.
     */
    private val mInterval = 300L
    private val handler = Handler(Looper.getMainLooper())

    fun doWithDelaying(action: () -> Unit) {
        handler.postDelayed({
            action.invoke()
        }, mInterval)
    }

    override fun onDestroyView() {
        // Drops all pending posts first, so no delayed action touches binding after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scopes the view model to the host activity rather than to this fragment.
        activity?.run {
            val viewModelFactory = Injector.component.viewModelFactory()
            viewModel = ViewModelProvider(this, viewModelFactory).get(PinCodeMonoViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A true flag starts the create-and-confirm flow with the touch button hidden; otherwise
        // the screen verifies an existing PIN.
        if (arguments?.getBoolean("KEY_IS_PASSWORD_CREATING") == true) {
            setScreenState(ScreenState.STATE_NEW_PIN_CODE)
            binding.viewKeyboard.showTouchButton(false)
        } else {
            setScreenState(ScreenState.STATE_INPUT_PIN_CODE)

            if (viewModel.projectUrls.isUseBiometric) {
                biometricManager = SecureBiometricManager(requireContext(), this)
                val canAuthenticate = biometricManager?.context?.let {
                    BiometricManager
                        .from(it)
                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                }
                // The touch button appears only when biometrics are enabled in projectUrls and
                // strong biometrics report success; the key is prepared first through initKey.
                if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                    biometricManager?.let {
                        SecureBiometricManager.initKey()
                    }
                    binding.viewKeyboard.showTouchButton(true)
                }
            }
        }

        viewModel.pinCodeLoadedEvent.observeData(this) {
            pinCode = it
        }

        // Stores the remaining count and then redraws the input state, which shows it as the
        // bottom label.
        viewModel.wrongAttemptsEvent.observeData(this) {
            remainingPinCodeAttempts = it
            setScreenState(ScreenState.STATE_INPUT_PIN_CODE)
        }

        // Ignored when biometricManager is null, as in the create flow or with biometrics off;
        // isForSetup is passed to initCipherAndShowDialog.
        viewModel.showBiometricEvent.observeData(this) { isForSetup ->
            biometricManager?.let { manager ->

                val showErrorDialog = {
                    binding.viewKeyboard.showTouchButton(false)
                }

                val executor = ContextCompat.getMainExecutor(manager.context)

                // Routes the system prompt's callbacks into onError, onSuccess and onFailed, so
                // prompt results share the same handling as the listener interface.
                manager.biometricPrompt = BiometricPrompt(
                    manager.context as FragmentActivity,
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            onError(errorCode, errString.toString())
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            onSuccess(result)
                        }

                        override fun onAuthenticationFailed() {
                            onFailed()
                        }
                    }
                )

                manager.promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Підтвердити відбитком пальця")
                    .setSubtitle("")
                    .setDescription("Торкнись датчика відбитка пальця")
                    .setConfirmationRequired(false)
                    .setNegativeButtonText("Скористатись паролем")
                    .build()

                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                // Loading with null is required before the Android key store can return keys.
                keyStore.load(null)

                // A missing key leaves secretKey null, and then no prompt is shown.
                val secretKey =
                    keyStore.getKey("68783a0b-647e-4496-a57d-ed524fc8ee36", null) as SecretKey?

                secretKey?.let {
                    // Any exception while setting up the cipher or showing the dialog hides the
                    // touch button.
                    try {
                        manager.initCipherAndShowDialog(isForSetup, cipher, secretKey)
                    } catch (e: Exception) {
                        showErrorDialog.invoke()
                    }
                }
            }
        }

        viewModel.bypassFingerprintFailedEvent.observeData(this) { message ->
            toast(message)
        }

        binding.viewKeyboard.setKeyboardListener(object : OnKeyboardClickListener {

            override fun onKeyClick(key: String) {
                val currentPinCode = binding.viewPinCode.pinCode

                // Each digit is prepended, so pressing 1, 2, 3, 4 stores "4321", and keys after
                // the fourth are ignored; saved and compared PINs use this same order.
                if (currentPinCode.length < 4) {
                    binding.viewPinCode.pinCode = key + currentPinCode
                    binding.viewPinCode.updateView()
                }

                if (binding.viewPinCode.pinCode.length == 4) {
                        // Removing before posting keeps only one check pending, which fires 200 ms
                        // after the fourth digit.
                        handler.removeCallbacks(inputRunnable)
                        handler.postDelayed(inputRunnable, 200)
                }
            }

            override fun onRemoveClick() {
                val currentPinCode = binding.viewPinCode.pinCode
                if (currentPinCode.isNotEmpty()) {
                    // Drops the first character, which is the latest digit typed because digits are
                    // prepended; "4321" becomes "321".
                    binding.viewPinCode.pinCode = currentPinCode.substring(1)
                    binding.viewPinCode.updateView()
                }
            }

        })

        binding.viewKeyboard.setKeyboardTouchListener(object : OnKeyboardTouchListener {
            override fun onTouchIdClick() {
                // Posting false asks for a plain unlock prompt rather than setup.
                viewModel.showBiometricEvent.postValue(false)
            }
        })

        binding.tvBottom.setOnClickListener {
            // Both branches log out; only the label set in setScreenState differs.
            when (currentScreenState) {
                ScreenState.STATE_NEW_PIN_CODE, ScreenState.STATE_CONFIRM_PIN_CODE -> {
                    viewModel.logout()
                }

                ScreenState.STATE_INPUT_PIN_CODE -> {
                    viewModel.logout()
                }
            }
        }
    }

    private val inputRunnable = Runnable {
        // Rechecks the length because a digit may have been removed during the 200 ms delay.
        if (binding.viewPinCode.pinCode.length == 4) {
            val currentPinCode = binding.viewPinCode.pinCode

            when (currentScreenState) {
                ScreenState.STATE_NEW_PIN_CODE -> {
                    // The confirm state is set after a delay, and setScreenState clears the field
                    // for the second entry.
                    pinCode = currentPinCode
                    doWithDelaying {
                        setScreenState(ScreenState.STATE_CONFIRM_PIN_CODE)
                    }
                }

                ScreenState.STATE_CONFIRM_PIN_CODE -> {
                    // On a match the PIN is saved to projectUrls and the confirmed event fires; on
                    // a mismatch the flow returns to the new-PIN step, so both entries must be
                    // typed again.
                    if (currentPinCode == pinCode) {
                        binding.viewPinCode.setSuccessState()

                        doWithDelaying {
                            viewModel.projectUrls.pinCode = pinCode
                            viewModel.pinSuccessfullyConfirmedEvent.postValue(null)
                        }
                    } else {
                        binding.viewPinCode.setErrorState()

                        val state = ScreenState.STATE_NEW_PIN_CODE

                        requireContext().vibrate(VibrationType.SHORT)
                        handler.postDelayed({
                            setScreenState(state)
                        }, mInterval)
                    }
                }

                ScreenState.STATE_INPUT_PIN_CODE -> {
                    if (currentPinCode == pinCode) {
                        binding.viewPinCode.setSuccessState()
                        binding.viewPinCode.setBottomText("Успішно")
                        doWithDelaying {
                            viewModel.authenticationSucceeded()
                        }
                    } else {

                        binding.viewPinCode.setErrorState()
                        binding.viewPinCode.setBottomText("Помилка")

                        val state = ScreenState.STATE_INPUT_PIN_CODE

                        requireContext().vibrate(VibrationType.SHORT)
                        handler.postDelayed({
                            setScreenState(state)
                        }, mInterval)

                        // Example: a stored count of 2 becomes 3, so 2 remaining attempts are
                        // posted and 3 is saved; at 5, the value 0 is posted, the count resets to
                        // 0, and the user is logged out.
                        doWithDelaying {
                            val wrongPinCount = viewModel.projectUrls.wrongPinCount + 1
                            viewModel.wrongAttemptsEvent.postValue(5 - wrongPinCount)
                            if (wrongPinCount >= 5) {
                                viewModel.projectUrls.wrongPinCount = 0
                                viewModel.logout()
                            } else {
                                viewModel.projectUrls.wrongPinCount = wrongPinCount
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Clears the typed digits, resets the last input background to gray and redraws before setting
     * the texts, so every state change starts with an empty field.
     */
    fun setScreenState(state: ScreenState) {
        currentScreenState = state
        binding.viewPinCode.pinCode = ""
        binding.viewPinCode.findViewById<View>(R.id.view_four_bg)?.setBackground(
            ContextCompat.getDrawable(binding.viewPinCode.context, R.drawable.mono_pin_code_input_gray_bg))
        binding.viewPinCode.updateView()

        when (state) {
            ScreenState.STATE_NEW_PIN_CODE -> {
                binding.tvTitle.text = "Додати код"
                binding.tvDescription.text = "Увійти з PIN-кодом SANDI+B2B"
                binding.tvBottom.text = "Скасувати"
            }

            ScreenState.STATE_CONFIRM_PIN_CODE -> {
                binding.tvTitle.text = "Повторити код"
                binding.tvDescription.text = "Повторити PIN-код SANDI+B2B"
                binding.tvBottom.text = "Скасувати"
            }

            ScreenState.STATE_INPUT_PIN_CODE -> {
                // A negative count, such as the initial -1, leaves the attempts label unchanged.
                if (remainingPinCodeAttempts >= 0) {
                    binding.viewPinCode.setBottomText("Доступно: $remainingPinCodeAttempts спроб")
                }
                binding.tvTitle.text = "Введи код"
                binding.tvDescription.text = "Увійти з PIN-кодом SANDI+B2B"
                binding.tvBottom.text = "Вийти"
            }
        }

    }

    enum class ScreenState {
        STATE_NEW_PIN_CODE,

        STATE_CONFIRM_PIN_CODE,

        STATE_INPUT_PIN_CODE
    }
}
