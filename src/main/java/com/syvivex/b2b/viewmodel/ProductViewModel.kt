/*
 * Backs a product screen by exposing product and price-policy data from the repository's DAOs
 * through two long-lived SupplyLiveData holders, rebinding each to a new DAO source on every
 * request. One-shot operations, such as fetching the product link or refreshing oddments, instead
 * return a fresh MutableLiveData that the repository or an io block fills later with postValue.
 * analyticsViewItem collects the account role, product, brand, category and search row in the
 * background and reports a view-item event. The view state is picked once from the product type,
 * and setViewStateType must run before stateAccount is read.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.enums.DefectiveEvent
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.prices.retailPriceUAH
import com.syvivex.b2b.data.model.toViewType
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.livedata.CartUpdateLiveData
import com.syvivex.b2b.livedata.OddmentsUpdateLiveData
import com.syvivex.b2b.ui.viewstate.ProductViewState
import com.syvivex.b2b.ui.viewstate.ProductViewStateCompositionType
import com.syvivex.b2b.ui.viewstate.ProductViewStateProductType
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.analytics.Analytics
import com.syvivex.b2b.util.analytics.GoogleAnalyticsHandler
import com.syvivex.b2b.util.livedata.SupplyLiveData

class ProductViewModel
constructor(
    val productRepository: ProductRepository,
    val cartRepository: CartRepository,
    val accountRepository: AccountRepository,
    val settings: Settings,
    val authToken: AuthToken,
    val urls: ProjectUrls,
    val exchangeRate: ExchangeRate,
    val warehouses: Warehouses,
    val cartUpdateLiveData: CartUpdateLiveData,
    val oddmentsUpdateLiveData: OddmentsUpdateLiveData,
    val currentClient: CurrentClient
) : BaseViewModel() {
    // Kept for the whole ViewModel lifetime, so observers stay attached while getProduct swaps the
    // DAO source underneath.
    val productLiveData = SupplyLiveData<Product?>()
    val pricePoliciesLiveData = SupplyLiveData<List<PricePolicy>?>()
    // Assigned only by setViewStateType; reading it or stateAccount earlier throws
    // UninitializedPropertyAccessException.
    lateinit var state: ProductViewState

    fun sendAnalyticsEvent(event: DefectiveEvent, value: Boolean, action: String?) =
        productRepository.sendAnalyticsEvent(event, value, null, action, null)

    fun analyticsViewItem(productRef: String) {
        io {
            // If the account, product, category or search row is missing, the block returns and
            // sends no event; the brand alone may be null and is passed on as is.
            val role: UserRole = accountRepository.dao.getAccountDirectly()?.role ?: return@io
            val product = productRepository.getProductDirectly(productRef) ?: return@io

            val brand = productRepository.getBrandByRefDirectly(product.brandRef)

            val category = productRepository.productDao.getCategoryDirectly(product.categoryRef)
                ?: return@io

            val searchResult = productRepository.searchDao.search(
                productRef, currentClient.availableClientRef, role.roleId, true,
                currentClient.isAttributesAlreadyDownloaded
            ) ?: return@io

            // The retail price in UAH is computed from the search row with the stored exchange
            // rate, then widened to Double for the handler.
            val price = searchResult.retailPriceUAH(exchangeRate, false)

            // Only GoogleAnalyticsHandler instances receive the event; the when has no else, so
            // other handlers are skipped.
            Analytics.handlers.forEach {
                when (it) {
                    is GoogleAnalyticsHandler -> it.viewItem(product, category, brand, price.toDouble())
                }
            }
        }
    }

    fun getBrandByRef(brandRef: String) = productRepository.productDao.getBrandByRef(brandRef)

    fun getProduct(productRef: String): LiveData<Product?> {
        val source = productRepository.productDao.getProduct(productRef)
        // Swap the observed source: detach the previous one before attaching the new one
        productLiveData._source?.let { productLiveData.removeSource(it) }
        productLiveData._source = source
        // When the DAO returns null, the old source is still detached and no new one is added, so
        // the holder keeps its last value.
        source?.let { productLiveData.addSource(it) { value -> productLiveData.value = value } }
        return productLiveData
    }

    // A null productRef is sent as an empty string; each call gets its own LiveData, so callers
    // never see each other's results.
    fun getProductInfoLink(productRef: String?) =
        MutableLiveData<Wish<String>>().also { liveData -> productRepository.getProductLink(productRef.orEmpty()) { liveData.postValue(it) } }

    fun getProductPricePolicies(productRef: String): SupplyLiveData<List<PricePolicy>?> {
        val source = productRepository.pricePolicyDao.getPricePolicyByProductRef(productRef)
        // Same swap as in getProduct, so only the latest product's policies reach
        // pricePoliciesLiveData.
        pricePoliciesLiveData._source?.let { pricePoliciesLiveData.removeSource(it) }
        pricePoliciesLiveData._source = source
        source?.let { pricePoliciesLiveData.addSource(it) { value -> pricePoliciesLiveData.value = value } }
        return pricePoliciesLiveData
    }

    fun setViewStateType(productType: String) {
        // The first call wins: later calls with another product type leave the existing state
        // untouched.
        if (this::state.isInitialized) return
        // For example, a type mapping to COMPOSITION gives the composition state; every other view
        // type gets the product state.
        state = when (productType.toViewType()) {
            Product.ViewType.COMPOSITION -> ProductViewStateCompositionType()
            else -> ProductViewStateProductType()
        }
    }

    // The result is posted from the background block with postValue and arrives as a Wish holding
    // success or failure.
    fun updateOddments(productRef: String) = MutableLiveData<Wish<Boolean>>()
        .also { liveData -> io { liveData.postValue(productRepository.updateOddments(productRef)) } }

    // Calls the same repository updateOddments as updateOddments, passing the composition
    // reference in place of a product reference.
    fun updateOddmentsOnProductComposition(productCompositionRef: String) =
        MutableLiveData<Wish<Boolean>>()
            .also { liveData ->
                // The update runs in the io block, and its result is posted to the returned live
                // data.
                io { liveData.postValue(productRepository.updateOddments(productCompositionRef)) }
            }

    val stateAccount get() = state.account
}
