/*
 * Exposes the selected date range, last update time and loading flag as bindable fields; nothing
 * is written to or read from the bundle, so they hold only in-memory values.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField

class PlanFactViewState : ViewState {

    val selectedDateRange = ObservableField<Pair<String, String>>()
    val lastUpdateDate = ObservableField<Long>()
    val isLoading = ObservableField<Boolean>()

    override fun onRestoreState(bundle: Bundle?) {
    }

    override fun onSaveState(bundle: Bundle?) {
    }
}
