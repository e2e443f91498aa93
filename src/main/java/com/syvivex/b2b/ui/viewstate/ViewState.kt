/*
 * Contract for screen state that is written to and read back from a nullable Bundle.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle

interface ViewState {
    fun onRestoreState(bundle: Bundle?)
    fun onSaveState(bundle: Bundle?)
}
