/*
 * Appends the wrapped divider to the helper's drawer when the runnable runs.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.model.DividerDrawerItem

class AddDividerRunnable (private val helper: SearchDrawerHelper, val item: DividerDrawerItem) : Runnable {
    override fun run() {
        helper.drawer.addItems(item)
    }
}
