/*
 * Click listener that branches on classId. 0 opens email login from a NewLoginActivity, and any
 * other value calls updateCatalog on a CodeScannerFragment.
 */
package com.syvivex.b2b.ui.activity

import android.view.View

import com.syvivex.b2b.ui.fragment.CodeScannerFragment

private class NewLoginClickListener0(private val classId: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId){
            0 -> EmailLoginActivity.start(target as NewLoginActivity, false)
            else -> (target as CodeScannerFragment).updateCatalog()
        }
    }
}
