/*
 * Builds the price lookup tables for a region and then assembles per-product price policies from
 * them. The constructor turns the flat product-group list into a tree of GroupNode objects. It
 * pushes each group's recommended prices down to all descendant groups and flattens the result
 * into groupPriceMap, keyed by group ref and then by unit ref. Prices whose nomenclature ref
 * matches no tree group are kept in productPrices as product-level prices. The extract methods
 * read these tables after construction, together with the unit, sale and complementary
 * dictionaries.
 */
package com.syvivex.b2b.data.tree

import com.syvivex.b2b.data.model.ComplementaryProduct
import com.syvivex.b2b.data.model.DefectivePercentage
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.ProductUnit
import com.syvivex.b2b.data.model.RecommendedPrice
import com.syvivex.b2b.data.model.Sale
import com.syvivex.b2b.data.preference.ExchangeRate
import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashMap
import timber.log.Timber

class PolicyTree {

    /** Other */
    val regionRetailPriceRef: String
    val exchangeRate: ExchangeRate

    /** Products */
    val productPrices = ArrayList<RecommendedPrice>()
    val groupPriceMap = LinkedHashMap<String, Map<String, RecommendedPrice>>()
    private val unitMap = LinkedHashMap<String, ProductUnit>()
    val salePriceMap = LinkedHashMap<String, Sale>()
    val complementaryProductMap = LinkedHashMap<String, ComplementaryProduct>()
    val defectivePercentages: List<DefectivePercentage>

    constructor(regionRetailPriceRef: String, exchangeRate: ExchangeRate, groups: List<ProductGroup>,
                recommendedPrices: List<RecommendedPrice>, sales: List<Sale>,
                productUnits: List<ProductUnit>, complementaryProducts: List<ComplementaryProduct>,
                defectivePercentages: List<DefectivePercentage>) {
        /** Init product group dictionary -----------------------------------------*/
        this.regionRetailPriceRef = regionRetailPriceRef
        this.exchangeRate = exchangeRate

        /** Build tree from flat product group list */
        val hierarchy = ArrayList<GroupNode>()
        groups.forEach { group ->
            if (group.parentRef == null) {
                // Only groups with a null parentRef start a tree, so a group whose parent chain
                // never reaches such a root is left out, and prices aimed at it stay in
                // productPrices.
                val node = GroupNode(null, group)
                node.children = findChildrenFor(node, groups)
                hierarchy.add(node)
            }
        }

        /** Build product price dictionary for left products -------------------------------*/
        val unmatchedPrices = ArrayList<RecommendedPrice>()
        // Starts as a copy of every price; matched group prices are removed below, and whatever is
        // left is treated as a per-product price.
        unmatchedPrices.addAll(recommendedPrices)

        /** Map prices to product groups in the tree */
        runTreeUp(hierarchy) { node ->
            val prices = recommendedPrices.filter { it.nomenclatureRef == node.productGroup.ref }
            if (prices.isNotEmpty()) {
                // runTreeUp visits a parent before its children, so a child's own prices are
                // applied after the inherited ones and overwrite them for the same unit ref;
                // inherited units the child does not price remain.
                applyPriceToGroup(node, ArrayList(prices))
                unmatchedPrices.removeAll(prices)
            } else {
                Timber.d("Recommended prices not found: ${node.productGroup.name} ${node.productGroup.ref}")
            }
        }
        this.productPrices.addAll(unmatchedPrices)

        val msg = buildNodeLog(0, hierarchy)
        Timber.d(msg)

        /** Make production price dictionary */
        runTreeUp(hierarchy) { node ->
            if (node.recommendedPriceMap.isNotEmpty()) {
                // Only groups that ended up with at least one price, their own or inherited, get
                // an entry.
                this.groupPriceMap[node.productGroup.ref] = node.recommendedPriceMap
            }
        }

        /** Build data for unit dictionary */
        productUnits.forEach { this.unitMap[it.ref] = it }

        /** Build data for sale dictionary */
        val groupSales = LinkedHashMap<String, ArrayList<Sale>>()
        sales.forEach { sale ->
            val nomRef = sale.nomenclatureRef
            // Sales are grouped by nomenclature ref in first-seen order; only the first sale of
            // each group is kept below.
            val list = groupSales[nomRef] ?: ArrayList()
            groupSales[nomRef] = list
            list.add(sale)
        }
        groupSales.forEach { (key, value) ->
            this.salePriceMap[key] = value.first()
        }
        Timber.d("${this.salePriceMap.size}Sales count ")

        /** Build data for complimentary product dictionary */
        val groupComplimentary = LinkedHashMap<String, ArrayList<ComplementaryProduct>>()
        complementaryProducts.forEach { complementaryProduct ->
            val prodRef = complementaryProduct.productRef
            // Same grouping by product ref; a duplicate complementary entry for a product is
            // dropped in favour of the first one.
            val list = groupComplimentary[prodRef] ?: ArrayList()
            groupComplimentary[prodRef] = list
            list.add(complementaryProduct)
        }
        groupComplimentary.forEach { (key, value) ->
            this.complementaryProductMap[key] = value.first()
        }

        /** Defective */
        this.defectivePercentages = defectivePercentages
    }


