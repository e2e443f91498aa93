/*
 * Holds observable account header fields for data binding. Only the name and email are filled
 * here. Nothing is written to or read from the saved-state bundle.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField

class AccountHeaderViewState : ViewState {

    val name = ObservableField<String>()
    val email = ObservableField<String>()
    val exchangeRate = ObservableField<String>()

    val balance = ObservableField<String>()
    val arrears = ObservableField<String>()
    val lastOperationalDataUpdate = ObservableField<String>()
    val isNeedOperationalDataUpdate = ObservableField<Boolean>()

    fun setAccount(name: String, surname: String, email: String) {
        // The display name puts the surname first, then one space, then the given name.
        this.name.set("$surname $name")
        this.email.set(email)
    }

    override fun onSaveState(bundle: Bundle?) {
    }

    override fun onRestoreState(bundle: Bundle?) {
    }
}
