/*
 * Shows a form field as a single text input, and every text change is stored through putValue.
 * setupView chooses the keyboard type from the field's input type. updateData writes the stored
 * value back into the text.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.syvivex.b2b.data.enums.FieldInputType
import com.syvivex.b2b.data.model.FormField
import com.syvivex.b2b.extensions.hideKeyboard
import com.syvivex.b2b.extensions.onTextChanged
import ua.com.evnotia.databinding.FormEditTextBinding
import ua.com.evnotia.demo.R

class FormEditTextView(context: Context) : FormView(context) {

    private val binding = bind(R.layout.form_edit_text) as FormEditTextBinding

    init {
        @Suppress("LeakingThis")
        binding.state = state
        // Search and Done hide the keyboard and consume the action; other actions keep their
        // default handling.
        binding.editText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                textView.hideKeyboard()
                true
            } else false
        }
        binding.editText.addTextChangedListener(onTextChanged { putValue(it) })
    }

    override fun setupView(
        id: Long,
        formField: FormField,
        minValue: Double,
        maxValue: Double,
        required: Boolean,
        defaultValue: Double?,
        callback: FormCallback,
    ) {
        super.setupView(id, formField, minValue, maxValue, required, defaultValue, callback)
        // Setting the input type sets the empty text again, which the watcher would store over
        // the saved value, so that value is put back.
        val savedValue = value
        // For DECIMAL the number class gets both flags, so text such as -1.5 can be typed. SIGNED
        // allows -3 but no decimal point.
        binding.editText.inputType = when (formField.inputType) {
            FieldInputType.PHONE -> InputType.TYPE_CLASS_PHONE
            FieldInputType.DECIMAL -> InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_NUMBER_FLAG_SIGNED or
                    InputType.TYPE_CLASS_NUMBER
            FieldInputType.SIGNED -> InputType.TYPE_NUMBER_FLAG_SIGNED or
                    InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
        }
        putValue(savedValue)
    }

    override fun updateData() {
        val currentValue: String? = value
        binding.editText.setText(currentValue)
    }
}
