/*
 * Works like the department picker, but for streets: an autocomplete backed by FormStreetAdapter
 * reports the picked street's ref via notifyNPRefChanged. A new city ref clears the text and the
 * reported ref before the adapter receives it. updateData resolves the stored ref to a street
 * description inside io and applies it on the main thread.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.util.io
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.com.evnotia.databinding.FormAutocompleteBinding
import ua.com.evnotia.demo.R

class FormNPStreetView(
        context: Context
) : FormView(context) {
    val binding = bind<FormAutocompleteBinding>(R.layout.form_autocomplete)
    val adapter = FormStreetAdapter(context)

    init {
        binding.state = state
        binding.autocomplete.apply {
            threshold = 0
            setAdapter(this@FormNPStreetView.adapter)
            setOnItemClickListener { _, _, position, _ ->
                val item = this@FormNPStreetView.adapter.getItem(position)
                notifyNPRefChanged(item?.ref)
            }
        }
    }

    override fun onNPFieldChanged(fieldId: String, cityRef: String?) {
        when (fieldId) {
            "city" -> {
                // Equal refs, null to null included, keep the street already picked.
                if (adapter.cityRef != cityRef) {
                    binding.autocomplete.setText("")
                    notifyNPRefChanged(null)
                }
                adapter.cityRef = cityRef
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun updateData() {
        value?.let {
            io {
                val street = Injector.component.novaPoshtaDao().getStreetByRef(it)
                // A ref the DAO cannot find leaves the text unchanged.
                if (street != null) withContext(Dispatchers.Main) {
                    binding.autocomplete.setText(street.description)
                    binding.autocomplete.dismissDropDown()
                    notifyNPRefChanged(it)
                }
            }
        }
    }

}
