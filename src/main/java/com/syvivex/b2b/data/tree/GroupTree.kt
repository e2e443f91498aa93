/*
 * Builds a forest of product-group nodes from a flat list linked by parentRef and attaches plan
 * and fact figures to each node. build() first assembles the trees with asTrees and
 * findChildrenFor. It then walks them repeatedly with runTreeUp, giving each node figures from its
 * own plans, facts and facts for today, or the USD sum of its children's data. Afterwards it
 * prunes data-less children under nodes that have data, drops root nodes without data and logs the
 * result with buildNodeLog. Nodes are changed in place, since children and planFactData are
 * reassigned while build runs.
 */
package com.syvivex.b2b.data.tree

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.FactToday
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.data.model.PlanFactData
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.prices.calculateData
import com.syvivex.b2b.prices.calculateDataWithFactTodayValue
import com.syvivex.b2b.prices.convertTo
import java.math.BigDecimal
import timber.log.Timber

/**
 * Inputs are matched to groups only by productGroupRef against ProductGroup.ref, and rate is
 * passed to every currency conversion and calculation.
 */
class GroupTree(
        val groups: List<ProductGroup>,
        val plans: List<Plan>,
        val facts: List<Fact>,
        val factsToday: List<FactToday>,
        val rate: Map<Currency, BigDecimal>,
) {
    companion object {

        @JvmStatic
        fun asTrees(list: List<ProductGroup>): ArrayList<GroupNodeWithPlanFactData> {
            val result = arrayListOf<GroupNodeWithPlanFactData>()
            for (it in list) { //проходим по списку
                if (it.parentRef == null) {
                    val childNode = GroupNodeWithPlanFactData(null, it)
                    childNode.children = findChildrenFor(list, childNode)
                    result.add(childNode)
                }
            }
            return result
        }
        /**
         * Рекурсивно ищет среди остальных эелементов все с parentRef, равным ref узла currentNode
         */
        @JvmStatic
        fun findChildrenFor(
                list: List<ProductGroup>,
                currentNode: GroupNodeWithPlanFactData,
        ): ArrayList<GroupNodeWithPlanFactData> {
            val result = arrayListOf<GroupNodeWithPlanFactData>()
            for (it in list) {
                // Every group whose parentRef equals this node's ref becomes a child, duplicates
                // included, and its own subtree is built before it is added.
                if (it.parentRef != null && it.parentRef == currentNode.productGroup.ref) {
                    val childNode = GroupNodeWithPlanFactData(currentNode, it)
                    childNode.children = findChildrenFor(list, childNode)
                    result.add(childNode)
                }
            }
            return result
        }

        @JvmStatic
        fun runTreeUp(
                children: List<GroupNodeWithPlanFactData>,
                action: (GroupNodeWithPlanFactData) -> Unit,
        ) {
            // Visits depth-first in pre-order: action runs on a node before any of its
            // descendants.
            children.forEach { child ->
                action(child)
                if(child.children.isNotEmpty()) runTreeUp(child.children, action)
            }
        }
        /**
         * Сокращает дерево у листьев которые имеют пустую data
         */
        @JvmStatic
        fun filterForEmptyPlanFactData(list: List<GroupNodeWithPlanFactData>) {
            // Children without data are removed only under a node that has data. A node whose
            // planFactData is null keeps all of its children, and recursion then continues into
            // whatever children remain.
            list.forEach { node ->
                if(node.planFactData != null && node.children.isNotEmpty()) {
                    node.children = node.children.filter {
                        it.planFactData != null
                    }.toMutableList()
                }
                if(node.children.isNotEmpty())
                    filterForEmptyPlanFactData(node.children)
            }
        }

        /**
         * Create log from root node which retain parent child structure.
         * Provide root level, level depth increase for children
         */

        @Suppress("BooleanMethodIsAlwaysInverted")
        @JvmStatic
        fun buildNodeLogForTest(
                nodes: List<GroupNodeWithPlanFactData>,
                level: Int,
                showRef: Boolean,
                shortNames: Boolean,
        ): String {
            // Example: level 2 gives the prefix "\t\t{3} ", two tabs and the one-based depth.
            val prefix = StringBuilder().let {
                repeat(level) { _ ->
                    it.append("\t")
                }
                return@let it.append("{${level + 1}} ").toString()
            }
            return StringBuilder().apply {
                nodes.forEach {
                    append(prefix)
                    // substring(0..25) keeps 26 characters, so a 30-character name prints as its
                    // first 26 characters plus the ellipsis.
                    if (shortNames && it.productGroup.name.length > 25) {
                        append(it.productGroup.name.substring(0..25))
                        append("…")
                    } else {
                        append(it.productGroup.name)
                    }
                    if (showRef) {
                        append("  --  ")
                        append(it.productGroup.ref)
                    }
                    append("\n")
                    append(buildNodeLogForTest(it.children, level + 1, showRef, shortNames))
                }
            }.toString()
        }
        /**
         * Create log from root node which retain parent child structure.
         * Provide root level, level depth increase for children
         */
        @JvmStatic
        fun buildNodeLog(level: Int, nodes: List<GroupNodeWithPlanFactData>): String {
            // Only tab indentation here, one tab per level, with no depth label as in the test
            // log.
            val offset = StringBuilder().let {
                repeat(level) { _ ->
                    it.append("\t")
                }
                return@let it.toString()
            }
            return StringBuilder().apply {
                nodes.forEach {
                    append(offset)
                    append("${it.productGroup.name}  --  ")
                    // A node without data prints the placeholder text in place of its plan and
                    // factToday.
                    append("${it.planFactData?.planFull ?: "EMPTY and"} ")
                    append("${it.planFactData?.factToday ?: "EMPTY and"} ")
                    append("${it.planFactData?.currency?.currencyName ?: "unknown currency"}")
                    append("\n")
                    append(buildNodeLog(
                        level + 1,
                        it.children))
                }
            }.toString()
        }

    }

    fun build(): ArrayList<GroupNodeWithPlanFactData> {
        // depthOf is computed on these trees. An empty group list gives depth 0, so no pass runs
        // and an empty list is returned.
        var structure = asTrees(groups)
        // runTreeUp visits a parent before its children, so a parent sums the children's data from
        // the previous pass. Each pass carries the values up one level, and one pass per level
        // gives complete totals for the deepest tree.
        repeat(depthOf(structure)) {
            runTreeUp(structure) { child ->
                val groupPlans = plans.filter {
                    it.productGroupRef == child.productGroup.ref
                }
                val groupFacts = facts.filter {
                    it.productGroupRef == child.productGroup.ref
                }
                val groupFactsToday = factsToday.filter {
                    it.productGroupRef == child.productGroup.ref
                }
                // A leaf gives an empty list here, so it gets data only from its own records.
                val depthTree = child.children.map {
                    it.planFactData
                }
                when {
                    // A node with no records of its own takes the sum of its children. If every
                    // child's data is still null, its data stays null on this pass.
                    groupPlans.isEmpty() && groupFacts.isEmpty() && groupFactsToday.isEmpty() -> {
                        child.planFactData = if(depthTree.any {
                                it != null
                            }) {
                            // Children in other currencies are converted with rate, and the five
                            // fields are summed and labelled USD. Example: children with planFull
                            // 100 and 50 give a parent planFull of 150.
                            val targetCurrency = Currency.USD
                            depthTree.forEach {
                                if (it?.currency != Currency.USD && it != null) {
                                    it.convertTo(targetCurrency, rate)
                                }
                            }
                            PlanFactData(
                                planFull = depthTree.fold(BigDecimal.ZERO) { acc, data ->
                                    acc.plus(data?.planFull ?: BigDecimal.ZERO)
                                },
                                planCurrent = depthTree.fold(BigDecimal.ZERO) { acc, data ->
                                    acc.plus(data?.planCurrent ?: BigDecimal.ZERO)
                                },
                                fact = depthTree.fold(BigDecimal.ZERO) { acc, data ->
                                    acc.plus(data?.fact ?: BigDecimal.ZERO)
                                },
                                factToday = depthTree.fold(BigDecimal.ZERO) { acc, data ->
                                    acc.plus(data?.factToday ?: BigDecimal.ZERO)
                                },
                                deviation = depthTree.fold(BigDecimal.ZERO) { acc, data ->
                                    acc.plus(data?.deviation ?: BigDecimal.ZERO)
                                },
                                currency = targetCurrency
                            )
                        } else null
                    }
                    groupFactsToday.isEmpty() -> {
                        // The node has plans or facts but no facts for today, so its factToday
                        // input is the children's factToday sum. Example: children with factToday
                        // 10 and 5 pass 15.
                        child.planFactData = calculateDataWithFactTodayValue(
                            ArrayList(groupPlans), ArrayList(groupFacts), depthTree.fold(BigDecimal.ZERO) { acc, data ->
                                acc.plus(data?.factToday ?: BigDecimal.ZERO)
                            }, rate)
                    }
                    else -> {
                        // The node's own facts for today exist, so only its own records count and
                        // the children's data is ignored.
                        child.planFactData = groupPlans.calculateData(groupFacts, groupFactsToday, rate)
                    }
                }
            }
            // data associated for all children and transformed tree
        }
        // Pruning runs before the root filter, so it also applies to the children of roots that
        // are removed next.
        filterForEmptyPlanFactData(structure)
        // Root nodes that end with null data are dropped, together with their whole subtree.
        structure = structure.filter { it.planFactData != null } as ArrayList<GroupNodeWithPlanFactData>
        Timber.d(buildNodeLog(0, structure))
        return structure
    }

    /**
     * Counts nodes on the longest root-to-leaf path. Example: root, child and grandchild give 3,
     * and an empty list gives 0.
     */
    private fun depthOf(nodes: List<GroupNodeWithPlanFactData>): Int =
        nodes.fold(0) { acc, node -> maxOf(acc, 1 + depthOf(node.children)) }

}
