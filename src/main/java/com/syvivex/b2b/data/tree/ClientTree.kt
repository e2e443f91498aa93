/*
 * Attaches plan and fact figures to each client and returns only the clients that end up with
 * some. build wraps every client and picks the plans, facts and today's facts whose manager or
 * client ref equals the client's ref. It hands these to calculateData with the currency rates. It
 * then drops wrappers whose planFactData stayed null, keeping the input order.
 */
package com.syvivex.b2b.data.tree

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.FactToday
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.prices.calculateData

import java.math.BigDecimal

import timber.log.Timber

class ClientTree(
    private val clients: List<Client>,
    private val plans: List<Plan>,
    private val facts: List<Fact>,
    private val factsToday: List<FactToday>,
    private val rate: LinkedHashMap<Currency, BigDecimal>
) {

    /**
     * forManager selects whether records are matched against client.ref by managerRef (true) or by
     * clientRef (false).
     */
    @Suppress("SpellCheckingInspection")
    fun build(forManager: Boolean): ArrayList<ClientWithPlanFactData> {
        val out = ArrayList<ClientWithPlanFactData>()
        clients.forEach { client ->
            out.add(ClientWithPlanFactData(client))
        }

        out.forEach { clientWithPlanFactData ->
            val plansItem = plans.filter {
                when (forManager) {
                    true -> it.managerRef
                    false -> it.clientRef
                } == clientWithPlanFactData.client.ref
            }
            // The initializer still reads the facts property, because the local of the same name
            // is not in scope until it is declared; factsToday works the same way.
            val facts = facts.filter {
                when (forManager) {
                    true -> it.managerRef
                    false -> it.clientRef
                } == clientWithPlanFactData.client.ref
            }
            val factsToday = factsToday.filter {
                when (forManager) {
                    true -> it.managerRef
                    false -> it.clientRef
                } == clientWithPlanFactData.client.ref
            }
            clientWithPlanFactData.planFactData = plansItem.calculateData(facts, factsToday, rate)
        }

        val clientsToDraw = ArrayList<ClientWithPlanFactData>()

        out.forEach {
            if (it.planFactData != null) {
                clientsToDraw.add(it)
            }
        }

        // Logs one debug line per kept client with its description, planFull and currency name, or
        // fallback text where those are null.
        val dataString = StringBuilder()
        clientsToDraw.forEach {
            dataString.append(it.client.description.trimEnd())
                .append("  --  ")
                .append(it.planFactData?.planFull ?: "EMPTY and")
                .append(" ")
                .append(it.planFactData?.currency?.currencyName ?: "unknown currency")

            dataString.append("\n")
        }

        Timber.d(dataString.toString())
        return clientsToDraw
    }
}
