/*
 * Groups a user's details, catalog update and timestamp values, USD and EUR rates and a
 * ProductPrices list into one payload.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class ProductsPriceTest(
    val userId: Long,
    val userFullName: String,
    val lastCatalogUpdateDate: Long,
    val timestamp: Long,
    val userRole: String,
    val currencyUSD: Double,
    val currencyEUR: Double,
    val viewBnPrice: Boolean,
    val products: List<ProductPrices>
)
