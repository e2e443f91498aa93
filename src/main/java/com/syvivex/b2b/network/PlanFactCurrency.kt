/*
 * Pairs a currency's numeric id with its name.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class PlanFactCurrency(
    val id: Int,
    val name: String
)
