/*
 * Switch drawer item that replaces any listener passed to withOnDrawerItemClickListener with a
 * SwitchToggleClickListener, so row clicks toggle the switch.
 */
package com.syvivex.b2b.ui.view

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.SwitchDrawerItem

class SelectableSwitchDrawerItem : SwitchDrawerItem() {

    override fun withOnDrawerItemClickListener(listener: Drawer.OnDrawerItemClickListener?): SwitchDrawerItem {
        mOnDrawerItemClickListener = SwitchToggleClickListener(this)
        return this
    }
}
