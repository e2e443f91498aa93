/*
 * Lets a user enter an email and request a login code. The binding shares the view model's state
 * object, so the layout and the code read and write the same email value. The login button calls
 * loginUser, which observes sendEmail's result and either shows an error dialog or opens
 * EmailCodeActivity with the email and the pair's second value. Observers set up in onCreate show
 * validation errors on the email field and show or hide the progress dialog.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle

import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.LoginEmailViewModel

import ua.com.evnotia.databinding.ActivityEmailLoginBinding
import ua.com.evnotia.demo.R

class EmailLoginActivity : BaseActivity() {

    lateinit var viewModel: LoginEmailViewModel
    lateinit var binding: ActivityEmailLoginBinding

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf()
        binding = bindContentView(R.layout.activity_email_login)
        // Binding the shared state lets the email typed into the layout be read back from
        // viewModel.state when the code screen is opened.
        binding.state = viewModel.state

        binding.buttonLogin.setOnClickListener {
            loginUser()
        }

        setSupportActionBar(binding.toolbar)
        title = ""

        // The "clear" extra defaults to false, so the stored email is emptied only when a caller
        // passes true through start.
        if (intent != null) {
            val clear = intent.getBooleanExtra("clear", false)
            if (clear) {
                viewModel.state.email.set("")
            }
        }
        viewModel.validationErrorLiveData.singleObserve(this) { list ->
            hideProgressDialog()
            list.forEach { item ->
                val text = item.getText(this)
                // Only EMAIL errors have a field to show on, so errors of any other type are
                // dropped without being displayed.
                when (item.type) {
                    ValidationFieldType.EMAIL -> binding.inputEmail.setError(text)
                    else -> {
                    }
                }
            }
        }

        viewModel.progressState.singleObserve(this) { value ->
            if (value) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
    }

    // First of the pair is an error message, second is passed on to the code screen
    private fun loginUser() {
        viewModel.sendEmail().singleObserveNullable(this) { value ->
            if (value!!.first != null) {
                Dialogs.simpleDialog(
                    this,
                    R.string.dialog_error_title,
                    messageText = value.first,
                    cancelable = true
                )
            } else {
                // A null email is sent on as an empty string.
                EmailCodeActivity.start(
                    this,
                    viewModel.state.email.get() ?: "",
                    value.second
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Hidden before leaving so a progress dialog is not left showing over the previous screen.
        hideProgressDialog()
        onBackPressed()
        return true
    }

    companion object {
        fun start(context: Context, clear: Boolean = false) {
            context.launchActivity<EmailLoginActivity> {
                putExtra("clear", clear)
            }
        }
    }
}
