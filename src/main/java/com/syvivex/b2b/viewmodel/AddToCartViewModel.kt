/*
 * Checks the quantity in a state object and, if it passes, sends it to the cart or pattern
 * repository that the state's action selects. The result is reported through a new
 * MutableLiveData<Boolean>. processUpdate picks the branch. checkInputData runs the checks, posts
 * an error and false on failure, and otherwise calls that branch's lambda, which posts the
 * repository callback's result. After a successful add to cart, an io block reports the event to
 * Google Analytics handlers. state must be assigned before processUpdate is called.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.data.repository.PatternsRepository
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.extensions.asBigDecimal
import com.syvivex.b2b.extensions.isNotZero
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.ui.viewstate.AddToCartViewState
import com.syvivex.b2b.ui.viewstate.AddToCartViewState.Action
import com.syvivex.b2b.ui.viewstate.AddToCartViewState.Action.ADD_TO_CART
import com.syvivex.b2b.ui.viewstate.AddToCartViewState.Action.EDIT_CART_QUANTITY
import com.syvivex.b2b.ui.viewstate.AddToCartViewState.Action.EDIT_PATTERN_QUANTITY
import com.syvivex.b2b.util.analytics.Analytics
import com.syvivex.b2b.util.analytics.GoogleAnalyticsHandler
import com.syvivex.b2b.util.io
import java.math.BigDecimal
import com.syvivex.b2b.prices.retailPriceUAH
import ua.com.evnotia.demo.R

class AddToCartViewModel(
    val cartRepository: CartRepository,
    val productRepository: ProductRepository,
    val accountRepository: AccountRepository,
    val patternsRepository: PatternsRepository,
    val exchangeRate: ExchangeRate,
    val currentClient: CurrentClient
) : BaseViewModel() {

    /**
     * Both processUpdate and checkInputData read this, and reading it before assignment throws, so
     * callers can test isStateSet first.
     */
    lateinit var state: AddToCartViewState
    val isStateSet get() = this::state.isInitialized

    /**
     * Each call returns a new LiveData, so observers must subscribe to the returned object rather
     * than an earlier one.
     */
    fun processUpdate(): MutableLiveData<Boolean> {
        return when (state.action) {
            ADD_TO_CART -> checkInputData(ADD_TO_CART) { data, quantity ->
                val state = state
                // The state is copied into a local first, so the callback and the io block keep
                // using this same object even if the property is reassigned later.
                cartRepository.addToCart(
                    state.productRef,
                    quantity,
                    state.manualPriceRef,
                    state.manualDiscount,
                    state.manualPrice
                ) { isOk ->
                    io {
                        // analytics
                        if(!isOk) return@io

                        // A missing lookup ends only the analytics block.
                        val account = accountRepository.dao.getAccountDirectly() ?: return@io
                        val role = account.role ?: return@io

                        val product = productRepository.getProductDirectly(state.productRef) ?: return@io
                        val brand = productRepository.getBrandByRefDirectly(product.brandRef)
                        val category = productRepository.productDao.getCategoryDirectly(product.categoryRef) ?: return@io
                        val productPrice = productRepository.searchDao.search(
                            state.productRef,
                            currentClient.availableClientRef,
                            role.roleId,
                            true,
                            currentClient._isAttributesAlreadyDownloaded
                        ) ?: return@io
                        val price = productPrice.retailPriceUAH(exchangeRate, false)

                        Analytics.handlers.forEach {
                            if(it is GoogleAnalyticsHandler) {
                                it.addToCart(product, category, brand, price.toDouble())
                            }
                        }
                    }
                    // Runs whether or not the analytics block returned early.
                    data.postValue(isOk)
                }
            }

            EDIT_CART_QUANTITY -> checkInputData(EDIT_CART_QUANTITY) { data, quantity ->
                val state = state
                // A zero quantity gets here only because checkInputData lets edits through with
                // zero, and in that case the item is removed instead of edited.
                if (quantity.isZero()) cartRepository.removeItemFromCart(state.productRef) { wish ->
                    data.postValue(wish.ok)
                } else cartRepository.editCartQuantity(
                    state.productRef,
                    quantity,
                    state.manualPriceRef,
                    state.manualDiscount,
                    state.manualPrice
                ) { isOk ->
                    data.postValue(isOk)
                }
            }

            EDIT_PATTERN_QUANTITY -> checkInputData(EDIT_PATTERN_QUANTITY) { data, quantity ->
                val state = state
                // Removal is keyed by productRef, while the edit uses patternItemId.
                if (quantity.isZero()) patternsRepository.removeItemFromPattern(state.productRef) { isOk ->
                    data.postValue(isOk)
                } else patternsRepository.editPatternItemQuantity(
                    state.patternItemId,
                    quantity,
                    state.manualPriceRef,
                    state.manualDiscount,
                    state.manualPrice
                ) { isOk ->
                    data.postValue(isOk)
                }
            }
        }
    }

    fun checkInputData(
        action: Action,
        function: (data: MutableLiveData<Boolean>, quantity: BigDecimal) -> Unit
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        val quantity = state.quantity
        val oddments = state.oddments?.total ?: 0.0

        // The quantity must be an exact multiple of the product's coefficient, which is 1 when
        // there is no product. For example, quantity 7 with coefficient 3 leaves remainder 1 and
        // is rejected, while 6 passes.
        val remainder: BigDecimal = quantity.remainder((state.product?.coefficient ?: 1.0).asBigDecimal())
        // The checks run in order, so an uneven quantity is rejected before the zero and oddments
        // checks are reached.
        when {
            remainder.isNotZero() -> {
                postError(HandledException(R.string.error_cart_no_aliquot))
                data.postValue(false)
            }
            quantity.isZero() -> {
                if (action == EDIT_CART_QUANTITY || action == EDIT_PATTERN_QUANTITY) {
                    function(data, quantity)
                } else {
                    postError(HandledException(R.string.error_cart_zero_full))
                    data.postValue(false)
                }
            }
            // A quantity above the oddments total (0 when none is known) passes only if the
            // account allows purchase without oddments. A null account counts as not allowed.
            quantity > oddments.asBigDecimal() -> {
                if (state.account?.allowNoOddmentsPurchase != true) {
                    postError(HandledException(R.string.error_cart_more_then_oddments_full))
                    data.postValue(false)
                } else {
                    function(data, quantity)
                }
            }
            else -> {
                function(data, quantity)
            }
        }

        // Failures have already posted false here, while success values come later from repository
        // callbacks.
        return data
    }

}
