/*
 * Handles the confirm click of a pattern-creation dialog: reads the odometer and description
 * fields as plain strings, passes them to positiveCallback, then closes the dialog.
 */
package com.syvivex.b2b.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import ua.com.evnotia.databinding.DialogCreatePatternBinding

class PatternCreateClickListener(
    private val binding: DialogCreatePatternBinding,
    private val positiveCallback: (odometer: String, description: String) -> Unit,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        positiveCallback(
            binding.odometerEditText.text.toString(),
            binding.descriptionEditText.text.toString()
        )
        // Dismissal follows the callback, so the callback runs while the dialog is still showing.
        dialog.dismiss()
    }
}
