/*
 * Pairs a name with a BigDecimal amount, avoiding floating-point rounding.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class BalanceResponse(
        var name: String,
        var value: BigDecimal
)
