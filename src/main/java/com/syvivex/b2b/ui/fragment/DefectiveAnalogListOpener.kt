package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.ui.dialog.AnalogListDialog

/** "Defective analogs" click handler — opens the dialog with the defective count and flag set. */
internal class DefectiveAnalogListOpener(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        // Same dialog as AnalogListOpener. true selects defective analogs, and the count defaults
        // to 0 before it loads.
        AnalogListDialog.open(
            fragment.parentFragmentManager,
            fragment.productRef,
            fragment.additionalAdapter._defectiveCount ?: 0,
            true
        )
    }
}
