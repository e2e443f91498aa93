package com.syvivex.b2b.ui

import android.database.sqlite.SQLiteDatabase

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem

/**
 * Функция обратного вызова выбора элемента меню
 */
class StoreResetAndCheckedListener(private val target: Any) : SQLiteEventStore.Function<Any?, Any?>,
    OnCheckedChangeListener {

    // Очищает отброшенные события и записывает время выгрузки метрик
    override fun apply(o: Any?): Any? {
        val store = target as SQLiteEventStore
        val database = o as SQLiteDatabase
        // o must be an open SQLiteDatabase; dropped events are cleared before the upload time is
        // stamped.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        // The wall-clock time is concatenated into the SQL as a number, in milliseconds per the
        // column name.
        database.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.time
        ).execute()
        return null
    }

    override fun onCheckedChanged(
        drawerItem: AbstractSwitchableDrawerItem<*>,
        isChecked: Boolean
    ) {
        val helper = target as SearchDrawerHelper
        helper.handleCheckedChange(drawerItem, isChecked)
    }
}
