/*
 * Keeps a list of named balance amounts as one JSON string in a private preferences file. The
 * constructor fills a synchronized in-memory list from that string. setBalance replaces both the
 * list and the stored JSON. getLiveData watches the stored string and parses each value it gets
 * into a list of Value.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import androidx.annotation.Keep
import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvivex.b2b.data.ErasableData
import androidx.lifecycle.map
import com.syvivex.b2b.util.preferences.StringPreferenceLiveData

import java.math.BigDecimal
import java.util.Collections

class UserBalance(
    context: Context
) : ErasableData {
    private val gson: Gson = Gson()
    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val _balance: MutableList<Value> =
        Collections.synchronizedList(mutableListOf<Value>())

    init {
        preferences.getString(BALANCE, null)?.also {
            // The anonymous TypeToken keeps the generic List<Value> type, so Gson builds Value
            // objects rather than untyped maps.
            _balance.addAll(gson.fromJson<List<Value>>(it, object : TypeToken<List<Value>>() {}.type))
        }
    }

    override fun erase() {
        // Only the stored file is cleared, and apply writes it asynchronously.
        preferences.edit().clear().apply()
    }

    fun getLiveData(): LiveData<List<Value>> {
        return run {
            StringPreferenceLiveData(
                preferences,
                BALANCE
            ).also { it.postValue(preferences.getString(BALANCE, null)) }
        }.map {
            // A missing key maps to an empty list instead of null.
            if (it == null) mutableListOf<Value>()
            else gson.fromJson<List<Value>>(it, object : TypeToken<List<Value>>() {}.type)
        }
    }

    /**
     * Synchronized so that the clear-then-add pair and the write run as one step per instance; the
     * JSON is built from the argument, not from _balance.
     */
    @Synchronized
    fun setBalance(value: List<Value>) {
        _balance.clear()
        _balance.addAll(value)
        preferences
            .edit()
            .putString(
                BALANCE,
                gson.toJson(value)
            )
            .apply()
    }

    @Keep
    data class Value(
        val name: String,
        val amount: BigDecimal
    )

    companion object {
        private const val FILE_NAME = "user_balance.pref"

        private const val BALANCE = "BALANCE"
    }
}
