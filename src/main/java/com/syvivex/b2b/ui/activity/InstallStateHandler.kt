/*
 * Listens to in-app update install states and turns the handled ones into UI: a snackbar for
 * finishing a downloaded update, or a result dialog.
 */
package com.syvivex.b2b.ui.activity

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.listener.StateUpdatedListener
import com.syvivex.b2b.ui.dialog.Dialogs

class InstallStateHandler(private val activity: MainActivity) : StateUpdatedListener<InstallState> {
    override fun onStateUpdate(state: InstallState) {
        // Any status not listed here is ignored; INSTALLED, FAILED and CANCELED pass -1, 1 and 0
        // respectively to the result dialog.
        when {
            state.installStatus() == InstallStatus.DOWNLOADED -> {
                activity.popupSnackBarForCompleteUpdate()
            }
            state.installStatus() == InstallStatus.INSTALLED -> {
                Dialogs.appUpdateResult(-1, activity)
            }
            state.installStatus() == InstallStatus.FAILED -> {
                Dialogs.appUpdateResult(1, activity)
            }
            state.installStatus() == InstallStatus.CANCELED -> {
                Dialogs.appUpdateResult(0, activity)
            }
        }
    }
}
