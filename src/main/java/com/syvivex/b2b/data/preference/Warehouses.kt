/*
 * Caches warehouse names and display positions, both keyed by warehouse id, in two concurrent maps
 * mirrored as JSON strings in a private preferences file. The constructor loads both maps, setData
 * replaces and persists them, and erase empties them. compareWarehousesAndOddments joins the
 * cached maps with a per-warehouse oddment map to build an ordered list of name and amount pairs.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvivex.b2b.data.ErasableData

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class Warehouses(
    context: Context
) : ErasableData {
    private val gson: Gson = Gson()
    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val _warehouses: MutableMap<Long, String> =
        ConcurrentHashMap<Long, String>()
    /**
     * Id to sort position; a lower value comes earlier in compareWarehousesAndOddments.
     */
    val _warehousesOrder: MutableMap<Long, Int> =
        ConcurrentHashMap<Long, Int>()

    init {
        val data = preferences.getString(DATA, null)
        val order = preferences.getString(ORDER, null)
        if (data != null)
            // JSON object keys are strings; the TypeToken makes Gson read them back as Long ids.
            _warehouses.putAll(
                gson.fromJson<Map<Long, String>>(
                    data,
                    object : TypeToken<Map<Long, String>>() {}.type
                )
            )
        if (order != null)
            _warehousesOrder.putAll(
                gson.fromJson<Map<Long, Int>>(
                    order,
                    object : TypeToken<Map<Long, Int>>() {}.type
                )
            )
    }

    /**
     * Returns warehouse names with their oddments, in warehouse order;
     * warehouses without oddments or without a name are skipped
     */
    fun compareWarehousesAndOddments(
        oddments: Map<Long, Double>
    ): ArrayList<Pair<String, Double>> =
        ArrayList<Pair<String, Double>>().also { list ->
            _warehousesOrder.toList().sortedBy { it.second }.forEach { longIntPair ->
                longIntPair.first.also { id ->
                    oddments[id] ?: return@forEach
                    // Example: order {5→2, 3→1}, names {3→A, 5→B} and oddments {5→4.0} give [(B,
                    // 4.0)]; id 3 sorts first but has no oddment, so it is dropped.
                    val name = _warehouses[id] ?: return@forEach
                    list += name to (oddments[id] ?: 0.0)
                }
            }
        }

    override fun erase() {
        // Locking on the FILE_NAME string constant makes erase and setData exclusive of each other
        // across every Warehouses instance, since they all share that one constant.
        synchronized(FILE_NAME) {
            _warehouses.clear()
            _warehousesOrder.clear()
            preferences.edit().clear().apply()
        }
    }

    fun setData(pair: Pair<Map<Long, String>, Map<Long, Int>>) {
        synchronized(FILE_NAME) {
            _warehouses.clear(); _warehouses.putAll(pair.first)
            _warehousesOrder.clear(); _warehousesOrder.putAll(pair.second)

            // Both maps go into a single edit, so DATA and ORDER are saved together.
            preferences
                .edit()
                .putString(DATA, gson.toJson(_warehouses))
                .putString(ORDER, gson.toJson(_warehousesOrder))
                .apply()
        }
    }

    companion object {
        private const val FILE_NAME = "warehouses.pref"

        private const val DATA = "DATA"

        private const val ORDER = "ORDER"
    }
}
