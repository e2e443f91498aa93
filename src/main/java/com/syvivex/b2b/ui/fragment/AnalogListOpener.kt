package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.ui.dialog.AnalogListDialog

/** "Analogs" click handler — uses analogsCount cached on the additional adapter. */
internal class AnalogListOpener(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        // Opens with 0 if the count has not loaded yet. false selects regular analogs.
        AnalogListDialog.open(
            fragment.parentFragmentManager,
            fragment.productRef,
            fragment.additionalAdapter.analogsCount ?: 0,
            false
        )
    }
}
