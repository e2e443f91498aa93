/*
 * Opens the settings screen when the bound view is clicked.
 */
package com.syvivex.b2b.ui.activity

import android.view.View

class SettingsClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SettingsActivity.start(activity)}
}
