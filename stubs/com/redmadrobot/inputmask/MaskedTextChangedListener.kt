// Stand-in for input-mask-android's MaskedTextChangedListener (the library is not served by any
// registry here), written from this app's callers: formats an EditText by a mask as the user
// types and reports whether the mask is filled, the typed value and the formatted text.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask

open class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    var valueListener: ValueListener?,
    /** Adds the constants that follow the typed text, and the prefix when the empty field gets focus. */
    var autocomplete: Boolean = true
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    /**
     * The callers name no format: the app's one mask, the phone number that Validate.phonePattern
     * checks ("+38 (050) 123-45-67"), was folded into this constructor.
     */
    constructor(field: EditText, valueListener: ValueListener?) : this(PHONE_FORMAT, field, valueListener)

    val primaryMask = Mask(format)

    private var caretPosition = 0
    private var deleting = false
    private var updating = false

    fun placeholder(): String = primaryMask.placeholder()

    /** Puts [text] into the field through the mask and reports the values. */
    fun setText(text: String) {
        val result = primaryMask.apply(text, text.length, false)
        show(result)
        notify(result)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (updating) return
        deleting = before > 0 && count == 0
        caretPosition = if (deleting) start else start + count
    }

    override fun afterTextChanged(edit: Editable?) {
        if (updating || edit == null) return
        val result = primaryMask.apply(edit.toString(), caretPosition, autocomplete && !deleting)
        show(result)
        notify(result)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && autocomplete && field.text.isNullOrEmpty()) {
            val result = primaryMask.apply("", 0, true)
            show(result)
            notify(result)
        }
    }

    private fun show(result: Mask.Result) {
        updating = true
        val text = field.text
        if (text.toString() != result.formattedText) text.replace(0, text.length, result.formattedText)
        field.setSelection(result.caretPosition.coerceIn(0, field.text.length))
        updating = false
    }

    private fun notify(result: Mask.Result) {
        valueListener?.onTextChanged(result.complete, result.extractedValue, result.formattedText)
    }

    companion object {
        const val PHONE_FORMAT = "+38 (0[00]) [000]-[00]-[00]"
    }
}
