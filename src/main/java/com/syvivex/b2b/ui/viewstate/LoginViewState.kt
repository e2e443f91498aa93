package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField
import com.syvivex.b2b.extensions.fromBundle
import com.syvivex.b2b.extensions.putString

class LoginViewState : ViewState {

    val email = ObservableField<String>()
    val password = ObservableField<String>()

    override fun onRestoreState(bundle: Bundle?) {
        fromBundle(bundle, email, KEY_EMAIL)
        fromBundle(bundle, password, KEY_PASSWORD)
    }

    override fun onSaveState(bundle: Bundle?) {
        putString(bundle, email, KEY_EMAIL)
        putString(bundle, password, KEY_PASSWORD)
    }

    companion object {
        private const val KEY_EMAIL = "EMAIL"
        private const val KEY_PASSWORD = "PASSWORD"
    }
}
