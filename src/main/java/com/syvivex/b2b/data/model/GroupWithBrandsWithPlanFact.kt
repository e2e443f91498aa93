/*
 * Measures how far planned figures for a brand group exceed actual figures, for one client or for
 * every client found in the plans. getPlanFactText sums plan and fact quantity and proceeds for
 * each product, keeps only the positive shortfall, and builds display text from the totals. It
 * picks a colour resource from two flags set while it walks the products.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import com.syvivex.b2b.extensions.formatPlanFactPrice
import ua.com.evnotia.demo.R
import java.math.BigDecimal

@Keep
data class GroupWithBrandsWithPlanFact(var group: BrandGroup, var brands: List<BrandWithPlanFact>) {
    /**
     * Returns null text with R.color.text_max when no shortfall is left. Otherwise it returns the
     * text with a colour, and plan_fact_warning wins over plan_fact_none.
     */
    fun getPlanFactText(clientId: String?): Pair<String?, Int> {
        val clients = brands
            .map { brand -> brand.newPlans }
            .flatten()
            .map { it.clientRef }
            .toMutableSet()
        // A given clientId replaces the collected set, so only that client is counted. If that
        // client has no plans, the total stays 0 and the text is null.
        if (clientId != null) {
            clients.clear()
            clients.add(clientId)
        }
        var hasPositivePlan = false
        var hasPositiveFact = false
        var diffQuantity = .0
        var diffProceeds = .0
        clients.forEach { currentClientId ->
            brands.forEach { brand ->
                val plans = brand.newPlans
                    .filter { it.clientRef == currentClientId }
                    .toMutableList()
                val facts = brand.newFacts
                    .filter { it.clientRef == currentClientId }
                    .toMutableList()
                // Each planned product is handled once per client and brand. Facts for products
                // that have no plan are ignored, and quantity or proceeds strings that fail to
                // parse count as 0.
                plans.distinctBy { it.productRef }.forEach { plan ->
                    val thisProductPlans = plans.filter { it.productRef == plan.productRef }
                    val thisProductFacts = facts.filter { it.productRef == plan.productRef }
                    val thisProductPlansQuantity = thisProductPlans.sumOf { it.quantity.toDoubleOrNull() ?: 0.0 }
                    val thisProductFactsQuantity = thisProductFacts.sumOf { it.quantity.toDoubleOrNull() ?: 0.0 }
                    val thisProductPlansProceeds = thisProductPlans.sumOf { it.proceeds.toDoubleOrNull() ?: 0.0 }
                    val thisProductFactsProceeds = thisProductFacts.sumOf { it.proceeds.toDoubleOrNull() ?: 0.0 }
                    var thisProductDiffQuantity = thisProductPlansQuantity - thisProductFactsQuantity
                    // Clamping stops an overfilled product from offsetting others: plan 5 with
                    // fact 3 and plan 2 with fact 4 give a total of 2, not 0.
                    if (thisProductDiffQuantity < 0) thisProductDiffQuantity = 0.0
                    var thisProductDiffProceeds = thisProductPlansProceeds - thisProductFactsProceeds
                    if (thisProductDiffProceeds < 0) thisProductDiffProceeds = 0.0
                    // Set when any product is planned above zero but has no positive fact.
                    if (!hasPositiveFact && thisProductFactsQuantity <= 0 && thisProductPlansQuantity > 0) {
                        hasPositiveFact = true
                    }
                    // Set when a product has at least 1 in both plan and fact, with the plan still
                    // above the fact.
                    if (
                        !hasPositivePlan &&
                        thisProductPlansQuantity >= 1.0 &&
                        thisProductFactsQuantity >= 1.0 &&
                        thisProductPlansQuantity > thisProductFactsQuantity
                    ) {
                        hasPositivePlan = true
                    }
                    diffQuantity += thisProductDiffQuantity
                    diffProceeds += thisProductDiffProceeds
                }
            }
        }
        var colorResId = R.color.text_max
        if (diffQuantity <= 0.0) return null to colorResId
        // toInt truncates, so a shortfall of 2.7 shows as 2. Proceeds pass through their string
        // form into BigDecimal for formatting.
        val planFactText = "\u043F\u043B\u0430\u043D ${diffQuantity.toInt()}\u0448\u0442.  ${BigDecimal(diffProceeds.toString()).formatPlanFactPrice()}$"
        if (hasPositiveFact) {
            colorResId = R.color.plan_fact_warning
        } else if (hasPositivePlan) {
            colorResId = R.color.plan_fact_none
        }
        return Pair(planFactText, colorResId)
    }
}
