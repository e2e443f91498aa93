/*
 * Forwards the purchase price switch state to the helper's onPurchasePriceVisibilityChange
 * callback. While that callback is null the toggle has no effect, and the drawer item and button
 * view are not used.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import android.widget.CompoundButton
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * Функция обратного вызова смены видимости секции с закупочной ценой
 */
class PurchasePriceVisibilityListener(private val helper: SearchDrawerHelper) : OnCheckedChangeListener {
    override fun onCheckedChanged(
        drawerItem: IDrawerItem<*, *>,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        helper.onPurchasePriceVisibilityChange?.invoke(isChecked)
    }
}
