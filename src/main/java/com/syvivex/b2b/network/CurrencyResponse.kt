/*
 * Pair of a BigDecimal value and a name; both properties are var, so they can be reassigned after
 * creation.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class CurrencyResponse(var value: BigDecimal, var name: String)
