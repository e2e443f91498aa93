/*
 * On click, completes a downloaded app update; does nothing when the activity has no update
 * manager.
 */
package com.syvivex.b2b.ui.activity

import android.view.View

class CompleteUpdateClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.appUpdateManager?.completeUpdate()
    }
}
