/*
 * Apply maps the checked radio button to 3 columns or else 2, hands the count to a Callback
 * activity, and closes the dialog. The other branch navigates along the form action.
 */
package com.syvivex.b2b.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.syvivex.b2b.ui.fragment.ProjectFormIntoFragment
import ua.com.evnotia.demo.R

/**
 * Click listener shared by [ColumnCountDialog] (id 0, applies the column count)
 * and [ProjectFormIntoFragment] (any other id, opens the user data form).
 */
class ColumnCountDialogLambda1(
    val target: Fragment,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                // A target that is not a ColumnCountDialog throws here on the cast.
                val dialog = target as ColumnCountDialog
                val columnCount =
                    if (dialog.binding.radioGroup.checkedRadioButtonId == R.id.radioThreeColumn)
                        3
                    else 2

                if (dialog.activity is ColumnCountDialog.Callback)
                    (dialog.activity as ColumnCountDialog.Callback).onSettingsColumnCountChanged(columnCount)

                dialog.dismiss()
            }
            else -> {
                val fragment = target as ProjectFormIntoFragment
                // findNavController throws if the fragment has no NavController, and navigate
                // fails unless the action exists from the current destination.
                fragment.findNavController().navigate(R.id.action_intoFragment_to_userDataFragment)
            }
        }
    }
}
