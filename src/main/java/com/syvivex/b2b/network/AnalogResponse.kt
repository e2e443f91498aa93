/*
 * Pairs productRef with ref; @Keep keeps the class from being shrunk.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class AnalogResponse(
    val productRef: String,
    val ref: String
)
