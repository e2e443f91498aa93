package com.syvivex.b2b.ui.view.forms

import android.content.Context
import timber.log.Timber
import ua.com.evnotia.databinding.FormCheckboxBinding
import ua.com.evnotia.demo.R

class FormCheckBoxView(context: Context) : FormView(context) {
    val binding = bind(R.layout.form_checkbox) as FormCheckboxBinding

    init {
        binding.state = state
        // Stores the state as "true" or "false"; updateData parses it back.
        binding.checkBox.setOnCheckedChangeListener { _, b ->
            Timber.i("onPropertyChanged $deliveryId $b")
            putValue(b.toString())
            notifyValueChanged(b)
        }
    }

    /**
     * Ids in enableIdsList follow the box; ids in disableIdsList get the opposite state.
     */
    fun notifyValueChanged(bool: Boolean) {
        formField.enableIdsList?.let { callback.onEnableIds(it, bool) }
        formField.disableIdsList?.let { callback.onEnableIds(it, !bool) }
    }

    override fun updateData() {
        val bool = value?.toBoolean() ?: false
        Timber.i("updateData $deliveryId $bool")
        // The listener fires only on a real change, so the call below also covers the unchanged
        // case.
        binding.checkBox.isChecked = bool
        notifyValueChanged(bool)
    }
}
