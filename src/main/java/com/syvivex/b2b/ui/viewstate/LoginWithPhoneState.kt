/*
 * Holds the phone number and code entered on the phone login form as bindable fields and moves
 * both to and from a Bundle through the fromBundle and putString extensions.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField
import com.syvivex.b2b.extensions.fromBundle
import com.syvivex.b2b.extensions.putString

class LoginWithPhoneState : ViewState {
    @JvmField val phone = ObservableField<String>()
    @JvmField val code = ObservableField<String>()

    override fun onRestoreState(bundle: Bundle?) {
        bundle.fromBundle(phone, KEY_PHONE)
        bundle.fromBundle(code , KEY_CODE)
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle.putString(phone, KEY_PHONE)
        bundle.putString(code, KEY_CODE)
    }

    companion object {
        /**
         * The phone number is stored under the key string EMAIL.
         */
        private const val KEY_PHONE = "EMAIL"
        private const val KEY_CODE = "CODE"
    }
}
