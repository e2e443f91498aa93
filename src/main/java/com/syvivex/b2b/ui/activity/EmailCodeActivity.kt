/*
 * Drives the screen where the user enters the code sent to their email address. The launch intent
 * carries the email and an optional "sec" countdown, which are written into the view model's state
 * before the timer is started. Button taps ask the view model to log in or resend the email. Its
 * LiveData streams then update the field errors, the resend link's enabled state and colour, the
 * timer's visibility and the countdown text. The progress dialog shown on login is hidden by
 * either the login result or the validation-error callback.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.setTextColorRes
import com.syvivex.b2b.extensions.setTextWithSpannableBold
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.viewmodel.LoginEmailViewModel
import ua.com.evnotia.databinding.ActivityEmailCodeBinding
import ua.com.evnotia.demo.R

class EmailCodeActivity : BaseActivity() {
    lateinit var binding : ActivityEmailCodeBinding
    lateinit var viewModel : LoginEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelOf(LoginEmailViewModel::class.java)
        binding = bindContentView(R.layout.activity_email_code)
        binding.state = viewModel.state

        binding.buttonLogin.setOnClickListener {
            showProgressDialog()
            // The progress dialog is hidden only here or in the validation-error observer below,
            // whichever fires.
            viewModel.login().singleObserve(this) {
                hideProgressDialog()
                MainActivity.start(this)
            }
        }

        setSupportActionBar(binding.toolbar)
        title = ""

        viewModel.validationErrorLiveData.singleObserve(this) { errors ->
            hideProgressDialog()
            // Only errors of type EMAIL are shown, on the email input; any other type is ignored.
            errors.forEach { error ->
                when (error.type) {
                    ValidationFieldType.EMAIL -> binding.inputEmail.error = error.getText(this)
                    else -> {}
                }
            }
        }

        intent?.getStringExtra("email")?.let {
            // The email is stored in state first, so the description shows it with the email part
            // in bold.
            viewModel.state.email.set(it)
            binding.description.setTextWithSpannableBold(
                getString(R.string.email_send, viewModel.state.email.get()),
                viewModel.state.email.get()
            )
        }

        if (intent != null && intent.hasExtra("sec")) {
            // "sec" holds the number of seconds until the code can be resent
            val secVal = intent?.getStringExtra("sec")?.toInt() ?: 0

            // An extra that is present but yields null gives 0 here.
            viewModel.startTimer(secVal)

            binding.timeToSmsContainer.visibility = View.VISIBLE
        } else {
            binding.timeToSmsContainer.visibility = View.GONE
        }

        binding.changeNumberValue.setOnClickListener {
            finish()
            // Closes this screen and reopens the email entry screen, passing true.
            EmailLoginActivity.start(this, true)
        }

        binding.sendSmsText.setOnClickListener {
            if (it.isClickable && it.isEnabled) {
                // The entered code is cleared before a new email is requested.
                viewModel.state.code.set("")
                viewModel.sendEmail()
            }
        }

        viewModel.isResendAvailable.singleObserve(this) {
            if (it) {
                binding.sendSmsText.isEnabled = true
                binding.sendSmsText.isClickable = true
                binding.sendSmsText.setTextColorRes(R.color.text_link)
            } else {
                binding.sendSmsText.isEnabled = false
                binding.sendSmsText.isClickable = false
                binding.sendSmsText.setTextColorRes(R.color.text_disabled)
            }
        }

        viewModel.hideResendEvent.singleObserve(this) {
            // True hides the countdown container; false shows it again.
            binding.timeToSmsContainer.visibility = if (it) View.GONE else View.VISIBLE
        }

        viewModel.timeLiveData.singleObserve(this) {
            binding.timeValue.text = it
        }
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Hides any open progress dialog before going back.
        hideProgressDialog()
        onBackPressed()
        return true
    }

    companion object {
        fun start(context: Context, email: String, sec: String?) {
            context.launchActivity(EmailCodeActivity::class, null) {
                putExtra("email", email)

                // Without "sec", the countdown container starts hidden and no timer is started.
                if (sec != null) {
                    putExtra("sec", sec)
                }
            }
        }
    }
}
