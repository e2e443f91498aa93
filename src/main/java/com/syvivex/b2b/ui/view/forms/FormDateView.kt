package com.syvivex.b2b.ui.view.forms

import android.content.Context
import ua.com.evnotia.databinding.FormDateBinding
import ua.com.evnotia.demo.R

/**
 * Clicks only forward to the calendar callback, so updateData has nothing to refresh.
 */
class FormDateView(context: Context) : FormView(context) {

    init {
        val binding = bind(R.layout.form_date) as FormDateBinding
        binding.state = state
        binding.editText.setOnClickListener { callback.onCalendarOpen() }
    }

    override fun updateData() {
    }
}
