package com.syvivex.b2b.ui

import android.util.JsonReader
import android.view.View

import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * onItemClick вызывается при нажатии на элемент навигационного меню.
 * Возвращает всегда true.
 */
class ExecutionThreadParser :
    CrashlyticsReportJsonTransform.ObjectParser<CrashlyticsReport.Session.Event.Application.Execution.Thread>,
    Drawer.OnDrawerItemClickListener {
    override fun parse(reader: JsonReader): CrashlyticsReport.Session.Event.Application.Execution.Thread {
        val builder = AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread.Builder()
        reader.beginObject()
        // Unknown keys are skipped so extra JSON fields do not break parsing; absent fields stay
        // unset on the builder.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "frames" -> {
                    // Each element of the frames array is read by CursorFrameParser.
                    builder.frames = CrashlyticsReportJsonTransform.parseArray(reader, CursorFrameParser())
                }
                "name" -> {
                    // A null name is rejected here instead of being stored on the builder.
                    builder.name = reader.nextString() ?: throw NullPointerException("Null name")
                }
                "importance" -> {
                    builder.importance = reader.nextInt()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.build()
    }

    /**
     * Returning true consumes the click with no other action.
     */
    override fun onItemClick(view: View?, drawerItem: IDrawerItem<*>): Boolean {
        return true
    }
}
