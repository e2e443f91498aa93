/*
 * Holds the email and code entered on the code login form as bindable fields and moves both to and
 * from a Bundle through the fromBundle and putString extensions under the EMAIL and CODE keys.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField
import com.syvivex.b2b.extensions.fromBundle
import com.syvivex.b2b.extensions.putString

class LoginWithCodeState : ViewState {
    @JvmField val email = ObservableField<String>()
    @JvmField val code = ObservableField<String>()

    override fun onRestoreState(bundle: Bundle?) {
        bundle.fromBundle(email, KEY_EMAIL)
        bundle.fromBundle(code , KEY_CODE)
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle.putString(email, KEY_EMAIL)
        bundle.putString(code, KEY_CODE)
    }

    companion object {
        private const val KEY_EMAIL = "EMAIL"
        private const val KEY_CODE = "CODE"
    }
}
