package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem

/**
 * Функция обратного вызова смены видимости секции с закупочной ценой
 */
class PurchasePriceVisibilityListener(private val helper: SearchDrawerHelper) : OnCheckedChangeListener {
    override fun onCheckedChanged(
        drawerItem: AbstractSwitchableDrawerItem<*>,
        isChecked: Boolean
    ) {
        // If the helper has no callback set, the switch change is dropped; isChecked is passed
        // through unchanged.
        helper.onPurchasePriceVisibilityChange?.invoke(isChecked)
    }
}
