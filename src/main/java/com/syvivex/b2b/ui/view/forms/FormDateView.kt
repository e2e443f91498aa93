package com.syvivex.b2b.ui.view.forms

import android.content.Context
import ua.com.evnotia.databinding.FormDateBinding
import ua.com.evnotia.demo.R

/**
 * Clicks forward to the calendar callback; the form stores the picked date and updateData shows it.
 */
class FormDateView(context: Context) : FormView(context) {

    private val binding = bind(R.layout.form_date) as FormDateBinding

    init {
        binding.state = state
        binding.editText.setOnClickListener { callback.onCalendarOpen() }
    }

    override fun updateData() {
        binding.editText.setText(value)
    }
}
