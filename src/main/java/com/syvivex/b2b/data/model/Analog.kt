/*
 * Links a product to an analog group by their reference strings.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
data class Analog(
    val productRef: String,
    val analogGroupRef: String
)
