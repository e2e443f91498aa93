/*
 * Phone-number input that formats typing through a MaskedTextChangedListener, stores the formatted
 * text as the field value, and sets the error flag from Validate.phone. The listener is attached
 * both as text watcher and focus listener, and its primary mask supplies the hint. The clear
 * button and updateData both go through the listener's setText, so the mask formats their text as
 * well.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import android.view.View
import com.syvivex.b2b.util.Validate
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.Mask
import timber.log.Timber
import ua.com.evnotia.databinding.FormPhoneBinding
import ua.com.evnotia.demo.R

class FormPhoneView(
        context: Context
) : FormView(context) {
    val binding = bind<FormPhoneBinding>(R.layout.form_phone).apply { state = this@FormPhoneView.state }
    val maskListener = MaskedTextChangedListener(binding.editText, object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            Timber.w("maskFilled $maskFilled extractedValue $extractedValue formatterValue $formattedValue")
            // The formatted text, not the extracted digits, becomes the value and is what
            // validation checks.
            putValue(formattedValue)
            val validator = Validate()
            validator.phone(formattedValue)
            // Any entry in exceptions after phone() marks the field as erroneous. An empty list clears
            // the error.
            if ((validator.exceptions as List<*>).isEmpty())
                state.hasErrors.set(false)
            else state.hasErrors.set(true)
            // The clear button shows only past six characters; for example, a six-character value
            // keeps it hidden and a seventh character shows it.
            if (formattedValue.length > 6) {
                binding.clearText.visibility = View.VISIBLE
            } else {
                binding.clearText.visibility = View.GONE
            }
        }
    })

    init {
        binding.editText.apply {
            addTextChangedListener(maskListener)
            onFocusChangeListener = maskListener
            hint = Mask.appendPlaceholder(maskListener.primaryMask.initialState, "")
        }
        binding.clearText.setOnClickListener {
            maskListener.setText("+380")
        }
    }

    override fun updateData() {
        // A null value is applied as empty text.
        maskListener.setText(value ?: "")
    }

}
