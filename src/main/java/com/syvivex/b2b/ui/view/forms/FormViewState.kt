/*
 * Observable state a form view's layout binds to: an error flag, a title, an enabled flag and a
 * highlight type. Saving and restoring are no-ops, so none of it is kept in a Bundle.
 */
package com.syvivex.b2b.ui.view.forms

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.syvivex.b2b.ui.viewstate.ViewState

class FormViewState : ViewState {

    @JvmField val hasErrors = ObservableBoolean()

    @JvmField val title = ObservableField("")

    @JvmField val isEnabled = ObservableBoolean()

    /**
     * Starts as DEFAULT. FormView.setupView switches it to NOVA_POSHTA for delivery id 3.
     */
    @JvmField val formHighlight = ObservableField(FormHighlightType.DEFAULT)

    override fun onRestoreState(bundle: Bundle?) {
        // no-op
    }

    override fun onSaveState(bundle: Bundle?) {
        // no-op
    }
}
