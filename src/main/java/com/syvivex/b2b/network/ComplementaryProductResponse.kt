/*
 * Holds a complementary product entry with price, currency id, quantity and the productRef it
 * points to.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ComplementaryProductResponse(
    val ref: String,
    val description: String,
    val price: BigDecimal,
    val currencyId: String,
    val quantity: BigDecimal,
    val productRef: String
)
