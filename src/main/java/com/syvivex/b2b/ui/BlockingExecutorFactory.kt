package com.syvivex.b2b.ui

import android.view.View

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.RestrictedComponentContainer
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

import java.util.concurrent.ScheduledExecutorService

class BlockingExecutorFactory : ComponentFactory<Any?>, SQLiteEventStore.Function<Any?, Any?>,
    Drawer.OnDrawerItemClickListener {
    override fun create(container: RestrictedComponentContainer): Any {
        // Returns the shared blocking executor; the cast requires it to be a
        // ScheduledExecutorService.
        return ExecutorsRegistrar.BLOCKING_EXECUTOR.get() as ScheduledExecutorService
    }

    override fun apply(object1: Any?): Any {
        // Always throws; object1 must be a Throwable or null and becomes the cause.
        throw SynchronizationException("Timed out while trying to acquire the lock.", object1 as Throwable?)
    }

    override fun onItemClick(view: View?, drawerItem: IDrawerItem<*>): Boolean {
        return true
    }
}
