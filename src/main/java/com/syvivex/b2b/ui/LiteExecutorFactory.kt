/*
 * Takes no action on the clicked item and reports each drawer click as consumed by returning true.
 */
package com.syvivex.b2b.ui

import android.view.View

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class LiteExecutorFactory : Drawer.OnDrawerItemClickListener  {

    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
        return true
    }
}
