/*
 * Shows a form field as a spinner of FieldValue choices. setupView rebuilds the adapter's lists. A
 * selection stores the chosen id through putValue and asks the callback to enable or disable other
 * fields by id. updateData moves the spinner to the stored value.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import android.view.View
import android.widget.AdapterView
import com.syvivex.b2b.data.model.FieldValue
import com.syvivex.b2b.data.model.FormField
import timber.log.Timber
import ua.com.evnotia.databinding.FormDropdownBinding
import ua.com.evnotia.demo.R

class FormDropdownView(context: Context) : FormView(context) {

    private val binding = bind(R.layout.form_dropdown) as FormDropdownBinding
    private val adapter = FormDropdownAdapter(context)

    /**
     * Disables are sent before enables, and an empty or null list sends nothing.
     */
    private fun notifyChangeEnables(
            value: FieldValue
    ) {

        if (!value.disableIdsList.isNullOrEmpty()) {
            Timber.w("${value.disableIdsList?.joinToString(", ")}request disable ")
            callback.onEnableIds(value.disableIdsList, false)
        }

        if (!value.enableIdsList.isNullOrEmpty()) {
            Timber.w("${value.enableIdsList?.joinToString(", ")}request disable ")
            callback.onEnableIds(value.enableIdsList, true)
        }
    }

    init {
        @Suppress("LeakingThis")
        binding.state = state
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // _items and the adapter strings are filled in the same order, so the position
                // indexes both.
                val realItem = adapter._items[position]
                if (realItem.id.isNotEmpty()) {
                    state.hasErrors.set(false)
                }
                notifyChangeEnables(realItem)
                // The hint entry has an empty id, so choosing it clears the stored value to null.
                putValue(if (realItem.id.isEmpty()) null else realItem.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    override fun isFormEnabled(isEnabled: Boolean) {
        super.isFormEnabled(isEnabled)
        // After 100 ms the current selection's enable and disable lists are sent again. getOrNull
        // gives nothing when the list is empty or no position is selected.
        postDelayed({
            adapter._items.getOrNull(binding.spinner.selectedItemPosition)?.let { notifyChangeEnables(it) }
        }, 100)
    }

    override fun setupView(
            id: Long,
            formField: FormField,
            minValue: Double,
            maxValue: Double,
            required: Boolean,
            defaultValue: Double?,
            callback: FormCallback
    ) {
        super.setupView(id, formField, minValue, maxValue, required, defaultValue, callback)
        val valueList = formField.valueList
        adapter._items.clear()
        adapter.clear()
        // True when any value is marked selected; a null list counts as none.
        adapter.hasDefaultState = valueList?.any { it.isSelected } ?: false
        // Without a preselected value the first entry is a hint
        if (!adapter.hasDefaultState) {
            adapter._items.add(FieldValue("", adapter.context.getString(R.string.hint_cart_select_item), null, null, false))
        }
        if (!valueList.isNullOrEmpty()) {
            adapter._items.addAll(valueList)
            adapter.addAll(adapter._items.map { it.value })
        }
        adapter.notifyDataSetChanged()
    }

    override fun updateData() {
        val currentValue = value
        val position = adapter._items.indexOfFirst { it.id == currentValue }
        // An id that is not in the list, such as a null value, gives -1 and falls back to entry 0.
        binding.spinner.setSelection(if (position == -1) 0 else position)
    }
}
