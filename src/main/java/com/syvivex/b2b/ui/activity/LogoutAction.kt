/*
 * Shows a progress dialog, starts logout and hands its result to LogoutResultHandler through
 * singleObserve.
 */
package com.syvivex.b2b.ui.activity

import com.syvivex.b2b.extensions.singleObserve

class LogoutAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.showProgressDialog()
        activity.accountViewModel.logout(activity).singleObserve(activity, LogoutResultHandler(activity))
    }

}
