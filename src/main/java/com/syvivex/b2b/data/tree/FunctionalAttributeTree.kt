/*
 * Builds a forest of functional-attribute nodes from a flat attribute list and fills each node
 * with plan and fact totals. build first links nodes to their parents through recursive parentRef
 * matching. It then makes three pre-order passes over the tree. In each pass, a node with its own
 * plans or facts gets data computed from them with the currency rates, while a node with none sums
 * its children's data into USD. Nodes without data are then pruned, and the tree is logged and
 * returned.
 */
package com.syvivex.b2b.data.tree

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.FactToday
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.data.model.PlanFactData
import com.syvivex.b2b.prices.calculateData
import com.syvivex.b2b.prices.calculateDataWithFactTodayValue
import com.syvivex.b2b.prices.convertTo
import timber.log.Timber
import java.math.BigDecimal

class FunctionalAttributeTree(
    val attributes: List<FunctionalAttribute>,
    val plans: List<Plan>,
    val facts: List<Fact>,
    val factsToday: List<FactToday>,
    val rate: Map<Currency, BigDecimal>
) {
    /**
     * Returns only the top-level nodes whose data is non-null; deeper nodes are reached through
     * each node's children list.
     */
    fun build(): ArrayList<FunctionalAttributeNode> {
        val tree = mutableListOf<FunctionalAttributeNode>()

        // Roots are attributes with a null parentRef; an attribute whose parentRef matches no ref
        // is never placed in the tree.
        attributes
            .filter { it.parentRef == null }
            .forEach { root ->
                val rootNode = FunctionalAttributeNode(null, root.ref, root.description)
                rootNode.children = findChildrenFor(attributes, rootNode)
                tree.add(rootNode)
            }

        // Nodes are visited parent-first, so several passes let child sums reach the upper levels
        for (i in 0 until 3) {
            // Each pass recomputes every node, so a parent reads its children's results from the
            // previous pass: leaf data is set in pass one, reaches parents in pass two and
            // grandparents in pass three.
            runTreeUp(tree) { node ->
                val filteredPlans = plans.filter { it.functionalAttributeRef == node.ref }
                val filteredFacts = facts.filter { it.functionalAttributeRef == node.ref }
                val filteredFactsToday = factsToday.filter { it.functionalAttributeRef == node.ref }
                // Nodes with no direct plans, facts or today facts are aggregates: for example,
                // children holding planFull 100 and 50 plus one child with null data give planFull
                // 150 in USD.
                val planFact = if (filteredPlans.isEmpty() && filteredFacts.isEmpty() && filteredFactsToday.isEmpty()) {
                    val planFacts = node.children.map { it.planFactData }
                    when {
                        // A childless node with no direct data gets null, which later gets it
                        // pruned.
                        planFacts.isEmpty() -> null
                        planFacts.any { it != null } -> {
                            val targetCurrency = Currency.USD
                            // Child values not in USD go through convertTo with the rates before
                            // summing, so the totals are stated in USD.
                            planFacts.forEach {
                                if (it != null && it.currency != targetCurrency) {
                                    it.convertTo(targetCurrency, rate)
                                }
                            }
                            val planFull = planFacts.fold(BigDecimal.ZERO) { acc, p ->
                                acc.add(p?.planFull ?: BigDecimal.ZERO)
                            }
                            val planCurrent = planFacts.fold(BigDecimal.ZERO) { acc, p ->
                                acc.add(p?.planCurrent ?: BigDecimal.ZERO)
                            }
                            val fact = planFacts.fold(BigDecimal.ZERO) { acc, p ->
                                acc.add(p?.fact ?: BigDecimal.ZERO)
                            }
                            val factToday = planFacts.fold(BigDecimal.ZERO) { acc, p ->
                                acc.add(p?.factToday ?: BigDecimal.ZERO)
                            }
                            val deviation = planFacts.fold(BigDecimal.ZERO) { acc, p ->
                                acc.add(p?.deviation ?: BigDecimal.ZERO)
                            }
                            PlanFactData(
                                planFull = planFull,
                                planCurrent = planCurrent,
                                fact = fact,
                                factToday = factToday,
                                deviation = deviation,
                                currency = targetCurrency
                            )
                        }
                        else -> null
                    }
                } else {
                    // With plans or facts but no today facts, the today value comes from the
                    // children instead: children with factToday 10 and null yield 10.
                    if (filteredFactsToday.isEmpty()) {
                        val sumFactToday = node.children
                            .map { it.planFactData?.factToday }
                            .fold(BigDecimal.ZERO) { acc, b -> acc.add(b ?: BigDecimal.ZERO) }
                        calculateDataWithFactTodayValue(ArrayList(filteredPlans), ArrayList(filteredFacts), sumFactToday, rate)
                    } else {
                        filteredPlans.calculateData(filteredFacts, filteredFactsToday, rate)
                    }
                }

                node.planFactData = planFact
            }
        }

        // Prunes null-data children only beneath nodes that have data; the top level is filtered
        // just below.
        filterForEmptyPlanFactData(tree)
        val cleanedTree = ArrayList<FunctionalAttributeNode>()
        tree.forEach {
            if (it.planFactData != null) {
                cleanedTree.add(it)
            }
        }
        Timber.d(buildNodeLog(0, cleanedTree))
        return cleanedTree
    }

    companion object {
        /**
         * Walks depth-first in pre-order: block runs on each node before any of its descendants,
         * in list order.
         */
        fun runTreeUp(list: List<FunctionalAttributeNode>, block: (FunctionalAttributeNode) -> Unit) {
            list.forEach {
                block(it)
                if (it.children.isNotEmpty()) {
                    runTreeUp(it.children, block)
                }
            }
        }

        /**
         * A node with data drops its null-data children and then recurses into the survivors; a
         * node without data keeps its children, which are still visited.
         */
        fun filterForEmptyPlanFactData(list: MutableList<FunctionalAttributeNode>) {
            list.forEach { root ->
                if (root.planFactData != null && root.children.isNotEmpty()) {
                    root.children = root.children
                        .filter { it.planFactData != null }
                        .toMutableList()
                }

                if (root.children.isNotEmpty()) {
                    filterForEmptyPlanFactData(root.children)
                }
            }
        }
        /**
         * Scans the whole attribute list for each node, making a child for every attribute whose
         * parentRef equals the node's ref and recursing to build that child's subtree; each child
         * keeps a reference back to node.
         */
        private fun findChildrenFor(list: List<FunctionalAttribute>, node: FunctionalAttributeNode): ArrayList<FunctionalAttributeNode> {
            val children = ArrayList<FunctionalAttributeNode>()
            list.forEach {
                if (it.parentRef != null && it.parentRef == node.ref) {
                    val childNode = FunctionalAttributeNode(node, it.ref, it.description)
                    childNode.children = findChildrenFor(list, childNode)
                    children.add(childNode)
                }
            }

            return children
        }

    }

    /**
     * Renders one line per node, indented by depth with tabs. The line starts with '+' for a node
     * with plans of its own and '-' otherwise, followed by the description, planFull and currency
     * name. The children follow at depth plus one.
     */
    private fun buildNodeLog(index: Int, list: List<FunctionalAttributeNode>): String {
        val indexOffset = StringBuilder().apply { (0 until index).forEach { append("\t") } }.toString()

        return StringBuilder().apply {
            list.forEach {
                append(indexOffset)
                if (plans.any { p -> p.functionalAttributeRef == it.ref }) {
                    append("+")
                } else {
                    append("-")
                }
                append(it.description)
                append("  --  ")
                append(it.planFactData?.planFull ?: "EMPTY and")
                append(" ")
                append(it.planFactData?.currency?.currencyName ?: "unknown currency")
                append("\n")
                append(buildNodeLog(index + 1, it.children))
            }
        }.toString()
    }
}
