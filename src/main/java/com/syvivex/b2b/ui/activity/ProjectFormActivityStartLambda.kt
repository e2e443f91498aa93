/*
 * An (Intent) -> Unit that leaves the launch Intent unchanged.
 */
package com.syvivex.b2b.ui.activity

import android.content.Intent

internal object ProjectFormActivityStartLambda : (Intent) -> Unit {
    override fun invoke(intent: Intent) = Unit
}
