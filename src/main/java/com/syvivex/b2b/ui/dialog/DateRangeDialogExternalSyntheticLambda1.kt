/*
 * Click listener chosen by classId: 0 closes a DateRangeDialog, and any other value copies an
 * AddToCartActivity's upper nearest-aliquot text into the quantity field.
 */
package com.syvivex.b2b.ui.dialog

import android.view.View
import android.widget.EditText
import com.syvivex.b2b.ui.activity.AddToCartActivity

/**
 * Shared click listener; [classId] selects which target's action runs.
 */
class DateRangeDialogExternalSyntheticLambda1(val target: Any, val classId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                (target as DateRangeDialog).dismissAllowingStateLoss()
            }
            else -> {
                val activity = target as AddToCartActivity
                val quantityInput = activity.binding.inputQuantity
                    .findViewById<EditText>(ua.com.evnotia.demo.R.id.editQuantity)
                quantityInput.setText(activity.binding.textNearestAliquotTop.text)
                val editQuantity = activity.binding.editQuantity
                // The cursor goes to the end of the copied text, so typing continues after it.
                editQuantity.setSelection(editQuantity.text.length)
            }
        }
    }
}
