/*
 * Supplies a launch hook that leaves the intent unchanged.
 */
package com.syvivex.b2b.ui.activity

import android.content.Intent

internal object BookerRequestStartLauncher : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        return
    }
}
