/*
 * ArrayAdapter of Delivery entries for a spinner, using item_spinner when closed and
 * item_spinner_dropdown for the open list.
 */
package com.syvivex.b2b.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.syvivex.b2b.data.model.Delivery
import ua.com.evnotia.demo.R

class DeliverySpinnerAdapter(context: Context) :
    ArrayAdapter<Delivery>(context, R.layout.item_spinner) {

    init {

        setDropDownViewResource(R.layout.item_spinner_dropdown)
    }
}
