/*
 * Pairs one attribute name with its value for a product.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class AttributesProductsResponse(
    val attribute: String,
    val value: String
)
