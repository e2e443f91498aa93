/*
 * Binds a form field to a checkbox that stores "true" or "false" and toggles the field's dependent
 * ids.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import timber.log.Timber
import ua.com.evnotia.databinding.FormCheckboxBinding
import ua.com.evnotia.demo.R

class FormCheckBoxView(context: Context) : FormView(context) {
    val binding = bind(R.layout.form_checkbox) as FormCheckboxBinding

    init {
        binding.state = state
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            Timber.i("onPropertyChanged $deliveryId $checked")
            putValue(checked.toString())
            notifyValueChanged(checked)
        }
    }

    /**
     * Checking enables the enableIdsList ids and disables the disableIdsList ids, and unchecking
     * reverses both; a null list is skipped.
     */
    fun notifyValueChanged(checked: Boolean) {
        formField.enableIdsList?.let { callback.onEnableIds(it, checked) }
        formField.disableIdsList?.let { callback.onEnableIds(it, !checked) }
    }

    override fun updateData() {
        // A missing value or any text other than "true" reads as unchecked.
        val checked = value?.toBoolean() ?: false
        Timber.i("updateData $deliveryId $checked")
        binding.checkBox.isChecked = checked
        notifyValueChanged(checked)
    }
}
