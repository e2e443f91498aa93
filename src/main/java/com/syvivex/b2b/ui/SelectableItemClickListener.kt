/*
 * Routes clicks on SelectableSwitchDrawerItem rows to the helper's handleCheckedChange with the
 * item's current checked state. Other item types are left untouched, yet every click is reported
 * as consumed.
 */
package com.syvivex.b2b.ui

import android.view.View

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.syvivex.b2b.ui.view.SelectableSwitchDrawerItem

/**
 * Обработка нажатий на элементы меню.
 */
class SelectableItemClickListener(private val target: Any) :
    Drawer.OnDrawerItemClickListener {
    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
        val helper = target as SearchDrawerHelper
        if (drawerItem is SelectableSwitchDrawerItem) {
            helper.handleCheckedChange(
                drawerItem,
                drawerItem.isChecked
            )
            // Redraws the row after the helper has processed the change.
            helper.drawer.updateItem(drawerItem)
        }
        return true
    }
}
