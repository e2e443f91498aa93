package com.syvivex.b2b.ui

import android.view.View

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * onItemClick вызывается при нажатии на элемент навигационного меню.
 * Возвращает всегда true.
 */
class ExecutionThreadParser :
    Drawer.OnDrawerItemClickListener {

    /**
     * Returning true consumes the click with no other action.
     */
    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
        return true
    }
}
