/*
 * Runs the product search screen: a search view whose edits are debounced through a Handler, a
 * RecyclerView filled from SearchViewModel results, and a filter drawer built once the local
 * account arrives. Each edit stores the query in the view model's search parameters and posts a
 * delayed message; submitting the search view runs viewModel.search() at once only when no such
 * message is pending. Adapter callbacks lead to the cart, product, plan-fact dialog and oddments
 * refresh flows, and ProductViewModel live data patches quantities and warehouse oddments of rows
 * already on screen. Navigation arguments seed the search parameters and pick the toolbar title
 * before the first search.
 */
package com.syvivex.b2b.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.isDefectiveProduct
import com.syvivex.b2b.extensions.handleCatalogNeedUpdate
import com.syvivex.b2b.extensions.hideKeyboard
import com.syvivex.b2b.extensions.onQueryChange
import com.syvivex.b2b.extensions.provideQueryOnOpen
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.prices.getLastValidTimestamp
import com.syvivex.b2b.ui.SearchDrawerHelper
import com.syvivex.b2b.ui.adapter.SearchAdapter
import com.syvivex.b2b.ui.dialog.ProductPlanFactDialog
import com.syvivex.b2b.util.io
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel
import com.syvivex.b2b.viewmodel.SearchViewModel
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import ua.com.evnotia.databinding.ActivitySearchBinding
import ua.com.evnotia.demo.R

class SearchActivity : MenuBaseActivity() {

    /**
     * Menu resource the base activity inflates; onCreateOptionsMenu then ties its action_search
     * item to the search view.
     */
    override val optionsMenuRes = R.menu.menu_search

    lateinit var binding: ActivitySearchBinding

    lateinit var viewModel: SearchViewModel
    private lateinit var productViewModel: ProductViewModel
    lateinit var adapter: SearchAdapter
    /**
     * Stays null until the local account first emits, so every use goes through safe calls and the
     * filter menu does nothing before then.
     */
    private var drawer: SearchDrawerHelper? = null

    /**
     * Ensures the drawer is built and its callbacks wired only on the first account emission;
     * later emissions only refresh its switches.
     */
    private var isDrawerInitialized: Boolean = false

    /**
     * Public state flags: toStartState and submitCountCallback write them here, and the listener
     * objects that receive this activity can read or change them.
     */
    var isBlockChange: Boolean = false
    var isSubmitLoad: Boolean = false
    var isCounterVisible: Boolean = false
    var isFabVisible: Boolean = false
    var isCurrentLoad: Boolean = false

    /**
     * Only message 0 is used; it is removed before each re-post, so at most one delayed search
     * message waits at a time.
     */
    private val searchHandler = Handler(SearchMessageHandler(this))

    lateinit var accountViewModel: AccountViewModel

    /**
     * Last result count reported through submitCountCallback.
     */
    var itemCount = 0


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelOf(SearchViewModel::class.java)
        productViewModel = viewModelOf(ProductViewModel::class.java)
        accountViewModel = viewModelOf(AccountViewModel::class.java)

        binding = bindContentView(R.layout.activity_search)
        setSupportActionBar(binding.toolbar)

        // The ObservableBoolean instances are created once so later code can flip them through
        // binding.mHasItems and mIsSearchProgress with set() instead of rebinding.
        binding.setHasItems(ObservableBoolean(true))
        binding.setIsProgress(ObservableBoolean(true))
        binding.setIsSearchProgress(ObservableBoolean(false))
        binding.setIsShowing(false)
        binding.setIsShowingFab(false)

