package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import com.syvivex.b2b.data.enums.Currency
import java.math.BigDecimal

/**
 * One debt of a client: its amount, the part of it that is overdue, and how many days it is late.
 */
@Keep
data class Arrears(
    val clientRef: String,
    val currency: Currency,
    val date: String,
    val overdueArrears: BigDecimal,
    val arrears: BigDecimal?,
    val delayDays: Int
)
