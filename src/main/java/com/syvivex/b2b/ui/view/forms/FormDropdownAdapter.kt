/*
 * Feeds a spinner with display strings, while _items keeps the matching FieldValue objects at the
 * same positions. The owning view uses _items to map a selected position back to its value.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syvivex.b2b.data.model.FieldValue
import ua.com.evnotia.demo.R

class FormDropdownAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    var hasDefaultState = false
    val _items = ArrayList<FieldValue>()

    init {
        setDropDownViewResource(R.layout.item_spinner_dropdown)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Without a preselected value, entry 0 is the hint, so it gets the hint colour.
        if (position == 0 && !hasDefaultState) {
            (view as TextView).setTextColor(ContextCompat.getColorStateList(context, R.color.selector_cart_hint))
        } else {
            (view as TextView).setTextColor(ContextCompat.getColorStateList(context, R.color.selector_cart_text_regular))
        }
        return view
    }
}