    /** Fill product child with same price */
    private fun applyPriceToGroup(node: GroupNode, lst: ArrayList<RecommendedPrice>) {
        /** Modify parent node first (Last affects) */
        node.recommendedPriceMap.putAll(lst.associateBy({ it.unitRef }, { it }))
        /** Modify child */
        node.children.forEach { child ->
            applyPriceToGroup(child, lst)
        }
    }


    /** Get default policies for the basic unit and every packing */
    fun extractDefaultPrice(product: Product): ArrayList<PricePolicy> {
        // Produces one policy for the basic unit first, then one per packing, in packing order.
        val policies = ArrayList<PricePolicy>()

        /** No default Retail Price Found */
        val regionRetailPrice = product.prices.firstOrNull { it.ref == regionRetailPriceRef }
        // Without the region retail price, every policy is built empty with no unit lookup, so
        // getDefaultUnit cannot throw on this path.
        if (regionRetailPrice == null) {
            val complementaryProduct = this.complementaryProductMap[product.ref]
            policies.add(PricePolicy.empty(regionRetailPriceRef, product, 1, product.basicUnitName, complementaryProduct, false))
            product.packings.forEach { packing ->
                val complementaryProduct = this.complementaryProductMap[product.ref]
                policies.add(PricePolicy.empty(regionRetailPriceRef, product, packing.coefficient, packing.name, complementaryProduct, false))
            }
            return policies
        }

        /** Default retail price found */
        val zeroPrice = RecommendedPrice("", product.ref, product.basicUnitRef,
                regionRetailPriceRef, BigDecimal(0.0), BigDecimal(0.0), BigDecimal(0.0),
                regionRetailPriceRef, BigDecimal(0.0), BigDecimal(0.0), BigDecimal(0.0))
        // Falls back to the default unit when the basic unit is not in the dictionary; this throws
        // if that default unit is also absent.
        val basicUnit = this.unitMap[product.basicUnitRef] ?: getDefaultUnit()

        /** Basic Price */
        val complementaryProduct = this.complementaryProductMap[product.ref]
        // Every filled policy here uses zeroPrice, so all of its price fields are zero regardless
        // of any group or product prices.
        policies.add(PricePolicy.filled(regionRetailPriceRef, product,
                0, product.basicUnitName, basicUnit, zeroPrice, complementaryProduct,exchangeRate.rate, false))

        /** Packing price */
        product.packings.forEach { packing ->
            val unit = this.unitMap[packing.unitRef] ?: getDefaultUnit()
            val complementaryProduct = this.complementaryProductMap[product.ref]
            policies.add(PricePolicy.filled(regionRetailPriceRef, product,
                    packing.coefficient, packing.name,
                    unit, zeroPrice, complementaryProduct,exchangeRate.rate,false))
        }

        return policies
    }

    /** Get prices calculated by product group */
    fun extractGroupProductPrice(product: Product): LinkedHashMap<Int, PricePolicy> {
        // Keyed by packing coefficient, with 0 for the basic unit; a packing with an already used
        // coefficient replaces the earlier entry but keeps its original position.
        val coefficientPolicyMap = LinkedHashMap<Int, PricePolicy>()

        val prodPriceMap = this.groupPriceMap[product.groupRef]
        if (prodPriceMap == null || prodPriceMap.isEmpty()) {
            return coefficientPolicyMap
        }

        /** Try to get base price */
        val basePrice = prodPriceMap[""] ?: return coefficientPolicyMap

        /** Basic Price */
        val basicUnit = this.unitMap[product.basicUnitRef] ?: getDefaultUnit()
        coefficientPolicyMap[0] = PricePolicy.filled(regionRetailPriceRef, product,
                0, product.basicUnitName, basicUnit, basePrice,
                this.complementaryProductMap[product.ref],exchangeRate.rate)
        if (product.packings.isEmpty()) {
            return coefficientPolicyMap
        }

        /** Packing price */
        product.packings.forEach { packing ->
            val unitPrice = prodPriceMap[packing.unitRef] ?: basePrice
            val coefficient = packing.coefficient
            val unit = this.unitMap[packing.unitRef] ?: getDefaultUnit()
            coefficientPolicyMap[coefficient] = PricePolicy.filled(regionRetailPriceRef, product,
                    packing, unit, unitPrice,
                    this.complementaryProductMap[product.ref],exchangeRate.rate)
        }

        return coefficientPolicyMap
    }

