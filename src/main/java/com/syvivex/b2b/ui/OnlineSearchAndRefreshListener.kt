/*
 * Passes the new checked state of the online search switch to the helper's onOnlineSearchChange
 * callback.
 */
package com.syvivex.b2b.ui

import android.widget.CompoundButton

import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * Функция обратного вызова смены режима онлайн поиска
 */
class OnlineSearchAndRefreshListener(private val target: Any) : OnCheckedChangeListener {
    override fun onCheckedChanged(
        drawerItem: IDrawerItem<*, *>,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Unchecked cast: a target that is not a SearchDrawerHelper throws ClassCastException
        // here, and a null callback leaves the toggle ignored.
        val helper = target as SearchDrawerHelper
        helper.onOnlineSearchChange?.invoke(isChecked)
    }
}
