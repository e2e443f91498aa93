/*
 * Keeps each client's cart in the local database and turns it into orders sent to the server. Cart
 * edits and order sending run inside io blocks and report back through callbacks; edits write
 * through the DAOs and post the changed items to cartUpdateLiveData. createOrder builds one form
 * per delivery that has items, records plan facts for manager accounts, and saves a PendingOrder
 * before calling the API. It then marks that record SUCCESS or FAILED, or leaves it PENDING and
 * enqueues a WorkManager job when there is no connection. sendPendingOrderByIdDirectly re-sends a
 * saved record and claims it under the shared pendingOrderLock. The readers return cart products
 * with composition policies, brands and currencies filled in.
 */
package com.syvivex.b2b.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.dao.AccountDao
import com.syvivex.b2b.data.dao.CartDao
import com.syvivex.b2b.data.dao.DeliveryDao
import com.syvivex.b2b.data.dao.PatternsDao
import com.syvivex.b2b.data.dao.PendingOrderDao
import com.syvivex.b2b.data.dao.PlanFactDao
import com.syvivex.b2b.data.dao.PricePolicyDao
import com.syvivex.b2b.data.dao.ProductDao
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.CartItem
import com.syvivex.b2b.data.model.CartPattern
import com.syvivex.b2b.data.model.CartProductWithPolicies
import com.syvivex.b2b.data.model.Delivery
import com.syvivex.b2b.data.model.DeliveryCartItem
import com.syvivex.b2b.data.model.FactToday
import com.syvivex.b2b.data.model.PatternItem
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.RecipientData
import com.syvivex.b2b.data.model.ReservedProduct
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.FormDataHolder
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.livedata.CartUpdateLiveData
import com.syvivex.b2b.network.CreateOrderBody
import com.syvivex.b2b.network.FormBody
import com.syvivex.b2b.network.ProductBody
import com.syvivex.b2b.network.RecipientDataRequest
import com.syvivex.b2b.network.client.CartApiClient
import com.syvivex.b2b.prices.wholesalePriceUAHCompositionMap
import com.syvivex.b2b.ui.asReserved
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.analytics.AnalyticPurchaseContainer
import com.syvivex.b2b.util.analytics.Analytics
import com.syvivex.b2b.util.analytics.GoogleAnalyticsHandler
import com.syvivex.b2b.util.io
import com.syvivex.b2b.work.PendingOrderWorker
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber
import ua.com.evnotia.demo.R
import com.syvivex.b2b.prices.asFactToday

// Shared by every repository instance so that one order is claimed by one sender at a time.
private val pendingOrderLock = Any()

/**
 * Each cart query is scoped to a client ref. The writers take it from
 * currentClient.availableClientRef, and most of them report false through their callback when it
 * is null.
 */
