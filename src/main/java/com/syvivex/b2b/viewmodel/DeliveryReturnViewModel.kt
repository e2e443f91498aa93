/*
 * Exposes delivery-return operations to the UI as LiveData. Each request method creates a new
 * MutableLiveData, starts an asynchronous repository call and returns the LiveData at once; the
 * callback fills it later through postValue. Failures go to postError, except for creating a
 * pending return, whose errors go to createDeliveryReturnErrorLiveData. Cart products are read
 * from the cart repository inside an io block and copied into delivery-return products whose
 * return-specific fields start empty. The view state is registered once for saving at
 * construction.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.model.DeliveryReturnCartProduct
import com.syvivex.b2b.data.model.DeliveryReturnReservedProduct
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.data.repository.DeliveryReturnRepository
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.livedata.PendingDeliveryReturnLiveData
import com.syvivex.b2b.ui.viewstate.DeliveryReturnViewState
import com.syvivex.b2b.util.io
import java.math.BigDecimal

class DeliveryReturnViewModel(
        val deliveryReturnRepository: DeliveryReturnRepository,
        private val cartRepository: CartRepository,
        val pendingDeliveryReturnLiveData: PendingDeliveryReturnLiveData,
        exchangeRate: ExchangeRate,
        val urls: ProjectUrls
) : BaseViewModel() {

    var isNextStep: Boolean = false
    val createDeliveryReturnErrorLiveData = MutableLiveData<HandledException>()

    /**
     * The private setter stops outside code from replacing this instance, so it stays the object
     * passed to addSaveStateHandler in init.
     */
    var state = DeliveryReturnViewState()
        private set

    init {
        addSaveStateHandler(state)
    }

    /**
     * Each call starts a new request and returns a new LiveData, so observers of an earlier
     * returned instance get nothing from later calls.
     */
    fun getReturnListAndLimitsAsDeliveryReturn(): MutableLiveData<List<DeliveryReturnCartProduct>> {
        val returnListAndLimitsAsDeliveryReturnLiveData = MutableLiveData<List<DeliveryReturnCartProduct>>()
        deliveryReturnRepository.getReturnListAndLimitsAsDeliveryReturn { wish ->
            if (wish.ok)
                // The success value is asserted non-null when ok is true, so a null would throw
                // inside the callback instead of being posted.
                returnListAndLimitsAsDeliveryReturnLiveData.postValue(wish.successValue!!)
            if (!wish.ok)
                postError(wish.exceptionValue!!)
        }
        return returnListAndLimitsAsDeliveryReturnLiveData
    }

    /**
     * The repository's Boolean success value is passed through unchanged, so observers must check
     * for false as well as wait for a value.
     */
    fun createPendingDeliveryReturn(comment: String, products: ArrayList<DeliveryReturnCartProduct>): MutableLiveData<Boolean> {
        val mutableSuccessLiveData = MutableLiveData<Boolean>()
        deliveryReturnRepository.createPendingDeliveryReturn(comment, products) { wish ->
            if (wish.ok) mutableSuccessLiveData.postValue(wish.successValue!!)
            // On failure the returned LiveData stays empty and the error goes to
            // createDeliveryReturnErrorLiveData.
            if (!wish.ok) createDeliveryReturnErrorLiveData.postValue(wish.exceptionValue!!)
        }
        return mutableSuccessLiveData
    }

    fun getPendingDeliveryReturnItems(orderId: Long): MutableLiveData<List<DeliveryReturnReservedProduct>> {
        val itemsLiveData = MutableLiveData<List<DeliveryReturnReservedProduct>>()
        // On failure this LiveData receives no value; the error goes to postError instead.
        deliveryReturnRepository.getPendingDeliveryReturnItems(orderId) { wish ->
            if (wish.ok)
                itemsLiveData.postValue(wish.successValue!!)
            if (!wish.ok)
                postError(wish.exceptionValue!!)
        }
        return itemsLiveData
    }

    /**
     * Emits Unit only to signal completion, and only when the repository reports success.
     */
    fun sendPendingDeliveryReturn(id: Long): MutableLiveData<Unit> {
        val itemsLiveData = MutableLiveData<Unit>()
        deliveryReturnRepository.sendPendingDeliveryReturnById(id) { wish ->
            if (wish.ok) {
                // Evaluated only for its non-null assertion: a null success value throws here
                // before Unit is posted, and the value itself is discarded.
                wish.successValue!!
                itemsLiveData.postValue(Unit)
            }
            if (!wish.ok)
                postError(wish.exceptionValue!!)
        }
        return itemsLiveData
    }

    /**
     * Reads the current cart inside an io block and posts the whole mapped list once, or an empty
     * list if the cart has no products.
     */
    fun getDeliveryReturnCartProducts(): MutableLiveData<List<DeliveryReturnCartProduct>> {
        val liveData = MutableLiveData<List<DeliveryReturnCartProduct>>()
        io {
            liveData.postValue(
                    cartRepository.getCurrentCartProductsDirectly(null)
                            .map { cartProductWithPolicies ->
                                val cart = cartProductWithPolicies.product
                                // run makes the cart product the receiver, so the arguments below
                                // are its own fields passed by position. Reordering either the
                                // arguments or the constructor could silently swap fields of the
                                // same type.
                                cart.run {
                                    // Prices, packings and set composition go into new mutable
                                    // lists, so later edits to this return product do not change
                                    // the cart product's lists. The trailing arguments are fixed
                                    // defaults (an empty string, two BigDecimal zeros, an empty
                                    // map and null), not cart values.
                                    DeliveryReturnCartProduct(
                                            ref,
                                            vendorCode,
                                            name,
                                            sdCode,
                                            currency,
                                            coefficient,
                                            sortOrder,
                                            brandRef,
                                            categoryRef,
                                            groupRef,
                                            cartProductWithPolicies.product.quantity,
                                            manualPriceRef,
                                            manualDiscount,
                                            manualPrice,
                                            available,
                                            lastUpdate,
                                            total,
                                            oddments,
                                            basicUnitName,
                                            basicUnitRef,
                                            prices.toMutableList(),
                                            packings.toMutableList(),
                                            grate,
                                            fragile,
                                            glass,
                                            wholesaleRates,
                                            retailRates,
                                            bnMarkupPercent,
                                            weight,
                                            volume,
                                            clientRef,
                                            policyDiscountEnabled,
                                            tradeCategoryId,
                                            type,
                                            setComposition?.toMutableList(),
                                            analogs,
                                            functionalAttributeRef,
                                            art,
                                            isIgnoreWholesaleRate,
                                            "",
                                            BigDecimal.ZERO,
                                            BigDecimal.ZERO,
                                            emptyMap(),
                                            null
                                    )
                                }
                            }
            )
        }
        // Returned before the io block finishes, so observers receive the list later.
        return liveData
    }

    var onUpdate: (() -> Unit)? = null
    var onBackButtonCallback: (() -> Unit)? = null
}
