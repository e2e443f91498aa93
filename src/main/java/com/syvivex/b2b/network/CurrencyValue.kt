/*
 * Reads the JSON keys currency and value; BigDecimal holds the amount exactly, without
 * floating-point rounding.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class CurrencyValue(@SerializedName("currency") val currency: String, @SerializedName("value") val value: BigDecimal)
