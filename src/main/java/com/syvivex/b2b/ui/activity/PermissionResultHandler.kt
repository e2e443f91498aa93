/*
 * Handles a permission request result: a grant does nothing, while a denial shows a long snackbar
 * with the grant-permission message on the content view's root.
 */
package com.syvivex.b2b.ui.activity

import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.snackbar.Snackbar
import com.syvivex.b2b.extensions.string
import ua.com.evnotia.demo.R

class PermissionResultHandler(val activity: MainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (!isGranted) {
            val rootView = activity.findViewById<View>(android.R.id.content).rootView
            Snackbar.make(rootView, activity.string(R.string.grand_permission), Snackbar.LENGTH_LONG).show()
        }
    }
}
