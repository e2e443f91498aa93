/*
 * Models one node of a product-group tree, with an upward parent link and a child list that can be
 * replaced after construction.
 */
package com.syvivex.b2b.data.tree

import androidx.annotation.Keep
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.RecommendedPrice

/**
 * The recommendedPriceMap defaults to a new empty map for each node, so nodes never share price
 * entries.
 */
@Keep
data class GroupNode(
    val parent: GroupNode?,
    val productGroup: ProductGroup,
    var children: List<GroupNode> = emptyList(),
    val recommendedPriceMap: MutableMap<String, RecommendedPrice> = mutableMapOf()

)
