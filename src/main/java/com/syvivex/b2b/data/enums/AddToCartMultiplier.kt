/*
 * Signed add-to-cart quantity steps of one and five, held as BigDecimal values.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
enum class AddToCartMultiplier(val value: BigDecimal) {

    MINUS_ONE(BigDecimal(-1)),
    MINUS_FIVE(BigDecimal(-5)),

    PLUS_ONE(BigDecimal(1)),
    PLUS_FIVE(BigDecimal(5))
}
