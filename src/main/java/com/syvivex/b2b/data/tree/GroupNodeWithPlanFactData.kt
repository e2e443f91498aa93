/*
 * Builds the same parent-and-children tree shape around product groups, each node holding optional
 * plan/fact figures.
 */
package com.syvivex.b2b.data.tree

import androidx.annotation.Keep
import com.syvivex.b2b.data.model.PlanFactData
import com.syvivex.b2b.data.model.ProductGroup

/**
 * Both children and planFactData are mutable, so a node can be created first and filled in later;
 * planFactData stays null until it is assigned.
 */
@Keep
data class GroupNodeWithPlanFactData(
    val parent: GroupNodeWithPlanFactData?,
    val productGroup: ProductGroup,
    var children: List<GroupNodeWithPlanFactData> = emptyList(),
    var planFactData: PlanFactData? = null,
)
