/*
 * Holds one name as two required strings, in fields uk and ru.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class ReturnReasonResponseName(
    val uk: String,
    val ru: String
)
