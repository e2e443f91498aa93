package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.setTextColorRes
import com.syvivex.b2b.extensions.setTextWithSpannableBold
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.LoginPhoneViewModel
import ua.com.evnotia.databinding.ActivityPhoneCallProcessBinding
import ua.com.evnotia.demo.R

/**
 * Screen that takes a phone number, starts a call-and-status check for it through
 * LoginPhoneViewModel, and reacts to the view model's events by updating views, showing dialogs or
 * moving to another login screen.
 */
class PhoneProcessActivity : BaseActivity() {

    lateinit var binding: ActivityPhoneCallProcessBinding
    lateinit var viewModel: LoginPhoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model has to exist before the binding is given its state and before any of the
        // observers below are registered on its LiveData.
        viewModel = viewModelOf(LoginPhoneViewModel::class.java)

        binding = bindContentView(R.layout.activity_phone_call_process)

        // The layout shares the view model's state object, so the phone value set later from the
        // intent is visible to the binding.
        binding.state = viewModel.state

        setSupportActionBar(binding.toolbar)
        title = ""

        viewModel.validationErrorLiveData.singleObserve(this) { errors ->
            hideProgressDialog()
            errors.forEach {
            }
        }

        binding.sendSmsText.setOnClickListener {
            // sendSms yields a pair: a non-null first value is an error message shown in a
            // dismissable dialog, otherwise the phone and the second value are handed to
            // PhoneCodeActivity.
            viewModel.sendSms().singleObserveNullable(this@PhoneProcessActivity) {
                if (it!!.first != null) {
                    Dialogs.simpleDialog(
                        this@PhoneProcessActivity, R.string.dialog_error_title,
                        messageText = it.first, cancelable = true)
                } else {
                    // Finishing before the launch removes this screen from the back stack, so
                    // going back from the code screen skips it.
                    finish()
                    PhoneCodeActivity.start(
                        this@PhoneProcessActivity,
                        viewModel.state.phone.get() ?: "", it.second)
                }
            }
        }

        binding.changeNumberValue.setOnClickListener {
            finish()
            PhoneLoginActivity.start(this, true)
        }
        // true shows the progress dialog and false hides it, so the view model alone decides how
        // long it stays visible.
        viewModel.progressState.singleObserve(this) {
            if (it) showProgressDialog()
            else hideProgressDialog()
        }

        viewModel.successLiveData.singleObserve(this) {
            MainActivity.start(this)
        }
        // This error dialog cannot be dismissed; its only way out is the positive button, which
        // closes this screen and opens NewLoginActivity, unlike the dismissable dialog used for
        // notCloseErrorMessageLiveData below.
        viewModel.errorMessageLiveData.singleObserve(this) {
            Dialogs.simpleDialog(this, R.string.dialog_error_title, messageText = it, positiveCallback = {
                finish()
                NewLoginActivity.start(this, true)
            }, cancelable = false)
        }

        viewModel.notCloseErrorMessageLiveData.singleObserve(this) {
            Dialogs.simpleDialog(this, R.string.dialog_error_title, messageText = it, cancelable = true)
        }

        viewModel.statusTextLiveData.singleObserve(this) {
        }

        // Each remaining-time update makes the send-SMS link visible and writes the received text
        // into the timer field.
        viewModel.timeRemainingLiveData.singleObserve(this) {
            binding.sendSmsText.visibility = View.VISIBLE
            binding.timeValue.text = it
        }
        // A cancel event hides the timer, description, logo and status parts and shows only the
        // cancel container.
        viewModel.isCancelEvent.singleObserve(this) {
            binding.timeText.visibility = View.GONE
            binding.timeValue.visibility = View.GONE
            binding.description.visibility = View.GONE
            binding.imageLogo.visibility = View.GONE
            binding.statusContainer.visibility = View.GONE
            binding.timeToSmsContainer.visibility = View.GONE
            binding.cancelContainer.visibility = View.VISIBLE
        }

        viewModel.isSmsAvailableEvent.singleObserve(this) {
            // Clickability, enabled state and link colour are switched together, so the link never
            // looks active while it is disabled.
            if (it) {
                binding.sendSmsText.isClickable = true
                binding.sendSmsText.isEnabled = true
                binding.sendSmsText.setTextColorRes(R.color.text_link)
            } else {
                binding.sendSmsText.isClickable = false
                binding.sendSmsText.isEnabled = false
                binding.sendSmsText.setTextColorRes(R.color.text_disabled)

            }
        }

        binding.changeType.setOnClickListener {
            finish()
            NewLoginActivity.start(this, true)
        }

        binding.sendSms.setOnClickListener {
            viewModel.sendSms().singleObserveNullable(this) {
                if (it!!.first != null) {
                    Dialogs.simpleDialog(
                        this, R.string.dialog_error_title,
                        messageText = it.first, cancelable = true)
                } else {
                    finish()
                    PhoneCodeActivity.start(
                        this,
                        viewModel.state.phone.get() ?: "", it.second)
                }
            }
        }

        // The phone number is passed under the "email" extra key
        intent?.let {
            // The call and status check start only when the extra is present; without it the phone
            // stays unset and nothing is started.
            it.getStringExtra("email")?.let {
                viewModel.state.phone.set(it)
                // Formats the phone into the phone_call string and passes the same phone as the
                // part to show in bold.
                binding.description.setTextWithSpannableBold(getString(R.string.phone_call, viewModel.state.phone.get()), viewModel.state.phone.get())
                viewModel.startCallAndCheckStatus()
            }
        }
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }


    override fun onSupportNavigateUp(): Boolean {
        // The progress dialog is hidden first so it is not left showing once the screen goes back.
        hideProgressDialog()
        onBackPressed()
        return true
    }

    companion object {
        fun start(context: Context, phone: String) {
            context.launchActivity(PhoneProcessActivity::class, null) {
                // This key has to match the one read in onCreate, or the screen opens without a
                // phone and never starts the call.
                putExtra("email", phone)
            }
        }
    }

}
