package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField
import com.syvivex.b2b.extensions.fromBundle
import com.syvivex.b2b.extensions.putString

class LoginWithPhoneState : ViewState {
    val phone = ObservableField<String>()
    val code = ObservableField<String>()

    override fun onRestoreState(bundle: Bundle?) {
        fromBundle(bundle, phone, KEY_PHONE)
        fromBundle(bundle, code , KEY_CODE)
    }

    override fun onSaveState(bundle: Bundle?) {
        putString(bundle, phone, KEY_PHONE)
        putString(bundle, code, KEY_CODE)
    }

    companion object {
        private const val KEY_PHONE = "EMAIL"
        private const val KEY_CODE = "CODE"
    }
}
