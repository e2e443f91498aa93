package com.syvivex.b2b.ui

import android.widget.CompoundButton

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.syvivex.b2b.ui.fragment.PlanFactManagersFragment

/**
 * Функция обратного вызова смены режима онлайн поиска
 */
class OnlineSearchAndRefreshListener(private val target: Any) : OnCheckedChangeListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onCheckedChanged(
        drawerItem: IDrawerItem<*, *>,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Each method casts target to a different type, so an instance works only for the role
        // matching the object it was built with.
        val helper = target as SearchDrawerHelper
        helper.onOnlineSearchChange?.invoke(isChecked)
    }

    override fun onRefresh() {
        val fragment = target as PlanFactManagersFragment
        // The spinner is stopped before the reload starts, so it does not stay visible while
        // update runs.
        fragment.binding.swipeRefresh.isRefreshing = false
        fragment.viewModel.update()
    }
}
