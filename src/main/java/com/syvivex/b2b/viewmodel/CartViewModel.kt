/*
 * Validates the cart before checkout, clears the cart and delivery items, removes single items,
 * saves the cart as a named pattern and reports cart analytics. Each action creates a fresh
 * MutableLiveData, hands a callback to a repository and returns at once, so the value arrives
 * later when the callback runs. Problems are reported through postError rather than through the
 * returned LiveData. Analytics runs inside io blocks, which read repository data directly and pass
 * prices to every GoogleAnalyticsHandler.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.data.repository.DeliveryRepository
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.ui.viewstate.CartViewState
import com.syvivex.b2b.util.analytics.AnalyticContainer
import com.syvivex.b2b.util.analytics.Analytics
import com.syvivex.b2b.util.analytics.GoogleAnalyticsHandler
import com.syvivex.b2b.util.io
import com.syvivex.b2b.prices.retailPrice
import com.syvivex.b2b.prices.retailPriceUAH
import timber.log.Timber
import ua.com.evnotia.demo.R

class CartViewModel constructor(
        val cartRepository: CartRepository,
        val productRepository: ProductRepository,
        private val accountRepository: AccountRepository,
        private val deliveryRepository: DeliveryRepository,
        private val currentClient: CurrentClient,
        val urls: ProjectUrls,
        val exchangeRate: ExchangeRate
) : BaseViewModel() {

    val state = CartViewState(exchangeRate)

    /**
     * The view state is registered through addSaveStateHandler during construction, before any
     * method can touch it.
     */
    init {
        addSaveStateHandler(state)
    }

    /**
     * Returns true only for a non-empty list in which no item fails a check. The loop stops at the
     * first failing item, so only that item's problem is reported. For example, if the first item
     * is blocked and the second is unavailable, the blocked-items error is posted.
     */
    fun checkCart(items: List<ExtendedCartProduct>) : Boolean {
        var hasAnyNotAvailableItem = false
        var hasOutDatedItems = false
        var hasBlockedProducts = false
        if (items.isEmpty()) {
            postError(HandledException(R.string.error_cart_is_empty))
            return false
        }
        for (product in items) {
            if (!product.product().available) {
                hasAnyNotAvailableItem = true
                break
            } else if (product.product().isOddmentsEnough().not() && state.account.get()?.allowNoOddmentsPurchase == false || product.policies.isEmpty() || product.product().isOddmentsEnough().not() &&  product.isDefective()) {
                hasOutDatedItems = true
                break
            } else if (product.isBlocked) {
                hasBlockedProducts = true
                break
            }
        }

        return if (hasAnyNotAvailableItem) {
            postError(HandledException(R.string.error_cart_has_oddments_error))
            false
        } else if (hasOutDatedItems) {
            postError(HandledException(R.string.error_cart_has_outdated_items))
            false
        } else if (hasBlockedProducts) {
            postError(HandledException(R.string.error_cart_has_blocked_items))
            false
        } else true
    }

    /**
     * The caller gets an empty LiveData right away, and postValue fills it from the repository
     * callback on whatever thread that callback uses.
     */
    fun clearCart() : MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        cartRepository.clearCart { clearedSuccessful ->
            liveData.postValue(clearedSuccessful)
        }
        return liveData
    }

    fun clearDeliveryItems() : MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        deliveryRepository.clearDeliveryItems { deliver(it, liveData) }
        return liveData
    }

    fun removeItemFromCart(productRef : String) : MutableLiveData<Boolean>{
        val liveData = MutableLiveData<Boolean>()
        // If the removal fails, nothing is posted, so observers never receive a value.
        cartRepository.removeItemFromCart(productRef) { result ->
            if (result.ok) {
                val removed = result.successValue!!
                // Analytics is started here but not awaited, so the removal result at the end of
                // this block is posted whether the analytics code finishes or returns early.
                io {
                    // If the account, product, category or search result is missing, the analytics
                    // event is dropped silently. A missing brand is still passed on as null.
                    val role = accountRepository.dao.getAccountDirectly()?.role ?: return@io

                    val product = productRepository.getProductDirectly(productRef) ?: return@io
                    val brand = productRepository.getBrandByRefDirectly(product.brandRef)
                    val category = productRepository.getCategoryDirectly(product.categoryRef) ?: return@io
                    val productExtended = productRepository.searchDao.search(productRef, currentClient.availableClientRef, role.roleId, true, currentClient.isAttributesAlreadyDownloaded)?: return@io
                    val discountPriceUAH = productExtended.retailPriceUAH(exchangeRate, false).toDouble()
                    Analytics.handlers.filterIsInstance<GoogleAnalyticsHandler>().forEach {
                        it.removeFromCart(product, category, brand, discountPriceUAH)
                    }
                }
                liveData.postValue(removed)
            }
        }
        return liveData
    }

    fun saveCartAsPattern(name : String, patternDescription: String?) =
        MutableLiveData<Boolean>().apply {
            // A blank name, including one made only of whitespace, posts an error, and the
            // returned LiveData never gets a value.
            if (name.isBlank()) {
                postError(HandledException(R.string.error_pattern_name_is_empty))
            } else {
                cartRepository.saveCartAsPattern(name, patternDescription, {
                    // Only a successful save is posted. A failed save is reported as an error
                    // instead of as false.
                    if (it) postValue(it)
                    else postError(HandledException(R.string.error_pattern_not_saved))
                })
            }
    }

    fun analyticsShowCart() {
        io {
            val list = cartRepository.getCurrentCartProductsDirectly(null).mapNotNull {
                val brand = productRepository.getBrandByRefDirectly(it.product.brandRef)
                // A missing category or a missing brand only drops that item.
                val category = productRepository.getCategoryDirectly(it.product.categoryRef) ?: return@mapNotNull null
                val discountedPrice = it.retailPrice(exchangeRate, false).toDouble()
                if (brand == null) {
                    Timber.d("Don't have that brand ${it.product.brandRef} now for product ${it.product.ref}")
                    return@mapNotNull null
                }
                AnalyticContainer(it, category, brand, discountedPrice)
            }
            // Handlers are called even if every item was dropped and the list is empty.
            Analytics.handlers.filterIsInstance<GoogleAnalyticsHandler>().forEach {
                it.viewCart(list)
            }
        }
    }
}
