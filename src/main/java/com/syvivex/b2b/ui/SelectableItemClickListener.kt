package com.syvivex.b2b.ui

import android.view.View

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.syvivex.b2b.ui.view.SelectableSwitchDrawerItem

/**
 * Обработка нажатий на элементы меню.
 */
class SelectableItemClickListener(private val target: Any) : Continuation<Any?, Any?>,
    Drawer.OnDrawerItemClickListener {
    override fun onItemClick(view: View?, drawerItem: IDrawerItem<*>): Boolean {
        val helper = target as SearchDrawerHelper
        // Other item types are ignored, but the click is still reported as handled.
        if (drawerItem is SelectableSwitchDrawerItem) {
            helper.handleCheckedChange(
                drawerItem,
                drawerItem.checked
            )
            // Redraws the item so the drawer shows its state after the helper has handled it.
            helper.drawer.updateItem(drawerItem)
        }
        return true
    }

    // Передаёт результат или ошибку задачи в источник, если он ещё не завершён
    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            // The trySet calls do nothing on an already completed source, so a second task cannot
            // throw here.
            source.trySetResult(task.result)
        } else {
            task.exception?.let { source.trySetException(it) }
        }
        return null
    }
}
