/*
 * Ignores the clicked view, position and drawer item, and returns true so the drawer treats the
 * click as consumed.
 */
package com.syvivex.b2b.ui

import android.view.View

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class CursorFrameParser :
    Drawer.OnDrawerItemClickListener {

    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
        return true
    }
}
