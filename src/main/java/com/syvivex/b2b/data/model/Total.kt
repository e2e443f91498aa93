/*
 * An amount in one currency, held exactly as a BigDecimal.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class Total(
    val currency: String,
    val value: BigDecimal
)