    /** Get prices set for the product itself */
    fun extractSingleProductPrice(product: Product): LinkedHashMap<Int, PricePolicy> {
        val coefficientPolicyMap = LinkedHashMap<Int, PricePolicy>()

        /** Find all price for product */
        val prodPriceList = ArrayList<RecommendedPrice>()
        // Linear scan of all unmatched prices on every call, so the cost grows with the size of
        // productPrices.
        this.productPrices.forEach {
            if (it.nomenclatureRef == product.ref) {
                prodPriceList.add(it)
            }
        }
        if (prodPriceList.isEmpty()) {
            return coefficientPolicyMap
        }

        /** Try to get base price (unit ref is empty) */
        val basePrice = prodPriceList.firstOrNull { it.unitRef.isEmpty() }

        /** Fill base price */
        if (basePrice != null) {
            // Unlike the group variant, a missing base price does not stop processing; packings
            // with their own price are still filled.
            val basicUnit = this.unitMap[product.basicUnitRef] ?: getDefaultUnit()
            coefficientPolicyMap[0] = PricePolicy.filled(regionRetailPriceRef, product,
                    0, product.basicUnitName, basicUnit, basePrice,
                    this.complementaryProductMap[product.ref],exchangeRate.rate)
        }

        /** No need to add prices for packings if no packings in product */
        if (product.packings.isEmpty()) {
            return coefficientPolicyMap
        }

        /** Fill prices for packings */
        product.packings.forEach { packing ->
            val unitPrice = prodPriceList.firstOrNull { it.unitRef == packing.unitRef }
            // A packing with no own price falls back to the base price, or is skipped entirely
            // when there is no base price either.
            if (unitPrice == null) {
                /** Check if any price exist and add if possible */
                if (basePrice != null) {
                    val coefficient = packing.coefficient
                    val unit = this.unitMap[packing.unitRef] ?: getDefaultUnit()
                    // The fallback passes the packing coefficient and name separately, while an
                    // own price below uses the packing overload.
                    coefficientPolicyMap[coefficient] = PricePolicy.filled(regionRetailPriceRef, product,
                            packing.coefficient, packing.name, unit, basePrice,
                            this.complementaryProductMap[product.ref],exchangeRate.rate)
                }
            } else {
                val coefficient = packing.coefficient
                val unit = this.unitMap[packing.unitRef] ?: getDefaultUnit()
                coefficientPolicyMap[coefficient] = PricePolicy.filled(regionRetailPriceRef, product,
                        packing, unit, unitPrice,
                        this.complementaryProductMap[product.ref],exchangeRate.rate)
            }
        }

        return coefficientPolicyMap
    }

    /**
     * Scans the whole list for each node, so building the tree costs roughly the number of groups
     * squared; each match recurses to collect its own children.
     */
    private fun findChildrenFor(node: GroupNode, list: List<ProductGroup>): ArrayList<GroupNode> {
        val children = ArrayList<GroupNode>()
        for (group in list) {
            if ((group.parentRef != null) && (group.parentRef == node.productGroup.ref)) {
                val groupToAdd = GroupNode(node, group)
                groupToAdd.children = findChildrenFor(groupToAdd, list)
                children.add(groupToAdd)
            }
        }
        return children
    }

    /**
     * Renders the tree one line per group, indented with one tab per level and showing the 1-based
     * level and how many unit prices the group holds.
     */
    private fun buildNodeLog(lev: Int, nodes: List<GroupNode>): String {
        val tab = StringBuilder()
        for (i in 0 until lev) {
            tab.append("\t")
        }
        val str = StringBuilder()
        nodes.forEach { node ->
            str.append(tab)
            str.append("Lev[" + (lev + 1) + "] [" + node.recommendedPriceMap.size + "] " + node.productGroup.ref + " " + node.productGroup.name)
            str.append("\n")
            str.append(buildNodeLog(lev + 1, node.children))
        }
        return str.toString()
    }

    /**
     * Depth-first pre-order walk: a node's callback runs before any of its descendants', which the
     * price inheritance in the constructor relies on.
     */
    private fun runTreeUp(groups: List<GroupNode>, callback: (GroupNode) -> Unit) {
        for (node in groups) {
            callback(node)
            if (node.children.isNotEmpty()) {
                runTreeUp(node.children, callback)
            }
        }
    }

    /** Unit used when a product or packing unit is missing from the dictionary */
    fun getDefaultUnit(): ProductUnit {
        // Looks up a fixed unit ref in the dictionary built from the constructor's productUnits
        // and throws IllegalArgumentException if that list did not contain it.
        return unitMap["51c731da-a7bd-11e4-93fe-00155d04fc0d"] ?: throw IllegalArgumentException("Default unit was not found!")
    }

}
