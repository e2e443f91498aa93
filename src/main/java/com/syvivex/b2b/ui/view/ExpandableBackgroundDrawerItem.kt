/*
 * Expandable drawer item that, after normal binding, sets the row background from backgroundRes
 * when it is non-null and otherwise keeps the default.
 */
package com.syvivex.b2b.ui.view

import com.mikepenz.materialdrawer.model.ExpandableDrawerItem

class ExpandableBackgroundDrawerItem : ExpandableDrawerItem() {

    var backgroundRes: Int? = null

    override fun bindView(holder: ViewHolder, payloads: List<Any?>) {
        super.bindView(holder, payloads)
        backgroundRes?.let { holder.itemView?.setBackgroundResource(it) }
    }
}
