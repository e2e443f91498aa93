package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem

class SwitchCheckedListener2(private val helper: SearchDrawerHelper) : OnCheckedChangeListener {
    override fun onCheckedChanged(
        drawerItem: AbstractSwitchableDrawerItem<*>,
        isChecked: Boolean
    ) {
        // Forwards every switch change, unchanged, to the helper's shared handler.
        helper.handleCheckedChange(drawerItem, isChecked)
    }
}
