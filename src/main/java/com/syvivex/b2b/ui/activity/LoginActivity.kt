/*
 * Runs the login screen. The login button and the password field's done action each show a
 * progress dialog, call the view model's login, and then hide the dialog and open the main screen
 * when a result arrives. Validation errors from the view model also hide the dialog, and each
 * error goes to the email or password field by its type. A global layout listener is attached to
 * the root view in onCreate and detached in onDestroy.
 */
package com.syvivex.b2b.ui.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewTreeObserver
import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.extensions.onImeDoneAction
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.viewmodel.LoginViewModel
import ua.com.evnotia.databinding.ActivityLoginBinding
import ua.com.evnotia.demo.R

class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginBinding
    lateinit var viewModel: LoginViewModel
    var density: Float? = null
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf(LoginViewModel::class.java)
        binding = bindContentView(R.layout.activity_login)
        binding.state = viewModel.state
        binding.buttonLogin.setOnClickListener {
            showProgressDialog()
            viewModel.login().singleObserve(this@LoginActivity) {
                hideProgressDialog()
                MainActivity.start(this)
            }
        }
        // Pressing done on the password field runs the same flow as the button, so changes to the
        // login flow must be made in both places.
        binding.inputPassword.onImeDoneAction {
            showProgressDialog()
            viewModel.login().singleObserve(this@LoginActivity) {
                hideProgressDialog()
                MainActivity.start(this)
            }
        }

        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The dialog is hidden even when the error list is empty. Errors of any other field type
        // are dropped.
        viewModel.validationErrorLiveData.singleObserve(this) { errors ->
            hideProgressDialog()
            for (error in errors) {
                when (error.type) {
                    ValidationFieldType.LOGIN -> binding.inputEmail.error = error.getText(this)
                    ValidationFieldType.PASSWORD -> binding.inputPassword.error =
                        error.getText(this)
                    else -> {
                    }
                }
            }
        }

        val screenLayout = resources.configuration.screenLayout

        val metrics = resources.displayMetrics
        // This must be set before the listener is added, because the listener reads it with a
        // non-null assertion.
        density = metrics.density
        // Measures the visible window frame on every layout pass; the result is not acted on.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            binding.parent.getWindowVisibleDisplayFrame(r)
            binding.parent.rootView.height
            density!!
        }
        binding.parent.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stored instance is passed because only the exact listener object that was registered
        // can be removed.
        binding.parent.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        hideProgressDialog()
        // The up arrow behaves like back, and returning true reports the event as handled.
        onBackPressed()
        return true
    }

}
