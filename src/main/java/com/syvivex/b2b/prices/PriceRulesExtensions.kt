/*
 * Receiver-first forms of discount and markup: 200.markup(10) gives 220.
 */
package com.syvivex.b2b.prices

import java.math.BigDecimal

fun BigDecimal.discount(percent: BigDecimal): BigDecimal = discount(this, percent)

fun BigDecimal.markup(percent: BigDecimal): BigDecimal = markup(this, percent)
