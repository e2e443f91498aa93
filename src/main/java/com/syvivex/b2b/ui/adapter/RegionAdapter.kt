/*
 * Spinner adapter of region name strings whose first entry is a placeholder taken from a string
 * resource. The Region list in items is kept separately, and nothing here adds its names to the
 * displayed strings.
 */
package com.syvivex.b2b.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.syvivex.b2b.data.model.Region
import ua.com.evnotia.demo.R

class RegionAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_region) {

    val items = ArrayList<Region>()
    val zeroItem = Region("", context.getString(R.string.region_zero_item))

    init {
        setDropDownViewResource(R.layout.item_spinner_dropdown)

        add(zeroItem.name)
    }

}
