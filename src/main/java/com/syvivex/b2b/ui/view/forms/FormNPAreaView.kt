/*
 * Form field for choosing an area: picking a suggestion reports its ref through
 * notifyNPRefChanged, and updateData turns a stored ref back into its description by reading the
 * dao inside io, then updating the view on the main thread.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.util.io
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.com.evnotia.databinding.FormAutocompleteBinding
import ua.com.evnotia.demo.R

class FormNPAreaView @JvmOverloads constructor(context: Context) : FormView(context) {
	private val binding = bind(R.layout.form_autocomplete) as FormAutocompleteBinding
	private val adapter = FormAreaAdapter(context)
	
	init {
		binding.state = state
		binding.autocomplete.threshold = 0
		binding.autocomplete.setAdapter(adapter)
		binding.autocomplete.setOnItemClickListener { _, _, i, _ ->
			val area = adapter.getItem(i)
			notifyNPRefChanged(area?.ref)
		}
	}
	
	override fun updateData() {
		// Without a stored value nothing is loaded.
		val ref = value ?: return
		io {
			Timber.d("${ref}read area ")
			Injector.component.novaPoshtaDao().getAreaByRef(ref)?.let {
				Timber.i("read area ok")
				withContext(Dispatchers.Main) {
					binding.autocomplete.setText(it.description)
					// setText can start filtering and open the list, so it is closed again.
					binding.autocomplete.dismissDropDown()
					notifyNPRefChanged(ref)
				}
			}
		}
	}
	
	
}
