/*
 * Clicks are routed by classId, and target must match the branch: an AlertDialog for 0, an
 * AddToCartActivity otherwise. The casts are unchecked, so a mismatched target throws
 * ClassCastException at click time.
 */
package com.syvivex.b2b.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syvivex.b2b.data.enums.VibrationType
import com.syvivex.b2b.extensions.vibrate
import com.syvivex.b2b.ui.activity.AddToCartActivity

// Shared listener: id 0 dismisses a dialog, any other id applies the minus-five fast button
class ActionClickListener(private val classId: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> (target as AlertDialog).dismiss()
            else -> {
                (target as AddToCartActivity).apply {
                    vibrate(VibrationType.SHORT)
                    // calculateValue is evaluated first, so the fast button receives whatever the
                    // activity computes for MINUS_FIVE.
                    changeTextFromFastButton(
                        calculateValue(
                            AddToCartActivity.Companion.AddToCartMultiplier.MINUS_FIVE
                        )
                    )
                }
            }
        }
    }
}
