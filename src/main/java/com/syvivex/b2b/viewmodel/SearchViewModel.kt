/*
 * Runs paged product searches and keeps the newest result list in one LiveData. For a query of
 * three or more characters on an account with online search, search() first asks the remote
 * catalog API, off the main thread and within five seconds, for product references that replace
 * the query. In every other case it pages directly with the current parameters. continueSearch()
 * then makes the new paged list the mediator's only source.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.repository.SearchRepository
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.ui.viewstate.SearchViewState
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.livedata.SingleLiveEvent
import com.syvivex.b2b.util.main
import com.syvivex.b2b.util.Wish
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class SearchViewModel(
    val searchRepository: SearchRepository,
    val catalogUpdate: CatalogUpdate,
    val urls: ProjectUrls
) : BaseViewModel() {

    /**
     * While this is null, or online search is off, every query skips the remote step.
     */
    var userAccount: UserAccount? = null

    val state = SearchViewState()

    /**
     * Re-posts whatever the current paged source emits, and is exposed read-only as
     * searchLiveData.
     */
    val _searchLiveData = MediatorLiveData<PagedList<SearchResult>>()
    val searchLiveData: LiveData<PagedList<SearchResult>> = _searchLiveData

    /**
     * Kept so that the previous paged source can be detached when a new search starts.
     */
    private var currentSearchSource: LiveData<PagedList<SearchResult>>? = null

    init {
        addSaveStateHandler(state)
    }

    /**
     * Posted after a remote failure or timeout, but only while the account has online search on.
     */
    val remoteErrorEvent = SingleLiveEvent<Unit>()

    fun search() {
        when {
            // Example: the query "ab" (length 2) pages with unchanged parameters, while "abc" goes
            // remote for an online-search account.
            state.searchParameters.query != null && state.searchParameters.query!!.length >= 3 -> when {
                userAccount?.isOnlineSearch == true -> io {
                    searchRemote(state.searchParameters.query!!) { productRefs ->
                        main {
                            if (productRefs != null) {
                                // Example: refs ["A1","B2"] give a clone with the query cleared
                                // and productRefs set. An empty list leaves the clone's query in
                                // place, so the repository searches by text.
                                val productRefList = ArrayList(productRefs)
                                val searchParameters = state.searchParameters.getClone()
                                if (productRefList.isNotEmpty()) {
                                    searchParameters.query = null
                                    searchParameters.productRefs = productRefList
                                }
                                continueSearch(searchParameters)
                            } else continueSearch(state.searchParameters)
                        }
                    }
                }
                else -> continueSearch(state.searchParameters)
            }
            else -> continueSearch(state.searchParameters)
        }
    }

    /**
     * Calls block with the references on success, or with null after an API failure or after the
     * 5000 ms timeout fires.
     */
    private suspend fun searchRemote(query: String, block: (List<String>?) -> Unit) {
        try {
            withTimeout(5000L) {
                val wish = searchRepository.catalogApi.searchApi.getProducts(query).call()
                (if (wish.ok) Wish(wish.successValue!!, null) else Wish(wish.exceptionValue!!)).let { wrapper ->
                    if (wrapper.ok) block(wrapper.successValue!!)
                    if (!wrapper.ok) {
                        wrapper.exceptionValue!!.let { e ->
                            if (userAccount?.isOnlineSearch == true) {
                                remoteErrorEvent.postValue(Unit)
                            }
                            Timber.e(e)
                        }
                        block(null)
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            if (userAccount?.isOnlineSearch == true) {
                remoteErrorEvent.postValue(Unit)
            }
            Timber.e(e)
            block(null)
        }
    }

    fun searchCompositionLiveData(productRef: String, role: UserRole): MutableLiveData<SearchResult?> =
        searchRepository.searchComposition(productRef, role)

    /**
     * Uses 20 items per page with placeholders and prefetches 20 items ahead. Loading begins at
     * key 0.
     */
    fun continueSearch(parameters: SearchParameters) {
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(20)
            .setPrefetchDistance(20)
            .build()
        val searchResultDataSourceFactory =
            searchRepository.search(parameters)
        val searchLiveData = LivePagedListBuilder(
            searchResultDataSourceFactory, config
        ).setInitialLoadKey(0).build()
        // Removing the old source first stops an earlier, slower search from overwriting newer
        // results.
        currentSearchSource?.let { _searchLiveData.removeSource(it) }
        currentSearchSource = searchLiveData
        _searchLiveData.addSource(searchLiveData) {
            _searchLiveData.postValue(it)
        }
    }
}
