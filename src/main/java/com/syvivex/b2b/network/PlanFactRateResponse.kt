/*
 * Holds currencies and dated values as separate lists; currencyList reads the JSON key
 * "currencies_list".
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlanFactRateResponse(
    @SerializedName("currencies_list")
    val currencyList: List<PlanFactCurrency>,
    val values: List<PlanFactCurrencyValue>
)
