/*
 * Handles clicks for three unrelated screens and picks the action by classId. Id 0 commits the
 * quantity on AddToCartActivity, and id 1 dismisses a CompositionListDialog. Any other id
 * validates the project form's user data fields, marks each bad field with an error and moves on
 * to the work types step. The target must match the class that the id expects.
 */
package com.syvivex.b2b.ui.activity

import android.view.View

import androidx.navigation.fragment.findNavController

import com.syvivex.b2b.ui.dialog.CompositionListDialog
import com.syvivex.b2b.ui.fragment.ProjectFormUserDataFragment

import ua.com.evnotia.demo.R

class AddToCartClickListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A target of the wrong type for its id throws a ClassCastException when the view is
        // clicked.
        when (classId) {
            0 -> (target as AddToCartActivity).process()
            1 -> (target as CompositionListDialog).dismissAllowingStateLoss()
            else -> with(target as ProjectFormUserDataFragment) {
                // All checks run even after a failure, so every invalid field gets its error in a
                // single click.
                var isInputInvalid = false

                val state = viewModel.state

                if (state.name.get().isNullOrEmpty()) {
                    binding.inputName.error = requireContext().getString(R.string.project_form_field_name_hint)
                    isInputInvalid = true
                }

                if (state.phone.get() == null) {
                    binding.inputPhone.error = requireContext().getString(R.string.project_form_field_phone_hint)
                    isInputInvalid = true
                } else {
                    // A phone number shorter than 19 characters is rejected.
                    if (state.phone.get()!!.length < 19) {
                        binding.inputPhone.error = requireContext().getString(R.string.project_form_field_phone_hint)
                        isInputInvalid = true
                    }
                }

                if (state.email.get().isNullOrEmpty()) {
                    binding.inputEmail.error = requireContext().getString(R.string.project_form_field_email_hint)
                    isInputInvalid = true
                } else {
                    // An email only needs to contain '@' to pass.
                    if (!state.email.get()!!.contains('@')) {
                        binding.inputEmail.error = requireContext().getString(R.string.error_format_email)
                        isInputInvalid = true
                    }
                }

                if (state.city.get().isNullOrEmpty()) {
                    binding.inputCity.error = requireContext().getString(R.string.project_form_field_city_hint)
                    isInputInvalid = true
                }

                // Navigation happens only when the place is filled and none of the earlier checks
                // set the invalid flag.
                if (state.place.get().isNullOrEmpty()) {
                    binding.inputPlace.error = requireContext().getString(R.string.project_form_field_place_help)
                } else {
                    if (!isInputInvalid)
                        findNavController().navigate(R.id.action_userDataFragment_to_workTypesFragment)
                }
            }
        }
    }
}
