/*
 * Lets the user pick work types for the project form from a column of checkboxes built from a
 * string array, and writes the choices straight into the shared ProjectFormViewModel state. The
 * list is built when the view is created. It is rebuilt whenever the view model reports a restored
 * state through onStateRestored, and that callback is cleared when the view goes away. The last
 * array entry stands for a custom type and only toggles whether the custom input is shown.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.ui.dialog.DateRangeDialogExternalSyntheticLambda0
import com.syvivex.b2b.viewmodel.ProjectFormViewModel
import ua.com.evnotia.databinding.FragmentProjectFormWorkTypesBinding
import ua.com.evnotia.demo.R

class ProjectFormWorkTypesFragment : BaseFragment() {
    private val bindingDelegate = BindingLazy<FragmentProjectFormWorkTypesBinding>()
    val binding: FragmentProjectFormWorkTypesBinding by bindingDelegate
    lateinit var viewModel: ProjectFormViewModel

    override val layoutResId: Int = R.layout.fragment_project_form_work_types

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory())
                .get(ProjectFormViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.state = viewModel.state
        setWorkTypes()

        // Rebuilding after a restore makes the checkboxes reflect the restored workTypes and
        // customWorkType instead of the old selection.
        viewModel.onStateRestored = {
            setWorkTypes()
        }

        binding.buttonNext.setOnClickListener(DateRangeDialogExternalSyntheticLambda0(this, 2))
    }

    fun setWorkTypes() {
        // Clearing first keeps repeated calls from stacking duplicate checkboxes.
        binding.ckeckBoxContainer.removeAllViews()
        val workTypes = resources
            .getStringArray(R.array.project_form_work_type_array)
        // This is the state's own list, so the listeners below change the view model directly.
        val workTypesSelected = viewModel.state.workTypes
        workTypes.forEachIndexed { index, value ->
            val checkBox = CheckBox(requireContext())
            checkBox.text = value
            checkBox.isChecked = workTypesSelected.contains(value)
            TextViewCompat.setTextAppearance(checkBox, R.style.Text_Regular)
            // The last option stands for a custom work type entered by the user
            if (index == workTypes.size - 1) {
                // With four array entries, index 3 is the custom one. It starts checked if its
                // text is in workTypes or if a custom type was entered.
                val customType = viewModel.state.customWorkType.get()
                if (!customType.isNullOrEmpty()) {
                    checkBox.isChecked = true
                    binding.isHasCustomViewType = true
                }
                // Unlike the other boxes, this one never adds to or removes from workTypes.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    binding.isHasCustomViewType = isChecked
                }
            } else {
                checkBox.setOnCheckedChangeListener { button, isChecked ->
                    val text = button.text.toString()
                    if (isChecked) {
                        // The contains check keeps a type from being listed twice.
                        if (!workTypesSelected.contains(text)) {
                            workTypesSelected.add(text)
                        }
                    } else {
                        workTypesSelected.remove(text)
                    }
                }
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Layout margins are in pixels, so this gap varies with screen density.
            params.topMargin = 32
            binding.ckeckBoxContainer.addView(checkBox, params)
        }
    }

    override fun onDestroyView() {
        // Replacing the callback with a no-op stops a later restore from rebuilding into a
        // destroyed view's binding.
        viewModel.onStateRestored = {}
        super.onDestroyView()
    }
}
