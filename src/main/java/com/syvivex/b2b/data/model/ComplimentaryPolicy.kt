/*
 * Holds a complimentary offer's text with its BigDecimal price, currency and BigDecimal quantity.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import com.syvivex.b2b.data.enums.Currency
import java.math.BigDecimal

@Keep
data class ComplimentaryPolicy(
    val info: String,
    val price: BigDecimal,
    val currency: Currency,
    val quantity: BigDecimal
)
