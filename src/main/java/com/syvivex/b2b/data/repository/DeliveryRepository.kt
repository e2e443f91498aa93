/*
 * Turns the current client's cart into delivery line items and reads those items back with extra
 * data for composite products. Both create methods read the cart through cartRepository, build
 * DeliveryCartItem rows with proceeds from calculateProceeds and calculateProceedsUSD, then clear
 * the form data, call cartDao.removeDeliveryCartItems and insert the new rows through deliveryDao.
 * The Santehportal variant can split a line by warehouse stock, putting the part that stock cannot
 * cover on delivery id 3. The read methods fill per-component policy, brand and currency maps on
 * each composite item. All database work runs inside io, and results go to a callback or a
 * LiveData.
 */
package com.syvivex.b2b.data.repository

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.model.DeliveryCartItem
import com.syvivex.b2b.data.model.DeliveryProductWithPolicies
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.FormDataHolder
import com.syvivex.b2b.prices.calculateProceeds
import com.syvivex.b2b.prices.calculateProceedsUSD
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.io

import java.math.BigDecimal
import java.math.MathContext

/**
 * The DAOs come from appDatabase once at construction, and the exchange rate is passed to every
 * proceeds calculation.
 */
class DeliveryRepository(
    appDatabase: AppDatabase,
    private val currentClient: CurrentClient,
    private val formDataHolder: FormDataHolder,
    private val cartRepository: CartRepository,
    private val exchangeRate: ExchangeRate,
) {

    private val cartDao = appDatabase.cartDao()

    /**
     * Unlike the other DAOs, this one is public, so callers can reach deliveryDao directly.
     */
    val deliveryDao = appDatabase.deliveryDao()

    private val productDao = appDatabase.productDao()

    private val pricePolicyDao = appDatabase.pricePolicyDao()

    /**
     * Puts every cart line on orderId with its full quantity, so no stock check is made. The
     * callback is only ever called with true.
     */
    fun createCartDeliveries(
        orderId: Long,
        block: (Wish<Boolean>) -> Unit
    ) {
        io {
            val deliveryCartItems = cartRepository
                .getCurrentCartProductsDirectly(currentClient.availableClientRef)
                .map {

                    // Inside with, bare names such as ref, quantity and currency resolve to the
                    // cart product. A null functionalAttributeRef is stored as an empty string.
                    with(it.product) {

                        DeliveryCartItem(
                            clientRef = clientRef,
                            productRef = ref,
                            quantity = quantity,
                            manualPriceRef = manualPriceRef,
                            manualDiscount = manualDiscount,
                            manualPrice = manualPrice,
                            type = it.product.type,
                            deliveryId = orderId,
                            productGroupRef = groupRef,
                            functionalAttributeRef = functionalAttributeRef ?: "",
                            currency = currency,
                            proceeds = calculateProceeds(it, exchangeRate),
                            proceedsUSD = calculateProceedsUSD(it, exchangeRate),
                            timestamp = System.currentTimeMillis()
                        )

                    }
                }

            // The order is clear form data, remove the old items, insert the new ones, then call
            // back, so the callback runs only after the insert returns.
            formDataHolder.clear()
            cartDao.removeDeliveryCartItems()
            deliveryDao.insertDeliveryCartItems(deliveryCartItems)

            block(Wish(data = true))
        }
    }

    /**
     * Like createCartDeliveries, but when the delivery has a warehouse, each line is checked
     * against that warehouse's stock and any shortfall is split onto delivery 3.
     */
    fun createSantehportalDeliveries(
        orderId: Long,
        block: (Wish<Boolean>) -> Unit
    ) {
        io {
            val cartsWithPolicies = cartRepository
                .getCurrentCartProductsDirectly(currentClient.availableClientRef)

            val currentDelivery = deliveryDao.getDeliveryByIdDirectly(orderId)

            // If no delivery has this id, the callback gets false and nothing is cleared or
            // written.
            if (currentDelivery == null) {
                block(Wish(data = false))
            } else {
                val deliveryCartItems = mutableListOf<DeliveryCartItem>()

                cartsWithPolicies
                    .forEach {
                        // With no warehouse set, the line goes whole to orderId, just as in
                        // createCartDeliveries.
                        if (currentDelivery.warehouseId == null) {
                            deliveryCartItems.add(
                                DeliveryCartItem(
                                    clientRef = it.product.clientRef,
                                    productRef = it.product.ref,
                                    quantity = it.product.quantity,
                                    manualPriceRef = it.product.manualPriceRef,
                                    manualDiscount = it.product.manualDiscount,
                                    manualPrice = it.product.manualPrice,
                                    type = it.product.type,
                                    deliveryId = orderId,
                                    productGroupRef = it.product.groupRef,
                                    functionalAttributeRef = it.product.functionalAttributeRef ?: "",
                                    currency = it.product.currency,
                                    proceeds = calculateProceeds(it, exchangeRate),
                                    proceedsUSD = calculateProceedsUSD(it, exchangeRate),
                                    timestamp = System.currentTimeMillis()
                                )
                            )
                        } else {
                            // A null oddments map or a missing entry for the warehouse counts as
                            // 0.0. Going through toString gives the double's short decimal form
                            // rather than its exact binary expansion.
                            val currentOddment: BigDecimal = BigDecimal(
                                (it.product.oddments?.get(currentDelivery.warehouseId) ?: 0.0)
                                    .toString()
                            )

                            // Negative stock is clamped to zero, then the ordered quantity is
                            // subtracted. Stock 6 and quantity 4 give 2, so the line ships whole.
                            // Stock 1 and quantity 4 give -3, so the line is split.
                            val result = currentOddment.max(BigDecimal.ZERO).subtract(it.product.quantity)

                            // Not enough stock: ship what is available, the rest goes to delivery 3
                            if (result < BigDecimal.ZERO) {
                                // With zero or negative stock, no orderId line is added. The whole
                                // ordered quantity, and no more, ends up on delivery 3:
                                // stock 0 and quantity 4 give one line of 4 units.
                                if (currentOddment > BigDecimal.ZERO) {
                                    // Ships the stock on hand and scales proceeds by stock /
                                    // quantity. Proceeds of 100 with stock 1 and quantity 4 give
                                    // 100 × 1 / 4 = 25. The divisor cannot be zero here, because a
                                    // negative result with positive stock means quantity is
                                    // greater than stock.
                                    deliveryCartItems.add(
                                        DeliveryCartItem(
                                            clientRef = it.product.clientRef,
                                            productRef = it.product.ref,
                                            quantity = currentOddment,
                                            manualPriceRef = it.product.manualPriceRef,
                                            manualDiscount = it.product.manualDiscount,
                                            manualPrice = it.product.manualPrice,
                                            type = it.product.type,
                                            deliveryId = orderId,
                                            productGroupRef = it.product.groupRef,
                                            functionalAttributeRef = it.product.functionalAttributeRef
                                                ?: "",
                                            currency = it.product.currency,
                                            proceeds = calculateProceeds(it, exchangeRate).multiply(currentOddment).divide(it.product.quantity, MathContext.DECIMAL64),
                                            proceedsUSD = calculateProceedsUSD(it, exchangeRate).multiply(currentOddment).divide(it.product.quantity, MathContext.DECIMAL64),
                                            timestamp = System.currentTimeMillis()
                                        )
                                    )

                                }

                                // result.abs() equals quantity minus the clamped stock, and
                                // proceeds are scaled by the same share. In the example it is 3
                                // units and 100 × 3 / 4 = 75, so the two lines add up to the
                                // original 100, apart from DECIMAL64 rounding.
                                deliveryCartItems.add(
                                    DeliveryCartItem(
                                        clientRef = it.product.clientRef,
                                        productRef = it.product.ref,
                                        quantity = result.abs(),
                                        manualPriceRef = it.product.manualPriceRef,
                                        manualDiscount = it.product.manualDiscount,
                                        manualPrice = it.product.manualPrice,
                                        type = it.product.type,
                                        deliveryId = 3L,
                                        productGroupRef = it.product.groupRef,
                                        functionalAttributeRef = it.product.functionalAttributeRef
                                            ?: "",
                                        currency = it.product.currency,
                                        proceeds = calculateProceeds(it, exchangeRate).multiply(result.abs()).divide(it.product.quantity, MathContext.DECIMAL64),
                                        proceedsUSD = calculateProceedsUSD(it, exchangeRate).multiply(result.abs()).divide(it.product.quantity, MathContext.DECIMAL64),
                                        timestamp = System.currentTimeMillis()
                                    )
                                )
                            } else {
                                // Stock covers the order, including the case where it matches
                                // exactly and result is 0, so the line goes whole to orderId with
                                // unscaled proceeds.
                                deliveryCartItems.add(
                                    DeliveryCartItem(
                                        clientRef = it.product.clientRef,
                                        productRef = it.product.ref,
                                        quantity = it.product.quantity,
                                        manualPriceRef = it.product.manualPriceRef,
                                        manualDiscount = it.product.manualDiscount,
                                        manualPrice = it.product.manualPrice,
                                        type = it.product.type,
                                        deliveryId = orderId,
                                        productGroupRef = it.product.groupRef,
                                        functionalAttributeRef = it.product.functionalAttributeRef
                                            ?: "",
                                        currency = it.product.currency,
                                        proceeds = calculateProceeds(it, exchangeRate),
                                        proceedsUSD = calculateProceedsUSD(it, exchangeRate),
                                        timestamp = System.currentTimeMillis()
                                    )
                                )
                            }
                        }

                    }

                // This is the same clear, remove and insert order as in createCartDeliveries, and
                // it happens only when the delivery exists.
                formDataHolder.clear()
                cartDao.removeDeliveryCartItems()
                deliveryDao.insertDeliveryCartItems(deliveryCartItems)

                block(Wish(data = true))
            }

        }
    }

    /**
     * Loads every delivery cart item. For each composite product it looks up every component's
     * product row. A component with no product row is skipped. A missing policy or brand leaves
     * only that map entry unset, while the currency is always recorded. Items are changed in
     * place, and every item is added to the result.
     */
    fun getAllDeliveryCartItemsList(block: (Wish<List<DeliveryProductWithPolicies>>) -> Unit) {
        io {
            val carts = deliveryDao.getAllDeliveryCartItems()

            val result = mutableListOf<DeliveryProductWithPolicies>()

            carts.forEach { cart ->
                cart.let {
                    // Only composite products are enriched. Other items pass through unchanged.
                    if (it.product.isComposition) {
                        it.product.setComposition?.forEach { prs ->
                            productDao.getProductDirectly(prs.productRef)?.run {
                                // Inside run, ref, brandRef and currency belong to the component
                                // product, while it is still the delivery cart item. So each map
                                // is keyed by the component's ref.
                                pricePolicyDao.getPricePolicyByProductRefDirectly(ref)?.let { p -> it.compositionPolicies[ref] = p }

                                productDao.getBrandByRefDirectly(brandRef)?.let { b -> it.compositionBrands[ref] = b }

                                it.compositionCurrency[ref] = currency
                            }
                        }
                    }
                }

                result.add(cart)
            }

            block(Wish(data = result))
        }
    }

    /**
     * Returns the LiveData at once, before loading. Observers see no value until the background
     * work posts the enriched items for this delivery id.
     */
    fun getDeliveryCartItemsByDeliveryId(
        deliveryId: Long
    ): MutableLiveData<List<DeliveryProductWithPolicies>> {
        val liveData = MutableLiveData<List<DeliveryProductWithPolicies>>()

        io {
            val carts = deliveryDao.getDeliveryCartItemsByDeliveryId(deliveryId)

            val result = mutableListOf<DeliveryProductWithPolicies>()

            carts.forEach { cart ->
                cart.let {
                    if (it.product.isComposition) {
                        // This is the same enrichment as in getAllDeliveryCartItemsList. A null
                        // setComposition means nothing is added, even when the product counts as
                        // composite.
                        it.product.setComposition?.forEach { prs ->
                            productDao.getProductDirectly(prs.productRef)?.run {
                                pricePolicyDao.getPricePolicyByProductRefDirectly(ref)?.let { p -> it.compositionPolicies[ref] = p }

                                productDao.getBrandByRefDirectly(brandRef)?.let { b -> it.compositionBrands[ref] = b }

                                it.compositionCurrency[ref] = currency
                            }
                        }
                    }
                }

                result.add(cart)
            }

            // postValue is used because this runs off the main thread, and setValue must be called
            // on the main thread.
            liveData.postValue(result)
        }

        return liveData
    }

    /**
     * Removes the delivery cart items through deliveryDao, then calls back with true.
     */
    fun clearDeliveryItems(block: (Wish<Boolean>) -> Unit) {
        io {
            deliveryDao.removeDeliveryCartItems()

            block(Wish(data = true))
        }
    }

}
