/*
 * Bundles three string-keyed maps from one JSON reply: attributes, values, and lists of product
 * entries.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class ProductAttributesResponse(
    val attributes: Map<String, AttributesResponse>,
    val values: Map<String, AttributesValuesResponse>,
    val products: Map<String, List<AttributesProductsResponse>>
)
