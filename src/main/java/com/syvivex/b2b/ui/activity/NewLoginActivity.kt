/*
 * Login entry screen that links to email login, phone login, registration and the privacy policy.
 * On creation it also logs a pin-code analytics event. start() opens it as the root of a fresh
 * task and passes the AFTER_EXPIRED_TOKEN extra.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.syvivex.b2b.extensions.launchActivity

import timber.log.Timber

import ua.com.evnotia.databinding.NewActivityLoginBinding
import ua.com.evnotia.demo.R

class NewLoginActivity : BaseActivity() {
    lateinit var binding: NewActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(R.layout.new_activity_login)
        // Both login screens are started with false as their second argument.
        binding.buttonLoginEmail.setOnClickListener { EmailLoginActivity.start(this, false) }
        binding.buttonLoginPhone.setOnClickListener { PhoneLoginActivity.start(this, false) }
        binding.buttonRegistration.setOnClickListener { launchActivity(RegistrationActivity::class) }
        binding.labelPrivacyPolicy.setOnClickListener {
            WebViewActivity.Link.PRIVACY_POLICY.let { WebViewActivity.start(this, it) }
        }

        // The event records that the pin code is off and sets the user property to the string
        // "false". Failures are logged so that they cannot stop the screen from opening.
        try {
            val analytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putBoolean("pin_code_enabled", false)
            analytics.logEvent("pin_code_enabled", bundle)
            analytics.setUserProperty("is_pin_code_enabled", "false")
        }
        catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    companion object {
        fun start(context: Context, afterExpiredToken: Boolean) {
            // NEW_TASK together with CLEAR_TASK lets this be called from a non-activity context
            // and leaves the login screen as the only activity in its task.
            context.launchActivity(
                NewLoginActivity::class,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                {
                    putExtra("AFTER_EXPIRED_TOKEN", afterExpiredToken)
                }
            )
        }
    }
}
