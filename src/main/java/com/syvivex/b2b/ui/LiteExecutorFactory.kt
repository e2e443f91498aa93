package com.syvivex.b2b.ui

import android.view.View

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.android.datatransport.TransportScheduleCallback
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.RestrictedComponentContainer
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

import java.util.concurrent.ScheduledExecutorService

class LiteExecutorFactory : TransportScheduleCallback, ComponentFactory<Any?>, Function<Any?, Any?>, Drawer.OnDrawerItemClickListener  {

    /**
     * Scheduling outcomes, including failures, are ignored.
     */
    override fun onSchedule(exception: Exception?) {}

    override fun create(container: RestrictedComponentContainer): Any {
        // Returns the lite executor held by ExecutorsRegistrar instead of creating a new one.
        return ExecutorsRegistrar.LITE_EXECUTOR.get() as ScheduledExecutorService
    }

    override fun apply(object1: Any?): Any {
        // object1 must be a SupportSQLiteDatabase; the result says whether a transaction is
        // currently open on it.
        return (object1 as SupportSQLiteDatabase).inTransaction()
    }

    override fun onItemClick(view: View?, drawerItem: IDrawerItem<*>): Boolean {
        return true
    }
}
