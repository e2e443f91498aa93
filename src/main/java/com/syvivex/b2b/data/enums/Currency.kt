/*
 * Supported currencies, each with its code name and a numeric oldId.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

@Keep
enum class Currency(val currencyName: String, val oldId: Long) {
    USD("USD", 1),
    EUR("EUR", 2),
    UAH("UAH", 3);

    companion object {
        /**
         * Matches currencyName exactly. Unlike the lenient lookups in the other enums, an unknown
         * name throws IllegalArgumentException.
         */
        fun getByName(currencyName: String): Currency {
            values().forEach { if (it.currencyName == currencyName) return it }
            throw IllegalArgumentException("Unknown currency name: " + "$currencyName")
        }
    }
}
