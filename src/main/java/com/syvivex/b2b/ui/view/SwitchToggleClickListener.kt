/*
 * Drawer click listener that flips the checked state of the clicked switch item and returns true
 * so the click counts as consumed.
 */
package com.syvivex.b2b.ui.view

import android.view.View
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class SwitchToggleClickListener(private val owner: SelectableSwitchDrawerItem) : Drawer.OnDrawerItemClickListener {

    override fun onItemClick(view: View, position: Int, drawerItem: IDrawerItem<*, *>?): Boolean {
        // drawerItem must be a non-null SwitchDrawerItem; otherwise this cast throws.
        val switchItem = drawerItem as SwitchDrawerItem
        switchItem.withChecked(!switchItem.isChecked)
        return true
    }
}
