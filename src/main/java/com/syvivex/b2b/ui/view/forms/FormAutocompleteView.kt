/*
 * Shows a form field as an autocomplete box whose choices come from the field's valueList.
 * setupView must run first: it fills the adapter and passes the callback on to the base setup. A
 * pick stores the chosen item's id as the value and reports which ids to disable and enable.
 * updateData maps a stored id back to its text.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import com.syvivex.b2b.data.model.FormField
import ua.com.evnotia.databinding.FormAutocompleteBinding
import ua.com.evnotia.demo.R

class FormAutocompleteView(context: Context) : FormView(context) {
    val binding = bind(R.layout.form_autocomplete) as FormAutocompleteBinding
    val adapter = FormAutocompleteAdapter(context)

    var isFirstSet = true

    init {
        binding.state = state
        binding.autocomplete.setAdapter(adapter)

        binding.autocomplete.setOnItemClickListener { _, _, position, _ ->
            val (_, formItem) = adapter.getItemAt(position) ?: return@setOnItemClickListener
            state.hasErrors.set(false)
            // Disabling runs before enabling, so an id that appears in both lists ends up enabled.
            if (!formItem.disableIdsList.isNullOrEmpty()) {
                callback.onEnableIds(formItem.disableIdsList!!, false)
            }
            if (!formItem.enableIdsList.isNullOrEmpty()) {
                callback.onEnableIds(formItem.enableIdsList!!, true)
            }
            // Every selection, including the first, is stored as a value
            if (isFirstSet) {
                isFirstSet = false
            }
            putValue(formItem.id)
        }
    }

    override fun setupView(
            deliveryId: Long,
            formField: FormField,
            top: Double,
            left: Double,
            enabled: Boolean,
            height: Double?,
            callback: FormCallback
    ) {
        super.setupView(deliveryId, formField, top, left, enabled, height, callback)

        val enabledItems = formField.valueList
        // Both lists are cleared and refilled together so display strings and items stay aligned
        // by index; a null or empty valueList leaves the dropdown empty.
        adapter.items.clear()
        adapter.clear()
        if (!enabledItems.isNullOrEmpty()) {
            adapter.items.addAll(enabledItems)
            adapter.addAll(adapter.items.map { it.value })
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the entry whose id matches the stored value; a null or unmatched value shows no text.
     */
    override fun updateData() {
        val value = value
        var selected = -1
        // Matching is by item id rather than text; each adapter position is resolved back to its
        // FieldValue through getItemAt.
        for (idx in 0 until adapter.count) {
            val itemAt = adapter.getItemAt(idx)
            if (itemAt != null && itemAt.second.id == value) {
                selected = idx
                break
            }
        }
        binding.autocomplete.setText(if (selected == -1) null else adapter.getItem(selected), false)
    }
}
