/*
 * A named BigDecimal price keyed by ref, printed as "name - value".
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
class Price(
    val ref: String,
    val name: String,
    val value: BigDecimal
) {
    override fun toString() = "$name - $value"
}
