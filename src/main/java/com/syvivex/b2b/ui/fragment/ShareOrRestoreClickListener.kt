/*
 * Handles a click by classId. 0 shares the shown product as plain text through a chooser, and any
 * other id forwards the click to RestorePasswordActivity.onRestoreClick. The target is typed Any,
 * so a classId that does not match its real type throws ClassCastException.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Intent
import android.view.View
import com.syvivex.b2b.ui.activity.RestorePasswordActivity
import ua.com.evnotia.demo.R

class ShareOrRestoreClickListener(private val target: Any, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                val fragment = (target as ProductFragment)
                val productName = fragment.productName
                val theLink = "https://catalog.example/products/" + fragment.productRef
                // The subject carries the product name and the body a catalog link ending in
                // productRef. createChooser lets the user pick the receiving app under the share
                // title.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, productName)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, theLink)
                fragment.startActivity(Intent.createChooser(sharingIntent, fragment.getString(R.string.share_title)))
            }
            else -> {
                (target as RestorePasswordActivity).onRestoreClick()
            }
        }
    }

}
