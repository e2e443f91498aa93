/*
 * A full-screen dialog shows the client-select progress layout and cannot be dismissed by the
 * user. It creates the CatalogViewModel when it attaches, inflates its layout through data
 * binding, and makes the dialog non-cancelable both when the Dialog is created and again on every
 * start.
 */
package com.syvivex.b2b.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.viewmodel.CatalogViewModel
import ua.com.evnotia.databinding.DialogClientSelectProgressBinding
import ua.com.evnotia.demo.R

class ClientSelectProgressDialog : FullScreenDialog() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = Injector.component.viewModelFactory()
        // Passing `this` scopes the view model to this dialog fragment, and the returned instance
        // is not kept.
        ViewModelProvider(this, factory)
            .get(CatalogViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With this off, neither back presses nor outside taps can close the progress dialog.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<DialogClientSelectProgressBinding>(
            inflater,
            R.layout.dialog_client_select_progress,
            container,
            false
        ).root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // getDialog() is null when the fragment is not shown as a dialog, so the flag is only
        // reapplied when a Dialog exists.
        if (dialog != null) {
            dialog.setCancelable(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
