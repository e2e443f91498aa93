/*
 * Form field for choosing a city, built like the area field: a picked suggestion or a ref found in
 * the dao is shown and reported via notifyNPRefChanged. It also listens for the area field and
 * hands the selected area ref to the adapter.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.util.io
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.com.evnotia.databinding.FormAutocompleteBinding
import ua.com.evnotia.demo.R

class FormNPCityView @JvmOverloads constructor(context: Context) : FormView(context) {
	private val binding = bind(R.layout.form_autocomplete) as FormAutocompleteBinding
	private val adapter = FormCityAdapter(context)
	
	init {
		binding.state = state
		binding.autocomplete.threshold = 0
		binding.autocomplete.setAdapter(adapter)
		binding.autocomplete.setOnItemClickListener { _, _, i, _ ->
			val city = adapter.getItem(i)
			notifyNPRefChanged(city?.ref)
		}
		
	}
	
	override fun updateData() {
		val ref = value ?: return
		io {
			Injector.component.novaPoshtaDao().getCityByRef(ref)?.let {
				withContext(Dispatchers.Main) {
					binding.autocomplete.setText(it.description)
					binding.autocomplete.dismissDropDown()
					notifyNPRefChanged(ref)
				}
			}
		}
	}
	
	
	override fun onNPFieldChanged(fieldId: String, areaRef: String?) {
		if (fieldId == "area") {
			// The city is cleared and reported as null only when the area really changes; a
			// repeated ref keeps the current choice.
			if (adapter.areaRef != areaRef) {
				binding.autocomplete.setText("")
				notifyNPRefChanged(null)
			}
			adapter.areaRef = areaRef
			adapter.notifyDataSetChanged()
		}
	}
	
}
