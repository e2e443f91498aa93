package com.syvivex.b2b.ui

import android.database.Cursor
import android.util.JsonReader
import android.view.View

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class CursorFrameParser : SQLiteEventStore.Function<Any?, Any?>,
    CrashlyticsReportJsonTransform.ObjectParser<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame>,
    Drawer.OnDrawerItemClickListener {
    override fun apply(object1: Any?): Any? {
        val cursor = object1 as Cursor
        // Reads only the first column of the next row as a long; an empty or exhausted cursor
        // yields null.
        return if (!cursor.moveToNext()) null else cursor.getLong(0)
    }

    override fun parse(reader: JsonReader): CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame {
        // Frame parsing is delegated to CrashlyticsReportJsonTransform.
        return CrashlyticsReportJsonTransform.`$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`(reader)
    }

    override fun onItemClick(view: View?, drawerItem: IDrawerItem<*>): Boolean {
        // Always consumes the click with no other action.
        return true
    }
}
