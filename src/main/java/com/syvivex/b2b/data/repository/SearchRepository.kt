/*
 * Serves product search from the local database, keyed to the current client's available client
 * ref. The paged search returns a DataSource.Factory whose rows pass through ResultMapper, which
 * calls back into buildComposition and buildProduct here; the one-shot lookups run inside io
 * blocks and hand their results to a new MutableLiveData through postValue, so callers observe the
 * value rather than read it on return. Two pieces of state are shared: allMarkers, loaded lazily
 * and needed before buildProduct can attach markers, and isAttributesDownloaded, read once at
 * construction and passed to the queries as useNewJoin.
 */
package com.syvivex.b2b.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.dao.BrandDao
import com.syvivex.b2b.data.dao.CategoryDao
import com.syvivex.b2b.data.dao.ClientDao
import com.syvivex.b2b.data.dao.NewPlanFactDao
import com.syvivex.b2b.data.dao.PricePolicyDao
import com.syvivex.b2b.data.dao.ProductDao
import com.syvivex.b2b.data.dao.ProductGroupDao
import com.syvivex.b2b.data.dao.SearchDao
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.Marker
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.UserSearchModel
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.network.client.CatalogApiClient
import com.syvivex.b2b.util.io

import timber.log.Timber

class SearchRepository(
    appDatabase: AppDatabase,
    val catalogApi: CatalogApiClient,
    private val currentClient: CurrentClient
) {
    /**
     * Null until first loaded by ResultMapper or searchComposition; while null, buildProduct
     * attaches no markers.
     */
    var allMarkers: List<Marker>? = null
    private var isAttributesDownloaded: Boolean = false

    private val searchDao: SearchDao = appDatabase.searchDao()
    val categoryDao: CategoryDao = appDatabase.categoryDao()
    val productGroupDao: ProductGroupDao = appDatabase.productGroupDao()
    val productDao: ProductDao = appDatabase.productDao()
    val brandDao: BrandDao = appDatabase.brandDao()
    private val pricePolicyDao: PricePolicyDao = appDatabase.pricePolicyDao()
    private val newPlanFactDao: NewPlanFactDao = appDatabase.newPlanFactDao()
    private val clientDao: ClientDao = appDatabase.clientDao()


    init {
        // Read only here, so a later change to the preference is not seen by this instance.
        isAttributesDownloaded = currentClient.isAttributesAlreadyDownloaded
    }

    /**
     * The paged search over SearchDao; each loaded row gets its composition, markers and
     * plan/fact through ResultMapper.
     */
    fun search(parameters: SearchParameters): DataSource.Factory<Int, SearchResult> {
        // One mapper serves every row of this factory, so all rows are checked with the same
        // parameters.
        val mapper = ResultMapper(this, parameters)
        return searchDao.search(parameters, currentClient.availableClientRef, isAttributesDownloaded)
            .map { mapper.apply(it)!! }
    }

    /**
     * Flags result.isNotValidComposition when a part has no price policy, the policy count differs
     * from the part count, a part is unavailable while isShowAllProductGroup is false, the lookup
     * throws, or the composition list or oddments are missing.
     */
    fun buildComposition(result: SearchResult?, parameters: SearchParameters) {
        // A failed check leaves this block early; oddments and plan/fact are still filled in below
        run validation@{
            if (result != null) {
                val setComposition = result.setComposition
                if (setComposition != null) {
                    try {
                        val pricePolicies = ArrayList<PricePolicy>()
                        setComposition.forEach {
                            // Every part needs a price policy; the first part without one marks
                            // the set invalid and ends the check.
                            val pricePolicy = pricePolicyDao.getPricePolicyByProductRefDirectlyNullable(it.productRef)
                            if (pricePolicy != null) {
                                pricePolicies.add(pricePolicy)
                            } else {
                                Timber.d("${result.ref}Found composition with non-exist product ")
                                result.isNotValidComposition = true
                                return@validation
                            }
                        }
                        val policiesCount = pricePolicies.size

                        // Reads the property again rather than the local copy, so a list that is
                        // now null or of another size also fails.
                        if (result.setComposition == null || policiesCount != result.setComposition!!.size) {
                            result.isNotValidComposition = true
                            return@validation
                        }

                        // An unavailable part sets isCompositionHasNotAvailableProduct when
                        // isShowAllProductGroup is true or false, and also isNotValidComposition
                        // when it is false; with null, neither flag is set.
                        pricePolicies.forEach { policy ->
                            val resultPolicy = setComposition.find { it.productRef == policy.productRef }
                            if (resultPolicy != null) {
                                if (!policy.isAvailable && parameters.isShowAllProductGroup == true) {
                                    result.isCompositionHasNotAvailableProduct = true
                                }
                                if (!policy.isAvailable && parameters.isShowAllProductGroup == false) {
                                    result.isCompositionHasNotAvailableProduct = true
                                    result.isNotValidComposition = true
                                }
                            } else {
                                result.isNotValidComposition = true
                            }
                        }
                    } catch (ex: Exception) {
                        result.isNotValidComposition = true
                        return@validation
                    }
                }
            }

            // Reached after a passing check as well as for non-compositions; only a missing
            // composition list is flagged here.
            val compositionItems = result?.setComposition

            if (compositionItems == null && result != null) {
                result.isNotValidComposition = true
            }
        }

        // Runs whatever the validation outcome; the warehouse oddments are copied onto the result,
        // and a missing oddments row marks it invalid.
        if (result != null) {
            val oddments = productDao.getOddmentsDirectly(result.ref)
            if (oddments != null) {
                result.oddments = oddments.warehouse
            } else {
                Timber.d("${result.ref}Found composition with non-exist oddments ")
                result.isNotValidComposition = true
            }
        }

        setNewPlanFact(result)
    }

    /**
     * Appends, without clearing, the markers whose idRemote appears in result.markers, ordered by
     * sortOrder: with markers [a, c] and allMarkers a(sortOrder 2), b(1), c(1), markerObjects
     * gains c then a.
     */
    fun buildProduct(result: SearchResult?) {
        if (result != null && result.markers != null && result.markers!!.isNotEmpty()) {
            result.markerObjects.addAll(allMarkers?.filter { result.markers?.contains(it.idRemote) == true }?.sortedBy { it.sortOrder } ?: listOf())
        }
        setNewPlanFact(result)
    }

    fun getUserLastSearches(): MutableLiveData<List<UserSearchModel>?> {
        val data = MutableLiveData<List<UserSearchModel>?>()

        // The list is handed over with postValue from inside io, so the returned LiveData gets it
        // later.
        io {

            val userLastSearches = productDao.getUserLastSearches()

            data.postValue(userLastSearches)
        }

        return data
    }


    fun getUserPopularSearches(): MutableLiveData<List<UserSearchModel>?> {
        val data = MutableLiveData<List<UserSearchModel>?>()

        io {
            val userPopularSearches = productDao.getUserPopularSearches()

            data.postValue(userPopularSearches)
        }

        return data
    }

    /**
     * Keeps one row per query text: a new query starts at count 1 with id 0, a known one keeps its
     * id and its count goes up by one; both store the current time.
     */
    fun insertNewUserSearch(query: String) {
        io {
            val userSearch = productDao.getUserSearch(query)

            if (userSearch == null) {

                productDao.insertUserSearch(UserSearchModel(0L, query, 1, System.currentTimeMillis()))

            } else {

                productDao.insertUserSearch(UserSearchModel(userSearch.id, userSearch.query, userSearch.countOfUse + 1, System.currentTimeMillis()))

            }
        }
    }

    fun searchAnalogs(productRefs: List<String>, role: UserRole): MutableLiveData<List<SearchResult>?> {
        val data = MutableLiveData<List<SearchResult>?>()

        io {
            val resultsList = ArrayList<SearchResult>()

            // Same query builder as searchDefectives, differing only in defective = false.
            val searchQuery = searchDao.buildQuery(productRefs, currentClient.availableClientRef, roleId = role.roleId, showAllProductGroup = true, defective = false, withoutDefectiveFilter = false, useNewJoin = isAttributesDownloaded)

            resultsList.addAll(searchDao.queryProducts(searchQuery))

            data.postValue(resultsList)
        }

        return data
    }

    fun searchClientsWithPlanFact(productRef: String, role: UserRole): MutableLiveData<List<Pair<Client, SearchResult?>>?> {
        val data = MutableLiveData<List<Pair<Client, SearchResult?>>?>()

        io {
            val resultsList = ArrayList<Pair<Client, SearchResult?>>()

            val plans = newPlanFactDao.getPlanForProduct(productRef)
            val facts = newPlanFactDao.getFactForProduct(productRef)

            // Union of the clients that have a plan or a fact for the product; the LinkedHashSet
            // drops repeats and keeps plan clients first.
            val allClients = LinkedHashSet<String>()
            allClients.addAll(plans.map { it.clientRef })
            allClients.addAll(facts.map { it.clientRef })

            allClients.forEach { ref ->
                val result = searchDao.search(productRef, ref, roleId = role.roleId, showAllProductGroup = true, useNewJoin = isAttributesDownloaded)

                val client = clientDao.getClientsByRef(ref)

                // Each result carries only that client's plan and fact rows; a product the search
                // cannot find still yields a pair with a null result.
                if (result != null) {
                    result.newPlan = plans.filter { it.clientRef == ref }
                }

                if (result != null) {
                    result.newFact = facts.filter { it.clientRef == ref }
                }

                resultsList.add(Pair(client, result))
            }

            data.postValue(resultsList)
        }

        return data
    }

    fun searchComposition(productRef: String, role: UserRole): MutableLiveData<SearchResult?> {
        val data = MutableLiveData<SearchResult?>()

        io {
            // Repeats ResultMapper's steps for one product, with isShowAllProductGroup true, so
            // unavailable parts are flagged but do not make the set invalid.
            val result = searchDao.search(productRef = productRef, clientRef = currentClient.availableClientRef, roleId = role.roleId, showAllProductGroup = true, useNewJoin = isAttributesDownloaded)

            if (allMarkers == null) {
                allMarkers = productDao.getMarkers()
            }
            buildComposition(result, SearchParameters(null, roleId = role.roleId, isShowAllProductGroup = true))
            buildProduct(result)

            data.postValue(result)
        }

        return data
    }

    fun searchCompositionsParts(productRef: String, role: UserRole): MutableLiveData<List<SearchResult?>?> {
        val data = MutableLiveData<List<SearchResult?>?>()

        io {
            val result = ArrayList<SearchResult?>()

            // One search per part, in composition order; parts the search misses stay as null
            // entries, and a missing product or composition posts an empty list.
            val composition = productDao.getProductDirectly(productRef)?.setComposition
                    ?.map { it.productRef }

            composition?.forEach {
                result.add(searchDao.search(productRef = it, clientRef = currentClient.availableClientRef, roleId = role.roleId, showAllProductGroup = true, useNewJoin = isAttributesDownloaded))
            }

            data.postValue(result)
        }

        return data
    }

    fun searchDefectives(normalRef: String, role: UserRole): MutableLiveData<List<SearchResult>?> {
        val data = MutableLiveData<List<SearchResult>?>()

        io {
            val resultsList = ArrayList<SearchResult>()

            val refs = productDao.getDefectiveProductRefs(normalRef)
            // Only the refs of the defective variants of normalRef are queried, with defective =
            // true.
            val searchQuery = searchDao.buildQuery(refs, currentClient.availableClientRef, roleId = role.roleId, showAllProductGroup = true, defective = true, withoutDefectiveFilter = false, useNewJoin = isAttributesDownloaded)

            resultsList.addAll(searchDao.queryProducts(searchQuery))

            data.postValue(resultsList)
        }

        return data
    }

    fun setNewPlanFact(result: SearchResult?) {
        // Shadows the property with the client's ref; with no ref, plan and fact for the product
        // are loaded without the client filter.
        val currentClient = currentClient.ref

        if (result != null) {
            result.newPlan = if (currentClient != null) newPlanFactDao.getPlanForProduct(result.ref, currentClient) else newPlanFactDao.getPlanForProduct(result.ref)
            result.newFact = if (currentClient != null) newPlanFactDao.getFactForProduct(result.ref, currentClient) else newPlanFactDao.getFactForProduct(result.ref)
        }
    }
}
