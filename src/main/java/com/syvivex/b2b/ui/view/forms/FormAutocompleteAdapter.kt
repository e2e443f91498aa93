/*
 * Keeps the display strings in the ArrayAdapter and the matching FieldValue objects in items, in
 * the same order.
 */
package com.syvivex.b2b.ui.view.forms

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syvivex.b2b.data.model.FieldValue
import ua.com.evnotia.demo.R

class FormAutocompleteAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_autocomplete_dropdown) {
    val items = ArrayList<FieldValue>()

    /**
     * Maps a dropdown position back to its FieldValue by text, returning the index in items and
     * the entry. It returns null when the position holds nothing or no value matches; with
     * duplicate texts the earliest entry wins.
     */
    fun getItemAt(position: Int): Pair<Int, FieldValue>? {
        val location = getItem(position) ?: return null
        for (idx in 0 until items.size) {
            val item = items[idx]
            if (item.value == location) {
                return Pair(idx, item)
            }
        }
        return null
    }

    @SuppressLint("RestrictedApi")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getView(position, convertView, parent) as TextView).also {
            it.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_cart_text_regular))
        }
    }
}
