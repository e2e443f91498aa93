/*
 * Shows a full-screen list of date ranges taken from the activity's PlanFactViewModel and writes
 * the chosen range back into it. onAttach gets the view model and builds the adapter, onCreateView
 * attaches that adapter to the RecyclerView, and onViewCreated fills the list and sets the
 * listeners. Choosing a row stores the range in the view model state, posts true to
 * onDateRangeChangeLiveData and closes the dialog. Tapping the parent or head view closes the
 * dialog and changes nothing.
 */
package com.syvivex.b2b.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.DateRangeAdapter
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import ua.com.evnotia.databinding.DialogDateRangeBinding
import ua.com.evnotia.demo.R

class DateRangeDialog : FullScreenDialog() {

    /**
     * Taken with the activity as owner, so the dialog and other fragments of that activity get the
     * same instance and share the chosen range.
     */
    lateinit var viewModel: PlanFactViewModel
    lateinit var binding: DialogDateRangeBinding
    lateinit var adapter: DateRangeAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel =
                ViewModelProvider(it, Injector.component.viewModelFactory()).get(
                    PlanFactViewModel::class.java
                )
        }
        // If no activity is attached, viewModel is never set and the dialog closes itself at once.
        if (!::viewModel.isInitialized) dismissAllowingStateLoss()
        adapter = DateRangeAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_date_range, container, false)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DateRangeDialog.context)
            adapter = this@DateRangeDialog.adapter
            // With no animator, rows are swapped without change animations when updateData
            // replaces the list.
            itemAnimator = null
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.head.setBackgroundResource(R.drawable.bg_only_top_corners)
        // Three blank pairs fill the list until dateRanges emits, so rows appear at once.
        adapter.updateData(listOf(" " to " ", " " to " ", " " to " "))
        // Each emission replaces the whole list with the collection turned into a List.
        viewModel.dateRanges.singleObserve(
            this@DateRangeDialog, { data -> adapter.updateData(data.toList()) })
        binding.parent.setOnClickListener(View.OnClickListener { dismissAllowingStateLoss() })
        // The range is stored before true is posted, so an observer of the change signal reads the
        // new selectedDateRange.
        adapter.onItemClickListener =
            { dateRange ->
                viewModel.state.selectedDateRange.set(dateRange)
                viewModel.onDateRangeChangeLiveData.postValue(true)
                dismissAllowingStateLoss()
            }
        binding.head.setOnClickListener(View.OnClickListener { dismissAllowingStateLoss() })
    }
}
