/*
 * Two-string network model; @Keep preserves its field names under shrinking.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class Warning(
    val ID_20400048799000: String,
    val ID_20400048799001: String,
)