        adapter = SearchAdapter(
            productViewModel.exchangeRate,
            productViewModel.urls,
            productViewModel.warehouses
        )

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Any insertion or removal scrolls back to position 0, so a fresh result list opens at its
        // top rather than at the old scroll offset.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.recyclerView.scrollToPosition(0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                binding.recyclerView.scrollToPosition(0)
            }
        })

        // Adding to cart is allowed only while the catalog is up to date; otherwise the
        // catalog-update handling runs instead of opening AddToCartActivity.
        adapter.onAddToCartListener = { productRef, productType ->
            hideKeyboard()

            if (catalogViewModel.isCatalogUpToDate()) {
                AddToCartActivity.process(this, productRef, productType)
            } else {
                handleCatalogNeedUpdate()
            }
        }
        adapter.onItemClickListener = { ref, viewType ->
            hideKeyboard()
            ProductActivity.start(this, ref, viewType)
        }
        adapter.onOpenCartListener = {
            hideKeyboard()
            openCart(it)
        }
        // A tap on a blocked cart button looks up the blocked brand and hands a possibly null
        // result to the toast handler.
        adapter.onBlockedCartClickListener = {
            accountViewModel.getBlockedBrand(it).singleObserveNullable(this, BlockedBrandToastHandler(this))
        }
        adapter.onOddmentsRefreshListener = {
            productViewModel.updateOddments(it).singleObserve(this, WishCallbackFirst)
        }
        adapter.onOddmentsCompositionRefreshListener = {
            productViewModel.updateOddmentsOnProductComposition(it)
                .singleObserve(this, WishCallbackSecond)
        }
        // The dialog receives the product ref under the "REF" argument key.
        adapter.onPlanFactClickListener = {
            val dialog = ProductPlanFactDialog()

            val bundle = Bundle()
            bundle.putString("REF", it)
            dialog.arguments = bundle

            dialog.show(supportFragmentManager, "ProductPlanFactDialog")
            hideKeyboard()
        }

        // Patches cart quantities into visible rows without resubmitting the list; a null emission
        // is ignored.
        productViewModel.cartUpdateLiveData.singleObserve(this) { cartItems ->
            cartItems ?: return@singleObserve
            val productRefs = cartItems.map { it.productRef }.toMutableSet()
            val indexList = mutableMapOf<Int, SearchResult>()
            // Each ref is taken out of the set once matched, so only its first row is patched, and
            // the scan ends as soon as every cart ref has been found.
            for (i in 0 until adapter.itemCount) {
                val item = adapter.getItem(i) ?: continue

                if (!productRefs.contains(item.ref)) {
                    continue
                }

                indexList[i] = item
                productRefs.remove(item.ref)

                if (productRefs.isEmpty()) {
                    break
                }
            }

            indexList.forEach {
                val cartItem = it.value.ref.let { ref ->
                    cartItems.find { cartItem -> cartItem.productRef == ref }
                } ?: return@forEach

                // A quantity equal to BigDecimal(0) is stored as null, which the row binding
                // treats as no quantity. Example: cart A=2, B=0 gives A's row 2 and B's row null.
                it.value.quantity = cartItem.quantity.takeIf { it != BigDecimal(0) }
                adapter.notifyItemChanged(it.key, it.value)
            }
        }

        // Copies warehouse oddments into visible rows and drops their refs from refreshOddmentsMap
        // so the refresh state ends.
        productViewModel.oddmentsUpdateLiveData.singleObserve(this) { oddmentsList ->
            oddmentsList ?: return@singleObserve
            val productRefs = oddmentsList.map { it.productRef }.toMutableSet()
            val indexList = mutableMapOf<Int, SearchResult>()
            for (i in 0 until adapter.itemCount) {
                val item = adapter.getItem(i) ?: continue

                // A defective row that is missing from the update clears all pending refreshes,
                // redraws everything and ends the scan; rows matched before it are still patched
                // below. Example: update {A,B}, rows [A, defective D, B] gives only A patched.
                if (!productRefs.contains(item.ref) && item.isDefectiveProduct()) {
                    adapter.refreshOddmentsMap.clear()
                    adapter.notifyDataSetChanged()
                    break
                } else if (!productRefs.contains(item.ref)) {
                    continue
                }

                indexList[i] = item
                productRefs.remove(item.ref)

                if (productRefs.isEmpty()) {
                    break
                }
            }

            indexList.forEach {
                val oddments = it.value.ref.let { ref ->
                    oddmentsList.find { oddments -> oddments.productRef == ref }
                } ?: return@forEach

                it.value.oddments = oddments.warehouse
                adapter.refreshOddmentsMap.remove(oddments.productRef)
                adapter.notifyItemChanged(it.key, it.value)
            }
        }

        // Each account emission is pushed into both the adapter and the view model, and the
        // adapter redraws every row with it.
        accountViewModel.getLocalAccount().singleObserve(this) {
            this.adapter.userAccount = it
            this.adapter.notifyDataSetChanged()

            this.viewModel.userAccount = it

            if (!isDrawerInitialized) {
                drawer = SearchDrawerHelper(
                    this, viewModel, productViewModel, accountViewModel
                )
                // setupMenu gets the current search parameters so the drawer opens showing the
                // filters already applied from the arguments.
                drawer!!.setupMenu(it, this.viewModel.state.searchParameters)
                isDrawerInitialized = true
                drawer?.onPurchasePriceVisibilityChange = PurchasePriceVisibleCallback(this)
                drawer?.onOnlineSearchChange = OnlineSearchCallback(this)
                drawer?.paramsChangeLiveData?.singleObserve(this, SearchParametersCallback(this))
            } else {
                drawer?.setupPurchasePriseSwitch(it)
                drawer?.setupOnlineSearchSwitch(it)
            }
        }

        val args by navArgs<SearchActivityArgs>()
        // Navigation arguments are copied into the view model state before any title or search
        // work reads it.
        viewModel.state.searchParameters.apply(args.params)
        val params = args.params

        when {
            // With brand or category refs, only the first ref of each is looked up for the title,
            // and both lookups run when both are present; otherwise the plain title is set at
            // once.
            !params.brandRefs.isNullOrEmpty() || !params.categoryRefs.isNullOrEmpty() -> {

                if (!params.brandRefs.isNullOrEmpty()) {
                    productViewModel.getBrandByRef(params.brandRefs!!.first())
                        .singleObserve(this, ApplyBrandCallback(this, params.query))
                }

                if (!params.categoryRefs.isNullOrEmpty()) {
                    productViewModel.productRepository.productDao.getCategory(params.categoryRefs!!.first())
                        .singleObserve(this, ApplyCategoryCallback(this, params.query))
                }
            }

            else -> applyDefaultTitle(params.query)
        }

        // Reports the new count, passes the current brand filter, then submits the list; the
        // runnable handed to submitList clears the search progress. An empty list sets hasItems to
        // false.
        viewModel.searchLiveData.singleObserve(this) {
            val brandRefs = viewModel.state.searchParameters.brandRefs
            adapter.submitCountCallback?.invoke(it.size)
            adapter.brandRefs = brandRefs
            adapter.submitList(it, SearchProgressResetRunnable(this@SearchActivity))
            binding.mHasItems?.set(!it.isEmpty())
        }

        // A remote failure only shows the offline-search snackbar.
        viewModel.remoteErrorEvent.singleObserve(this) {
            Snackbar.make(
                binding.snackContainer,
                getString(R.string.offline_search),
                Snackbar.LENGTH_SHORT
            )
                .show()
        }

        // Starts the first search with the parameters taken from the arguments.
        viewModel.search()
        adapter.onDataUpdateCallback = {
            this.runOnUiThread {
                toStartState()
            }
        }

        val searchView = binding.searchView

        searchView.setHint(getString(R.string.hint_search_symbols))
        searchView.allowVoiceSearch = true
        searchView.setKeepQuery(true)
        searchView.setQuery(viewModel.state.searchParameters.query, false)
        // Queries shorter than 3 characters clear the stored query and subtitle, so "ab" searches
        // with a null query while "abc" searches for "abc"; both cases reset the 1000 ms delay and
        // show progress.
        searchView.onQueryChange {
            if (it.isNullOrBlank() || it.length < 3) {
                binding.toolbar.subtitle = null
                viewModel.state.searchParameters.query = null
                searchHandler.removeMessages(0)
                searchHandler.sendEmptyMessageDelayed(0, 1000)
                binding.mIsSearchProgress?.set(true)
            } else {
                binding.toolbar.subtitle = it
                viewModel.state.searchParameters.query = it
                searchHandler.removeMessages(0)
                searchHandler.sendEmptyMessageDelayed(0, 1000)
                binding.mIsSearchProgress?.set(true)
            }

            toStartState()
        }
        // The first lambda loads recent and popular searches into the userSearch panel, shows it
        // and returns the stored query.
        searchView.provideQueryOnOpen(
            {
                viewModel.searchRepository.getUserLastSearches().singleObserve(
                    this@SearchActivity,
                    UserSearchResultsCallback(this@SearchActivity)
                )
                viewModel.searchRepository.getUserPopularSearches().singleObserve(
                    this@SearchActivity,
                    PopularSearchesUpdate(this@SearchActivity)
                )
                binding.userSearch.visibility = View.VISIBLE
                viewModel.state.searchParameters.query
            },
            {
                binding.userSearch.visibility = View.GONE
                // If a debounced message is still pending it will run the search, so an immediate
                // search here would be a duplicate.
                if (!searchHandler.hasMessages(0)) {
                    binding.mIsSearchProgress?.set(true)
                    viewModel.search()
                    adapter.searchQuery = viewModel.state.searchParameters.query
                    adapter.notifyDataSetChanged()
                }
                // Only a non-null query is saved to the user's search history.
                viewModel.state.searchParameters.query?.let {
                    viewModel.searchRepository.insertNewUserSearch(it)
                }
                viewModel.state.searchParameters.query
            }
        )

        io {
            delay(3000)
            if (
                viewModel.catalogUpdate.lastUpdateDate > 0 &&
                getLastValidTimestamp() > viewModel.catalogUpdate.lastWrongCompositionPriceMessageCheeked
            ) {
            }
        }



        // Counter card and scroll-to-top button start hidden; toStartState later shows the
        // counter.
        binding.countCard.visibility = View.GONE
        binding.fab.visibility = View.GONE

        // Keeps the count in itemCount, shows it in the counter card and sets isSubmitLoad.
        adapter.submitCountCallback = {
            itemCount = it
            binding.countText.text = it.toString()
            isSubmitLoad = true
        }

        // A mutable box handed to the scroll listener so it can keep the last index across scroll
        // events.
        val lastIndex = Ref.IntRef()
        binding.recyclerView.setOnScrollChangeListener(
            SearchScrollListener(
                layoutManager,
                this,
                lastIndex
            )
        )

        binding.fab.setOnClickListener(SearchScrollToTopListener(this))
        binding.userSearch.onClickCallback = { model ->
            binding.searchView.setQuery(model.query, true)
        }
        binding.userSearch.onCloseClickCallback = { binding.userSearch.visibility = View.GONE }

        // Mutable offsets the touch listener can update between touch events while the userSearch
        // panel is dragged.
        val dX = Ref.FloatRef()
        val dY = Ref.FloatRef()

        binding.userSearch.setOnTouchListener(SearchTouchListener(dX, dY, this))

    }

    /**
     * Sets the generic title, shows the query as subtitle and restores the default hint.
     */
    fun applyDefaultTitle(query: String?) {
        setTitle(R.string.title_search)
        binding.toolbar.subtitle = query
        binding.searchView.setHint(getString(R.string.hint_search_symbols))
    }


    /**
     * The search view is attached to the menu item only when action_search exists; the menu is
     * always shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)

        menu?.let {
            val item = it.findItem(R.id.action_search)
            if (item != null) {
                binding.searchView.setMenuItem(item)
            }
        }

        return true
    }

    /**
     * The filter action opens the drawer only if it was built; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                drawer?.drawer?.openDrawer()
                hideKeyboard()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Up closes an open drawer first and finishes the activity only when the drawer is closed.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (drawer?.drawer?.isDrawerOpen() == true) {
            drawer?.drawer?.closeDrawer()
        } else {
            finish()
        }
        return true
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    /**
     * Back first closes the drawer, then an open search, and only then uses default handling.
     */
    override fun onBackPressed() {
        when {
            drawer?.drawer?.isDrawerOpen() == true -> drawer?.drawer?.closeDrawer()

            binding.searchView.isSearchOpen -> binding.searchView.closeSearch()

            else -> super.onBackPressed()
        }
    }

    fun hideKeyboard() {
        binding.root.hideKeyboard()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val searchView = binding.searchView

        // 735 is the voice search request code
        if (requestCode == 735 && resultCode == Activity.RESULT_OK) {
            val results = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            // Only the first recognised phrase is used, and a non-empty one is submitted as the
            // query.
            if (results != null && !results.isEmpty()) {
                val query = results[0]

                if (!TextUtils.isEmpty(query)) {
                    searchView.setQuery(query, true)
                }
            }
        }
    }

    /**
     * Returns to the list state: scroll-to-top button hidden, result counter shown, isShowing
     * bound to true and isBlockChange raised.
     */
    fun toStartState() {
        isFabVisible = false
        binding.fab.visibility = View.GONE
        isCounterVisible = true
        binding.countCard.visibility = View.VISIBLE
        binding.setIsShowing(true)
        isBlockChange = true
    }

}
