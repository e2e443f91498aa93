/*
 * One BigDecimal value for an id on a date held as a string.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PlanFactCurrencyValue(
    val id: Int,
    val value: BigDecimal,
    val date: String,
)
