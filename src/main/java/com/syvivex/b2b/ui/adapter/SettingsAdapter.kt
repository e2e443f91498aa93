/*
 * Supplies centered, text-only rows for an array of SettingsEnum values, using the same row for
 * the closed view and the drop-down. getView and getDropDownView both go through initView.
 * initView reuses convertView when one is given and otherwise inflates
 * android.R.layout.simple_list_item_1.
 */
package com.syvivex.b2b.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.syvivex.b2b.util.settings.SettingsEnum

class SettingsAdapter(
        context: Context,
        private val settingsField: Array<SettingsEnum>
) : ArrayAdapter<SettingsEnum>(context, android.R.layout.simple_list_item_1, settingsField) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {

        val retView = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)

        val nameView = retView.findViewById<View>(android.R.id.text1) as TextView

        // Text comes from the string resource in each entry's resId. settingsField is the same
        // array handed to ArrayAdapter, so positions line up with the adapter's count.
        nameView.text = context.getString(settingsField[position].resId)
        nameView.gravity = Gravity.CENTER

        return retView
    }
}
