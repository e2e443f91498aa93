/*
 * Returns the launching Intent's extras as a Bundle each time it is invoked, so it can act as a
 * lazy argument source; it throws IllegalStateException if the Intent or its extras are null.
 */
package com.syvivex.b2b.ui.activity

import android.app.Activity
import android.os.Bundle
import kotlin.jvm.functions.Function0

class ActivityNavArgsProvider(private val activity: Activity) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val intent = activity.intent
        val data = if (intent != null) {
            intent.getExtras()
                ?: throw IllegalStateException("Activity $activity has null extras in $intent")
        } else {
            // A missing Intent falls through as null, so the check below is what reports it.
            null
        }

        if (data == null) {
            throw IllegalStateException("Activity $activity has a null Intent")
        } else {
            return data
        }
    }
}
