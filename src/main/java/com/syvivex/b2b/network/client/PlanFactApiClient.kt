/*
 * Fetches plan and fact data from PlanFactApi and converts the response into the app's model
 * types. getNewPlanFact copies fields one to one. getPlanFact renames reference fields, converts
 * currency codes and builds a flat list of exchange rates. The rate list is ordered by date, and
 * any rate whose conversion fails is dropped. Both methods return the converted result in a Wish.
 */
package com.syvivex.b2b.network.client

import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.NewFact
import com.syvivex.b2b.data.model.NewPlan
import com.syvivex.b2b.data.model.NewPlanFact
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.data.model.PlanFact
import com.syvivex.b2b.data.model.PlanFactRate
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.api.PlanFactApi
import com.syvivex.b2b.network.toCurrency
import com.syvivex.b2b.util.Wish

class PlanFactApiClient(
    private val api: PlanFactApi
) {
    /**
     * Each plan and fact entry is copied field for field into NewPlan and NewFact, keeping list
     * order and applying no filtering.
     */
    fun getNewPlanFact(): Wish<NewPlanFact> = api
        .getNewPlanFact()
        .call()
        .map {
            val plans = it.plans.map { plan ->
                NewPlan(
                    productRef = plan.productRef,
                    clientRef = plan.clientRef,
                    quantity = plan.quantity,
                    proceeds = plan.proceeds
                )
            }
            val facts = it.facts.map { fact ->
                NewFact(
                    productRef = fact.productRef,
                    clientRef = fact.clientRef,
                    quantity = fact.quantity,
                    proceeds = fact.proceeds
                )
            }
            NewPlanFact(plans = plans, facts = facts)
        }

    fun getPlanFact(): Wish<PlanFact> = api
        .getPlanFact()
        .call()
        .map {
            // Server names map to model names: nomenclatureRef becomes productGroupRef, partnerRef
            // becomes clientRef and regionRef becomes departmentRef. The currency string is
            // converted with toCurrency.
            val plans = it.plans.map { plan ->
                Plan(
                    productGroupRef = plan.nomenclatureRef,
                    clientRef = plan.partnerRef,
                    functionalAttributeRef = plan.functionalAttributeRef,
                    managerRef = plan.managerRef,
                    departmentRef = plan.regionRef,
                    proceeds = plan.proceeds,
                    currency = plan.currency.toCurrency(),
                    date = plan.date
                )
            }
            // Facts use the same renaming as plans and also carry proceedsUSD and weightDoneDays.
            val facts = it.facts.map { fact ->
                Fact(
                    productGroupRef = fact.nomenclatureRef,
                    clientRef = fact.partnerRef,
                    functionalAttributeRef = fact.functionalAttributeRef,
                    managerRef = fact.managerRef,
                    departmentRef = fact.regionRef,
                    proceeds = fact.proceeds,
                    proceedsUSD = fact.proceedsUSD,
                    currency = fact.currency.toCurrency(),
                    date = fact.date,
                    weightDoneDays = fact.weightDoneDays
                )
            }

            // Rates are grouped by date; values without a known currency name are skipped.
            val rates = mutableListOf<PlanFactRate>()
            // The rates block is optional. When it is null, nothing is added here.
            it.rates?.let { rate ->
                val dates = rate.values.map { it.date }.distinct()
                // The distinct dates keep the order in which each date first appears, so values
                // dated d1, d2, d1 come out as d1, d1, d2.
                dates.forEach {
                    rate.values.filter { value -> it == value.date }
                        .forEach {
                            // A currency id missing from currencyList throws inside this try, as
                            // can toCurrency. The empty catch drops only that value and carries on
                            // with the rest.
                            try {
                                rates.add(
                                    PlanFactRate(
                                        currency = it.id.toCurrency(),
                                        name = rate.currencyList.find { currency -> currency.id == it.id }?.name
                                            ?: throw IllegalArgumentException("${it.id}Not found rate for id "),
                                        value = it.value,
                                        date = it.date
                                    )
                                )
                            } catch (e: Exception) {}
                        }
                }
            }

            // If the response has no rates, the result gets an empty list rather than null.
            PlanFact(
                plans = plans,
                facts = facts,
                rates = rates.takeIf { rate -> it.rates != null }.orEmpty()
            )
        }
}
