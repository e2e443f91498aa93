/*
 * Holds expanded view keys in insertion order; both state callbacks are empty, so the set is not
 * kept through a Bundle round trip.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle

class PlanFactFragmentViewState : ViewState {

    val expandedViewsSet = LinkedHashSet<String>()

    override fun onRestoreState(bundle: Bundle?) {
    }

    override fun onSaveState(bundle: Bundle?) {
    }
}
