/*
 * Pairs a text color with a background color, both kept as strings.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
data class Style(
    val color: String,
    val backgroundColor: String
)