class CartRepository(
        appDatabase: AppDatabase,
        private val client: CartApiClient,
        private val cartUpdateLiveData: CartUpdateLiveData,
        val currentClient: CurrentClient,
        private val formDataHolder: FormDataHolder,
        private val exchangeRate: ExchangeRate
) {
    val cartDao: CartDao = appDatabase.cartDao()
    private val productDao: ProductDao = appDatabase.productDao()
    private val patternsDao: PatternsDao = appDatabase.patternsDao()
    private val deliveryDao: DeliveryDao = appDatabase.deliveryDao()
    val pendingOrderDao: PendingOrderDao = appDatabase.pendingOrderDao()
    private val pricePolicyDao: PricePolicyDao = appDatabase.pricePolicyDao()
    private val planFactDao: PlanFactDao = appDatabase.planFactDao()
    private val accountDao: AccountDao = appDatabase.accountDao()

    // Writes only when the product exists locally and a client ref is available; otherwise it
    // calls back false and stores nothing.
    fun addToCart(
        productRef: String,
        quantity: BigDecimal,
        priceTypeRef: String?,
        manualDiscount: BigDecimal,
        manualPrice: BigDecimal,
        callback: (Boolean) -> Unit
    ) = io {
        val clientRef = currentClient.availableClientRef
        val product = productDao.getProductDirectly(productRef)

        if (product != null && clientRef != null) {
            val item = CartItem(
                clientRef,
                productRef,
                quantity,
                priceTypeRef,
                manualDiscount,
                manualPrice
            )

            cartDao.insertCartItem(item)
            // Next to the cart line, the product is also stored in its asReserved form.
            // ReservedProduct is also the type getPendingOrderItems returns for a saved order.
            cartDao.insertReservedProduct(product.asReserved())

            // Observers receive only the one added line, not the whole cart.
            cartUpdateLiveData.postValue(listOf(item))

            callback(true)
        } else {
            callback(false)
        }
    }

    // Success means the DAO reported at least one affected row. Unlike add and edit, nothing is
    // posted to cartUpdateLiveData here.
    fun removeItemFromCart(productRef: String, callback: (Wish<Boolean>) -> Unit) = io {
        currentClient.availableClientRef?.let { clientRef ->
            val rowsUpdated = cartDao.removeItemFromCart(productRef, clientRef)

            if (rowsUpdated >= 1) {
                callback(Wish(true))
            } else {
                callback(Wish(false))
            }
        }
    }

    // Changes an existing line only and never creates one. All four editable fields are
    // overwritten together, so callers must pass the current values of any field they do not mean
    // to change.
    fun editCartQuantity(
        productRef: String,
        quantity: BigDecimal,
        manualPriceRef: String?,
        manualDiscount: BigDecimal,
        manualPrice: BigDecimal,
        callback: (Boolean) -> Unit
    ) = io {
        val clientRef = currentClient.availableClientRef

        if (clientRef == null) {
            callback(false)
            return@io
        }

        val item = cartDao.getCartItemByRefDirectly(productRef, clientRef)

        if (item == null) {
            callback(false)
            return@io
        }

        item.apply {
            this.quantity = quantity
            this.manualPriceRef = manualPriceRef
            this.manualDiscount = manualDiscount
            this.manualPrice = manualPrice
        }

        cartDao.updateCartItem(item)

        cartUpdateLiveData.postValue(listOf(item))

        callback(true)
    }

    fun clearCart(callback: (Boolean) -> Unit) = io {
        callback(clearCartDirectly())
    }

    // Returns the DAO's clear result and also wipes the saved order form data, so a cleared cart
    // starts with an empty form.
    fun clearCartDirectly(): Boolean {
        // The zero-quantity copies must be built before clearCart deletes the rows, because
        // afterwards there is nothing left to read. Observers then see each removed product with
        // quantity 0.
        val goneToZeroItems = cartDao.getCartItemsDirectly(currentClient.availableClientRef ?: "").map {
            CartItem(
                it.clientRef,
                it.productRef,
                BigDecimal(0),
                it.manualPriceRef,
                it.manualDiscount,
                it.manualPrice
            )
        }

        formDataHolder.clear()

        val result = cartDao.clearCart(currentClient.availableClientRef ?: "")

        // Posted after the delete, so observers that reload from the database already find the
        // cart empty.
        cartUpdateLiveData.postValue(goneToZeroItems)

        return result
    }

    fun createOrder(context: Context, callback: (Wish<Boolean>) -> Unit) = io {
        val forms = mutableListOf<FormBody>()
        val usedDeliveries = mutableListOf<Delivery>()
        val purchasedItems = mutableListOf<DeliveryCartItem>()

        // A delivery with no cart items yields no form and is left out of usedDeliveries. The
        // order therefore carries only the deliveries that actually ship something.
        deliveryDao.getDeliveriesDirectly().forEach { delivery ->
            val realItems = deliveryDao.getDeliveryCartItems(delivery.id)

            var form: FormBody? = null

            if (realItems.isNotEmpty()) {
                val fields = mutableMapOf<String, String>()

                // Each field value comes from formDataHolder. For delivery id 7 and field id city,
                // the on/off flag is read from key 7_city_is_enabled, and a missing key counts as
                // enabled.
                delivery.form.fields.forEach { field ->
                    val value = formDataHolder.get(field.id, delivery.id)

                    // Fields switched off in the form are left out of the order
                    var shouldBeIncluded = synchronized(formDataHolder) {
                        formDataHolder.preferences.getBoolean(
                            "${delivery.id}_${field.id}_is_enabled",
                            true
                        )
                    }

                    if (!shouldBeIncluded) {
                        // This return@forEach skips only the current field, not the delivery.
                        return@forEach
                    }

                    // Null or empty values are dropped, so the server never receives blank fields.
                    if (!value.isNullOrEmpty()) {
                        fields[field.id] = value
                    }
                }

                form = FormBody(
                    System.nanoTime(),
                    delivery.id,
                    fields,
                    realItems.map {
                        ProductBody(
                            it.productRef,
                            it.quantity,
                            it.manualPriceRef,
                            if (it.manualDiscount.signum() == 0) {
                                null
                            } else {
                                it.manualDiscount
                            },
                            if (it.manualPrice.signum() == 0) {
                                null
                            } else {
                                it.manualPrice
                            }
                        )
                    }
                )
            }

            if (form != null) {
                forms.add(form)
                usedDeliveries.add(delivery)
                // Purchased items are collected only for an enabled current client. For any other
                // client, both the plan facts and the analytics purchase event below come out
                // empty.
                if (currentClient.isEnabled) {
                    purchasedItems.addAll(realItems)
                }
            }
        }

        // The whole plan-fact step is guarded. Any exception is only logged, and the order is
        // still saved and sent.
        try {
            val account = accountDao.getAccountDirectly()

            // Facts are written only for accounts with manager permissions.
            if (account != null && account.hasManagerPermissions) {
                val userRef = currentClient._currentUserRef
                val regionRef = account.regionRef
                val factsToday = arrayListOf<FactToday>()

                for (item in purchasedItems) {
                    // A composition is reloaded with fresh policies and split into one fact per
                    // component product. Components missing locally are skipped, and a component
                    // missing from the price map gets zero.
                    if (item.type == Product.ViewType.COMPOSITION.value) {
                        val freshProduct =
                            getSingleCartProductDirectly(item.clientRef, item.productRef)
                        if (freshProduct == null) {
                            continue
                        }
                        // A composition counts as a fact per contained product
                        val wholesalePriceUAHCompositionMap = freshProduct.wholesalePriceUAHCompositionMap(exchangeRate)
                        freshProduct.product.setComposition?.forEach {
                            val compositionProduct = productDao.getProductDirectly(it.productRef)
                            val wholesalePriceUAH = wholesalePriceUAHCompositionMap[compositionProduct?.ref] ?: BigDecimal.ZERO
                            if (compositionProduct != null) {
                                val factToday = FactToday(
                                    0L,
                                    compositionProduct.groupRef,
                                    compositionProduct.functionalAttributeRef ?: "",
                                    regionRef,
                                    userRef ?: "",
                                    item.clientRef,
                                    SimpleDateFormat("yyyy-MM",
                                        Locale.ENGLISH
                                    ).format(Calendar.getInstance().time),
                                    Currency.UAH,
                                    wholesalePriceUAH,
                                    wholesalePriceUAH.divide(exchangeRate.rate[Currency.USD]!!, 0, RoundingMode.HALF_UP),
                                    BigDecimal.ZERO,
                                    System.currentTimeMillis()
                                )
                                factsToday.add(factToday)
                            }

                        }
                    } else {
                        val factToday = item.asFactToday(
                            userRef,
                            regionRef
                        )
                        factsToday.add(factToday)
                    }
                }
                // All facts are inserted in a single call after the loop.
                planFactDao.insertFactsToday(factsToday)
            }
        } catch (e: Exception) {
            Timber.e("Failed add plan fact today on order -- " + e)
        }

        val body = CreateOrderBody(forms, currentClient._ref)

        // The record is saved as PENDING before the network call, so a copy of the order exists
        // whatever the call does. Its text joins the used deliveries with " | ".
        val order = PendingOrder(
            System.currentTimeMillis(),
            usedDeliveries.joinToString(" | "),
            PendingStatus.PENDING,
            0,
            body
        )

        // The generated row id is kept on the order and used both for the later updates and as the
        // worker's input.
        order.id = pendingOrderDao.insert(order)

        val response = client.createOrder(order.body)

        if (response.ok) {
            val response = response.successValue!!

            // The server's time comes in seconds and is stored in milliseconds, so 90 becomes
            // 90000.
            order.timestamp = TimeUnit.SECONDS.toMillis(response.timeSeconds)
            order.status = PendingStatus.SUCCESS
            order.orderId = response.orderId

            pendingOrderDao.update(order)
            // On success the cart is emptied, its form data cleared, and zero-quantity items
            // posted to observers.
            clearCartDirectly()

            val orderId = response.orderId

            // Analytics run in their own background block. An item whose product, brand or
            // category is missing is left out of the purchase event.
            io {
                val purchased = mutableListOf<AnalyticPurchaseContainer>()

                for (item in purchasedItems) {
                    val product = productDao.getProductDirectly(item.productRef) ?: continue
                    val brand = productDao.getBrandByRefDirectly(product.brandRef) ?: continue
                    val category = productDao.getCategoryDirectly(product.categoryRef) ?: continue

                    purchased.add(AnalyticPurchaseContainer(product, item, category, brand))
                }

                // Only GoogleAnalyticsHandler instances receive the purchase event; other handlers
                // are skipped.
                for (handler in Analytics.handlers) {
                    if (handler is GoogleAnalyticsHandler) {
                        handler.purchase(orderId, purchased)
                    }
                }
            }
        }

        // With no connection, the record stays PENDING and a PendingOrderWorker job is queued. The
        // job carries the record id under KEY_ORDER_ID and runs only once a network is connected.
        if (!response.ok && response.exceptionValue!! is NoConnectionException) {
            WorkManager.getInstance(context.applicationContext).enqueue(
                OneTimeWorkRequest.Builder(PendingOrderWorker::class.java)
                    .addTag("PENDING_ORDER")
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setInputData(
                        Data.Builder()
                            .putLong("KEY_ORDER_ID", order.id)
                            .build()
                    )
                    .build()
            )

            // The cart is cleared here too, because the order now lives on as the pending record.
            // The callback below still passes the NoConnectionException to the caller.
            clearCartDirectly()
        } else if (!response.ok) {
            val exc = response.exceptionValue!!
            order.status = PendingStatus.FAILED
            order.error = exc.getText()
            pendingOrderDao.update(order)
        }

        // The caller gets true on success or the response's exception otherwise, including in the
        // offline case.
        callback(
            if (response.ok) {
                Wish(true)
            } else {
                Wish(response.exceptionValue!!)
            }
        )
    }

    fun sendPendingOrderById(orderId: Long, callback: (Wish<Boolean>) -> Unit) = io {
        callback(sendPendingOrderByIdDirectly(orderId))
    }

    // Re-sends a stored order body and maps the result onto the record. A missing record counts as
    // success, a record already IN_PROGRESS is refused, and any thrown error marks the record
    // FAILED and returns an internal-error Wish.
    fun sendPendingOrderByIdDirectly(orderId: Long): Wish<Boolean> {
        try {
            // The read, the IN_PROGRESS check and its write run under one lock, so only one
            // sender can claim the order.
            val order = synchronized(pendingOrderLock) {
                pendingOrderDao.getPendingOrderByIdDirectly(orderId)?.also {
                    if (it.status == PendingStatus.IN_PROGRESS) {
                        // synchronized is an inline function, so this return leaves
                        // sendPendingOrderByIdDirectly at once and the lock is released on the way
                        // out.
                        return Wish(HandledException(R.string.error_pending_item_already_in_progress))
                    }

                    // The IN_PROGRESS status is written to the database before the lock is
                    // released, so a second caller sees it and backs off.
                    it.status = PendingStatus.IN_PROGRESS

                    pendingOrderDao.update(it)
                }
            }

            // A record deleted in the meantime is reported as success, so the caller has nothing
            // left to retry.
            if (order == null) {
                Timber.w("Pending order $orderId does not exist any more")
                return Wish(true)
            }

            val response = client.createOrder(order.body)

            if (response.ok) {
                val res = response.successValue!!

                order.timestamp = TimeUnit.SECONDS.toMillis(res.timeSeconds)
                order.status = PendingStatus.SUCCESS
                order.orderId = res.orderId

                pendingOrderDao.update(order)
            }

            if (!response.ok) {
                val exc = response.exceptionValue!!

                // A lost connection puts the record back to PENDING so it can be sent again. Any
                // other error is final and stores the error text.
                if (exc is NoConnectionException) {
                    order.status = PendingStatus.PENDING
                } else {
                    order.status = PendingStatus.FAILED
                    order.error = exc.getText()
                }

                pendingOrderDao.update(order)
            }

            return response.map { response.ok }
        } catch (e: Throwable) {
            Timber.e(e)
            // This recovery write is guarded separately. If it fails too, that second error is
            // only logged, and the caller still gets the internal-error result.
            try {
                pendingOrderDao.getPendingOrderByIdDirectly(orderId)?.let {
                    it.status = PendingStatus.FAILED
                    it.error = e.message
                    pendingOrderDao.update(it)
                }
            } catch (e: Throwable) {
                Timber.e(e, "Failed to update failed pending status")
            }
            return Wish(HandledException(R.string.error_failed_to_create_order_internal_error))
        }
    }

    fun removePendingOrder(orderId: Long) = io {
        pendingOrderDao.removePendingOrder(orderId)
    }

    // The call is made inside io, and its result is not passed back to the caller.
    fun sendRecipientData(request: RecipientDataRequest) = io {
        client.api.postRecipientsData(request).call()
    }


    // Fails when there is no client ref or when this client already has a pattern with the same
    // name. Names are unique per client only, not across clients.
    fun saveCartAsPattern(name: String, description: String?, callback: (Boolean) -> Unit) = io {
        val clientRef = currentClient.availableClientRef

        if (clientRef != null) {
            val sameNames = patternsDao.getCartPatternByNameAndClientRef(name, clientRef)
            if (sameNames.isEmpty()) {
                // The pattern timestamp is stored in seconds, unlike the order timestamps, which
                // are in milliseconds.
                val timestamp = System.currentTimeMillis() / 1000
                val pattern = CartPattern(name, clientRef, timestamp).apply {
                    guid = UUID.randomUUID().toString()
                    this.description = description
                }
                val id = patternsDao.insertCartPattern(pattern)
                // An insert id of -1 is treated as failure, and in that case no items are written.
                if (id == -1L) {
                    callback(false)
                } else {
                    // Each cart line is copied with id 0 and linked to the new pattern through the
                    // inserted id. The cart itself is left unchanged.
                    val items = cartDao.getCartItemsDirectly(currentClient.availableClientRef ?: "").map {
                        PatternItem(
                            0L,
                            it.clientRef,
                            it.productRef,
                            it.quantity,
                            it.manualPriceRef,
                            it.manualDiscount,
                            it.manualPrice,
                            id
                        )
                    }
                    patternsDao.insertCartPatternItems(items)
                    callback(true)
                }
            } else {
                callback(false)
            }
        } else {
            callback(false)
        }
    }

    // Local recipient data is replaced only after a successful fetch. The callback always receives
    // the local table, so a failed fetch still returns the previously stored rows.
    fun updateAndGetRecipientsData(callback: (List<RecipientData>) -> Unit) = io {
        val result = client.getRecipientsData()
        if (result.ok) {
            deliveryDao.clearInsertRecipientsData(result.successValue!!)
        }
        callback(deliveryDao.getRecipientsDataDirectly())
    }

    // Returns the LiveData at once and posts a single value when the query finishes. Later cart
    // changes do not update this container.
    fun getCurrentCartProducts(availableClientRef: String? = null): MutableLiveData<List<CartProductWithPolicies>> {
        val container = MutableLiveData<List<CartProductWithPolicies>>()

        io {
            container.postValue(getCurrentCartProductsDirectly(availableClientRef))
        }

        return container
    }

    // A null clientRef falls back to the current client. For a composition, three maps are filled,
    // keyed by component product ref. A policy or brand is added only when it is found, while the
    // currency is added for every component that exists locally. createOrder uses this method for
    // fresh composition prices.
    fun getSingleCartProductDirectly(clientRef: String?, productRef: String): CartProductWithPolicies? {
        return cartDao.getSingleCartProductDirectly(clientRef ?: currentClient.availableClientRef ?: "", productRef)?.apply {
            if (product.isComposition) {
                product.setComposition?.forEach {
                    val product = productDao.getProductDirectly(it.productRef)
                    if (product != null) {
                        pricePolicyDao.getPricePolicyByProductRefDirectly(product.ref)?.let { compositionPolicies.put(product.ref, it) }
                        productDao.getBrandByRefDirectly(product.brandRef)?.let { compositionBrands.put(product.ref, it) }
                        compositionCurrency.put(product.ref, product.currency)
                    }
                }
            }
        }
    }

    // Applies the same composition enrichment as getSingleCartProductDirectly to every cart row,
    // and returns the rows in a mutable ArrayList.
    fun getCurrentCartProductsDirectly(clientRef: String?): ArrayList<CartProductWithPolicies> {
        return cartDao.getCurrentCartProductsDirectly(clientRef ?: currentClient.availableClientRef ?: "")
                .map { policies ->
                    if (policies.product.isComposition) {
                        policies.product.setComposition?.forEach {
                            val product = productDao.getProductDirectly(it.productRef)
                            if (product != null) {
                                pricePolicyDao.getPricePolicyByProductRefDirectly(product.ref)?.let { policies.compositionPolicies.put(product.ref, it) }
                                productDao.getBrandByRefDirectly(product.brandRef)?.let { policies.compositionBrands.put(product.ref, it) }
                                policies.compositionCurrency.put(product.ref, product.currency)
                            }
                        }
                    }
                    policies
                }
                .toCollection(ArrayList()
            )
    }

    // A record that does not exist gives an empty list rather than an error.
    fun getPendingOrderItems(orderId: Long, callback: (Wish<List<ReservedProduct>>) -> Unit) = io {
        val order = pendingOrderDao.getPendingOrderByIdDirectly(orderId)

        if (order == null) {
            callback(Wish(emptyList()))
        } else {
            callback(Wish(pendingOrderDao.getPendingOrderProducts(order)))
        }
    }
}
