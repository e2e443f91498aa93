/*
 * Holds a monetary value as a Double with its currency text.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class TotalResponse(val currency: String, val value: Double)
