/*
 * Carries one client's arrears record; Gson maps snake_case JSON keys such as overdue_arrear onto
 * these fields.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * BigDecimal keeps both amounts exact.
 */
@Keep
data class ArrearsResponse(
    @SerializedName("client_ref") val clientRef: String,
    val currency: String,
    @SerializedName("payment_date") val paymentDate: String,
    @SerializedName("overdue_arrear") val overdueArrears: BigDecimal,
    val arrear: BigDecimal,
    val days: Int
)
