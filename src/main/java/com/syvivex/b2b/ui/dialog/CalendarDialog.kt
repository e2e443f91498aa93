/*
 * Full-screen dialog that lets the user pick a date no earlier than today. The chosen date is
 * handed to FormOrderViewModel, which is taken from the host activity in onAttach. The date-change
 * listener stores each pick in lastCalendarResult. The confirm button posts that value to
 * calendarResultLiveData and closes the dialog. If no date was picked, the button posts the moment
 * the view was created. Tapping the head area closes the dialog without posting anything.
 */
package com.syvivex.b2b.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.viewmodel.FormOrderViewModel

import java.util.Calendar

import ua.com.evnotia.databinding.DialogCalendarBinding
import ua.com.evnotia.demo.R

class CalendarDialog : FullScreenDialog() {

    private lateinit var viewModel: FormOrderViewModel

    private lateinit var binding: DialogCalendarBinding

    /**
     * Latest picked date, reset to the current time on every onCreateView.
     */
    private var lastCalendarResult: Calendar? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val act = activity
        if (act != null) {
            viewModel = ViewModelProvider(
                act, Injector.component.viewModelFactory()
            ).get(FormOrderViewModel::class.java)
        }
        // With no activity the view model stays unset, so the dialog closes before the button can
        // read it.
        if (!::viewModel.isInitialized) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_calendar, container, false)
        lastCalendarResult = Calendar.getInstance().apply { setTimeInMillis(System.currentTimeMillis()) }
        // Days before the current moment cannot be selected.
        binding.calendarView.minDate = System.currentTimeMillis()
        binding.calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            // CalendarView months are zero-based like Calendar.MONTH, so March arrives as 2 and is
            // stored as is.
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            lastCalendarResult = calendar
        }
        binding.button.setOnClickListener {
            // postValue delivers the value asynchronously on the main thread.
            viewModel.calendarResultLiveData.postValue(lastCalendarResult)
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.head.setBackgroundResource(R.drawable.bg_only_top_corners)
        binding.head.setOnClickListener {dismissAllowingStateLoss()}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
