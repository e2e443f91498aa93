/*
 * Shows the intro screen of the project form and tracks whether the user's finger is on its scroll
 * view. The next-button click goes to a ColumnCountDialogLambda1 built from this fragment and 1.
 * The form's view model is requested from the activity scope, so it is shared with the other form
 * fragments.
 */
package com.syvivex.b2b.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.ui.dialog.ColumnCountDialogLambda1
import com.syvivex.b2b.viewmodel.ProjectFormViewModel
import ua.com.evnotia.databinding.FragmentProjectFormIntroBinding
import ua.com.evnotia.demo.R

class ProjectFormIntoFragment : BaseFragment() {
    private val bindingDelegate = BindingLazy<FragmentProjectFormIntroBinding>()
    private val binding: FragmentProjectFormIntroBinding by bindingDelegate

    override val layoutResId: Int = R.layout.fragment_project_form_intro

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // ViewModelProvider returns the activity's existing ProjectFormViewModel or creates
            // one through the injected factory; the result is not stored here.
            ViewModelProvider(it, Injector.component.viewModelFactory()).get(ProjectFormViewModel::class.java)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding starts out in the not-touched state before any touch arrives.
        bindingDelegate.value.isScrolling = true

        // isScrolling goes false while a touch is down and back to true on release. Returning
        // false leaves the event to the scroll view, so scrolling still works.
        binding.scrollView.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                binding.isScrolling = false
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.isScrolling = true
            }
            false
        }

        binding.buttonToForm.setOnClickListener(ColumnCountDialogLambda1(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
