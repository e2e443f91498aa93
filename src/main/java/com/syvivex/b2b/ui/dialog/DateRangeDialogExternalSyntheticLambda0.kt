/*
 * One click listener serves three screens, and classId decides how target is cast and what runs.
 * Value 0 closes a DateRangeDialog. Value 1 copies an AddToCartActivity's lower nearest-aliquot
 * text into the quantity field. Any other value checks the work type choice on
 * ProjectFormWorkTypesFragment and then moves to the files step. If target is not the type that
 * its classId expects, the cast throws ClassCastException.
 */
package com.syvivex.b2b.ui.dialog

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.syvivex.b2b.extensions.makeCustomToast
import com.syvivex.b2b.ui.activity.AddToCartActivity
import com.syvivex.b2b.ui.fragment.ProjectFormWorkTypesFragment
import ua.com.evnotia.demo.R

/**
 * Shared click listener; [classId] selects which target's action runs.
 */
class DateRangeDialogExternalSyntheticLambda0(val target: Any, val classId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                (target as DateRangeDialog).dismissAllowingStateLoss()
            }
            1 -> {
                val activity = target as AddToCartActivity
                val quantityInput = activity.binding.inputQuantity
                    .findViewById<EditText>(R.id.editQuantity)
                quantityInput.setText(activity.binding.textNearestAliquotBottom.text)
                val editQuantity = activity.binding.editQuantity
                // Puts the cursor after the last character, so further typing extends the copied
                // number.
                editQuantity.setSelection(editQuantity.text.length)
            }
            else -> {
                val fragment = target as ProjectFormWorkTypesFragment
                // An empty workTypes list means no listed type was chosen, so a custom work type
                // is required.
                if (fragment.viewModel.state.workTypes.size <= 0) {
                    val customWorkType = fragment.viewModel.state.customWorkType.get()
                    // Neither a listed nor a custom work type was chosen
                    if (customWorkType.isNullOrEmpty()) {
                        fragment.requireContext()
                            .makeCustomToast(fragment.getString(R.string.project_form_work_type_error))
                        // Returning here stops the navigation below; the user stays on the form
                        // with the toast.
                        return
                    }
                }
                // Compared with false, so a null flag leaves the custom work type unchanged.
                if (fragment.binding.isHasCustomViewType == false) {
                    fragment.viewModel.state.customWorkType.set(null)
                }
                // Reached only when a listed or custom work type is present.
                fragment.findNavController().navigate(R.id.action_workTypesFragment_to_filesFragment)
            }
        }
    }
}
