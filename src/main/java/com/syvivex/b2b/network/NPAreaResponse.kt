/*
 * Gson model for one area: a ref plus its description.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class NPAreaResponse(
    val ref: String,
    val description: String
)
