/*
 * Plan-versus-fact totals in one currency, with a completion percentage derived from fact and full
 * plan.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

import com.syvivex.b2b.data.enums.Currency

import java.math.BigDecimal
import java.math.RoundingMode

@Keep
data class PlanFactData(
    var planFull: BigDecimal,
    var planCurrent: BigDecimal,
    var fact: BigDecimal,
    val factToday: BigDecimal,
    var deviation: BigDecimal,
    val progress: BigDecimal = when {
        /**
         * Set once at construction, so later changes to fact or planFull leave it unchanged; fact
         * 50 and plan 300 give 0.166 × 100 = 16.600, and a plan of zero or less gives zero.
         */
        planFull > BigDecimal.ZERO -> fact.divide(planFull, 3, RoundingMode.DOWN).multiply(BigDecimal(100))
        else -> BigDecimal.ZERO
    },
    var currency: Currency
)
