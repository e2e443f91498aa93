/*
 * Room relation that loads a category row together with the plan and fact rows whose categoryRef
 * equals the category's ref, answers CatalogItem queries from the embedded category, and builds a
 * plan-fact summary. getPlanFactData picks one client or all clients seen in plans, keeps rows of
 * the brands in brandRefs, and makes three passes over them: remaining quantity, a status colour,
 * then remaining proceeds, before formatting a label.
 */
package com.syvivex.b2b.data.model

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

import com.syvivex.b2b.extensions.formatPlanFactPrice

import java.math.BigDecimal

import ua.com.evnotia.demo.R

class CategoryWithPlanFact : CatalogItem {

    @Embedded
    lateinit var category: Category

    @Relation(parentColumn = "ref", entityColumn = "categoryRef", entity = NewPlan::class)
    internal lateinit var newPlans: ArrayList<NewPlan>

    @Relation(parentColumn = "ref", entityColumn = "categoryRef", entity = NewFact::class)
    internal lateinit var newFacts: ArrayList<NewFact>

    /**
     * Room ignores this field and leaves it null until set; null disables brand filtering,
     * otherwise only plan and fact rows whose brandRef is listed count.
     */
    @Ignore
    var brandRefs: List<String>? = null

    @Ignore
    override fun ref(): String = category.ref

    @Ignore
    override fun name(): String = category.name

    @Ignore
    override fun sortOrder(): Double = category.sortOrder

    @Ignore
    override fun available(promo: Boolean): Boolean = category.available

    @Ignore
    override fun isAvailableForSection(section: Section, showAll: Boolean): Boolean {
        // With showAll every category passes; otherwise the category's stored availability
        // decides.
        return if (showAll) true else category.available
    }

    @Ignore
    override fun getPlanFactData(clientRef: String?): Pair<String?, Int> {
        val allClients = newPlans.map { it.clientRef }.toMutableSet()
        // A given clientRef restricts every pass to that client; when it is null, the passes cover
        // each distinct client that has at least one plan row.
        val checkedClients: MutableSet<String> = clientRef?.let {
            allClients.clear()
            mutableSetOf(clientRef)
        } ?: allClients

        var planQ = 0.0
        for (clientRefValue in checkedClients) {
            val plans = newPlans.filter { clientRefValue == it.clientRef }
                .filter { brandRefs == null ||  brandRefs?.contains(it.brandRef) == true }

            val facts = newFacts.filter { clientRefValue == it.clientRef }
                .filter { brandRefs == null ||  brandRefs?.contains(it.brandRef) == true }

            // distinctBy makes each product count once, its plan rows summed; non-numeric
            // quantities count as 0.
            for (plan in plans.distinctBy { it.productRef }) {
                val planQuantity = plans.filter { it.productRef == plan.productRef }
                    .sumOf { it.quantity.toDoubleOrNull() ?: 0.0 }
                val factQuantity = facts.filter { it.productRef == plan.productRef }
                    .sumOf { it.quantity.toDoubleOrNull() ?: 0.0 }
                // Remaining quantity to reach the plan, never negative
                val remainingQuantity = if (planQuantity - factQuantity < 0.0 || factQuantity < 0.0) 0.0
                else planQuantity - factQuantity

                planQ += remainingQuantity
            }
        }

        val color: Int
        // When nothing remains across all products, no label is returned and the two later passes
        // are skipped.
        if (planQ <= 0) return null to R.color.text_primary
        else {
            var warning = false
            var none = false
            for (clientRefValue in checkedClients) {
                val plans = newPlans.filter { clientRefValue == it.clientRef }
                    .filter { brandRefs == null ||  brandRefs?.contains(it.brandRef) == true }

                val facts = newFacts.filter { clientRefValue == it.clientRef }
                    .filter { brandRefs == null ||  brandRefs?.contains(it.brandRef) == true }

                // The flags only ever switch on, so any one qualifying product decides them for
                // the whole category.
                for (plan in plans) {
                    val planQuantity = plans.filter { it.productRef == plan.productRef }
                        .sumOf { it.quantity.toDoubleOrNull() ?: 0.0 }
                    val factQuantity = facts.filter { it.productRef == plan.productRef }
                        .sumOf { it.quantity.toDoubleOrNull() ?: 0.0 }

                    // none marks a product that has been partly delivered but is still short of
                    // its plan.
                    if (!none && planQuantity >= 1 && factQuantity >= 1 && (planQuantity > factQuantity)) none = true

                    // warning marks a planned product that has no fact quantity at all.
                    if (!warning && factQuantity <= 0 && planQuantity > 0) {
                        warning = true
                    }

                }
            }

            // warning outranks none; plan_fact_done is chosen only when neither flag was set.
            color = if (warning) R.color.plan_fact_warning else if (none) R.color.plan_fact_none else R.color.plan_fact_done
        }

        // Same remaining-to-plan rule as the quantity pass, applied to proceeds, so overshooting
        // products add 0.
        var planAmount = 0.0
        for (clientRefValue in checkedClients) {
            val plans = newPlans.filter { clientRefValue == it.clientRef }
                .filter { brandRefs == null ||  brandRefs?.contains(it.brandRef) == true }

            val facts = newFacts.filter { clientRefValue == it.clientRef }
                .filter { brandRefs == null ||  brandRefs?.contains(it.brandRef) == true }

            for (plan in plans.distinctBy { it.productRef }) {
                val planProceeds = plans.filter { it.productRef == plan.productRef }
                    .sumOf { it.proceeds.toDoubleOrNull() ?: 0.0 }

                val factProceeds = facts.filter { it.productRef == plan.productRef }
                    .sumOf { it.proceeds.toDoubleOrNull() ?: 0.0 }

                val remainingProceeds = if (planProceeds - factProceeds < 0.0 || factProceeds < 0.0) 0.0
                else planProceeds - factProceeds

                planAmount += remainingProceeds
            }
        }

        // The quantity is truncated by toInt, and the amount goes through its decimal string into
        // BigDecimal before formatting; the label begins with a newline.
        return "\n(план ${planQ.toInt()}шт.  ${BigDecimal(planAmount.toString()).formatPlanFactPrice()}$)" to color
    }
}
