/*
 * Saves and restores the single email field under one key and skips both steps when the bundle is
 * null; a missing key restores a null email.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField

class RestorePasswordViewState : ViewState {
    @JvmField val email = ObservableField<String>()

    override fun onRestoreState(bundle: Bundle?) {
        bundle?.run {
            email.set(getString(KEY_EMAIL))
        }
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.run {
            putString(KEY_EMAIL, email.get())
        }
    }

    private companion object {
        const val KEY_EMAIL = "KEY_EMAIL"
    }
}
