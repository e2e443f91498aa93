/*
 * Intent initializer that always sets AFTER_EXPIRED_TOKEN to false, the same extra that
 * NewLoginActivity.start writes.
 */
package com.syvivex.b2b.ui.activity

import android.content.Intent

private class NewLoginStartFromSplash : (Intent) -> Unit {
    private val afterExpiredToken = false
    override fun invoke(intent: Intent) {
        intent.putExtra("AFTER_EXPIRED_TOKEN", afterExpiredToken)
    }
}
