/*
 * Builds plan-versus-fact views for one set of search parameters and publishes them through
 * LiveData fields. Each update method follows the same path inside an io block: reject a missing
 * date, read the plan-fact rate for that date, load the entities to group by, load plans and facts
 * through the repository's DAO, then hand everything to a tree builder or to calculateData.
 * postValue is used so the result can be published from whatever thread io runs the block on. Each
 * update writes only its own field, so callers may invoke them in any order and observe only the
 * fields they need.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.PlanFactParameters
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.PlanFactData
import com.syvivex.b2b.data.repository.PlanFactRepository
import com.syvivex.b2b.data.tree.ClientTree
import com.syvivex.b2b.data.tree.ClientWithPlanFactData
import com.syvivex.b2b.data.tree.FunctionalAttributeNode
import com.syvivex.b2b.data.tree.FunctionalAttributeTree
import com.syvivex.b2b.data.tree.GroupNodeWithPlanFactData
import com.syvivex.b2b.data.tree.GroupTree
import com.syvivex.b2b.prices.calculateData
import com.syvivex.b2b.ui.viewstate.PlanFactFragmentViewState
import com.syvivex.b2b.util.io

import java.math.BigDecimal

import timber.log.Timber

class PlanFactFragmentViewModel(val planFactRepository: PlanFactRepository) : BaseViewModel() {
    // STATE
    val state: PlanFactFragmentViewState = PlanFactFragmentViewState()

    /**
     * This init must stay below the state declaration, because Kotlin runs property initializers
     * and init blocks in textual order and state would not be initialized yet.
     */
    init {
        addSaveStateHandler(state)
    }

    /**
     * Holds the tree built with forManager = true. Its staff entries are wrapped as Client objects
     * and have no today facts.
     */
    val managers: MutableLiveData<List<ClientWithPlanFactData>> = MutableLiveData()
    val clients: MutableLiveData<List<ClientWithPlanFactData>> = MutableLiveData()
    /**
     * Same clients as the clients field, but the tree is built from today's facts alone, with
     * empty plan and fact lists.
     */
    val clientsToday: MutableLiveData<List<ClientWithPlanFactData>> = MutableLiveData()
    val functionalAttributes: MutableLiveData<List<FunctionalAttributeNode>> = MutableLiveData()
    val groups: MutableLiveData<List<GroupNodeWithPlanFactData>> = MutableLiveData()

    /**
     * Holds null when no date was given, otherwise totals that default to zero.
     */
    val sumFromClients: MutableLiveData<PlanFactData> = MutableLiveData()

    fun updateManagers(parameters: PlanFactParameters) {
        io {
            managers.postValue(
                when {
                    // A missing date posts an empty list, which replaces any earlier value, so
                    // observers see an empty view rather than a crash from the !! below.
                    parameters.date == null -> {
                        Timber.e("Empty date")
                        emptyList()
                    }
                    else -> {
                        val planFactRate = planFactRepository.getPlanFactRate(parameters.date!!)
                        // Only managers referenced by some plan are listed, so staff with facts
                        // but no plan do not appear.
                        val managerRefs = planFactRepository.planFactDao.getManagerRefsFromPlans()
                        val staff = planFactRepository.getManagers(managerRefs)
                        // Managers are shown as clients so the same tree builder can be used
                        val clients = staff.map { Client(it.ref, it.description, "", "", emptyList(), emptyList(), emptyList()) }
                        val plans = getPlans(parameters)
                        val facts = getFacts(parameters)
                        // Today's facts are passed as an empty list, so the manager tree has no
                        // today values.
                        ClientTree(clients, plans, facts, emptyList(), planFactRate).build(forManager = true)
                    }
                }
            )
        }
    }

    fun updateClients(parameters: PlanFactParameters) {
        io {
            clients.postValue(
                when {
                    parameters.date == null -> {
                        Timber.e("Empty date")
                        emptyList()
                    }
                    else -> {
                        val planFactRate = planFactRepository.getPlanFactRate(parameters.date!!)
                        // As with managers, the client list comes from plan references, so a
                        // client with only facts is left out.
                        val clientRefs = planFactRepository.planFactDao.getClientRefsFromPlans()
                        val clients = planFactRepository.getClients(clientRefs)
                        val plans = getPlans(parameters)
                        val facts = getFacts(parameters)
                        val factsToday = getFactsToday(parameters)
                        ClientTree(clients, plans, facts, factsToday, planFactRate).build(forManager = false)
                    }
                }
            )
        }
    }

    fun updateClientsToday(parameters: PlanFactParameters) {
        io {
            clientsToday.postValue(
                when {
                    parameters.date == null -> {
                        Timber.e("Empty date")
                        emptyList()
                    }
                    else -> {
                        val planFactRate = planFactRepository.getPlanFactRate(parameters.date!!)
                        val clientRefs = planFactRepository.planFactDao.getClientRefsFromPlans()
                        val clients = planFactRepository.getClients(clientRefs)
                        val factsToday = getFactsToday(parameters)
                        // Plans and period facts are empty here, so only the today figures carry
                        // data for each client.
                        ClientTree(clients, emptyList(), emptyList(), factsToday, planFactRate).build(forManager = false)
                    }
                }
            )
        }
    }

    fun updateFunctionalAttributes(parameters: PlanFactParameters) {
        io {
            functionalAttributes.postValue(
                when {
                    parameters.date == null -> {
                        Timber.e("Empty date")
                        emptyList()
                    }
                    else -> {
                        val planFactRate = planFactRepository.getPlanFactRate(parameters.date!!)
                        // Every functional attribute is loaded, not only those referenced by
                        // plans, so FunctionalAttributeTree receives attributes that may have no
                        // matching plans or facts.
                        val attributes = planFactRepository.getAllFunctionalAttributes()
                        val plans = getPlans(parameters)
                        val facts = getFacts(parameters)
                        val factsToday = getFactsToday(parameters)
                        FunctionalAttributeTree(attributes, plans, facts, factsToday, planFactRate).build()
                    }
                }
            )
        }
    }

    fun updateGroups(parameters: PlanFactParameters) {
        io {
            groups.postValue(
                when {
                    parameters.date == null -> {
                        Timber.e("Empty date")
                        emptyList()
                    }
                    else -> {
                        val planFactRate = planFactRepository.getPlanFactRate(parameters.date!!)
                        val groups = planFactRepository.getProductGroups()
                        val plans = getPlans(parameters)
                        val facts = getFacts(parameters)
                        val factsToday = getFactsToday(parameters)
                        GroupTree(groups, plans, facts, factsToday, planFactRate).build()
                    }
                }
            )
        }
    }

    fun updateSumFromClients(parameters: PlanFactParameters) {
        io {
            sumFromClients.postValue(
                when {
                    parameters.date == null -> {
                        Timber.e("Empty date")
                        null
                    }
                    else -> {
                        val plans = getPlans(parameters)
                        val facts = getFacts(parameters)
                        val factsToday = getFactsToday(parameters)
                        // calculateData can yield null, for example when there is nothing to
                        // aggregate. Each figure then falls back to zero, so a date with no data
                        // posts PlanFactData(0, 0, 0, 0, 0) in USD rather than null.
                        plans.calculateData(facts, factsToday, planFactRepository.getPlanFactRate(parameters.date!!)).let {
                            val planFull = it?.planFull ?: BigDecimal.ZERO
                            val planCurrent = it?.planCurrent ?: BigDecimal.ZERO
                            val fact = it?.fact ?: BigDecimal.ZERO
                            val factToday = it?.factToday ?: BigDecimal.ZERO
                            val deviation = it?.deviation ?: BigDecimal.ZERO
                            // The currency is fixed to USD whatever the parameters hold.
                            PlanFactData(planFull, planCurrent, fact, factToday, deviation, currency = Currency.USD)
                        }
                    }
                }
            )
        }
    }

    /**
     * These helpers run a fresh DAO query on every call. A single updateClients call therefore
     * issues three separate searches, and the helpers share no cached result.
     */
    fun getPlans(parameters: PlanFactParameters) = planFactRepository.planFactDao.searchPlan(parameters)
    fun getFacts(parameters: PlanFactParameters) = planFactRepository.planFactDao.searchFact(parameters)
    fun getFactsToday(parameters: PlanFactParameters) = planFactRepository.planFactDao.searchFactToday(parameters)
}
