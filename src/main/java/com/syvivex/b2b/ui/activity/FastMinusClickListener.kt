/*
 * Handles clicks for two screens and picks the action by classId. Id 0 vibrates and lowers the
 * AddToCartActivity quantity by one coefficient step. Any other id dismisses a
 * LastCategoriesListDialog.
 */
package com.syvivex.b2b.ui.activity

import android.view.View

import com.syvivex.b2b.data.enums.VibrationType
import com.syvivex.b2b.extensions.vibrate
import com.syvivex.b2b.ui.dialog.LastCategoriesListDialog

class FastMinusClickListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (classId) {
            0 -> with(target as AddToCartActivity) {
                vibrate(VibrationType.SHORT)
                // With quantity 4 and coefficient 2 this gives 2; a negative result leaves the
                // field unchanged.
                val value = calculateValue(AddToCartActivity.Companion.AddToCartMultiplier.MINUS_ONE)
                changeTextFromFastButton(value)
            }
            else -> (target as LastCategoriesListDialog).dismissAllowingStateLoss()
        }
    }
}
