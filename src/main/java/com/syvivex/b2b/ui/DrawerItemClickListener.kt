package com.syvivex.b2b.ui

import android.view.View
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * Returns true for every click, which tells the drawer library that the click was handled, so it
 * skips its default reaction of closing the drawer.
 */
internal class DrawerItemClickListener : Drawer.OnDrawerItemClickListener {
    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>?): Boolean {
        return true
    }
}
