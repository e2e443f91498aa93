/*
 * Persists a single Long in plan_fact_update.pref, defaulting to 0 when absent and kept in memory
 * alongside the file.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.syvivex.b2b.data.ErasableData

class PlanFactUpdate(context: Context):ErasableData {
    private val sharedPreferences = context.getSharedPreferences("plan_fact_update.pref", Context.MODE_PRIVATE)

    var lastUpdate = sharedPreferences.getLong(LAST_UPDATE, 0)
        /**
         * Writes must go through setValue, which also stores the value; erase calls it with 0.
         */
        private set

    fun setValue(value: Long) {
        lastUpdate = value
        sharedPreferences.edit().putLong(LAST_UPDATE, lastUpdate).apply()
    }

    override fun erase() {
        setValue(0)
    }

    companion object {
        private const val LAST_UPDATE = "plan_fact_update.pref"
    }
}
