/*
 * Joins a Brand with the NewPlan and NewFact rows that Room loads by matching their brandRef to
 * the brand's ref, and presents the result as a CatalogItem. getPlanFactData totals the planned
 * quantity and proceeds still unmet for each client and product, then turns them into a label and
 * a colour resource.
 */
package com.syvivex.b2b.data.model

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

import com.syvivex.b2b.extensions.formatPlanFactPrice

import ua.com.evnotia.demo.R

class BrandWithPlanFact : CatalogItem {
    @Embedded
    lateinit var brand: Brand

    @Relation(
        entity = NewPlan::class,
        entityColumn = "brandRef",
        parentColumn = "ref"
    )
    lateinit var newPlans: ArrayList<NewPlan>

    @Relation(
        entity = NewFact::class,
        entityColumn = "brandRef",
        parentColumn = "ref"
    )
    lateinit var newFacts: ArrayList<NewFact>

    @Ignore
    override fun name(): String = brand.name

    @Ignore
    override fun ref(): String = brand.ref

    @Ignore
    override fun sortOrder(): Double = brand.sortOrder.toDouble()

    /**
     * With hideOutOfStock set, the brand counts as available in every section, whatever its flag.
     */
    @Ignore
    override fun isAvailableForSection(section: Section, hideOutOfStock: Boolean): Boolean =
        if (hideOutOfStock) true else brand.available

    @Ignore
    override fun available(hideOutOfStock: Boolean): Boolean {
        return brand.available
    }

    @Ignore
    override fun getPlanFactData(clientRef: String?): Pair<String?, Int?>? {
        var totalPlan = 0.0
        var totalFact = 0.0
        var hasWarning = false
        var hasUnfinished = false
        // Without clientRef every client that has a plan is covered; with one, only that client.
        val clients = newPlans.map { it.clientRef }.toMutableSet()
        if (clientRef != null) {
            clients.clear()
            clients.add(clientRef)
        }
        for (client in clients) {
            val plans = newPlans.filter { it.clientRef == client }
            val facts = newFacts.filter { it.clientRef == client }
            for (plan in plans.distinctBy { it.productRef }) {
                val productPlans = plans.filter { it.productRef == plan.productRef }
                val productFacts = facts.filter { it.productRef == plan.productRef }
                // Unparseable quantity or proceeds strings count as zero.
                val pPlanned = productPlans.sumOf { it.quantity.toDoubleOrNull() ?: 0.0 }
                val pFact = productFacts.sumOf { it.quantity.toDoubleOrNull() ?: 0.0 }
                val pSumPlan = productPlans.sumOf { it.proceeds.toDoubleOrNull() ?: 0.0 }
                val pSumFact = productFacts.sumOf { it.proceeds.toDoubleOrNull() ?: 0.0 }

                // Overshoot is clamped to zero: plan 10 with fact 4 leaves 6, while fact 12 leaves
                // 0.
                val pRemaining = if (pPlanned - pFact < 0 || pFact < 0) 0.0 else pPlanned - pFact
                val pSumRemaining = if (pSumPlan - pSumFact < 0 || pSumFact < 0) 0.0 else pSumPlan - pSumFact

                // Warning means planned but with no fact yet; unfinished means at least one unit
                // both planned and sold, but fewer sold than planned. Once true, each flag stays
                // true.
                if (!hasWarning) hasWarning = pFact <= 0 && pPlanned > 0
                if (!hasUnfinished) hasUnfinished = pPlanned >= 1 && pFact >= 1 && pPlanned > pFact

                totalPlan += pRemaining
                // totalFact accumulates the remaining proceeds, which become the price in the
                // label.
                totalFact += pSumRemaining
            }
        }
        // When no quantity remains, no label is returned, only the text_max colour.
        if (totalPlan <= 0) return null to R.color.text_max
        val formattedPrice = totalFact.toBigDecimal().formatPlanFactPrice()
        val planQuantity = "план ${totalPlan.toInt()}шт.  $formattedPrice$"
        // Warning outranks unfinished; otherwise the colour is plan_fact_done.
        val backgroundColor = if (hasWarning) R.color.plan_fact_warning
        else if (hasUnfinished) R.color.plan_fact_none
        else R.color.plan_fact_done
        return planQuantity to backgroundColor
    }
}
