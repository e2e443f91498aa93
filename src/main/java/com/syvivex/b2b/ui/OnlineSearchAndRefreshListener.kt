package com.syvivex.b2b.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem
import com.syvivex.b2b.ui.fragment.PlanFactManagersFragment

/**
 * Функция обратного вызова смены режима онлайн поиска
 */
class OnlineSearchAndRefreshListener(private val target: Any) : Continuation<Any?, Any?>, OnCheckedChangeListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onCheckedChanged(
        drawerItem: AbstractSwitchableDrawerItem<*>,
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

    // Передаёт результат или ошибку задачи в источник
    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            // setResult and setException throw if the source is already complete, unlike the
            // trySet variants.
            source.setResult(task.result)
        } else {
            // A failed task with a null exception leaves the source unset.
            task.exception?.let { source.setException(it) }
        }
        return null
    }
}
