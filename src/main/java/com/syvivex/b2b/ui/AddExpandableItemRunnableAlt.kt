/*
 * Appends the wrapped expandable item to the helper's drawer each time run() is executed.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.model.ExpandableDrawerItem

class AddExpandableItemRunnableAlt (private val helper: SearchDrawerHelper, val item: ExpandableDrawerItem) : Runnable {
    override fun run() {
        helper.drawer.addItems(item)
    }
}
