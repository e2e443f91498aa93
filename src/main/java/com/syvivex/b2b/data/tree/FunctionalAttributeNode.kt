/*
 * Holds one node of a functional-attribute tree: its ref and description, a parent link, mutable
 * children and plan/fact totals.
 */
package com.syvivex.b2b.data.tree

import androidx.annotation.Keep
import com.syvivex.b2b.data.model.PlanFactData

@Keep
data class FunctionalAttributeNode(
    val parent: FunctionalAttributeNode?,
    val ref: String,
    val description: String,
    var children: MutableList<FunctionalAttributeNode> = mutableListOf(),
    var planFactData: PlanFactData? = null
)
