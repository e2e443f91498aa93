/*
 * Lets the user request a password reset. binding.state is bound to the view model's state, and
 * the reset button and onRestoreClick both go through onResetClick. onResetClick shows progress
 * and observes viewModel.restorePassword(). On success it shows a non-cancelable dialog whose OK
 * button closes the activity.
 */
package com.syvivex.b2b.ui.activity

import android.os.Bundle

import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.RestorePasswordViewModel

import ua.com.evnotia.databinding.ActivityRestorePasswordBinding
import ua.com.evnotia.demo.R

class RestorePasswordActivity : BaseActivity() {

    /**
     * Static Methods
     */
    private companion object {
        /**
         * Takes the activity explicitly; inside apply, this is the activity, so singleObserve is
         * tied to its lifecycle.
         */
        fun onResetClick(activity: RestorePasswordActivity) {
            activity.apply {
                showProgressDialog()
                viewModel.restorePassword().singleObserve(this) { isRestored ->
                    hideProgressDialog()
                    // A false result only hides the progress dialog; no message is shown.
                    if (isRestored) {
                        Dialogs.simpleDialog(
                            activity,
                            R.string.title_password_reset,
                            R.string.dialog_message_password_reset,
                            positiveText = android.R.string.ok,
                            positiveCallback = { finish() },
                            cancelable = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Binding
     */
    lateinit var binding: ActivityRestorePasswordBinding

    /**
     * View Models
     */
    lateinit var viewModel: RestorePasswordViewModel

    /**
     * Activity Methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(R.layout.activity_restore_password)
        viewModel = viewModelOf()
        binding.state = viewModel.state

        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_restore_password)

        binding.buttonReset.setOnClickListener {
            onResetClick(this)
        }
    }

    /**
     * Same path as the reset button's click listener.
     */
    fun onRestoreClick() = onResetClick(this)

    /**
     * The Up arrow finishes this activity instead of navigating to a parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

}
