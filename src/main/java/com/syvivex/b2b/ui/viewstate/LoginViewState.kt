/*
 * Holds the email and password typed on the login form as bindable fields and moves both to and
 * from a Bundle through the fromBundle and putString extensions under the EMAIL and PASSWORD keys.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField
import com.syvivex.b2b.extensions.fromBundle
import com.syvivex.b2b.extensions.putString

class LoginViewState : ViewState {

    @JvmField val email = ObservableField<String>()
    @JvmField val password = ObservableField<String>()

    override fun onRestoreState(bundle: Bundle?) {
        bundle.fromBundle(email, KEY_EMAIL)
        bundle.fromBundle(password, KEY_PASSWORD)
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle.putString(email, KEY_EMAIL)
        bundle.putString(password, KEY_PASSWORD)
    }

    companion object {
        private const val KEY_EMAIL = "EMAIL"
        private const val KEY_PASSWORD = "PASSWORD"
    }
}
