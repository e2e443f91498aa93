/*
 * Shows the pending delivery returns drawer item only when both the catalog and the pending
 * returns list are non-empty, and removes it otherwise.
 */
package com.syvivex.b2b.ui.activity

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.syvivex.b2b.ui.DrawerHelper
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.getPosition
import com.syvivex.b2b.ui.removeItem
import ua.com.evnotia.demo.R

class PendingDeliveryReturnsHandler(private val activity: MainActivity, private val isCatalogEmpty: Boolean) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        val drawer = activity.drawer
        // For example, a non-empty catalog with no pending returns (isEmpty true) yields false and
        // removes the item.
        val shouldShowInDrawer = !isCatalogEmpty && !isEmpty
        if (shouldShowInDrawer) {
            addPendingDeliveryReturnsItem(drawer)
        } else {
            drawer.drawer.removeItem(NavMenu.MENU_PENDING_DELIVERY_RETURNS)
        }
    }

}

/**
 * Adds the item once: returns early if it is already present, otherwise builds a non-selectable
 * item routed through the drawer's navigation listener and inserts it at the update item's current
 * position.
 */
private fun addPendingDeliveryReturnsItem(drawer: DrawerHelper) {
    if (drawer.drawer.getPosition(NavMenu.MENU_PENDING_DELIVERY_RETURNS) != -1) return
    val pendingDeliveryReturnsItem = PrimaryDrawerItem().apply {
        withIdentifier(NavMenu.MENU_PENDING_DELIVERY_RETURNS.id)
        withName(R.string.menu_pending_delivety_returns)
        withIcon(R.drawable.ic_remove_shopping_cart)
        withSelectable(false)
        withIconTinted(true)
        withIconColorRes(R.color.icon_color)
        withTextColorRes(R.color.text_primary)
        withSelectedColorRes(R.color.window_drawer_background)
        withOnDrawerItemClickListener(drawer.NavigationListener())
    }
    drawer.drawer.addItemAtPosition(pendingDeliveryReturnsItem, drawer.drawer.getPosition(NavMenu.MENU_UPDATE))
}
