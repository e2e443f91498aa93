/*
 * Base class for one input of a delivery form, tied to a FormField and a delivery id. setupView
 * must run first, because it sets the lateinit formField and callback that value, putValue,
 * notifyNPRefChanged and isFormEnabled read. Subclasses inflate their layout through bind and
 * implement updateData. Field values and enabled flags live in the shared data holder's
 * preferences under keys built from the delivery id and the field id, and every write locks on the
 * holder.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvivex.b2b.data.model.FormField
import com.syvivex.b2b.di.Injector
import ua.com.evnotia.demo.R

abstract class FormView(context: Context) : FrameLayout(context) {

    internal val dataHolder = Injector.component.formDataHolder()

    var deliveryId = 0L

    lateinit var formField: FormField

    val state = FormViewState()

    /**
     * Reads the stored value for this field under the current deliveryId. It throws if read before
     * setupView.
     */
    val value: String?
        get() = dataHolder.get(formField.id, deliveryId)

    val formId: String?
        get() = formField.id

    var hasErrors: Boolean
        get() = state.hasErrors.get()
        set(value) = state.hasErrors.set(value)

    abstract fun updateData()

    open fun setupView(
        deliveryId: Long,
        formField: FormField,
        spinnerId: Double,
        spinnerData: Double,
        enable: Boolean,
        hash: Double?,
        callback: FormCallback
    ) {
        this.formField = formField
        this.deliveryId = deliveryId
        // Required fields show their plain name. Optional ones are formatted through
        // pattern_cart_not_required.
        val title = if (formField.isRequired)
            formField.name
        else
            context.getString(R.string.pattern_cart_not_required, formField.name)
        state.title.set(title)
        // delivery id 3 is Nova Poshta
        state.formHighlight.set(
            if (deliveryId == 3L)
                FormHighlightType.NOVA_POSHTA else FormHighlightType.DEFAULT
        )
        state.isEnabled.set(true)
        // The view's tag holds the field id.
        tag = formField.id
        this.callback = callback
    }

    fun <T : ViewDataBinding> bind(layoutId: Int): T {
        // The context must be an AppCompatActivity, or the cast throws. The layout is attached to
        // this view, so the returned binding's root becomes its child.
        return DataBindingUtil.inflate(
            (context as AppCompatActivity).layoutInflater,
            layoutId,
            this,
            true
        )
    }

    open fun onNPFieldChanged(fieldId: String, value: String?) {
        // no-op
    }

    open fun isFormEnabled(enable: Boolean) {
        state.isEnabled.set(enable)
        val id = formField.id
        // The key is "<deliveryId>_<fieldId>_is_enabled", for example "3_city_is_enabled" for
        // delivery 3 and field "city".
        synchronized(dataHolder) {
            dataHolder.preferences.edit().putBoolean("${deliveryId}_${id}_is_enabled", enable).apply()
        }
    }

    fun notifyNPRefChanged(value: String?) {
        // The value is stored before the callback is called, so listeners reading this field
        // already see the new value.
        putValue(value)
        callback.onNPFieldChanged(formField.id, value)
    }

    fun putValue(value: String?) {
        val id = formField.id
        synchronized(dataHolder) {
            // Stored under "<deliveryId>_<fieldId>", the same key pattern value reads from.
            dataHolder.preferences.edit().putString("${deliveryId}_$id", value).apply()
        }
    }

    lateinit var callback: FormCallback
}
