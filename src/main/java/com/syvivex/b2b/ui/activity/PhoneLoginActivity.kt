/*
 * Collects the phone number for login and checks it locally before moving on. A valid number
 * finishes this screen and hands the number to PhoneProcessActivity. Otherwise the errors are
 * posted to the view model's validation LiveData, and its observer puts them on the input field.
 * The "clear" extra lets a caller reopen the screen with the phone field emptied.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import com.syvivex.b2b.util.Validate
import com.syvivex.b2b.exception.ValidationException
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.viewmodel.LoginPhoneViewModel
import ua.com.evnotia.databinding.ActivityPhoneLoginBinding
import ua.com.evnotia.demo.R

class PhoneLoginActivity : BaseActivity() {
    lateinit var binding: ActivityPhoneLoginBinding
    lateinit var viewModel: LoginPhoneViewModel

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel = viewModelOf()
        this.binding = bindContentView(R.layout.activity_phone_login)
        binding.state = viewModel.state
        binding.buttonLogin.setOnClickListener {
            // Validates the entered phone; found errors are collected in exceptions
            val validator = Validate()
            validator.phone(viewModel.state.phone.get())
            @Suppress("UNCHECKED_CAST")
            val errors = validator.exceptions as List<ValidationException>
            if (errors.isEmpty()) {
                finish()
                // Validation has passed here, and the elvis passes an empty string if the
                // observable still holds null.
                PhoneProcessActivity.start(this, viewModel.state.phone.get() ?: "")
            } else {
                // postValue delivers later on the main thread, where the observer below shows the
                // errors.
                viewModel._validationErrorLiveData.postValue(errors)
            }
        }

        setSupportActionBar(binding.toolbar)
        title = ""

        intent?.let {
            // The default is false, so a missing extra keeps whatever phone the state already
            // holds.
            if (it.getBooleanExtra("clear", false)) {
                viewModel.state.phone.set("")
            }
        }

        viewModel._validationErrorLiveData.singleObserve(this) {
            hideProgressDialog()
            for (error in it) {
                binding.inputEmail.error = error.getText(this)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        hideProgressDialog()
        onBackPressed()
        return true
    }

    companion object {
        fun start(context: Context, clear: Boolean) {
            context.launchActivity<PhoneLoginActivity> {
                putExtra("clear", clear)
            }
        }
    }
}
