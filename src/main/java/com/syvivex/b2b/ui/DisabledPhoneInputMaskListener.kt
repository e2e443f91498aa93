/*
 * Writes the mask's formatted text, not the extracted digits, into the bound phone field on every
 * change, whether or not the mask is complete.
 */
package com.syvivex.b2b.ui

import androidx.databinding.ObservableField

import com.redmadrobot.inputmask.MaskedTextChangedListener

class DisabledPhoneInputMaskListener(private val phoneField: ObservableField<String>) : MaskedTextChangedListener.ValueListener {

    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {

        phoneField.set(formattedValue)
    }
}
