/*
 * Holds a text body and its title, both declared non-null strings.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class Content(
    val text: String,
    val title: String
)
