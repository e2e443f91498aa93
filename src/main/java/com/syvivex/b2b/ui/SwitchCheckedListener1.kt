/*
 * Passes each toggled drawer item and its new checked state straight to the helper's
 * handleCheckedChange. The button view argument is not used.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import android.widget.CompoundButton
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class SwitchCheckedListener1(private val helper: SearchDrawerHelper) : OnCheckedChangeListener {
    override fun onCheckedChanged(
        drawerItem: IDrawerItem<*, *>,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        helper.handleCheckedChange(drawerItem, isChecked)
    }
}
