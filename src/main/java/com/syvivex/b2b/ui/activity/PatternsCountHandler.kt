/*
 * Keeps the drawer's patterns item in step with a pattern count: the count is stored on the drawer
 * helper, an existing item has its badge restyled and refreshed, and then the item is removed or
 * inserted depending on the count and whether the catalog is empty.
 */
package com.syvivex.b2b.ui.activity

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.syvivex.b2b.ui.DrawerHelper
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.getPosition
import ua.com.evnotia.demo.R

class PatternsCountHandler(private val activity: MainActivity, private val isCatalogEmpty: Boolean) : (Int) -> Unit {
    override fun invoke(count: Int) {
        activity.drawer.apply {
            patternsCount = count
            val patternsItem = drawer.getDrawerItem(NavMenu.MENU_PATTERNS.id)
            if (patternsItem != null) {
                val item = patternsItem as PrimaryDrawerItem
                applyPatternDrawerItemBadgeStyle(item)
                drawer.updateItem(item)
            }
            processPatternsItem()
        }
    }
    private fun DrawerHelper.processPatternsItem() {
        // For example, a count of 0 or an empty catalog removes the item, while a count of 3 with
        // a non-empty catalog adds it if it is missing.
        if (isCatalogEmpty || patternsCount == 0) removePatternsItem()
        else addPatternsItemToDrawer()
    }
    private fun DrawerHelper.removePatternsItem() {
        drawer.removeItem(NavMenu.MENU_PATTERNS.id)
    }
    private fun DrawerHelper.addPatternsItemToDrawer() {
        // getPosition gives -1 when the item is absent, so it is never added twice; the new item
        // goes in at the update item's current position.
        if (drawer.getPosition(NavMenu.MENU_PATTERNS) == -1) {
            drawer.addItemAtPosition(createPatternsItem(), drawer.getPosition(NavMenu.MENU_UPDATE))
        }
    }
    private fun DrawerHelper.createPatternsItem() = PrimaryDrawerItem().apply {
        withIdentifier(NavMenu.MENU_PATTERNS.id)
        withName(R.string.menu_open_patterns)
        withIcon(R.drawable.ic_patterns)
        withSelectable(false)
        withIconTinted(true)
        withIconColorRes(R.color.icon_color)
        withTextColorRes(R.color.text_primary)
        withSelectedColorRes(R.color.window_drawer_background)
        withOnDrawerItemClickListener(this@createPatternsItem.NavigationListener())
        applyPatternDrawerItemBadgeStyle(this)
    }

}
