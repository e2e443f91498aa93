package com.syvivex.b2b.ui.activity

import android.os.Bundle

import com.syvivex.b2b.viewmodel.SplashViewModel

/**
 * The launcher: a logged-in user goes to the main screen, anyone else to the login chooser.
 * With a stored PIN, BaseActivity then covers the next screen with the PIN screen.
 */
class SplashActivity : BaseActivity() {
    // The PIN screen covers the screen this one opens, not the splash itself.
    override val checkPinCode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelOf(SplashViewModel::class.java).userLoggedInLiveData.observe(this) { isLoggedIn ->
            if (isLoggedIn) MainActivity.start(this) else NewLoginActivity.start(this, false)
            finish()
        }
    }

    override fun onScreenOpened() {
    }
}
