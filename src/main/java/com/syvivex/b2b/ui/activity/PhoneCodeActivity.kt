/*
 * Shows the SMS code entry screen of a phone login: the phone number and an optional resend
 * countdown arrive as intent extras and go into the LoginPhoneViewModel state that the layout
 * binds to. The view model drives the resend link through single-observed events for availability,
 * countdown text and hiding the timer, while the activity only forwards clicks to sendSms and
 * loginBySms. A successful login opens MainActivity, and changing the number goes back to
 * PhoneLoginActivity with the phone cleared.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.setTextColorRes
import com.syvivex.b2b.extensions.setTextWithSpannableBold
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.viewmodel.LoginPhoneViewModel
import ua.com.evnotia.databinding.ActivityPhoneCodeBinding
import ua.com.evnotia.demo.R

class PhoneCodeActivity : BaseActivity() {
    lateinit var binding: ActivityPhoneCodeBinding
    lateinit var viewModel: LoginPhoneViewModel

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel = viewModelOf()
        this.binding = bindContentView(R.layout.activity_phone_code)
        binding.state = viewModel.state
        binding.buttonLogin.setOnClickListener {
            loginUser(this)
        }

        setSupportActionBar(binding.toolbar)
        title = ""

        // Each error overwrites the same field error, so the last one in the list is what stays
        // visible; the progress dialog is hidden first because a login attempt may have shown it.
        viewModel._validationErrorLiveData.singleObserve(this) {
            hideProgressDialog()
            for (error in it) {
                binding.inputEmail.error = error.getText(this)
            }
        }

        // The extra is named email but holds the phone passed to start; it is stored in state
        // first, so the description text and its bold part both read the same value.
        intent?.getStringExtra("email")?.let { email ->
            viewModel.state.phone.set(email)
            binding.description.setTextWithSpannableBold(
                getString(R.string.hint_code_phone, viewModel.state.phone.get()),
                viewModel.state.phone.get()
            )
        }

        val secStr = intent?.getStringExtra("sec")
        if (secStr != null) {
            binding.sendSmsText.visibility = View.VISIBLE
            // toInt throws on a non-numeric extra; start only adds this extra when it is non-null.
            var sec = secStr.toInt()
            viewModel.startTimerSmsCode(sec)
        }

        binding.changeNumberValue.setOnClickListener {
            // This screen finishes before the phone screen opens, so it does not stay on the back
            // stack.
            finish()
            PhoneLoginActivity.start(this, true)
        }

        binding.sendSmsText.setOnClickListener {
            if (it.isClickable && it.isEnabled) {
                // Clears the code typed so far before a new one is requested.
                viewModel.state.code.set("")
                viewModel.sendSms()
            }
        }

        viewModel.isSmsCodeAvailableEvent.singleObserve(this) {
            if (!it) {
                binding.sendSmsText.isEnabled = false
                binding.sendSmsText.isClickable = false
                binding.sendSmsText.setTextColorRes(R.color.text_disabled)
            } else {
                binding.sendSmsText.isEnabled = true
                binding.sendSmsText.isClickable = true
                binding.sendSmsText.setTextColorRes(R.color.text_link)
            }
        }

        viewModel.hideResendEvent.singleObserve(this) {
            binding.timeToSmsContainer.visibility = View.GONE
        }

        viewModel.timeToNextSms.singleObserve(this) {
            binding.timeValue.text = it
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        hideProgressDialog()
        onBackPressed()
        return true
    }

    companion object {
        fun start(context: Context, phone: String, sec: String?) {
            context.launchActivity<PhoneCodeActivity> {
                putExtra("email", phone)
                if (sec != null) putExtra("sec", sec)
            }
        }

        private fun loginUser(activity: PhoneCodeActivity) {
            activity.showProgressDialog()
            // The dialog is hidden and MainActivity opened only on a true result; on false the
            // dialog is left to the validation-error observer.
            activity.viewModel.loginBySms().singleObserve(activity) {
                if (it) {
                    activity.hideProgressDialog()
                    MainActivity.start(activity)
                }
            }
        }
    }
}
