/*
 * Click listener that branches on classId. 0 opens the privacy policy web view from a
 * NewLoginActivity, and any other value starts CertificatesListActivity from an
 * InformationFragment. If target's type does not match what that classId expects, the cast throws.
 */
package com.syvivex.b2b.ui.activity

import android.content.Intent
import android.view.View

import com.syvivex.b2b.ui.fragment.InformationFragment

private class NewLoginClickListener3(private val classId: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId){
            0 -> WebViewActivity.Link.PRIVACY_POLICY.let { WebViewActivity.start(target as NewLoginActivity, it) }
            else -> {
                val fragment = target as InformationFragment
                fragment.startActivity(Intent(fragment.context, CertificatesListActivity::class.java))
            }
        }
    }
}
