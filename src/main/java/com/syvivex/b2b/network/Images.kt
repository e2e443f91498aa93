/*
 * Holds a nullable main string and a nullable map of additional strings.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class Images(
    val additional: Map<String, String>?,
    val main: String?
)
