/*
 * Lets the user pick a department from an autocomplete dropdown backed by FormDepartmentAdapter,
 * and reports the picked item's ref through notifyNPRefChanged. When the "city" field changes to a
 * different ref, the text and the reported ref are cleared before the adapter gets the new city
 * ref. setupView hands the shipment's weight, volume, crate flag and total price to the adapter.
 * updateData looks up the stored ref inside io and applies the found description on the main
 * thread.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import com.syvivex.b2b.data.model.FormField
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.util.io
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.com.evnotia.databinding.FormAutocompleteBinding
import ua.com.evnotia.demo.R

class FormNPDepartmentView(
        context: Context
) : FormView(context) {
    val binding = bind<FormAutocompleteBinding>(R.layout.form_autocomplete)
    val adapter = FormDepartmentAdapter(context)

    init {
        binding.state = state
        binding.autocomplete.apply {
            threshold = 0
            setAdapter(this@FormNPDepartmentView.adapter)
            setOnItemClickListener { _, _, position, _ ->
                val item = this@FormNPDepartmentView.adapter.getItem(position)
                notifyNPRefChanged(item?.ref)
            }
        }
    }

    override fun onNPFieldChanged(fieldId: String, cityRef: String?) {
        when (fieldId) {
            "city" -> {
                // Only a different city ref wipes the text and the reported ref, so re-sending the
                // same city, null to null included, keeps the current pick.
                if (adapter.cityRef != cityRef) {
                    binding.autocomplete.setText("")
                    notifyNPRefChanged(null)
                }
                adapter.cityRef = cityRef
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun setupView(formId: Long, formField: FormField, weight: Double, volume: Double, hasItemsWithCrate: Boolean, totalPrice: Double?, callback: FormCallback) {
        super.setupView(formId, formField, weight, volume, hasItemsWithCrate, totalPrice, callback)
        adapter.weight = weight
        adapter.volume = volume
        adapter.hasItemsWithCrate = hasItemsWithCrate
        // A null total price reaches the adapter as 0.0.
        adapter.totalPrice = totalPrice ?: 0.0
    }

    override fun updateData() {
        value?.let {
            io {
                val department = Injector.component.novaPoshtaDao().getDepartmentByRef(it)
                // An unknown ref leaves the field untouched, and all view changes switch to the
                // main thread.
                if (department != null) withContext(Dispatchers.Main) {
                    binding.autocomplete.setText(department.description)
                    // setText can start filtering and open the list, so it is closed again after
                    // the programmatic fill.
                    binding.autocomplete.dismissDropDown()
                    notifyNPRefChanged(it)
                }
            }
        }
    }

}
