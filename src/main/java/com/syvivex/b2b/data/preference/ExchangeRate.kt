/*
 * Holds currency exchange rates and two markup percentages, loaded from exchange_rate.pref as Gson
 * JSON at construction and written back by each synchronized setter. The rates live in a
 * ConcurrentHashMap that the rate getter returns directly, so holders of that map see later
 * replacements. getLiveData converts the stored RATE string into a map for observers. erase
 * empties only the rates.
 */
package com.syvivex.b2b.data.preference

import android.content.Context

import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvivex.b2b.data.ErasableData
import com.syvivex.b2b.data.enums.Currency
import androidx.lifecycle.map
import com.syvivex.b2b.util.preferences.StringPreferenceLiveData

import java.math.BigDecimal
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

class ExchangeRate(context: Context) : ErasableData {

    private val gson = Gson()
    private val preferences = context.getSharedPreferences("exchange_rate.pref", Context.MODE_PRIVATE)
    private val _rate = ConcurrentHashMap<Currency, BigDecimal>()
    private var _markupPercentageWholesale = BigDecimal.ZERO
    private var _markupPercentageRetail = BigDecimal.ZERO

    init {
        _markupPercentageRetail = BigDecimal.ZERO
        _markupPercentageWholesale = BigDecimal.ZERO
        // A missing key leaves the defaults: an empty rate map and zero markups.
        preferences.getString(RATE, null)?.also {
            _rate.putAll(gson.fromJson(it, object : TypeToken<Map<Currency, BigDecimal>>() {}.type))
        }

        preferences.getString(MARKUP_PERCENTAGE_WHOLESALE, null)?.also {
            _markupPercentageWholesale =
                gson.fromJson<BigDecimal>(it, object : TypeToken<BigDecimal>() {}.type)
        }

        preferences.getString(MARKUP_PERCENTAGE_RETAIL, null)?.also {
            _markupPercentageRetail =
                    gson.fromJson<BigDecimal>(it, object : TypeToken<BigDecimal>() {}.type)
        }
    }

    /**
     * Goes through the rate setter, so the file receives "{}" and both markups stay unchanged.
     */
    override fun erase() {
        rate = mapOf()
    }

    fun getLiveData(): LiveData<Map<Currency, BigDecimal>> {
        val liveData = StringPreferenceLiveData(preferences, RATE)
        // Seeds the source with the currently stored string, so the mapping below has an initial
        // value to convert.
        liveData.postValue(preferences.getString(RATE, null))

        return liveData.map {
            // A null string maps to an empty LinkedHashMap rather than null.
            val map = if (it == null)
                LinkedHashMap<Currency, BigDecimal>()
            else {
                gson.fromJson<Map<Currency, BigDecimal>>(it, object : TypeToken<Map<Currency, BigDecimal>>() {}.type)
            }
            return@map map
        }
    }

    /**
     * Both markups are stored as the Gson JSON of the BigDecimal, matching the parse in init.
     */
    @get:Synchronized
    @set:Synchronized
    var markupPercentageWholesale : BigDecimal
        get() = _markupPercentageWholesale
        set(value) {
            _markupPercentageWholesale = value
            preferences.edit().putString(MARKUP_PERCENTAGE_WHOLESALE, gson.toJson(value)).apply()
        }

    @get:Synchronized
    @set:Synchronized
    var markupPercentageRetail : BigDecimal
        get() = _markupPercentageRetail
        set(value) {
            _markupPercentageRetail = value
            preferences.edit().putString(MARKUP_PERCENTAGE_RETAIL, gson.toJson(value)).apply()
        }

    /**
     * Replacing clears and refills the same map instance instead of swapping it, so references
     * from earlier get calls stay current.
     */
    @get:Synchronized
    @set:Synchronized
    var rate : Map<Currency,BigDecimal>
        get() = _rate
        set(value) {
            _rate.clear()
            _rate.putAll(value)
            preferences.edit().putString(RATE, gson.toJson(value)).apply()
        }

    companion object{
        private const val RATE = "RATE"

        /**
         * Unlike RATE, the markup keys are public.
         */
        @JvmStatic
        val MARKUP_PERCENTAGE_WHOLESALE = "MARKUP_PERCENTAGE_WHOLESALE"

        @JvmStatic
        val MARKUP_PERCENTAGE_RETAIL = "MARKUP_PERCENTAGE_RETAIL"
    }


}
