/*
 * Holds one brand's name, ordering, group, markup percent, wholesale and retail rates, rate
 * exceptions and certificates.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class BrandResponse(
    val ref: String,
    var name: String,
    var sortOrder: Int,
    var groupId: Long,
    val bnMarkupPercent: BigDecimal,
    val wholesaleRates: List<CurrencyResponse>?,
    val wholesaleRatesExceptions: WholesaleRatesExceptionsResponse?,
    val retailRates: List<CurrencyResponse>?,
    val zeroPercentDiscount: Int,
    val certificates: List<CertificateResponse>?,
)
